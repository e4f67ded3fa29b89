/*
 * Exposes the app's root directory path to Java as a static field.
 */
package paths

import config.AppInfo

/** The app's own files directory, under which the in-app web page keeps its cache. */
object AppPaths {
    @JvmField
    val baseDir: String = AppInfo.ROOT_DIR
}
