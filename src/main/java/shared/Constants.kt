package shared

import java.io.File

/** Cache paths and sizes of the settings screen. */
object Constants {
    /** The offline H5 package directory (the app's root files of web pages). */
    @JvmField
    val ROOT_DIR_PATH: String = app.common.Constants.ROOT_DIR_PATH

    /** Bytes held by [file], counting everything below a directory. */
    @JvmStatic
    fun sizeOf(file: File): Long = file.walkTopDown().filter { it.isFile }.sumOf { it.length() }
}
