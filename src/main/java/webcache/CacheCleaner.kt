/*
 * Deletes each entry of dir recursively; a missing dir or a plain file does nothing.
 */
package webcache

import java.io.File

/** Empties the in-app web page cache directory, keeping the directory itself. */
object CacheCleaner {
    @JvmStatic
    fun clean(dir: File) {
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
