/*
 * When the native ad arrives, stores it and its load time in the item, records the current host
 * and city code under the item's tag in AdCache, and builds the item's AdEvent.
 */
package loader

import ads.AdCache
import ads.AdItem
import ads.NativeAdItem
import app.language.data.DataCenter
import app.util2.ServerCityUtils
import com.brabetia.language.data.entity.AdEvent
import com.google.android.gms.ads.nativead.NativeAd
import java.util.Date
import paid.PaidEventHandler

/** Keeps a loaded native ad in its item, with the event its impression reports, and hands the item on. */
class NativeAdLoadCallback(private val item: NativeAdItem, private val onLoaded: (AdItem) -> Unit) :
    NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) {
        item.nativeAd = ad
        item.loadTime = Date().time
        AdCache.loadedKeys[item.tag] = ServerCityUtils.currentHost()
        AdCache.pendingKeys[item.tag] = ServerCityUtils.currentCityCode()
        // The event is set before the paid listener is attached and before onLoaded runs, so both
        // see it; a null adapter class name becomes "admob".
        item.event = AdEvent(
            adType = item.tag,
            platform = ad.responseInfo.mediationAdapterClassName ?: "admob",
            impression_vpn_on = DataCenter.getConnectionStatus(),
            adItemBean = item.adItem,
            ad_unit = item.adItem.id,
        )
        ad.setOnPaidEventListener(PaidEventHandler(item))
        onLoaded(item)
    }
}
