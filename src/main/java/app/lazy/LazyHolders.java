package app.lazy;

import concurrent.TaskScheduler;

import hooks.SchedulerHooks;

import java.util.concurrent.Callable;

import scheduler.CachedPoolScheduler;
import scheduler.CurrentThreadScheduler;
import scheduler.PooledScheduler;
import scheduler.SerialScheduler;
import scheduler.ThreadSpawningScheduler;

/**
 * Holds the shared schedulers. Each scheduler is built when its holder class is first touched,
 * which happens only inside a task's call().
 */
public final class LazyHolders {

  /**
   * Each field passes a Callable rather than a scheduler. This keeps the scheduler from being
   * built while the class loads.
   */
  public static final TaskScheduler primaryLazy = SchedulerHooks.init(new SerialTask());
  public static final TaskScheduler secondaryLazy = SchedulerHooks.init(new PooledTask());
  public static final TaskScheduler tertiaryLazy = SchedulerHooks.init(new CachedPoolTask());

  static {
    CurrentThreadScheduler instance = CurrentThreadScheduler.INSTANCE;
    CurrentThreadScheduler sameInstance = CurrentThreadScheduler.INSTANCE;
    // The result is dropped. ThreadSpawningHolder is initialised only if call() is invoked.
    SchedulerHooks.init(new ThreadSpawningTask());
  }

  public static final class PooledTask implements Callable {

    @Override
    public final Object call() throws Exception {
      return PooledHolder.INSTANCE;
    }
  }

  public static final class SerialTask implements Callable {

    @Override
    public final Object call() throws Exception {
      return SerialHolder.INSTANCE;
    }
  }

  public static final class ThreadSpawningTask implements Callable {

    @Override
    public final Object call() throws Exception {
      return ThreadSpawningHolder.INSTANCE;
    }
  }

  public static final class CachedPoolTask implements Callable {

    @Override
    public final Object call() throws Exception {
      return CachedPoolHolder.INSTANCE;
    }
  }

  /**
   * The JVM initialises this class once, on first access, so INSTANCE is created lazily and
   * exactly once without locking.
   */
  public static final class ThreadSpawningHolder {
    public static final ThreadSpawningScheduler INSTANCE = new ThreadSpawningScheduler();
  }

  public static final class CachedPoolHolder {
    public static final CachedPoolScheduler INSTANCE = new CachedPoolScheduler();
  }

  public static final class PooledHolder {
    public static final PooledScheduler INSTANCE = new PooledScheduler();
  }

  public static final class SerialHolder {
    public static final SerialScheduler INSTANCE = new SerialScheduler();
  }
}
