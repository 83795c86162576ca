package app.util2

import androidx.lifecycle.Observer

/** Passes a OneTimeLiveData's value on once: only while it is pending. */
class OneTimeObserver<T>(private val data: OneTimeLiveData<T>, private val observer: Observer<in T>) : Observer<T> {
    override fun onChanged(value: T) {
        // compareAndSet clears pending atomically, so among several observers only the first one
        // sees each value.
        if (data.pending.compareAndSet(true, false)) observer.onChanged(value)
    }
}
