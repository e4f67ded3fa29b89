/*
 * Reads an image type from a rewindable file descriptor. Each call rewinds the descriptor, wraps
 * it in a fresh pooled buffered stream, lets one parser read it, then closes the stream and
 * rewinds again. ImageHeaderParserUtils.getImageTypeFromReader calls this once per parser, so
 * every parser starts at the beginning.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class ParcelImageTypeReader implements ImageHeaderParserUtils.ImageTypeReader {
        public final ParcelFileDescriptorRewinder rewinder;
        public final ArrayPool byteArrayPool;

        public ParcelImageTypeReader(ParcelFileDescriptorRewinder rewinder, ArrayPool byteArrayPool) {
            this.rewinder = rewinder;
            this.byteArrayPool = byteArrayPool;
        }

        public ImageHeaderParser.ImageType readImageType(ImageHeaderParser parser) throws IOException {
            // Stays null until the stream is built, so the finally block skips closing when
            // opening fails.
            RecyclableBufferedInputStream is = null;
            try {
                is = new RecyclableBufferedInputStream(
                        new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                return parser.getType(is);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        // ignored
                    }
                }
                // Rewind the descriptor again after reading.
                rewinder.rewindAndGet();
            }
        }
    }
