// Stand-in for Google Mobile Ads' native ad loader (see com.google.android.gms.ads.MobileAds).
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

class AdLoader private constructor(private val adUnitId: String, private val onLoaded: NativeAd.OnNativeAdLoadedListener?, private val listener: AdListener?) {
    fun loadAd(request: AdRequest) = MobileAds.deliver(adUnitId,
        { onLoaded?.onNativeAdLoaded(NativeAd(adUnitId, listener)); listener?.onAdLoaded() },
        { listener?.onAdFailedToLoad(it) })

    /**
     * The context is ignored here, whereas the Mobile Ads builder uses it to load ads.
     */
    class Builder(context: Context, private val adUnitId: String) {
        private var onLoaded: NativeAd.OnNativeAdLoadedListener? = null
        private var listener: AdListener? = null
        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { onLoaded = listener }
        fun withAdListener(listener: AdListener) = apply { this.listener = listener }
        fun build() = AdLoader(adUnitId, onLoaded, listener)
    }
}
