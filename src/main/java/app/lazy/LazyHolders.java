/*
 * Sets up RxJava's default single, computation, io and new-thread schedulers by handing
 * RxJavaPlugins a Callable for each. Each Callable returns a singleton from its own holder class.
 * A holder's scheduler is only constructed when that holder is first read. The three results are
 * kept in static fields, so loading this class triggers the setup.
 */
package app.lazy;

import io.reactivex.Scheduler;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;

import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;

public final class LazyHolders {

  /**
   * Each init call runs any installed init hook and otherwise calls the Callable; in both cases a
   * null Callable or a null result throws.
   */
  public static final Scheduler primaryLazy = RxJavaPlugins.initSingleScheduler(new SerialTask());
  public static final Scheduler secondaryLazy = RxJavaPlugins.initComputationScheduler(new PooledTask());
  public static final Scheduler tertiaryLazy = RxJavaPlugins.initIoScheduler(new CachedPoolTask());

  static {
    TrampolineScheduler instance = TrampolineScheduler.instance();
    TrampolineScheduler sameInstance = TrampolineScheduler.instance();
    RxJavaPlugins.initNewThreadScheduler(new ThreadSpawningTask());
  }

  public static final class PooledTask implements Callable<Scheduler> {

    @Override
    public final Scheduler call() throws Exception {
      return PooledHolder.INSTANCE;
    }
  }

  public static final class SerialTask implements Callable<Scheduler> {

    @Override
    public final Scheduler call() throws Exception {
      return SerialHolder.INSTANCE;
    }
  }

  public static final class ThreadSpawningTask implements Callable<Scheduler> {

    @Override
    public final Scheduler call() throws Exception {
      return ThreadSpawningHolder.INSTANCE;
    }
  }

  public static final class CachedPoolTask implements Callable<Scheduler> {

    @Override
    public final Scheduler call() throws Exception {
      return CachedPoolHolder.INSTANCE;
    }
  }

  public static final class ThreadSpawningHolder {
    /**
     * The JVM initialises nested holder classes lazily, so this scheduler is constructed only when
     * its task is first called.
     */
    public static final NewThreadScheduler INSTANCE = new NewThreadScheduler();
  }

  public static final class CachedPoolHolder {
    public static final IoScheduler INSTANCE = new IoScheduler();
  }

  public static final class PooledHolder {
    public static final ComputationScheduler INSTANCE = new ComputationScheduler();
  }

  public static final class SerialHolder {
    public static final SingleScheduler INSTANCE = new SingleScheduler();
  }
}
