// Stand-in for RxBinding 3's main-thread check (see InitialValueObservable.kt): a view listener may
// only be attached on the main thread; elsewhere the observer gets an error instead.
package com.jakewharton.rxbinding3.internal

import android.os.Looper
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

fun checkMainThread(observer: Observer<*>): Boolean {
    if (Looper.myLooper() != Looper.getMainLooper()) {
        observer.onSubscribe(Disposables.empty())
        observer.onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
        return false
    }
    return true
}
