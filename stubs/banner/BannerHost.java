// Stands in for the smartdigimkt (renamed Mintegral) ad SDK's banner container view (bundled SDK,
// no registry serves it): the banner child, its campaign and the fade-in it starts with.
package banner;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.smartdigimkt.model.Campaign;

public class BannerHost extends RelativeLayout {
    public View bannerView;
    public Campaign campaign;
    public final Animation fadeIn = new AlphaAnimation(0f, 1f);

    public BannerHost(Context context) {
        super(context);
        fadeIn.setDuration(300L);
    }
}
