/*
 * A Kotlin classifier that also exposes its annotations.
 */
package app.reflect;

import kotlin.reflect.KClassifier;

public interface ReflectClass extends KClassifier, Annotated {
}
