package app.animation;

import p0.l_2;

import P0.w_2;

/**
 * Adds no members. Subclasses get both l_2 and the w_2 interface.
 */
public abstract class BaseScrollNode extends l_2 implements w_2 {
}
