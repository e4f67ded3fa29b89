/*
 * LRU cache of engine Resources, each weighted by its own size. When a listener is set, evicted
 * resources are handed to its recycler.
 */
package app.imagecache;

import engine.ControllerVisibilityListener;
import engine.Resource;

import util.LruCache;

public final class ResourceLruCache extends LruCache implements ResourceCacheListener {
  public ResourceCacheListener.Listener listener;

  public ResourceLruCache(long size) {
    super(size);
  }

  @Override
  public final int getSize(Object obj) {
    // A null value counts as weight 1.
    return obj == null ? 1 : ((Resource) obj).getSize();
  }

  @Override
  public final void onItemEvicted(Object key, Object value) {
    ResourceCacheListener.Listener l = listener;
    if (l != null && value != null) {
      ((ControllerVisibilityListener) l).recycler
          .recycle((Resource) value, true);
    }
  }
}
