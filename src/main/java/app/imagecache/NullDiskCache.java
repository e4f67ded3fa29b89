/*
 * Disk cache that stores nothing: every lookup misses, and put and clear do nothing.
 */
package app.imagecache;

import com.bumptech.glide.load.Key;
import java.io.File;

public final class NullDiskCache implements DiskCache {
  @Override
  public final File get(Key key) {
    return null;
  }

  @Override
  public final void put(Key key, Writer writer) {
  }

  @Override
  public final void clear() {
  }
}
