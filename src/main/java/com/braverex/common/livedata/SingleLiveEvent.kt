/*
 * LiveData that delivers each value at most once: setValue raises a pending flag, and the wrapping
 * observer forwards a change only when it can clear that flag.
 */
package com.braverex.common.livedata

import android.util.Log

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T> {

    private val mPending: AtomicBoolean = AtomicBoolean(false)

    constructor() : super() {}

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if(hasActiveObservers()){
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }
        // The flag is shared by every wrapper, so with several observers only the first one to see
        // a value receives it.
        super.observe(owner, Observer { t ->
            if(mPending.compareAndSet(true, false)){
                observer.onChanged(t);
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        mPending.set(true)
        super.setValue(t)
    }

    @MainThread
    fun call(){
        setValue(null)
    }

    companion object{
        private var TAG:String = "SingleLiveEvent"
    }
}
