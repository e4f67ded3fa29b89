/*
 * Reads an image orientation from a rewindable file descriptor. Each call rewinds the descriptor,
 * opens a fresh buffered stream over it with the shared pool, lets one parser read it, then closes
 * the stream and rewinds once more. ImageHeaderParserUtils.getOrientationFromReader calls this for
 * each parser in turn, so each one reads from the start.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class ParcelOrientationReader implements ImageHeaderParserUtils.OrientationReader {
        public final ParcelFileDescriptorRewinder rewinder;
        public final ArrayPool byteArrayPool;

        public ParcelOrientationReader(ParcelFileDescriptorRewinder rewinder, ArrayPool byteArrayPool) {
            this.rewinder = rewinder;
            this.byteArrayPool = byteArrayPool;
        }

        public int readOrientation(ImageHeaderParser parser) throws IOException {
            // Left null until the stream exists, so a failure while opening skips the close below.
            RecyclableBufferedInputStream is = null;
            try {
                is = new RecyclableBufferedInputStream(
                        new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                // The pool is passed on as well, since the parser may take its own buffers from
                // it.
                return parser.getOrientation(is, byteArrayPool);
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
