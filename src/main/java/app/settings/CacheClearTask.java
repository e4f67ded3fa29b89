/*
 * Callable whose work is chosen by id. With id 0 the target is a File and the result is
 * Constants.sizeOf for it. Any other id treats the target as the fragment, clears the Glide disk
 * cache, deletes the root directory, then prepares and cleans the web cache directory, returning
 * TRUE.
 */
package app.settings;

import com.bumptech.glide.Glide;
import app.util.FileUtils;
import group.video.common.ui.settings.SettingsFragment;
import java.io.File;
import java.util.concurrent.Callable;
import paths.AppPaths;
import shared.Constants;
import com.bumptech.glide.util.Util;
import webcache.CacheCleaner;

public final class CacheClearTask implements Callable {
  public final int id;
  public final Object target;

  public CacheClearTask(Object target, int id) {
    this.id = id;
    this.target = target;
  }

  @Override
  public final Object call() {
    switch (id) {
      case 0:
        File cacheDir = (File) this.target;
        return Constants.sizeOf(cacheDir);
      default:
        SettingsFragment f = (SettingsFragment) this.target;
        Glide glide = Glide.get(f.requireContext());
        // Fails fast with IllegalArgumentException when run on the main thread, so this branch
        // must be submitted to a worker thread.
        if (!Util.isOnBackgroundThread()) {
          throw new IllegalArgumentException("You must call this method on a background thread");
        }
        glide.clearDiskCache();

        File rootDir = new File(Constants.ROOT_DIR_PATH);
        if (rootDir.exists()) {
          FileUtils.INSTANCE.deleteDir(rootDir);
        }

        File webCacheDir = new File(AppPaths.baseDir, "web/cache");
        // Recreated if missing so the cleaner is always given an existing directory.
        if (!webCacheDir.exists()) {
          webCacheDir.mkdirs();
        }

        CacheCleaner.clean(webCacheDir);
        return Boolean.TRUE;
    }
  }
}
