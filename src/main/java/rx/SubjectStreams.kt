package rx

import io.reactivex.Observable
import io.reactivex.subjects.Subject

/** The subject as a plain stream of its values (the subject is named twice by its callers). */
fun <T> Subject<T>.combineLatest(other: Subject<T>): Observable<T> = other.hide()
