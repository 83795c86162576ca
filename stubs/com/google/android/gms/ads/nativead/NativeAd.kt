// Stand-in for Google Mobile Ads' native ads (see com.google.android.gms.ads.MobileAds): a plain
// ad with a headline, a body and a call to action, counted as shown when a NativeAdView gets it.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo

class NativeAd internal constructor(adUnitId: String, internal val listener: AdListener?) {
    val headline: String? = "Stand-in ad"
    val body: String? = "Ad unit $adUnitId"
    val callToAction: String? = "Open"
    val icon: Image? = null
    val mediaContent: MediaContent? = null
    val responseInfo = ResponseInfo(null)
    internal var paidListener: OnPaidEventListener? = null
    var destroyed = false
        private set

    fun setOnPaidEventListener(listener: OnPaidEventListener?) {
        paidListener = listener
    }

    fun destroy() {
        destroyed = true
    }

    abstract class Image {
        abstract val drawable: Drawable?
    }

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(ad: NativeAd)
    }
}

class MediaContent

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var content: MediaContent? = null
    val mediaContent get() = content

    fun setMediaContent(content: MediaContent) {
        this.content = content
    }
}

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var mediaView: MediaView? = null
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    var nativeAd: NativeAd? = null
        private set

    /** Registers the ad: the stand-in counts this as its impression and reports a zero paid value. */
    fun setNativeAd(ad: NativeAd) {
        nativeAd = ad
        callToActionView?.setOnClickListener { ad.listener?.onAdClicked() }
        ad.listener?.onAdImpression()
        ad.paidListener?.onPaidEvent(AdValue(AdValue.PrecisionType.PRECISE, "USD", 0))
    }
}
