/*
 * Makes the single SharedInstances holder reachable as a constant from every implementing type.
 */
package app.compat2;

public interface InstanceProvider {
    SharedInstances instances = SharedInstances.holder;
}
