package app.reflect;

import k8.e_2;

/**
 * Callable member that exposes its function modifiers.
 */
public interface FunctionMember extends CallableMember, e_2 {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();
}
