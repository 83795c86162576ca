// Stand-in for Google Mobile Ads' app-open ad (see com.google.android.gms.ads.MobileAds).
package com.google.android.gms.ads.appopen

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds

class AppOpenAd private constructor(adUnitId: String) : FullScreenAd(adUnitId) {
    abstract class AppOpenAdLoadCallback {
        open fun onAdLoaded(ad: AppOpenAd) {}
        open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
    }

    companion object {
        const val APP_OPEN_AD_ORIENTATION_PORTRAIT = 1

        /**
         * Ignores request and orientation, unlike the SDK, whose ad fetch uses both.
         */
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, orientation: Int, callback: AppOpenAdLoadCallback) =
            MobileAds.deliver(adUnitId, { callback.onAdLoaded(AppOpenAd(adUnitId)) }, callback::onAdFailedToLoad)
    }
}
