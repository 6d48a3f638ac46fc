/*
 * Passes each volume change to the H5 end-card view of the container's player, but only when the
 * campaign has an H5 end card and both playerView and that view exist; any exception, such as one
 * from a null campaign, is swallowed.
 */
package app.container;

import com.smartdigimkt.volume.VolumeObserver;

import adview.ActivityContainer;

public final class VolumeListener implements VolumeObserver.Listener {
    public final ActivityContainer owner;

    public VolumeListener(ActivityContainer owner) {
        this.owner = owner;
    }

    @Override
    public void onVolumeChanged(double volume) {
        ActivityContainer container = this.owner;
        try {
            if (container.campaign.hasH5EndCard() && (container.playerView != null) && (container.playerView.getH5EndCardView() != null)) {
                container.playerView.getH5EndCardView().volumeChange(volume);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
