/*
 * Cleans up cached state for a batch of campaign download entries tied to one request key. For
 * each entry that holds a campaign, run removes the campaign from AppletModelManager and drops its
 * download record under requestKey. When the campaign has a reward template mode, it also clears
 * keyed entries and the campaign cache. A failed applet removal is swallowed, while any other
 * exception ends the whole walk and is logged.
 */
package videoads;

import android.text.TextUtils;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.scheme.applet.AppletModelManager;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CampaignCleanupTask implements Runnable {

    public final CopyOnWriteArrayList campaigns;
    public final String requestKey;
    public final String tag;

    /**
     * Arguments are stored as given, and a null list makes run do nothing.
     */
    public CampaignCleanupTask(CopyOnWriteArrayList campaigns, String requestKey, String tag) {
        this.campaigns = campaigns;
        this.requestKey = requestKey;
        this.tag = tag;
    }

    @Override
    public final void run() {
        String requestKey = this.requestKey;
        // The list's iterator works on a snapshot, so entries added or removed while this runs are
        // not seen and cause no ConcurrentModificationException.
        CopyOnWriteArrayList myList = this.campaigns;
        if (myList != null) {
            try {
                if (myList.size() > 0) {
                    Iterator it = myList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            return;
                        }
                        Object next = it.next();
                        if (next != null) {
                            // Any non-null element of another type throws ClassCastException here,
                            // and the outer catch turns that into a log line and skips all
                            // remaining entries.
                            com.mbridge.msdk.videocommon.download.a_2 downloadTask = (com.mbridge.msdk.videocommon.download.a_2) next;
                            if (downloadTask.c() != null) {
                                CampaignEx campaign = downloadTask.c();
                                try {
                                    AppletModelManager.getInstance().remove(campaign);
                                } catch (Exception removeError) {
                                    if (MBridgeConstans.DEBUG) {
                                        SdkLog.b("MBRewardVideoActivity", "AppletModelManager remove error", removeError);
                                    }
                                }
                                // The key is plain concatenation with no separator: request id
                                // "r1", id "c9" and encoded URL "u" give "r1c9u", and a null part
                                // contributes "null".
                                String str = campaign.getRequestId() + campaign.getId() + campaign.getVideoUrlEncode();
                                com.mbridge.msdk.videocommon.download.b_2.getInstance().c(requestKey, str);
                                // Campaigns without a reward template mode stop after the download entry is removed
                                if (campaign.getRewardTemplateMode() != null) {
                                    if (!TextUtils.isEmpty(campaign.getRewardTemplateMode().e())) {
                                        // Example: requestKey "k", id "c9", tag "t" and e() value
                                        // "m" give "k_c9_t_m".
                                        String str2 = requestKey + "_" + campaign.getId() + "_" + this.tag + "_" + campaign.getRewardTemplateMode().e();
                                        com.mbridge.msdk.videocommon.a_2.e(str2);
                                        com.mbridge.msdk.videocommon.a_2.b(campaign.getAdType(), campaign);
                                    }
                                    if (!TextUtils.isEmpty(campaign.getCMPTEntryUrl())) {
                                        // Unlike the key above, this one leaves out the campaign
                                        // id: "k_t_" followed by the entry URL.
                                        String str3 = requestKey + "_" + this.tag + "_" + campaign.getCMPTEntryUrl();
                                        com.mbridge.msdk.videocommon.a_2.e(str3);
                                    }
                                    // Runs for every campaign that has a template mode, even when
                                    // both strings above are empty.
                                    com.mbridge.msdk.videocommon.cache.a_2.a().a(requestKey, campaign);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                SdkLog.a("MBRewardVideoActivity", e.getMessage());
            }
        }
    }
}
