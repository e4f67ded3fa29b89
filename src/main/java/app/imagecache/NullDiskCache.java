package app.imagecache;

import app.options.CacheKey;
import java.io.File;

/**
 * Stores nothing: get always returns null, and put and clear do nothing.
 */
public final class NullDiskCache implements DiskCache {
  @Override
  public final File get(CacheKey key) {
    return null;
  }

  @Override
  public final void put(CacheKey key, Writer writer) {
  }

  @Override
  public final void clear() {
  }
}
