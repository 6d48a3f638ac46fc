// Stand-in for the Mintegral SDK's ready callback of the reward-video container (bundled SDK, no registry serves it): called once the container is ready.
package ui;

public interface ReadyCallback {
    void onReady();
}
