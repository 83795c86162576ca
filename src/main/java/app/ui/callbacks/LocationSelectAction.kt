/*
 * Sends the chosen server city through DataCenter.serverLiveEvent for its observers, then closes
 * the locations screen.
 */
package app.ui.callbacks

import com.brabetia.language.data.entity.ServerCity
import com.brabetia.language.ui.LocationsActivity
import app.language.data.DataCenter

class LocationSelectAction(val item: ServerCity, private val activity: LocationsActivity) : Function0<Unit> {
	override fun invoke() {
		DataCenter.serverLiveEvent.postValue(item)
		activity.finish()
	}
}
