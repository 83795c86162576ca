/*
 * Loads a Google Mobile Ads interstitial for one configured ad unit and shows it over an activity,
 * reporting clicks, showing and dismissal to an AdCallback. On success, load keeps the ad, its
 * load time and an AdEvent for impression reporting, and it installs the paid-event handler. show
 * only does something after a successful load. Once the ad is dismissed or fails to show, it is
 * dropped, so the next show needs a new load.
 */
package ads

import androidx.appcompat.app.AppCompatActivity
import app.language.data.DataCenter
import app.util2.LogUtil
import app.util2.ServerCityUtils
import com.brabetia.language.MyApp
import com.brabetia.language.data.entity.AdEvent
import com.brabetia.language.data.entity.AdItemBean
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.util.Date
import net.HttpUtil
import paid.PaidEventHandler

/** A full-screen interstitial ad slot, used once like AppOpenAdItem. */
class InterstitialAd(var tag: String, adItem: AdItemBean) : AdItem(adItem) {
    var interstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd? = null
    /**
     * Ready needs a loaded ad that isFresh still accepts for the configured cache value.
     */
    override val isReady: Boolean
        get() = interstitialAd != null && isFresh(adItem.cache)

    override fun load(onLoaded: (AdItem) -> Unit, onFailed: () -> Unit) {
        LogUtil.logD("ADLOG---$tag---load---start--$adItem")
        com.google.android.gms.ads.interstitial.InterstitialAd.load(MyApp.getAppContext(), adItem.id, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: com.google.android.gms.ads.interstitial.InterstitialAd) {
                    interstitialAd = ad
                    loadTime = Date().time
                    AdCache.loadedKeys[tag] = ServerCityUtils.currentHost()
                    AdCache.pendingKeys[tag] = ServerCityUtils.currentCityCode()
                    // The network is the mediation adapter's class name, or "admob" when there is
                    // none; the VPN state read here stays in the event as its load value.
                    event = AdEvent(tag, ad.responseInfo.mediationAdapterClassName ?: "admob",
                        DataCenter.getConnectionStatus(), adItem, ad.adUnitId)
                    ad.setOnPaidEventListener(PaidEventHandler(this@InterstitialAd))
                    onLoaded(this@InterstitialAd)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    LogUtil.logD("ADLOG---$tag----load----error:${loadAdError.message}")
                    onFailed()
                }
            })
    }

    override fun show(activity: AppCompatActivity, callback: AdCallback) {
        val ad = interstitialAd
        // Without a usable ad the caller is told at once that the ad was dismissed, so its flow
        // goes on as if the ad had closed.
        if (!isReady || ad == null) return callback.onDismissed(this)
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdClicked() = callback.onClicked(this@InterstitialAd)

            override fun onAdDismissedFullScreenContent() {
                shown = false
                interstitialAd = null
                callback.onDismissed(this@InterstitialAd)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                shown = false
                interstitialAd = null
                callback.onDismissed(this@InterstitialAd)
            }

            override fun onAdImpression() {
                event?.let {
                    // Only the impression-time VPN state is overwritten before posting.
                    it.impression_vpn_on = DataCenter.getConnectionStatus()
                    HttpUtil.postActive(it)
                }
            }

            override fun onAdShowedFullScreenContent() {
                shown = true
                callback.onShown(true)
            }
        })
        ad.show(activity)
    }
}
