/*
 * Holds one shared Holder, built at class load from five EmptyLambda instances and the number 5.
 */
package config;

import functions.EmptyLambda;

import settings.Holder;

public abstract class ConfigHolder {
    public static final Holder config = new Holder(EmptyLambda.INSTANCE, EmptyLambda.INSTANCE, EmptyLambda.INSTANCE, EmptyLambda.INSTANCE, EmptyLambda.INSTANCE, 5);
}
