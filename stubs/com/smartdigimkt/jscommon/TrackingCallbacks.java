// Stands in for the Mintegral (renamed com.smartdigimkt) SDK's tracking callbacks of the JS common layer (bundled
// SDK, no registry serves it): the listener interface, its no-op default and a forwarding wrapper.
package com.smartdigimkt.jscommon;

import com.smartdigimkt.entity.CampaignBase;
import com.smartdigimkt.model.Campaign;

public final class TrackingCallbacks {
    private TrackingCallbacks() {}

    public interface Listener {
        void onLoadFinished();

        void onReady();

        void onFinishRedirection(CampaignBase campaignBase, String url);

        void onRedirectionFailed(CampaignBase campaignBase, String url);

        void onRedirectionStarted(Campaign campaign, String url);

        void onAdClicked(Campaign campaign, boolean rewarded);

        void onError(int code, String message);
    }

    public static class DefaultListener implements Listener {
        @Override
        public void onLoadFinished() {}

        @Override
        public void onReady() {}

        @Override
        public void onFinishRedirection(CampaignBase campaignBase, String url) {}

        @Override
        public void onRedirectionFailed(CampaignBase campaignBase, String url) {}

        @Override
        public void onRedirectionStarted(Campaign campaign, String url) {}

        @Override
        public void onAdClicked(Campaign campaign, boolean rewarded) {}

        @Override
        public void onError(int code, String message) {}
    }

    // Passes every callback on to the wrapped listener.
    public static class ForwardingListener implements Listener {
        public final JsCommon jsCommon;
        public final Listener delegate;

        public ForwardingListener(JsCommon jsCommon, Listener delegate) {
            this.jsCommon = jsCommon;
            this.delegate = delegate;
        }

        @Override
        public void onLoadFinished() {
            if (delegate != null) delegate.onLoadFinished();
        }

        @Override
        public void onReady() {
            if (delegate != null) delegate.onReady();
        }

        @Override
        public void onFinishRedirection(CampaignBase campaignBase, String url) {
            if (delegate != null) delegate.onFinishRedirection(campaignBase, url);
        }

        @Override
        public void onRedirectionFailed(CampaignBase campaignBase, String url) {
            if (delegate != null) delegate.onRedirectionFailed(campaignBase, url);
        }

        @Override
        public void onRedirectionStarted(Campaign campaign, String url) {
            if (delegate != null) delegate.onRedirectionStarted(campaign, url);
        }

        @Override
        public void onAdClicked(Campaign campaign, boolean rewarded) {
            if (delegate != null) delegate.onAdClicked(campaign, rewarded);
        }

        @Override
        public void onError(int code, String message) {
            if (delegate != null) delegate.onError(code, message);
        }
    }
}
