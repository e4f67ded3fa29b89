package app.navigation

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable as DataFlow
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject as EventSubject

object RequestDeduplicator {
    val lock = Any()
    val keySubject = EventSubject.create<String>()

    /**
     * Each call builds a new chain that runs the fetch on the io scheduler.
     */
    fun <T> fetchOnce(key: String, fetch: () -> T): DataFlow<T> {
        // Runs once on subscription, then again each time invalidate(key) is called; a null result
        // is dropped.
        val source: DataFlow<String> = keySubject.filter { it == key }.startWith(key)
            .toFlowable(BackpressureStrategy.LATEST).observeOn(Schedulers.io())
        val mapped = source.map { ValueHolder(fetch()) }
        val filtered = mapped.filter { it.value != null }
        @Suppress("UNCHECKED_CAST")
        return filtered.map { it.value as Any } as DataFlow<T>
    }

    /**
     * Only emits the key. Subscribers to keySubject decide what is dropped.
     */
    fun invalidate(key: String) {
        keySubject.onNext(key)
    }

    class ValueHolder<T>(val value: T)
}
