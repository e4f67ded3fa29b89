/*
 * Supports downloading and unpacking H5 packages. md5 hashes a string, prepareFile readies an
 * empty target file, DownloadListener reports progress and the outcome, and unzipFile expands an
 * archive into a directory.
 */
package app.util

import java.io.File
import java.security.MessageDigest
import java.util.zip.ZipInputStream

/** File helpers of the offline H5 package sync. */
object FileUtils {

    /** Progress and outcome of one package download. */
    interface DownloadListener {
        /** The zip is fully written: unpack it. */
        fun unzip()
        fun onDownloading(progress: Int)
        fun onDownloadFailed(e: Exception?)
    }

    /**
     * Lowercase hex of the MD5 of the text's UTF-8 bytes, two digits per byte, so always 32
     * characters; for example, the byte 0x0a becomes "0a".
     */
    fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    /** Creates the parent directory and an empty file in place of any old one. */
    fun prepareFile(file: File): Boolean {
        file.parentFile?.mkdirs()
        // Returns false when an old file exists but cannot be deleted. createNewFile then throws
        // if the parent directory could not be made.
        if (file.exists() && !file.delete()) return false
        return file.createNewFile()
    }

    fun deleteDir(dir: File): Boolean = dir.deleteRecursively()

    /** Unpacks zipPath into destDir. */
    fun unzipFile(zipPath: String, destDir: String) {
        // The canonical path plus a separator, so with destDir /data/pkg an entry resolving to
        // /data/pkg2/x fails the prefix check.
        val base = File(destDir).canonicalPath + File.separator
        ZipInputStream(File(zipPath).inputStream()).use { zip ->
            while (true) {
                // nextEntry returns null after the last entry, which ends the loop.
                val entry = zip.nextEntry ?: break
                val out = File(destDir, entry.name)
                if (!out.canonicalPath.startsWith(base)) {
                    // entries that resolve outside destDir are not unpacked
                } else if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    out.parentFile?.mkdirs()
                    // Copies only the current entry's bytes and overwrites any existing file at
                    // that path.
                    out.outputStream().use { zip.copyTo(it) }
                }
            }
        }
    }
}
