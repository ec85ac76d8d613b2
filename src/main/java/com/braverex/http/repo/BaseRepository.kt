/*
 * Collects Rx subscriptions so that a repository can drop all of them at once.
 */
package com.braverex.http.repo

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseRepository {

    private val mCompDisposable = CompositeDisposable()

    fun addSubscription(disposable: Disposable) {
        mCompDisposable.add(disposable)
    }

    open fun onUnsubscribe() {
        if (!mCompDisposable.isDisposed) {
            // clear disposes the current subscriptions but leaves the container usable, so
            // addSubscription still works afterwards, unlike dispose.
            mCompDisposable.clear()
        }
    }
}
