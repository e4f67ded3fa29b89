/*
 * Declares a file cache keyed by Key, with lookup, writing through a Writer, and clearing.
 */
package app.imagecache;

import com.bumptech.glide.load.Key;
import java.io.File;

public interface DiskCache {

  File get(Key key);

  interface DiskCacheFactory {

  }

  interface Writer {

  }

  void put(Key key, Writer writer);

  void clear();
}
