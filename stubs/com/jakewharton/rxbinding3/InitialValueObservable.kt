// Stand-in for RxBinding 3's InitialValueObservable (com.jakewharton.rxbinding3:rxbinding, whose
// Kotlin 1.3 metadata Kotlin 2.2 does not read): emits the view's current value on subscribe, then
// its changes; skipInitialValue() leaves the first value out.
package com.jakewharton.rxbinding3

import io.reactivex.Observable
import io.reactivex.Observer

abstract class InitialValueObservable<T : Any> : Observable<T>() {
    protected abstract val initialValue: T

    protected abstract fun subscribeListener(observer: Observer<in T>)

    final override fun subscribeActual(observer: Observer<in T>) {
        subscribeListener(observer)
        observer.onNext(initialValue)
    }

    fun skipInitialValue(): Observable<T> = object : Observable<T>() {
        override fun subscribeActual(observer: Observer<in T>) = subscribeListener(observer)
    }
}
