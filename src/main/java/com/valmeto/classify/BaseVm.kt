/*
 * Base ViewModel whose subclasses must provide a way to release their subscriptions.
 */
package com.valmeto.classify

import androidx.lifecycle.ViewModel

abstract class BaseVm : ViewModel() {
    abstract fun clearCompositeDisposable()
}
