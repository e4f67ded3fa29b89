/*
 * Receives the result of a download call and streams the response body into a file, reporting
 * progress, success or failure to a DownloadListener. OkHttp calls onResponse or onFailure on its
 * own thread, so the listener methods run there too. On success the body is copied in 2 KB chunks
 * and flushed, and only then is listener.unzip() called.
 */
package app.net

import app.common.Constants
import app.util.FileUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class FileDownloader(
    private val listener: FileUtils.DownloadListener,
    private val filePath: String
) : Callback {
    override fun onResponse(call: Call, response: Response) {
        val rootDir = File(Constants.ROOT_DIR_PATH)
        if (!rootDir.exists()) {
            rootDir.mkdirs()
        }

        // A non-2xx response is closed and reported as a failure before the target file is
        // touched.
        if (!response.isSuccessful) {
            response.close()
            listener.onDownloadFailed(IOException("Unexpected HTTP status " + response.code))
            return
        }
        val targetFile = File(filePath)
        val responseBody = response.body
        if (responseBody != null) {
            val inputStream: InputStream? = responseBody.source().inputStream()
            val contentLength: Long = responseBody.contentLength()
            // Copying needs an open stream and a target that FileUtils.prepareFile accepts.
            if (inputStream != null && FileUtils.prepareFile(targetFile)) {
                val buffer = ByteArray(2048)
                var fos: FileOutputStream? = null
                try {
                    fos = FileOutputStream(targetFile)
                    var totalRead = 0L
                    var bytesRead: Int
                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        fos.write(buffer, 0, bytesRead)
                        totalRead += bytesRead
                        // Percent of contentLength read so far: 2048 of 10000 bytes gives 20.48,
                        // truncated to 20.
                        listener.onDownloading((totalRead * 1.0F / contentLength * 100).toInt())
                    }
                    // unzip is reached only after every chunk is written and flushed; any
                    // exception during the copy goes to onDownloadFailed instead.
                    fos.flush()
                    listener.unzip()
                } catch (e: Exception) {
                    listener.onDownloadFailed(e)
                } finally {
                    // Both streams are closed here whatever happened; an IOException thrown while
                    // closing is dropped and never reaches the listener.
                    try {
                        inputStream.close()
                        fos?.close()
                    } catch (e: IOException) {
                        // ignore close exceptions
                    }
                }
            } else {
                targetFile.toString()
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        listener.onDownloadFailed(e)
    }
}
