/*
 * Splits the app's memory budget into an array pool, a bitmap pool and a memory cache, all in
 * bytes. The sizes come from the device memory class, the low-RAM flag and the screen size
 * supplied through Builder. The constructor does all the work, so the three sizes are fixed once
 * the object is built.
 */
package app.imagecache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;

public final class MemorySizeCalculator {
  public final int arrayPoolSize;
  public final int bitmapPoolSize;
  public final int memoryCacheSize;
  public final Context context;

  public MemorySizeCalculator(Builder builder) {
    context = builder.context;

    arrayPoolSize = builder.activityManager.isLowRamDevice() ? 2 * 1024 * 1024 : 4 * 1024 * 1024;

    ActivityManager activityManager = builder.activityManager;
    // Example: memory class 256 on a device that is not low-RAM gives 268435456 * 0.4, which
    // rounds to 107374182 bytes.
    int maxSize = Math.round(activityManager.getMemoryClass() * 1024 * 1024
        * (activityManager.isLowRamDevice() ? 0.33f : 0.4f));
    DisplayMetrics displayMetrics = builder.screenDimensions.displayMetrics;

    // Counts four bytes per pixel. A 1080x1920 screen gives 8294400, so with one pool screen the
    // targets are 8294400 for the pool and 16588800 for the cache, well under the 103179878 bytes
    // available.
    float screenSize = displayMetrics.widthPixels * displayMetrics.heightPixels * 4 /*sizeMultiplier*/;
    int targetBitmapPoolSize = Math.round(builder.bitmapPoolScreens * screenSize);
    int targetMemoryCacheSize = Math.round(screenSize * 2.0f /*screens*/);

    int availableSize = maxSize - arrayPoolSize;

    if (targetMemoryCacheSize + targetBitmapPoolSize <= availableSize) {
      memoryCacheSize = targetMemoryCacheSize;
      bitmapPoolSize = targetBitmapPoolSize;
    } else {
      // When the two targets do not fit, the available space is shared in the ratio
      // bitmapPoolScreens to 2. Example: 12582912 bytes with 4 screens gives part 2097152, a cache
      // of 4194304 and a pool of 8388608.
      float part = availableSize / (builder.bitmapPoolScreens + 2.0f);
      memoryCacheSize = Math.round(2.0f * part);
      bitmapPoolSize = Math.round(part * builder.bitmapPoolScreens);
    }

    if (Log.isLoggable("MemorySizeCalculator", Log.DEBUG)) {
      formatSize(memoryCacheSize);
      formatSize(bitmapPoolSize);
      formatSize(arrayPoolSize);
      formatSize(maxSize);
      builder.activityManager.getMemoryClass();
      builder.activityManager.isLowRamDevice();
    }
  }

  public final String formatSize(int size) {
    return Formatter.formatFileSize(context, size);
  }

  public static final class Builder {
    /**
     * Pool screens default to 4 before Android O and to 1 from O on.
     */
    public static final int DEFAULT_BITMAP_POOL_SCREENS =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? 4 : 1;

    public final Context context;

    public ActivityManager activityManager;
    public ScreenDimensions screenDimensions;
    public float bitmapPoolScreens = DEFAULT_BITMAP_POOL_SCREENS;

    public Builder(Context context) {
      this.context = context;
      activityManager =
          (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      screenDimensions = new ScreenDimensions(context.getResources().getDisplayMetrics());

      // Low-RAM devices on API 26 and later get no bitmap pool.
      if (Build.VERSION.SDK_INT >= 26 && activityManager.isLowRamDevice()) {
        bitmapPoolScreens = 0;
      }
    }
  }

  public static final class ScreenDimensions {
    public final DisplayMetrics displayMetrics;

    public ScreenDimensions(DisplayMetrics displayMetrics) {
      this.displayMetrics = displayMetrics;
    }
  }
}
