/*
 * A Runnable that tells a WebAdView its video ended, passing the stored JsFactory and the
 * campaign's video end type. Mode 0 and every other mode reach the same onVideoEnd call with the
 * same arguments, so the mode only selects which private helper runs.
 */
package app.video.ui;

import adview.WebAdView;

public final class VideoEndReporter implements Runnable {

    public final int mode;

    public final WebAdView owner;

    public final com.mbridge.msdk.video.signal.factory.JsFactory settings;

    public VideoEndReporter(
        WebAdView owner,
        com.mbridge.msdk.video.signal.factory.JsFactory settings,
        int mode)
    {
        super();
        this.mode = mode;
        this.owner = owner;
        this.settings = settings;
    }

    private final void reportVideoEnd()
    {
        var owner = this.owner;
        var settings = this.settings;
        // The end type is read when run() executes, not when the task is built.
        var state = owner.campaign.getVideo_end_type();
        int i = WebAdView.VIEW_FLAGS;
        owner.onVideoEnd(settings, state);
    }

    private final void reportVideoEndAgain()
    {
        var owner = this.owner;
        var settings = this.settings;
        var state = owner.campaign.getVideo_end_type();
        int i = WebAdView.VIEW_FLAGS;
        owner.onVideoEnd(settings, state);
    }

    @Override
    public final void run()
    {
        switch (mode) {
        case 0:
            this.reportVideoEnd();
            return;
        default:
            this.reportVideoEndAgain();
            return;
        }
    }
}
