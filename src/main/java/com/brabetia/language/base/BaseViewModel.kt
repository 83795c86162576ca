package com.brabetia.language.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A view model that also observes its activity's lifecycle; errorEvent and intEvent carry
 * messages for the activity to show.
 */
abstract class BaseViewModel : ViewModel(), DefaultLifecycleObserver {
    val errorEvent = MutableLiveData<String>()
    val intEvent = MutableLiveData<Int>()

    /**
     * Made public so it can be called directly. It does nothing here.
     */
    public override fun onCleared() {}
}
