/*
 * Loads native ads through an SDK loader. Ads show only through the three-argument showAd, which
 * needs an Activity, a ready loader, a container and a NativeAdLayout; the two-argument
 * showAdInternal only reports failure. showAd picks the ad, using a scene code from
 * AdManager.extras when one is set. It then either lets the SDK render a template into a new ad
 * view, or calls renderNativeAdView, which fills the layout's views from the ad material and
 * records them in a prepare info. The bound ad is kept in nativeAd so that destroyAd can release
 * it.
 */
package ads.bridge

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.torvolia.nativead.api.NativeAd
import com.torvolia.nativead.api.TUNative
import com.torvolia.nativead.api.TUNativeAdView
import com.torvolia.nativead.api.TUNativeImageView
import com.torvolia.nativead.api.TUNativeMaterial
import com.torvolia.nativead.api.TUNativePrepareInfo

/**
 * TopOn 原生广告适配器，通过渲染接口 NativeAdLayout 构建界面。
 */
class TopOnNativeAdapter(metadata: AdMetadata) : AbstractAdTracker(metadata) {

    /**
     * Created by loadAd2. isLoaded and showAd read readiness from it, and destroyAd drops it.
     */
    private var nativeLoader: TUNative? = null
    /**
     * Set only after prepare succeeds, so a failed bind leaves the previous value in place.
     */
    private var nativeAd: NativeAd? = null

    /**
     * Passed to each loader that loadAd2 creates.
     */
    private val adListener = NativeAdListener(this)

    override fun getNetworkName(): String = "TopOn"

    /**
     * Readiness comes from the SDK status, not a local flag, so it is false before loadAd2 and
     * after destroyAd clears the loader.
     */
    override fun isLoaded(): Boolean = nativeLoader?.checkAdStatus()?.isReady == true

    override fun loadAd2(context: Context) {
        val placementId = getPlacementId()
        // Each load replaces the loader, so a later showAd works with the newest request.
        nativeLoader = TUNative(context, placementId, adListener)
        nativeLoader?.makeAdRequest()
    }

    override fun showAdInternal(context: Context, container: ParentViewProvider?) {
        // This path cannot render a native ad, so it only reports 1004.
        onShowFailed(AdError2("1004", "Native ad requires render interface", null))
    }

    override fun showAd(
        context: Context,
        container: ParentViewProvider?,
        renderIntf: NativeAdBinder?
    ) {
        if (context !is Activity) {
            onShowFailed(AdError2("1004", "Context must be an Activity", null))
            return
        }

        val tuNative = nativeLoader ?: run {
            onShowFailed(AdError2("1004", "Ad not loaded", null))
            return
        }

        // A non-empty String sceneCode is reported to the SDK before the readiness check and later
        // picks which ad to fetch. A missing, non-String or empty value falls back to the default
        // nativeAd.
        val shelfId = AdManager.extras["sceneCode"] as? String
        if (!shelfId.isNullOrEmpty()) {
            TUNative.entryAdScenario(getPlacementId(), shelfId)
        }

        // Not-ready is the only case reported with 1005. Every other failure here uses 1004.
        if (!tuNative.checkAdStatus().isReady) {
            onShowFailed(AdError2("1005", "Ad not ready", null))
            return
        }

        if (container == null) {
            onShowFailed(AdError2("1004", "Container is required", null))
            return
        }

        if (renderIntf == null) {
            onShowFailed(AdError2("1004", "Native ad requires render interface", null))
            return
        }

        val topOnAd = if (!shelfId.isNullOrEmpty()) {
            tuNative.getNativeAd(shelfId)
        } else {
            tuNative.nativeAd
        }
        topOnAd.setNativeEventListener(NativeAdListener(this))

        // getParent() must be non-null here. The !! throws otherwise, and this line sits outside
        // the try below.
        val containerGroup = container.getParent()!!
        containerGroup.removeAllViews()

        try {
            val bodyView: TUNativeAdView
            val prepareInfo: TUNativePrepareInfo?

            if (topOnAd.isNativeExpress) {
                // 模板化渲染无需手动装饰控件树
                bodyView = TUNativeAdView(context)
                // Template ads get an empty ad view with full width and wrapped height; the SDK
                // renders into it, so prepare receives null info.
                containerGroup.addView(bodyView, ViewGroup.MarginLayoutParams(-1, -2))
                prepareInfo = null
                topOnAd.renderAdContainer(bodyView, null)
            } else {
                prepareInfo = TUNativePrepareInfo()
                // If renderIntf is not a NativeAdLayout, this cast throws, and the catch below
                // turns that into onShowFailed.
                bodyView = renderNativeAdView(
                    context,
                    topOnAd,
                    topOnAd.adMaterial,
                    containerGroup,
                    prepareInfo,
                    renderIntf as NativeAdLayout
                )
            }

            // Registers the rendered view, plus the views recorded in prepareInfo for non-template
            // ads, with the SDK. The ad is stored only after this succeeds.
            topOnAd.prepare(bodyView, prepareInfo)
            this.nativeAd = topOnAd
        } catch (e: Exception) {
            // Any Exception thrown while rendering or preparing becomes a 1004 failure carrying
            // the exception message.
            onShowFailed(AdError2("1004", "Failed to bind native ad: ${e.message}", null))
        }
    }

    override fun destroyAd() {
        // Releases the bound ad, then clears both references, so isLoaded turns false and a new
        // loadAd2 is needed.
        nativeAd?.destory()
        nativeAd = null
        nativeLoader = null
    }

    /**
     * The root view from renderIntf.b(activity, container) is placed inside a new ad view, which
     * replaces everything in container. Every slot filled along the way is also recorded in
     * prepareInfo, so that showAd's later prepare call registers it.
     */
    companion object {
        /**
         * 将原生投放物料渲染到系统 View 结构内。
         */
        fun renderNativeAdView(
            activity: Activity,
            nativeAd: NativeAd,
            material: TUNativeMaterial,
            container: ViewGroup,
            prepareInfo: TUNativePrepareInfo,
            renderIntf: NativeAdLayout
        ): TUNativeAdView {

            // The root is built first. Each slot field read below is filled only when it is
            // non-null and skipped otherwise.
            val rootView = renderIntf.b(activity, container)

            (renderIntf.c as TextView?)?.let { titleTv ->
                titleTv.text = material.title
                prepareInfo.setTitleView(titleTv)
            }

            (renderIntf.d as TextView?)?.let { descTv ->
                descTv.text = material.descriptionText
                prepareInfo.setDescView(descTv)
            }

            (renderIntf.e as View?)?.let { ctaView ->
                (ctaView as? TextView)?.text = material.callToActionText
                // The CTA slot is registered even if it is not a TextView; only a TextView
                // receives the text.
                prepareInfo.setCtaView(ctaView)
            }

            val iconView = material.adIconView
            val iconUrl = material.iconImageUrl

            // An icon view supplied by the SDK wins over an icon URL. It takes the placeholder's
            // id and layout params and replaces it in the same parent, added at the end of that
            // parent rather than at the placeholder's index.
            if (iconView != null) {
                (renderIntf.f as View?)?.let { placeholder ->
                    iconView.id = placeholder.id
                    iconView.layoutParams = placeholder.layoutParams
                    (placeholder.parent as? ViewGroup)?.let { parent ->
                        parent.removeView(placeholder)
                        parent.addView(iconView)
                    }
                }
                // Registered even when there is no placeholder to swap it into.
                prepareInfo.setIconView(iconView)
            } else if (!iconUrl.isNullOrEmpty()) {
                val imageView = TUNativeImageView(activity)
                imageView.setImage(iconUrl)
                (renderIntf.f as View?)?.let { placeholder ->
                    imageView.id = placeholder.id
                    imageView.layoutParams = placeholder.layoutParams
                    (placeholder.parent as? ViewGroup)?.let { parent ->
                        parent.removeView(placeholder)
                        parent.addView(imageView)
                    }
                }
                // Same swap as above, using an image view loaded from the URL. With neither an
                // icon view nor a URL, no icon is registered.
                prepareInfo.setIconView(imageView)
            }

            if (material.adLogoView != null) {
                // An SDK logo view is registered as is and is not added to the layout here.
                prepareInfo.setAdLogoView(material.adLogoView)
            } else {
                material.adFrom
            }

            val domain = material.domain
            // Domain and warning slots are made visible only when the material has text for them.
            // Otherwise their visibility stays as the layout set it.
            if (!domain.isNullOrEmpty()) {
                (renderIntf.g as TextView?)?.visibility = View.VISIBLE
                (renderIntf.g as TextView?)?.let { tv ->
                    tv.text = domain
                    prepareInfo.setDomainView(tv)
                }
            }

            val warning = material.warning
            if (!warning.isNullOrEmpty()) {
                (renderIntf.h as TextView?)?.visibility = View.VISIBLE
                (renderIntf.h as TextView?)?.let { tv ->
                    tv.text = warning
                    prepareInfo.setWarningView(tv)
                }
            }

            val adFrom = material.adFrom
            // The ad-from slot is filled only if prepareInfo has no ad-from view yet, so an
            // existing one is not replaced.
            if (!adFrom.isNullOrEmpty() && prepareInfo.getAdFromView() == null) {
                (renderIntf.i as TextView?)?.visibility = View.VISIBLE
                (renderIntf.i as TextView?)?.let { tv ->
                    tv.text = adFrom
                    prepareInfo.setAdFromView(tv)
                }
            }

            // The media slot is the b property taken as a ViewGroup. If it is null or not a
            // ViewGroup, no media is added.
            val mediaHolder = (renderIntf.b as View?) as? ViewGroup
            if (mediaHolder != null) {
                val mediaCover = material.getAdMediaView(mediaHolder)
                val screenshots = material.imageUrlList
                val fullParams = FrameLayout.LayoutParams(-1, -1)

                // Media is chosen in order: the SDK media view, then the first entry of
                // imageUrlList, then mainImageUrl. For example, an ad with no media view and two
                // list images shows only the first image. Each choice fills the holder with
                // MATCH_PARENT params.
                if (mediaCover != null) {
                    (mediaCover.parent as? ViewGroup)?.removeView(mediaCover)
                    mediaHolder.addView(mediaCover, fullParams)
                } else if (!screenshots.isNullOrEmpty()) {
                    val imageView = TUNativeImageView(activity)
                    imageView.setImage(screenshots.first())
                    mediaHolder.addView(imageView, fullParams)
                    // Only the image fallbacks are recorded as the main image; the SDK media view
                    // is not recorded in prepareInfo.
                    prepareInfo.setMainImageView(imageView)
                } else {
                    val mainImageUrl = material.mainImageUrl
                    if (!mainImageUrl.isNullOrEmpty()) {
                        val imageView = TUNativeImageView(activity)
                        imageView.setImage(material.mainImageUrl)
                        mediaHolder.addView(imageView, fullParams)
                        prepareInfo.setMainImageView(imageView)
                    }
                }
            }

            // The clickable views are the root, plus the media, title, description and CTA slots
            // when present. Icon, domain, warning and ad-from views are not clickable.
            val clickables = ArrayList<View>()
            clickables.add(rootView)
            ((renderIntf.b as View?) as? ViewGroup)?.let { clickables.add(it) }
            (renderIntf.c as TextView?)?.let { clickables.add(it) }
            (renderIntf.d as TextView?)?.let { clickables.add(it) }
            (renderIntf.e as View?)?.let { clickables.add(it) }

            prepareInfo.setClickViewList(clickables)
            prepareInfo.setCloseView(null)

            val adContainer = TUNativeAdView(activity)
            // Full width. The height is copied from the root's layout params when it has them,
            // otherwise it wraps content (-2).
            adContainer.layoutParams = ViewGroup.MarginLayoutParams(
                -1,
                rootView.layoutParams?.height ?: -2
            )
            adContainer.addView(rootView)

            // Clearing container right before the add leaves the ad view as its only child.
            container.removeAllViews()
            container.addView(adContainer)

            // The SDK renders into adContainer with rootView as its content. showAd then passes
            // the returned view to prepare.
            nativeAd.renderAdContainer(adContainer, rootView)

            return adContainer
        }
    }
}
