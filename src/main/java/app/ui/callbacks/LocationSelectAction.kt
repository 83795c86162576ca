package app.ui.callbacks

import com.brabetia.language.data.entity.ServerCity
import com.brabetia.language.ui.LocationsActivity
import app.language.data.DataCenter
import kotlin.jvm.internal.Ref

class LocationSelectAction(val item: Ref.ObjectRef<ServerCity>, private val activity: LocationsActivity) : Function0<Unit> {
	override fun invoke() {
		// The picked city is published before this screen closes.
		DataCenter.serverLiveEvent.postValue(item.element)
		activity.finish()
	}
}
