/*
 * Reacts to the ready signal for a TempContainer host. When the host has a campaign, it runs the
 * container's ready handling and calls the host listener with the metrics reporter. The listener
 * call is skipped only for a dynamic-view campaign whose view is loaded and that is not filtered.
 * The context, campaign, unit id and ad format are then passed on.
 */
package app.ads.video;

import container.TempContainer;
import ui.ReadyCallback;

public final class CampaignReadyCallback implements ReadyCallback {
    public final TempContainer host;

    public CampaignReadyCallback(TempContainer host) {
        this.host = host;
    }

    @Override
    public final void onReady() {
        // With no campaign nothing happens, not even the final call.
        if (host.campaign != null) {
            TempContainer.handleCampaignReady(host);

            if (host.campaign.isDynamicView()) {
                if (TempContainer.isDynamicViewLoaded(host)) {
                    if (host.campaign.isCampaignIsFiltered()) {
                        host.listener.a(host.metricsReporter);
                    }
                } else {
                    host.listener.a(host.metricsReporter);
                }
            } else {
                host.listener.a(host.metricsReporter);
            }

            com.mbridge.msdk.video.bt.module.orglistener.f_2.a(host.getContext(), host.campaign, TempContainer.campaignUnitIdOf(host), host.adFormat);
        }
    }
}
