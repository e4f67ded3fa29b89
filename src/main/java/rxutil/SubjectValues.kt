@file:JvmName("SubjectValues")

package rxutil

import io.reactivex.Observable

/** A subject's values as a plain Observable (the subject itself stays hidden). */
fun <T> valueOf(subject: Observable<T>, @Suppress("UNUSED_PARAMETER") self: Observable<T>): Observable<T> = subject.hide()
