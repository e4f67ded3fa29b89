package rxext

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable as CompositeDisposable2
import io.reactivex.disposables.Disposables

/** Keeps an RxJava 3 subscription in a screen's RxJava 2 disposables, disposed with them. */
fun Disposable.addTo(container: CompositeDisposable2): Disposable = also { container.add(Disposables.fromAction { dispose() }) }
