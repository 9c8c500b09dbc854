/*
 * Subclasses report errors into the shared failures LiveData; postValue accepts any thread, and
 * quick successive posts keep only the last.
 */
package com.callador.android.gsdealer.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.callador.android.gsdealer.failure.Failure

abstract class BaseViewModel: ViewModel() {
    val failures = MutableLiveData<Failure>()

    protected fun postFailure(failure: Failure) = failures.postValue(failure)

    protected fun handleFailure(failure: Failure) = postFailure(failure)
}
