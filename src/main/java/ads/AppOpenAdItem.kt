/*
 * Wraps a single app-open full-screen ad from the Google Mobile Ads library in the shared AdItem
 * lifecycle. load requests a portrait ad and, on success, stores it, stamps loadTime, records host
 * and city in AdCache, builds the AdEvent and attaches the paid-event handler. show checks
 * isReady, registers a full-screen callback and displays the ad. Dismissal or a failure to show
 * clears appOpenAd, so the item must be loaded again before it can show a second time. Impressions
 * post the prepared event, with the connection status refreshed at that moment.
 */
package ads

import androidx.appcompat.app.AppCompatActivity
import app.language.data.DataCenter
import com.brabetia.language.MyApp
import com.brabetia.language.data.entity.AdEvent
import com.brabetia.language.data.entity.AdItemBean
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import net.HttpUtil
import paid.PaidEventHandler
import util.LogUtil
import app.util2.ServerCityUtils.currentCityCode
import app.util2.ServerCityUtils.currentHost
import java.util.Date

class AppOpenAdItem(var tag: String, adItem: AdItemBean) : AdItem(adItem) {
    var appOpenAd: AppOpenAd? = null
    /**
     * Ready only when an ad is held and it was loaded fewer than adItem.cache seconds ago. Both
     * show callbacks null appOpenAd, so a consumed ad never reports ready again.
     */
    override val isReady: Boolean
        get() {
            return appOpenAd != null && isFresh(adItem.cache)
        }

    /**
     * Runs asynchronously, using the application context and the unit id from adItem.id. Exactly
     * one of onLoaded or onFailed is invoked later, from the SDK callback and not from this call.
     */
    override fun load(onLoaded: (AdItem) -> Unit, onFailed: () -> Unit) {
        LogUtil.logD("ADLOG---" + tag + "---load---start--" + adItem)
        AppOpenAd.load(
            MyApp.getAppContext(),
            adItem.id, AdRequest.Builder().build(),
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    LogUtil.logD("ADLOG---" + tag + "----load---success--" + ad.hashCode())
                    appOpenAd = ad
                    // This timestamp is the reference that isFresh measures against, so it decides
                    // how long isReady stays true.
                    loadTime = Date().time
                    // Both maps are keyed by tag and hold the host and city code that were current
                    // when this ad finished loading.
                    AdCache.loadedKeys[tag] = currentHost()
                    AdCache.pendingKeys[tag] = currentCityCode()

                    // The platform is "admob" when the adapter class name is null or equals the
                    // AdMob adapter. Otherwise the raw adapter class name is stored, so a mediated
                    // ad records that class name as its platform.
                    event = AdEvent(
                        adType = tag,
                        platform = if (ad.responseInfo.mediationAdapterClassName == null || "com.google.ads.mediation.admob.AdMobAdapter" == ad.responseInfo.mediationAdapterClassName!!
                        ) "admob" else ad.responseInfo.mediationAdapterClassName,
                        impression_vpn_on = DataCenter.getConnectionStatus(),
                        adItemBean = adItem,
                        ad_unit = ad.adUnitId,
                    )
                    // The handler receives this item rather than the raw ad, and it is attached
                    // before onLoaded runs.
                    ad.setOnPaidEventListener(PaidEventHandler(this@AppOpenAdItem));
                    // This is called last, so the receiver already sees appOpenAd, loadTime and
                    // event populated.
                    onLoaded(this@AppOpenAdItem)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    LogUtil.logD("ADLOG---" + tag + "----load----error:" + loadAdError.getMessage() + "  " + loadAdError.getCode())
                    // Only the log keeps the error code and message; onFailed carries no details.
                    onFailed()
                }
            }
        )
    }

    /**
     * When the item is not ready, onDismissed is reported at once instead of onShown. A caller
     * therefore receives onDismissed both for an ad that never appeared and for one the user
     * closed.
     */
    override fun show(activity: AppCompatActivity, callback: AdCallback) {

        LogUtil.logD("ADLOG---" + tag + "----show---start--")
        if (isReady) {
            val fullScreenContentCallback: FullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    LogUtil.logD("ADLOG---" + tag + "----show---click")
                    callback?.onClicked(this@AppOpenAdItem)
                }

                // Clearing appOpenAd makes isReady false, which forces a fresh load before this
                // item can show again.
                override fun onAdDismissedFullScreenContent() {
                    LogUtil.logD("ADLOG---" + tag + "----show---dismiss-- ")
                    shown = false
                    appOpenAd = null
                    callback?.onDismissed(this@AppOpenAdItem)
                }

                // A failure to show is reported the same way as a normal dismissal, through
                // onDismissed, and it also discards the ad.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    LogUtil.logD("ADLOG---" + tag + "----show---error=" + adError.message)
                    shown = false
                    appOpenAd = null
                    callback?.onDismissed(this@AppOpenAdItem)
                }

                // The VPN status is re-read at impression time and overwrites the value captured
                // at load. The event is only posted if load built one.
                override fun onAdImpression() {
                    event?.let {
                        it.impression_vpn_on = DataCenter.getConnectionStatus()
                        HttpUtil.postActive(it)
                    }
                }

                override fun onAdShowedFullScreenContent() {
                    LogUtil.logD("ADLOG---" + tag + "----show---success")
                    // The shown flag stays true from this point until a dismissal or a failure to
                    // show resets it.
                    shown = true
                    callback?.onShown(true)
                }
            }
            // The callback is registered before show so that no full-screen event is missed.
            appOpenAd!!.setFullScreenContentCallback(fullScreenContentCallback)
            appOpenAd!!.show(activity)
            //成功
        } else {
            // 失败
            callback.onDismissed(this)
        }
    }
}
