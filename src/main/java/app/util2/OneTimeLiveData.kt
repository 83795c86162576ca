/*
 * Wraps every observer in OneTimeObserver and raises a pending flag whenever a value is set.
 */
package app.util2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class OneTimeLiveData<T> : MutableLiveData<T>() {
    val pending = AtomicBoolean(false)
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, OneTimeObserver(this, observer))
    }

    override fun setValue(value: T?) {
        // The flag is raised before the base class dispatches the value to observers.
        pending.set(true)
        super.setValue(value)
    }

    companion object {
        const val VERSION_UNSET = 0
    }
}
