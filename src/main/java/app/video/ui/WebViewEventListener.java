/*
 * Receives render results from a collapsible web view and reports each outcome to metrics once,
 * guarded by the owner's renderReported flag, which the success and failure paths share. Success
 * shows the container, fires click tracking and, when a container listener exists, records a web
 * view click. Failure, whether from an error map or a timeout, hides the container and reports the
 * reason.
 */
package app.video.ui;

import adview.VideoAdView;

import android.view.View;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebViewEventListener implements com.mbridge.msdk.mbsignalcommon.commonwebview.CollapsibleWebView.RenderListener {

    public final VideoAdView owner;

    public WebViewEventListener(VideoAdView owner)
    {
        super();
        this.owner = owner;
    }

    /**
     * Runs at most once per owner: later failures, or a failure after a success, return early. A
     * null url is reported as an empty string, so the metric always carries a url.
     */
    public final void reportRenderFailure(
        String url,
        String description)
    {
        var owner = this.owner;
        if (owner.renderReported) {
            return;
        }
        owner.renderReported = true;
        if (url == null) {
            url = "";
        }
        if (owner.webViewContainer != null && owner.webViewContainer.getVisibility() == 0) {
            owner.webViewContainer.setVisibility(8);
        }
        var metrics = new com.mbridge.msdk.foundation.same.report.metrics.MetricsParams();
        metrics.a("result", 2);
        metrics.a("url", url);
        metrics.a("reason", description);
        com.mbridge.msdk.foundation.same.report.metrics.MetricsReporter.b()
            .a("m_webview_render", owner.campaign, metrics);
    }

    @Override
    public final void a(View view, Map data)
    {
        return;
    }

    @Override
    public final void a(View view, String resultUrl)
    {
        var owner = this.owner;
        if (owner.renderReported) {
            return;
        }
        // Setting the flag here also makes any later timeout or error call return early.
        owner.renderReported = true;
        if (owner.webViewContainer != null && owner.webViewContainer.getVisibility() != 0) {
            owner.webViewContainer.setVisibility(0);
        }
        // Notice URL tracking and the click tracker run before any metric; a failure in the
        // tracker is ignored so that reporting continues.
        com.mbridge.msdk.click.ClickTracker.a(owner.getContext(), owner.campaign, owner.getUnitId(), owner.campaign.getNoticeUrl(), true, false, com.mbridge.msdk.click.ClickTracker.RETRY_WEBVIEW_RENDER);
        try {
            new com.mbridge.msdk.click.ClickTracker(owner.context, owner.adUnitId).c(owner.campaign);
        } catch (Exception ignored) {}
        com.mbridge.msdk.video.module.report.VideoReport.a(com.mbridge.msdk.foundation.controller.SdkController.m().d().getApplicationContext(), owner.campaign);
        var metrics = new com.mbridge.msdk.foundation.same.report.metrics.MetricsParams();
        metrics.a("result", 1);
        // Without a container listener, the metric carries only result 1 and the url, with no type
        // or click path.
        if (owner.containerListener != null) {
            JSONObject obj = null;
            try {
                obj = new JSONObject();
                obj.put(com.mbridge.msdk.foundation.same.SameConstants.CTA_CLICK_INFO, owner.buildClickJson(0));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            owner.containerListener.a(131, obj);
            owner.campaign.setClickType(1);
            owner.campaign.setClickTempSource(1);
            owner.campaign.setTriggerClickSource(2);
            com.mbridge.msdk.foundation.same.report.metrics.MetricsReporter.b()
                .a("2000149", owner.campaign);
            metrics.a("type", 9);
            // The click path is the list's toString, so the single entry is sent as "[web_view]".
            var path = new java.util.ArrayList();
            path.add("web_view");
            metrics.a(
                "click_path",
                path.toString());
            com.mbridge.msdk.foundation.same.report.metrics.MetricsReporter.b()
                .a("2000150", owner.campaign, metrics);
        }
        metrics.a("url", resultUrl);
        com.mbridge.msdk.foundation.same.report.metrics.MetricsReporter.b()
            .a("m_webview_render", owner.campaign, metrics);
    }

    @Override
    public final void b(View view, Map data)
    {
        String url = "";
        String description = "";
        // A missing url key becomes an empty string; a missing description stays null.
        if (data != null) {
            url = (String) data.get("url");
            if (url == null) {
                url = "";
            }
            description = (String) data.get("description");
        }
        reportRenderFailure(url, description);
    }

    @Override
    public final void b(View view, String url)
    {
        // This variant always reports the reason "timeout".
        reportRenderFailure(url, "timeout");
    }
}
