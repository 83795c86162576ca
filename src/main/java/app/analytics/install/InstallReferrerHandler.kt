package app.analytics.install

import com.brabetia.language.event.Poster
import app.util2.Prefs

class InstallReferrerHandler(private val poster: Poster) : (Poster.GoogleReferrer) -> Unit {

    override fun invoke(referrer: Poster.GoogleReferrer) {
        val ref = referrer.referrer
        // A non-blank referrer always sends the event; a blank one is sent only while the stored
        // count is still zero or below.
        if (ref.isBlank()) {
            // Without a referrer the install event is only sent while none has been counted yet.
            if (Prefs.get("installEventCount", 0) <= 0) {
                poster.collectDeviceInfo(InstallEventBuilder(referrer, poster))
            }
        } else {
            poster.collectDeviceInfo(InstallEventBuilder(referrer, poster))
        }
    }
}
