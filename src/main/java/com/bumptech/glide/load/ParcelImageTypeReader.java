package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import pool.BufferPool;

import stream.PooledBufferedInputStream;

public final class ParcelImageTypeReader implements ImageHeaderParserUtils.ImageTypeReader {
        public final ParcelFileDescriptorRewinder rewinder;
        public final BufferPool byteArrayPool;

        public ParcelImageTypeReader(ParcelFileDescriptorRewinder rewinder, BufferPool byteArrayPool) {
            this.rewinder = rewinder;
            this.byteArrayPool = byteArrayPool;
        }

        /**
         * The descriptor is rewound before reading so the parser starts at the beginning. It is
         * rewound again in finally, which leaves it at the start for the next parser or the caller
         * even when getType throws.
         */
        public ImageHeaderParser.ImageType readImageType(ImageHeaderParser parser) throws IOException {
            PooledBufferedInputStream is = null;
            try {
                is = new PooledBufferedInputStream(
                        new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                return parser.getType(is);
            } finally {
                if (is != null) {
                    try {
                        // A close failure is swallowed so it cannot replace the parser's result or
                        // exception.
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
