/*
 * Builds a flow that listens for invalidation of the given tables and, for each notification,
 * flat-maps to a source that wraps the caller's callable. Subscribing, unsubscribing and delivery
 * all run on one scheduler backed by the database's query executor.
 */
package app.dispatch;

import flowable.FlatMapOptionalFlow;
import flowable.UnsubscribeOnFlow;
import app.lazy.LazyHolders;
import maybe.CallableSource;
import reactive.EventFlow;
import reactive.TaskScheduler;
import schedulers.ExecutorBackedScheduler;
import validation.ArgumentChecks;

public final class RoomFlowableFactory {
  public static final java.lang.Object LOCK = new Object();

  public static EventFlow createRoomFlowable(DatabaseCore database,
      java.lang.String[] tableNames, java.util.concurrent.Callable callable) {
    final java.util.concurrent.Executor executor = database.queryExecutor;

    final TaskScheduler scheduler = LazyHolders.primaryLazy;
    final ExecutorBackedScheduler executorScheduler =
        new ExecutorBackedScheduler(executor);
    final CallableSource<java.lang.Object> callableFlow = new CallableSource<>(callable);
    final EventFlow source =
        EventFlow.create(new InvalidationSubscriber(tableNames, database), 5)
            .runOn(executorScheduler);
    final EventFlow subscribed = new UnsubscribeOnFlow<>(source, executorScheduler)
        .deliverOn(executorScheduler);
    // ValueFunction ignores the notification and returns the same callable source each time, so
    // each table change leads the flat map back to that source.
    final ValueFunction mapper = new ValueFunction(callableFlow);
    ArgumentChecks.requirePositive(Integer.MAX_VALUE, "maxConcurrency");
    return new FlatMapOptionalFlow<>(subscribed, mapper);
  }
}
