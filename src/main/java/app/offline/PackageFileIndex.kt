/*
 * Maps the md5 of each file's name to its absolute path by walking a directory tree recursively.
 * Files with the same name in different directories share one key, and the last one visited wins.
 */
package app.offline

import java.io.File
import java.util.HashMap
import app.util.FileUtils

object PackageFileIndex {
    val fileIndex = HashMap<String, String>()
    fun indexFiles(file: File) {
        if (file.exists()) {
            if (file.isDirectory) {
                val files: Array<File>? = file.listFiles()
                if (files != null) {
                    for (f in files) {
                        indexFiles(f)
                    }
                }
            } else if (file.isFile) {
                fileIndex[FileUtils.md5(
                    file.name
                )] = file.absolutePath
            }
        }
    }
}
