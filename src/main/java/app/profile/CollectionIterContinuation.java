/*
 * Continuation that re-enters ProfileService.iterate with only itself as argument.
 */
package app.profile;

import java.util.Collection;
import java.util.Iterator;

import app.lambdas.ContextualSuspendLambda;

public final class CollectionIterContinuation extends ContextualSuspendLambda {
    public Collection collection;
    public Iterator iterator;
    public final ProfileService owner;
    public Object result;
    public ProfileService service;
    public int label;

    public CollectionIterContinuation(ProfileService profileService, ContextualSuspendLambda contextualSuspendLambda) {
        super(contextualSuspendLambda);
        this.owner = profileService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Keeps the resumed value in result and ORs the sign bit into label before the call; this
        // class does not touch collection, iterator or service.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.iterate(this);
    }
}
