/*
 * A callable that is also a Kotlin Function and reports modifiers such as inline or suspend.
 */
package app.reflect;

import kotlin.Function;

public interface FunctionMember extends CallableMember, Function<Object> {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();
}
