/*
 * Wraps a SwipeRefreshLayout's refresh callback as an Observable, and each subscription installs
 * its own listener.
 */
package refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

/** Each pull-to-refresh of [layout] as one Unit; disposing removes the listener. */
class SwipeRefreshObservable(private val layout: SwipeRefreshLayout) : Observable<Unit>() {
    override fun subscribeActual(observer: Observer<in Unit>) {
        val listener = object : MainThreadDisposable(), SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                if (!isDisposed) observer.onNext(Unit)
            }

            override fun onDispose() = layout.setOnRefreshListener(null)
        }
        // onSubscribe comes first, so the observer can dispose before any refresh is delivered. A
        // layout keeps only one listener, so a new subscription replaces the previous one's.
        observer.onSubscribe(listener)
        layout.setOnRefreshListener(listener)
    }
}
