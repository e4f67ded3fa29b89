package app.navigation

import app.callbacks2.MultiCallback
import app.dispatch.DispatchHandler
import app.dispatch.SwitchDispatcher
import app.lazy.LazyHolders
import app.store3.WorkRequest
import operators.ResultMapper
import operators.WorkManager
import io.reactivex.Flowable as DataFlow
import subjects.EventSubject

object RequestDeduplicator {
    val lock = Any()
    val keySubject = EventSubject<String>()

    /**
     * Each call builds a new chain around WorkRequest(key) that runs on tertiaryLazy.
     */
    fun <T> fetchOnce(key: String, fetch: () -> T): DataFlow<T> {
        val source = DataFlow.create(WorkRequest(key), 5)
            .runOn(LazyHolders.tertiaryLazy)
        val mapped = ResultMapper(source, MultiCallback(fetch, 18))
        val filtered = WorkManager(mapped, SwitchDispatcher.INSTANCE)
        return ResultMapper(filtered, DispatchHandler.INSTANCE)
    }

    /**
     * Only emits the key. Subscribers to keySubject decide what is dropped.
     */
    fun invalidate(key: String) {
        keySubject.onNext(key)
    }

    class ValueHolder<T>(val value: T)
}
