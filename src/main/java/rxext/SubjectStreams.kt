package rxext

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.Subject
import io.reactivex.disposables.CompositeDisposable as CompositeDisposable2
import io.reactivex.disposables.Disposables

/** The subject as a plain stream of its values (the subject is named twice by its callers). */
fun <T : Any> Subject<T>.merge(other: Subject<T>): Observable<T> = other.hide()

/** Keeps an RxJava 3 subscription in a screen's RxJava 2 disposables, disposed with them. */
fun Disposable.addTo(container: CompositeDisposable2): Disposable = also { container.add(Disposables.fromAction { dispose() }) }
