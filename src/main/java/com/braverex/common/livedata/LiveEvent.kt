/*
 * Lets any thread publish a success or error result wrapped in StateData. On the main thread the
 * value is set at once; on any other thread it is posted.
 */
package com.braverex.common.livedata

import android.os.Looper

import androidx.lifecycle.MutableLiveData

/**
 * 以 StateData 包装请求结果的 LiveData
 */
class LiveEvent<T> : MutableLiveData<StateData<T>>() {

    fun success(data: T) {
        publish(StateData<T>().success(data) as StateData<T>)
    }

    fun error(error: Throwable?) {
        publish(StateData<T>().error(error) as StateData<T>)
    }

    private fun publish(state: StateData<T>) {
        // postValue hands the value to the main thread later, and a second post made before
        // delivery replaces the first.
        if (Looper.myLooper() == Looper.getMainLooper()) value = state else postValue(state)
    }
}
