/*
 * Pairs the private "settings_backup" preferences file with the codec that turns stored values
 * into JSON text.
 */
package backup

import android.content.Context
import codec.StoreCodec

/**
 * The settings' backup copy, kept in its own preferences file; the app makes it at start and
 * reads it nowhere else.
 */
class BackupStore(context: Context, val codec: StoreCodec) {
    val prefs = context.getSharedPreferences("settings_backup", Context.MODE_PRIVATE)
}
