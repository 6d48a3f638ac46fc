/*
 * Builds a banner ad object in one of three ways for AdLoaderBase: a local BannerAd after a
 * context check, an object from the factory's creator, or a remote banner manager from a
 * RemoteCreator. All three use the context, settings, ad unit id and listener kept at
 * construction.
 */
package app.ads2;

import android.content.Context;

import com.google.android.gms.internal.ads.K9;
import com.google.android.gms.internal.ads.lb_2;

import java.util.Objects;

import dynamic.ObjectWrapperStub;

public final class BannerAdLoader extends AdLoaderBase {
    public final Context context;
    public final AdSettings settings;
    public final String adUnitId;
    public final lb_2 listener;
    public final AdFactory factory;

    public BannerAdLoader(AdFactory adFactory, Context context, AdSettings adSettings, String adUnitId, lb_2 listener) {
        this.context = context;
        this.settings = adSettings;
        this.adUnitId = adUnitId;
        this.listener = listener;
        // Only the factory is null-checked; a null factory throws NullPointerException here, after
        // the other fields are already set.
        Objects.requireNonNull(adFactory);
        this.factory = adFactory;
    }

    @Override // adsclient.AdLoaderBase
    public final Object createBanner() {
        AdFactory.validateContext(this.context, "banner");
        return new BannerAd();
    }

    @Override // adsclient.AdLoaderBase
    public final Object createAdManager() {
        // The creator field is cast to K9, so a creator of any other type throws
        // ClassCastException.
        K9 adCreator = (K9) this.factory.creator;
        lb_2 listener = this.listener;
        return adCreator.t(this.context, this.settings, this.adUnitId, listener, 1);
    }

    @Override // adsclient.AdLoaderBase
    public final Object createRemote(RemoteCreator remoteCreator) {
        return remoteCreator.newBannerAdManager(new ObjectWrapperStub(this.context), this.settings, this.adUnitId, this.listener, 253410000);
    }
}
