// Stands in for the smartdigimkt (renamed Mintegral) ad SDK's full-screen ad activity (bundled SDK, no
// registry serves it): holds the campaign list position and hands items to the ad shown.
package ads;

import android.app.Activity;

import com.smartdigimkt.item.AdItem;

public class AdActivity extends Activity {

    /** Position in the activity's list of campaigns. */
    public static class Controller {
        private int currentIndex;

        public int getCurrentIndex() {
            return currentIndex;
        }

        public void setCurrentIndex(int index) {
            currentIndex = index;
        }
    }

    public final Controller controller = new Controller();

    public AdItem lastItem;

    public boolean webViewShown;

    /** Shows the item at the given index; the stand-in only records it. */
    public void dispatch(AdItem item, int index) {
        lastItem = item;
        controller.setCurrentIndex(index);
    }

    public void webviewshow() {
        webViewShown = true;
    }
}
