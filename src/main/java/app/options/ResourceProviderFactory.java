/*
 * A Glide encoder for Resource values that also picks an EncodeStrategy from the given Options.
 */
package app.options;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceProviderFactory<T> extends Encoder<Resource<T>> {
    EncodeStrategy create(Options options);
}
