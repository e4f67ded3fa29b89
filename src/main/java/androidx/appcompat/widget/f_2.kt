package androidx.appcompat.widget

import android.content.Context
import codec.StoreCodec

/** The app's second settings store (AppLocale.secondaryStore), in its own preferences file. */
class f_2(context: Context, val codec: StoreCodec) {
    val prefs = context.getSharedPreferences("settings_secondary", Context.MODE_PRIVATE)
}
