// Stands in for the smartdigimkt ad SDK's video player listener (bundled SDK, no registry serves it).
package com.smartdigimkt.player;

public interface PlayerListener {
    void onFinished();

    void handleFinish();

    void onClosed();

    void onReward(int position);

    void onFailed(String message);
}
