/*
 * Stores and finds files in a size-bounded DiskLruCache that is opened lazily in directory, with
 * each Key turned into a string by SafeKeyGenerator. put uses a pooled per-key lock from LockPool
 * so writers of the same key run one at a time. It skips the write when an entry already exists
 * and commits or aborts the edit depending on the encoder's result. get, put and clear all reach
 * the cache through getDiskCache, and clear drops the instance so the next call reopens it.
 */
package app.imagecache;

import android.util.Log;

import com.bumptech.glide.load.Key;

import disklrucache.DiskLruCache;
import disklrucache.FileUtils;

import engine.CacheWriter;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

public final class DiskLruCacheWrapper implements DiskCache {

  private static final String TAG = "DiskLruCacheWrapper";

  /**
   * Null until first use and again after clear; only getDiskCache assigns a new instance.
   */
  public DiskLruCache diskLruCache;
  public final File directory;
  public final long maxSize;
  public final SafeKeyGenerator safeKeyGenerator;
  public final LockPool locker = new LockPool();

  @Deprecated
  public DiskLruCacheWrapper(File directory, long maxSize) {
    this.directory = directory;
    this.maxSize = maxSize;
    this.safeKeyGenerator = new SafeKeyGenerator();
  }

  @Override
  public final File get(Key key) {
    String safeKey = safeKeyGenerator.getSafeKey(key);
    if (Log.isLoggable(TAG, Log.VERBOSE)) {
      Objects.toString(key);
    }
    File result = null;
    try {
      // Both a miss and an IOException while opening or reading give null.
      DiskLruCache.Value value = getDiskCache().get(safeKey);
      if (value != null) {
        result = value.files[0];
      }
    } catch (IOException ignored) {
    }
    return result;
  }

  @Override
  public final void put(Key key, Writer writer) {
    String safeKey = safeKeyGenerator.getSafeKey(key);
    // Take the per-key write lock, reusing a pooled entry when one is free.
    LockPool pool = locker;
    LockPool.Entry entry;
    // The pool monitor is held only to find or create the entry and count the holder; the blocking
    // lock() below runs outside it, so writers of other keys are not stalled.
    synchronized (pool) {
      entry = (LockPool.Entry) pool.locks.get(safeKey);
      if (entry == null) {
        LockPool.EntryPool entryPool = pool.entryPool;
        synchronized (entryPool.entries) {
          entry = (LockPool.Entry) entryPool.entries.poll();
        }
        if (entry == null) {
          entry = new LockPool.Entry();
        }
        pool.locks.put(safeKey, entry);
      }
      entry.holders++;
    }
    entry.lock.lock();
    try {
      if (Log.isLoggable(TAG, Log.VERBOSE)) {
        Objects.toString(key);
      }
      try {
        DiskLruCache diskCache = getDiskCache();
        DiskLruCache.Value current = diskCache.get(safeKey);
        // Another writer for the same key may have finished while this thread waited on the lock,
        // so an existing entry ends the put without encoding again.
        if (current != null) {
          return;
        }

        DiskLruCache.Editor editor = diskCache.edit(safeKey);
        if (editor == null) {
          // This unchecked exception is not caught by the IOException handler below, but the outer
          // finally still releases the key lock.
          throw new IllegalStateException("Had two simultaneous puts for: " + safeKey);
        }
        try {
          File file = editor.getFile();
          // writer must be a CacheWriter; its encoder writes data into the edit's file and returns
          // whether it succeeded.
          if (((CacheWriter) writer).encoder.encode(((CacheWriter) writer).data, file,
              ((CacheWriter) writer).options)) {
            DiskLruCache.completeEdit(editor.owner, editor, true);
            editor.committed = true;
          }
        } finally {
          // If the encoder returns false or throws, committed stays false and the partial edit is
          // aborted.
          if (!editor.committed) {
            try {
              editor.abort();
            } catch (IOException ignored) {
            }
          }
        }
      } catch (IOException ignored) {
      }
    } finally {
      locker.release(safeKey);
    }
  }

  /**
   * Synchronized so that callers racing on first use open the cache only once.
   */
  public final synchronized DiskLruCache getDiskCache() throws IOException {
    if (diskLruCache == null) {
      diskLruCache = DiskLruCache.open(directory, maxSize);
    }
    return diskLruCache;
  }

  @Override
  public final synchronized void clear() {
    try {
      DiskLruCache diskCache = getDiskCache();
      diskCache.close();
      // Deletes the files in the directory held by the instance that was just closed.
      FileUtils.deleteContents(diskCache.directory);
    } catch (IOException ignored) {
    } finally {
      // Runs even when close or delete fails, so a later call opens a fresh instance.
      resetDiskCache();
    }
  }

  public final synchronized void resetDiskCache() {
    diskLruCache = null;
  }
}
