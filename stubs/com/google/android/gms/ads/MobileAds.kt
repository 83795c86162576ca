// Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves: a plain ad
// network on this device. A load for a non-empty ad unit succeeds with a plain ad, an empty unit
// fails with the SDK's "invalid request" error; full-screen ads show AdActivity and report their
// dismissal when it closes; paid events report a zero value.
package com.google.android.gms.ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    /**
     * The configuration is dropped in this stub, unlike Google Mobile Ads, which applies it to
     * later requests.
     */
    @JvmStatic
    fun setRequestConfiguration(configuration: RequestConfiguration) {}

    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        val status = InitializationStatus(mapOf("com.google.android.gms.ads.MobileAds" to
                AdapterStatus(AdapterStatus.State.READY, "stand-in ad network", 0)))
        Handler(Looper.getMainLooper()).post { listener.onInitializationComplete(status) }
    }

    @JvmStatic
    fun getVersionString() = "0.0.0-stand-in"

    /** Runs a load on the main looper: a non-empty unit succeeds, an empty one fails. */
    internal fun deliver(adUnitId: String, onLoaded: () -> Unit, onFailed: (LoadAdError) -> Unit) {
        Handler(Looper.getMainLooper()).post {
            if (adUnitId.isEmpty()) onFailed(LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid ad unit id"))
            else onLoaded()
        }
    }
}

class RequestConfiguration private constructor() {
    class Builder {
        /**
         * The ids are ignored here, while the SDK's builder keeps them as test devices.
         */
        fun setTestDeviceIds(ids: List<String>) = this
        fun build() = RequestConfiguration()
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }

    companion object {
        const val ERROR_CODE_INVALID_REQUEST = 1
    }
}


class ResponseInfo(val mediationAdapterClassName: String?)

class AdValue(val precisionType: Int, val currencyCode: String, val valueMicros: Long) {
    object PrecisionType {
        const val UNKNOWN = 0
        const val ESTIMATED = 1
        const val PUBLISHER_PROVIDED = 2
        const val PRECISE = 3
    }
}

fun interface OnPaidEventListener {
    fun onPaidEvent(value: AdValue)
}

abstract class FullScreenContentCallback {
    open fun onAdClicked() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdImpression() {}
    open fun onAdShowedFullScreenContent() {}
}

abstract class AdListener {
    open fun onAdClicked() {}
    open fun onAdClosed() {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
    open fun onAdImpression() {}
    open fun onAdOpened() {}
    open fun onAdLoaded() {}
}

/**
 * A full-screen ad of the stand-in network: showing it opens AdActivity, which reports the
 * impression and, when it finishes, the dismissal; its paid event is worth nothing.
 */
abstract class FullScreenAd(val adUnitId: String) {
    val responseInfo = ResponseInfo(null)
    private var contentCallback: FullScreenContentCallback? = null
    private var paidListener: OnPaidEventListener? = null

    fun setFullScreenContentCallback(callback: FullScreenContentCallback?) {
        contentCallback = callback
    }

    fun setOnPaidEventListener(listener: OnPaidEventListener?) {
        paidListener = listener
    }

    fun show(activity: Activity) {
        AdActivity.showing = this
        activity.startActivity(Intent(activity, AdActivity::class.java))
    }

    internal fun shown() {
        contentCallback?.onAdShowedFullScreenContent()
        contentCallback?.onAdImpression()
        paidListener?.onPaidEvent(AdValue(AdValue.PrecisionType.PRECISE, "USD", 0))
    }

    internal fun dismissed() = contentCallback?.onAdDismissedFullScreenContent()
}

/** The screen of a full-screen stand-in ad: it names its ad unit and closes on a tap or back. */
class AdActivity : Activity() {
    private var ad: FullScreenAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ad = showing.also { showing = null }
        setContentView(TextView(this).apply {
            text = "Ad: ${ad?.adUnitId}"
            setOnClickListener { finish() }
        })
        ad?.shown()
    }

    override fun onDestroy() {
        super.onDestroy()
        ad?.dismissed()
    }

    companion object {
        internal var showing: FullScreenAd? = null
    }
}
