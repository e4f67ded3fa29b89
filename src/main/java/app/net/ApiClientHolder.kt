package app.net

import app.util.FileUtils
import core.H5Config
import okhttp3.Callback

/**
 * Holds one ApiClient instance so callers can share it.
 */
class ApiClientHolder(val apiClient: ApiClient) {
    /** Lists the offline H5 packages of the backend. */
    fun fetchPackageList(callback: Callback) = apiClient.fetch(H5Config.baseUrl + "v1/h5/offline/packages", callback)

    /** Downloads url into filePath, reporting to listener. */
    fun download(url: String, filePath: String, listener: FileUtils.DownloadListener) =
        apiClient.fetch(url, FileDownloader(listener, filePath))
}
