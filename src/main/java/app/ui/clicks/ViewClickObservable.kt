/*
 * Exposes a view's clicks as an Rx Observable that emits Unit per click while subscribed;
 * subscribing sets the view's click listener, replacing any earlier one, and disposing clears it.
 */
package app.ui.clicks

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import com.jakewharton.rxbinding3.internal.checkMainThread

class ViewClickObservable(private val view: View) : Observable<Unit>() {
    override fun subscribeActual(observer: Observer<in Unit>) {
        // Off the main thread, checkMainThread reports an error to the observer, so no listener is
        // attached.
        if (!checkMainThread(observer)) {
            return
        }
        val listener = ClickListener(view, observer)
        observer.onSubscribe(listener)
        view.setOnClickListener(listener)
    }

    class ClickListener(private val view: View, private val observer: Observer<in Unit>) :
        MainThreadDisposable(), View.OnClickListener {

        override fun onDispose() {
            view.setOnClickListener(null)
        }

        @SensorsDataInstrumented
        override fun onClick(v: View) {
            if (!isDisposed) {
                observer.onNext(Unit)
            }
            // Tracking runs whether or not the click was emitted.
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

    }
}
