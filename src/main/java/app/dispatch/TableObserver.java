/*
 * Forwards table invalidations from the tracker to its QueryLiveData by running that live data's
 * mInvalidationRunnable on the main thread, directly when already there and posted otherwise.
 */
package app.dispatch;

import java.util.Set;

import executor.ArchExecutor;

public final class TableObserver
  extends TableTracker.Observer
{
  public final QueryLiveData liveData;
  
  public TableObserver(QueryLiveData liveData, String[] tableNames)
  {
    super(tableNames);
    this.liveData = liveData;
  }
  
  @Override
  public final void onInvalidated(Set<String> tables)
  {
    ArchExecutor executor = ArchExecutor.getInstance();
    Runnable invalidation = liveData.mInvalidationRunnable;
    // Invalidation is handled on the main thread.
    if (executor.isMainThread()) {
      invalidation.run();
    } else {
      executor.postToMainThread(invalidation);
    }
  }
}
