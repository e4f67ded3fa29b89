/*
 * Finds an image's orientation or format by trying a list of header parsers in order and returning
 * the first answer other than unknown. The stream versions mark the stream once and reset it after
 * every parser, so each parser reads from the same starting byte. The reader versions instead let
 * a file-descriptor reader reopen the source for each parser. A null stream or an empty parser
 * list gives the unknown value.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class ImageHeaderParserUtils {

  /**
   * Read limit for the mark: 5 * 1024 * 1024 = 5,242,880 bytes, so a parser may read up to that
   * much and reset can still return to the mark.
   */
  private static final int MARK_POSITION = 5 * 1024 * 1024;

  public static int getOrientation(
      List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool)
      throws IOException {
    if (is == null) {
      return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    // Mark the current position in the stream so we can reset it later.
    is.mark(MARK_POSITION);
    int size = parsers.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      try {
        int orientation = parser.getOrientation(is, byteArrayPool);
        if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
          return orientation;
        }
      } finally {
        // Runs whether a parser returns, gives unknown or throws, so the stream is back at the
        // mark for the next parser or the caller.
        is.reset();
      }
    }
    return ImageHeaderParser.UNKNOWN_ORIENTATION;
  }

  public static int getOrientationFromReader(
          List<ImageHeaderParser> parsers, OrientationReader reader)
          throws IOException {
    int size = parsers.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      // The reader must be a ParcelOrientationReader; any other OrientationReader implementation
      // fails here with a ClassCastException.
      int orientation = ((ParcelOrientationReader) reader).readOrientation(parser);
      if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
        return orientation;
      }
    }
    return ImageHeaderParser.UNKNOWN_ORIENTATION;
  }

  public static ImageHeaderParser.ImageType getImageType(
      List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool)
      throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    // Mark the current position in the stream so we can reset it later.
    is.mark(MARK_POSITION);
    int size = parsers.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      try {
        ImageHeaderParser.ImageType type = parser.getType(is);
        if (type != ImageHeaderParser.ImageType.UNKNOWN) {
          return type;
        }
      } finally {
        is.reset();
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  public static ImageHeaderParser.ImageType getImageTypeFromReader(
      List<ImageHeaderParser> parsers, ImageTypeReader reader)
      throws IOException {
    int size = parsers.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      // The same cast rule applies: only a ParcelImageTypeReader works, and any other
      // ImageTypeReader throws ClassCastException.
      ImageHeaderParser.ImageType type = ((ParcelImageTypeReader) reader).readImageType(parser);
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  /** Interface used to read an image orientation. */
  public interface OrientationReader {}

  /** Interface used to read an image type. */
  public interface ImageTypeReader {}
}
