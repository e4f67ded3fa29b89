/*
 * Keeps a LiveData value in step with database tables by rerunning a Callable whenever the watched
 * tables are invalidated. The TableObserver runs mInvalidationRunnable, which marks the data
 * invalid and schedules mRefreshRunnable; onActive schedules it too. Refreshes run on the
 * transaction executor because the constructor fixes inTransaction to true, and three atomic flags
 * coordinate the runs across threads.
 */
package app.dispatch;

import android.annotation.SuppressLint;

import androidx.compose.ui.platform.z1_2;
import androidx.lifecycle.LiveData;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class QueryLiveData<T>
  extends LiveData<T>
{
  public final Callable<T> callable;
  public final z1_2 container;
  public final AppDatabase database;
  public final boolean inTransaction;
  public final TableObserver observer;
  /**
   * Starts true so the first refresh computes a value; setting it back to true is what requests
   * another computation.
   */
  public final AtomicBoolean mInvalid = new AtomicBoolean(true);
  public final AtomicBoolean mComputing = new AtomicBoolean(false);
  public final AtomicBoolean mRegisteredObserver = new AtomicBoolean(false);
  public final Runnable mRefreshRunnable = new Runnable()
  {
    @Override
    public final void run()
    {
      // The tracker observer is registered once, on the first refresh, wrapped in
      // TableTracker.WeakObserver.
      if (mRegisteredObserver.compareAndSet(false, true))
      {
        TableTracker tracker = database.tracker;
        TableObserver tableObserver = observer;
        Objects.requireNonNull(tracker);
        tracker.addObserver(new TableTracker.WeakObserver(tracker, tableObserver));
      }
      boolean computed;
      do
      {
        // Only one thread computes at a time; a refresh that finds another computing exits, and
        // that thread's outer loop picks up the new invalidation.
        if (mComputing.compareAndSet(false, true)) {
          try
          {
            Object value = null;
            computed = false;
            // Recompute until no invalidation arrived during the last computation.
            while (mInvalid.compareAndSet(true, false))
            {
              try
              {
                value = callable.call();
                computed = true;
              }
              catch (Exception e)
              {
                // A failing callable is rethrown unchecked; the finally block still clears
                // mComputing, but mInvalid is already false, so nothing recomputes until the next
                // invalidation.
                throw new RuntimeException("Exception while computing database live data.", e);
              }
            }
            if (computed) {
              i((T) value);
            }
          }
          finally
          {
            mComputing.set(false);
          }
        } else {
          computed = false;
        }
      } while (computed && mInvalid.get());
    }
  };
  public final Runnable mInvalidationRunnable = new Runnable()
  {
    @Override
    public final void run()
    {
      boolean active = d();
      // The flag is set even when d() returns false, so the next onActive refresh computes; a
      // second invalidation while still invalid schedules nothing.
      if ((mInvalid.compareAndSet(false, true)) && (active)) {
        if (inTransaction) {
          database.transactionExecutor.execute(mRefreshRunnable);
        } else {
          database.queryExecutor.execute(mRefreshRunnable);
        }
      }
    }
  };
  
  @SuppressLint({"RestrictedApi"})
  public QueryLiveData(AppDatabase database, z1_2 container, Callable callable, String[] tableNames)
  {
    this.database = database;
    inTransaction = true;
    this.callable = callable;
    this.container = container;
    observer = new TableObserver(this, tableNames);
  }
  
  @Override
  public final void onActive()
  {
    ((Set) container.r).add(this);
    Executor executor;
    if (inTransaction) {
      executor = database.transactionExecutor;
    } else {
      executor = database.queryExecutor;
    }
    executor.execute(mRefreshRunnable);
  }
  
  @Override
  public final void onInactive()
  {
    ((Set) container.r).remove(this);
  }
}
