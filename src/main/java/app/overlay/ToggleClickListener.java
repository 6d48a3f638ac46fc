package app.overlay;

import android.view.View;

import app.support.TaggedHolder;
import com.smartdigimkt.click.BaseClickListener;
import ads.AdView;

/**
 * Click handler for the {@link AdView} held by a {@link TaggedHolder}: when the
 * current item has id 902 the ad is opened, otherwise it is closed.
 */
public final class ToggleClickListener extends BaseClickListener {

    public final TaggedHolder host;

    public ToggleClickListener(TaggedHolder host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // The cast assumes the holder's slotC always holds an AdView; anything else throws
        // ClassCastException.
        AdView player = (AdView) host.slotC;
        // A missing current item is treated like any other id and closes the ad rather than
        // failing.
        if (player.session.getCurrentItem() == null
                || player.session.getCurrentItem().getId() != 902) {
            AdView.closeAd(player);
            return;
        }
        AdView.openAd(player);
    }
}
