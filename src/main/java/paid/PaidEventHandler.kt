package paid

import ads.AdItem
import com.brabetia.language.MyApp
import com.brabetia.language.event.Poster
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

/** Reports an ad's paid event to the event server as an ad-revenue event. */
class PaidEventHandler(private val item: AdItem) : OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) {
        // item.event is read when the payment arrives, so it picks up the event set at load. The
        // app context is used, never an activity.
        Poster(MyApp.mContext).trackAdEvent(value, item.event)
    }
}
