package app.imagecache;

import app.options.CacheKey;
import java.io.File;

/**
 * Stores files by cache key; get returns null when nothing is cached.
 */
public interface DiskCache {

  File get(CacheKey key);

  interface DiskCacheFactory {

  }

  interface Writer {

  }

  void put(CacheKey key, Writer writer);

  void clear();
}
