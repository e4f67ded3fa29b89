/*
 * Names one typed setting by a non-empty string key, with a default value and an updater that
 * writes the setting into a MessageDigest when cache keys are computed. Equality and hashing use
 * only the key.
 */
package app.options;

import android.text.TextUtils;

import java.security.MessageDigest;

public final class Option<T> {
    /**
     * Adds nothing to the digest, so options made by of() do not change a cache key.
     */
    public static final CacheKeyUpdater<Object> EMPTY_UPDATER = new CacheKeyUpdater<Object>() {
        @Override
        public void update(byte[] bArr, Object obj, MessageDigest messageDigest) {
        }
    };
    /**
     * Filled lazily by Options.updateDigest; because the field is volatile, other threads see the
     * bytes once they are written.
     */
    public volatile byte[] cachedKeyBytes;
    public final T defaultValue;
    public final String key;
    public final CacheKeyUpdater<T> updater;

    public interface CacheKeyUpdater<T> {
        void update(byte[] bArr, T t, MessageDigest messageDigest);
    }

    public Option(String str, T t, CacheKeyUpdater<T> cacheKeyUpdater) {
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = str;
        this.defaultValue = t;
        this.updater = cacheKeyUpdater;
    }

    public static <T> Option<T> of(String str, T t) {
        return new Option(str, t, EMPTY_UPDATER);
    }

    @Override
    public boolean equals(Object obj) {
        // Two options with the same key are equal even when their defaults or updaters differ.
        return obj instanceof Option ? this.key.equals(((Option) obj).key) : false;
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        String str = "Option{key='";
        return new StringBuilder(str).append(this.key).append('\'').append('}').toString();
    }
}
