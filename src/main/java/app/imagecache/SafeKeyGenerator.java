/*
 * Turns a Key into the hex string of its message digest, for use as a cache name. Results are
 * memoized in an LRU of capacity 1000, and digesters are borrowed from a pool of 10. Repeated keys
 * therefore skip hashing, and concurrent callers never share one MessageDigest.
 */
package app.imagecache;

import com.bumptech.glide.load.Key;

import pool.ObjectPools;
import pool.StateVerifier;

import util.HexUtil;
import util.LruCache;

import java.security.MessageDigest;
import java.util.Objects;

public final class SafeKeyGenerator {
  public final LruCache<Key, String> loadIdToSafeHash = new LruCache<>(1000L);
  public final ObjectPools.FactoryPool digestPool = (ObjectPools.FactoryPool) ObjectPools.create(10,
      new PoolableDigesterFactory());

  public final String getSafeKey(Key key) {
    String safeKey;
    synchronized (loadIdToSafeHash) {
      safeKey = loadIdToSafeHash.get(key);
    }
    // On a miss the key writes its bytes into a pooled digest, and the digester goes back to the
    // pool in finally even if hashing throws.
    if (safeKey == null) {
      Object o = digestPool.acquire();
      Objects.requireNonNull(o, "Argument must not be null");
      PoolableDigester digester = (PoolableDigester) o;
      try {
        key.updateDigest(digester.messageDigest);
        byte[] bytes = digester.messageDigest.digest();
        // Hex-encode the digest into the shared character buffer.
        char[] buffer = HexUtil.buffer;
        // The buffer is static and shared, so filling it and copying it into the String both
        // happen under its monitor.
        synchronized (buffer) {
          for (int i = 0; i < bytes.length; i++) {
            int value = bytes[i] & 0xff;
            int index = i * 2;
            char[] digits = HexUtil.digits;
            // Each byte becomes two chars, high nibble first; for example byte 0x3C maps to
            // digits[3] and then digits[12].
            buffer[index] = digits[value >>> 4];
            buffer[index + 1] = digits[value & 0xf];
          }
          safeKey = new String(buffer);
        }
      } finally {
        digestPool.release(digester);
      }
    }
    // Also runs on memo hits, where it stores the same value again.
    synchronized (loadIdToSafeHash) {
      loadIdToSafeHash.put(key, safeKey);
    }
    return safeKey;
  }

  public static final class PoolableDigester implements ObjectPools.Poolable {
    public final StateVerifier.DefaultStateVerifier hasher = new StateVerifier.DefaultStateVerifier();
    public final MessageDigest messageDigest;

    public PoolableDigester(MessageDigest messageDigest) {
      this.messageDigest = messageDigest;
    }

    @Override
    public final StateVerifier getVerifier() {
      return hasher;
    }
  }
}
