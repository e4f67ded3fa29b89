package oe

/** A subject handed out as a plain Observable, so its holders alone can emit. */
object ObservableHelpers {
    @JvmStatic
    fun <T : Any> asObservable(subject: io.reactivex.rxjava3.subjects.Subject<T>, owner: Any?): io.reactivex.rxjava3.core.Observable<T> =
        subject.hide()

    @JvmStatic
    fun <T> asObservable(subject: io.reactivex.subjects.Subject<T>, owner: Any?): io.reactivex.Observable<T> =
        subject.hide()
}
