/*
 * Manages one native ad: it loads the ad through AdLoader and renders it into a container that
 * depends on the hosting screen. The loaded NativeAd is handed to NativeAdLoadCallback, which
 * receives this item and onLoaded. The AdListener built in load handles failure, clicks and
 * impressions. show records the caller's callback in listener, which that AdListener later uses
 * for clicks. Rendering inflates a NativeAdView layout and binds the headline, body,
 * call-to-action, icon and media assets. The finished view then replaces the contents of a
 * FrameLayout in MainActivity's current fragment or in ResultActivity.
 */
package ads

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.language.data.DataCenter
import com.brabetia.language.MyApp
import com.brabetia.language.R
import com.brabetia.language.data.entity.AdItemBean
import com.brabetia.language.ui.MainActivity
import com.brabetia.language.ui.ResultActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import loader.NativeAdLoadCallback
import net.HttpUtil
import util.LogUtil

class NativeAdItem(var tag: String, adItem: AdItemBean) : AdItem(adItem) {
    var nativeAd: NativeAd? = null
    /**
     * Assigned on every show call, so a click is routed to whichever callback showed the ad most
     * recently. Before the first show it is null and clicks are only recorded in clicked.
     */
    var listener: AdCallback? = null

    /**
     * Releases the SDK ad and nulls the reference, so isReady is false until the next successful
     * load.
     */
    override fun destroy() {
        LogUtil.logD("ADLOG---" + tag + "----show---destroy " + nativeAd?.hashCode())
        nativeAd?.destroy()
        nativeAd = null
    }

    /**
     * Ready requires both a held ad and an age below adItem.cache seconds, measured against
     * loadTime.
     */
    override val isReady: Boolean
        get() = nativeAd != null && isFresh(adItem.cache)

    /**
     * The success path belongs to NativeAdLoadCallback. This method only wires up the listener for
     * failures, clicks and impressions, and each call builds a new AdLoader.
     */
    override fun load(onLoaded: (AdItem) -> Unit, onFailed: () -> Unit) {
        LogUtil.logD("ADLOG---" + tag + "----load---start--" + adItem)
        AdLoader.Builder(
            MyApp.getAppContext(),
            adItem.id
        )
            .forNativeAd(NativeAdLoadCallback(this, onLoaded))
            .withAdListener(object : AdListener() {
                override fun onAdClicked() {
                    LogUtil.logD("ADLOG---" + tag + "----load---onAdClicked-" + nativeAd?.hashCode())
                    // The flag is set whether or not a listener is attached yet.
                    clicked = true
                    listener?.onClicked(this@NativeAdItem)
                }

                override fun onAdClosed() {
                    LogUtil.logD("ADLOG---" + tag + "----load---onAdClosed")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    LogUtil.logD("ADLOG---" + tag + "----load---error:" + loadAdError.message)
                    // Only the log keeps the error message; onFailed carries no details.
                    onFailed()
                }

                override fun onAdImpression() {
                    LogUtil.logD(tag + "----load---onAdImpression-" + nativeAd?.hashCode())
                    // The VPN status is refreshed at impression time before the event is posted.
                    // Nothing is sent if no event was attached to this item.
                    event?.let {
                        it.impression_vpn_on = DataCenter.getConnectionStatus()
                        HttpUtil.postActive(it)
                    }
                }

                override fun onAdOpened() {
                    LogUtil.logD("ADLOG---" + tag + "----load---onAdOpened")
                }
            })
            .build()
            .loadAd(
                AdRequest.Builder().build()
            )
    }

    override fun show(activity: AppCompatActivity, callback: AdCallback) {
        // The callback is stored before the readiness check, so it also receives later clicks even
        // if this call ends up reporting not ready.
        listener = callback
        LogUtil.logD("ADLOG---" + tag + "----show---start--")
        if (isReady) {

            // The container and layout are chosen by comparing currentPage with string resources.
            // On the translate page the ad goes into homeFragment's fl_ad with layout_ad_main. On
            // the connect page it goes into vpnFragment's fl_ad_vpn with layout_ad_main_v.
            if (activity is MainActivity) {
                val layout: FrameLayout? =
                    if (activity.currentPage == activity.getString(R.string.main_translate)) {
                        activity.homeFragment.view?.findViewById(R.id.fl_ad)
                    } else if (activity.currentPage == activity.getString(R.string.main_connect)) {
                        activity.vpnFragment.view?.findViewById(
                            R.id.fl_ad_vpn
                        )
                    } else {
                        // Any other page yields no container here and a layoutId of 0 below.
                        null
                    }
                val layoutId: Int =
                    if (activity.currentPage == activity.getString(R.string.main_translate)) {
                        R.layout.layout_ad_main
                    } else if (activity.currentPage == activity.getString(R.string.main_connect)) {
                        R.layout.layout_ad_main_v
                    } else {
                        0
                    }
                // isReady has already ensured nativeAd is non-null, so this block runs whenever
                // the ready branch is taken.
                nativeAd?.let { ad ->
                    val adView: NativeAdView = activity.layoutInflater.inflate(layoutId, null) as NativeAdView
                    val mediaView = adView.findViewById<MediaView>(R.id.ad_media)
                    // Each asset view is registered on the NativeAdView as well as filled in, so
                    // the SDK knows which views belong to the ad.
                    adView.mediaView = mediaView
                    // Set other ad assets.
                    if (ad.mediaContent != null) {
                        mediaView?.setMediaContent(ad.mediaContent!!)
                        mediaView?.visibility = View.VISIBLE
                    } else {
                        // INVISIBLE rather than GONE keeps the slot's space, so the layout does
                        // not shift when an asset is missing.
                        mediaView?.visibility = View.INVISIBLE
                    }
                    val headlineView = adView.findViewById<TextView>(R.id.ad_headline)
                    adView.headlineView = headlineView
                    if (ad.headline != null) {
                        headlineView.text = ad.headline
                        headlineView.visibility = View.VISIBLE
                    } else {
                        headlineView.visibility = View.INVISIBLE
                    }
                    val bodyView = adView.findViewById<TextView>(R.id.ad_body)
                    adView.bodyView = bodyView
                    if (ad.body != null) {
                        bodyView.text = ad.body
                        bodyView.visibility = View.VISIBLE
                    } else {
                        bodyView.visibility = View.INVISIBLE
                    }
                    val callToActionView = adView.findViewById<TextView>(R.id.ad_action)
                    adView.callToActionView = callToActionView
                    if (ad.callToAction != null) {
                        callToActionView.text = ad.callToAction
                        callToActionView.visibility = View.VISIBLE
                    } else {
                        callToActionView.visibility = View.INVISIBLE
                    }
                    val iconView = adView.findViewById<ImageView>(R.id.ad_icon)
                    adView.iconView = iconView
                    // The icon is shown only when both the icon and its drawable are present; a
                    // missing drawable hides it just like a missing icon.
                    if (ad.icon != null && ad.icon!!.drawable != null) {
                        iconView.setImageDrawable(ad.icon!!.drawable)
                        iconView.visibility = View.VISIBLE
                    } else {
                        iconView.visibility = View.INVISIBLE
                    }
                    // This is called after all asset views are registered, so the SDK binds the ad
                    // to the complete view.
                    adView.setNativeAd(ad)
                    // Clearing the container first means a new ad replaces the earlier one instead
                    // of stacking beside it. Both this step and the addView below are skipped when
                    // no container was found.
                    if (layout != null) {
                        layout.removeAllViews()
                    }
                    // Add the AdView to the view hierarchy
                    if (layout != null) {
                        layout.addView(adView)
                    }
                    LogUtil.logD("ADLOG---" + tag + "----show---success-" + nativeAd?.hashCode())

                    // onShown is reported right after the view is built and attached, not from an
                    // SDK display event.
                    listener?.onShown(true)
                }
            } else if (activity is ResultActivity) {
                val layout: FrameLayout = activity.findViewById<FrameLayout>(R.id.fl_ad)
                nativeAd?.let { ad ->
                    val adView =
                        activity.layoutInflater.inflate(R.layout.layout_ad_result, null) as NativeAdView
                    val mediaView = adView.findViewById<MediaView>(R.id.ad_media)
                    adView.mediaView = mediaView
                    // Set other ad assets.
                    if (ad.mediaContent != null) {
                        mediaView.setMediaContent(ad.mediaContent!!)
                        mediaView.visibility = View.VISIBLE
                    } else {
                        mediaView.visibility = View.INVISIBLE
                    }
                    val headlineView = adView.findViewById<TextView>(R.id.ad_headline)
                    adView.headlineView = headlineView
                    if (ad.headline != null) {
                        headlineView.text = ad.headline
                        headlineView.visibility = View.VISIBLE
                    } else {
                        headlineView.visibility = View.INVISIBLE
                    }
                    val bodyView = adView.findViewById<TextView>(R.id.ad_body)
                    adView.bodyView = bodyView
                    if (ad.body != null) {
                        bodyView.text = ad.body
                        bodyView.visibility = View.VISIBLE
                    } else {
                        bodyView.visibility = View.INVISIBLE
                    }
                    val callToActionView = adView.findViewById<TextView>(R.id.ad_action)
                    adView.callToActionView = callToActionView
                    if (ad.callToAction != null) {
                        callToActionView.text = ad.callToAction
                        callToActionView.visibility = View.VISIBLE
                    } else {
                        callToActionView.visibility = View.INVISIBLE
                    }
                    val iconView = adView.findViewById<ImageView>(R.id.ad_icon)
                    adView.iconView = iconView
                    if (ad.icon != null && ad.icon!!.drawable != null) {
                        iconView.setImageDrawable(ad.icon!!.drawable)
                        iconView.visibility = View.VISIBLE
                    } else {
                        iconView.visibility = View.INVISIBLE
                    }
                    adView.setNativeAd(ad)
                    // This replaces any ad already in the container, with the same effect as in
                    // the MainActivity branch.
                    layout.removeAllViews()
                    // Add the AdView to the view hierarchy
                    layout.addView(adView)
                    LogUtil.logD("ADLOG---" + tag + "----show---success-" + nativeAd?.hashCode())

                    // When the ad is ready but the activity is neither MainActivity nor
                    // ResultActivity, neither branch runs and the callback receives no onShown or
                    // onDismissed.
                    listener?.onShown(true)
                }
            }


            //成功
        } else {
            // 失败
            callback.onDismissed(this)
        }
    }
}
