/*
 * Counts progress up by one per interval until it reaches 100, posting each step, for example 100
 * steps of 30 ms in about 3 seconds. It resumes from the current value, and viewModelScope cancels
 * the loop when the model is cleared.
 */
package com.brabetia.language.ui.vm

import ads.AdItem
import androidx.lifecycle.viewModelScope
import app.util2.OneTimeLiveData
import com.brabetia.language.base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LauncherViewModel : BaseViewModel() {
    var countdownJob: Job? = null
    public var progress: OneTimeLiveData<Int> = OneTimeLiveData<Int>()
    public var pendingResult: OneTimeLiveData<AdItem> = OneTimeLiveData<AdItem>()

    public override fun onCleared() {
        // Clears the value so it is not kept once the model is gone.
        progress.value = null
    }

    public fun startCountdown(interval: Long) {
        countdownJob = viewModelScope.launch {
            // Starts from any value already posted, or from 0 when there is none.
            var i: Int = progress.value ?: 0
            while (i != 100) {
                delay(interval)
                progress.postValue(++i)
            }
        }
    }
}
