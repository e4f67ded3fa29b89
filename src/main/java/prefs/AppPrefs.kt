/*
 * Holds the app's SharedPreferences files, which are set once at start, and maps the shared
 * network message and image models to domain models.
 */
package prefs

import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import app.model.Image
import app.model.Message
import com.elritix.common.network.model.ImageModel
import com.elritix.common.network.model.MessageModel

/**
 * The app's plain SharedPreferences files, opened by VideoApp.onCreate: "global_pref",
 * "global_pref_2" and "select_environment_name" (the chosen server environment); and the
 * mappers of the common network models.
 */
object AppPrefs {
    /**
     * These are lateinit: reading any of them before VideoApp.onCreate sets it throws
     * UninitializedPropertyAccessException.
     */
    @JvmStatic
    lateinit var mPreferences: SharedPreferences

    @JvmStatic
    lateinit var mPreferences2: SharedPreferences

    @JvmStatic
    lateinit var environmentPreferences: SharedPreferences

    /**
     * Another name for environmentPreferences, just as preferences below is another name for
     * mPreferences.
     */
    @JvmStatic
    val mEnvironmentPreference: SharedPreferences
        get() = environmentPreferences

    @JvmStatic
    val preferences: SharedPreferences
        get() = mPreferences

    @JvmStatic
    fun toMessage(model: MessageModel): Message = Message(model.code, model.desc, model.message)

    @JvmStatic
    fun mapMessage(model: MessageModel): Message = toMessage(model)

    /**
     * Only the vertical image is kept.
     */
    @JvmStatic
    fun toImage(model: ImageModel): Image = Image(model.vert)

    /** The player's add-to-library result (PlaylistConsumer) marks its toast shown in global_pref. */
    @JvmStatic
    fun getInstance(fragment: Fragment): AppPrefs = this

    /**
     * apply updates the in-memory values at once and writes them to disk in the background.
     */
    fun markShown() = mPreferences.edit().putBoolean("add_library_toast_shown", true).apply()
}
