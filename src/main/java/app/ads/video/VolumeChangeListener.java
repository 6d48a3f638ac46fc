/*
 * Passes volume changes on to the host's H5 end card. This happens only for MRAID campaigns whose
 * container view and end card exist.
 */
package app.ads.video;

import com.mbridge.msdk.foundation.tools.p0_2;

import container.TempContainer;

public final class VolumeChangeListener implements com.mbridge.msdk.mbsignalcommon.mraid.d_2.b_2 {
    public final TempContainer host;

    public VolumeChangeListener(TempContainer host) {
        this.host = host;
    }

    @Override
    public final void a(double volume) {
        int i =  TempContainer.staticValue;
        p0_2.b("MBTempContainer", "volume is : " + volume);

        try {
            // The campaign is used inside the try block, so a null campaign is caught here rather
            // than thrown.
            if (host.campaign.isMraid() && host.containerView != null && host.containerView.getH5EndCardView() != null) {
                host.containerView.getH5EndCardView().volumeChange(volume);
            }
        } catch (Exception exception) {
            int value =  TempContainer.staticValue;

            p0_2.b("MBTempContainer", exception.getMessage());
        }
    }
}
