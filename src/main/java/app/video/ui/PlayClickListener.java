/*
 * Routes a play click to the VideoAdView held in an ObjectRef, first recording where the click
 * came from: source 1 for a TextView, 2 for any other view.
 */
package app.video.ui;

import adview.VideoAdView;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class PlayClickListener extends com.mbridge.msdk.widget.SingleClickListener {

    public final ObjectRef host;

    public PlayClickListener(ObjectRef host)
    {
        super();
        this.host = host;
    }

    @Override
    public final void a(View view)
    {
        if (view instanceof TextView) {
            ((VideoAdView)host.element).campaign.setTriggerClickSource(1);
        } else {
            ((VideoAdView)host.element).campaign.setTriggerClickSource(2);
        }
        // Campaigns whose template mode reports 902 use handleTemplateClick; all others, including
        // those without a template mode, go through triggerClick.
        if (((VideoAdView)host.element).campaign.getRewardTemplateMode() != null && ((VideoAdView)host.element).campaign.getRewardTemplateMode().f() == 902) {
            VideoAdView.handleTemplateClick(((VideoAdView)host.element));
        } else {
            VideoAdView.triggerClick(((VideoAdView)host.element), "video_play_click");
        }
    }
}
