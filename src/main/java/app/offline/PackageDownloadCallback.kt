/*
 * Finishes one package download for OfflinePackageManager.sync. On success it unpacks the zip,
 * deletes the zip and records the directory; on failure it clears the shared result flag. Each
 * path counts the shared latch down once.
 */
package app.offline

import app.model.PackageInfo2
import app.util.FileUtils
import app.util.FileUtils.DownloadListener
import kotlin.jvm.internal.Ref
import java.io.File
import java.util.concurrent.CountDownLatch

class PackageDownloadCallback(val zipFilePath: String, val destDirPath: String, val packageInfo: PackageInfo2, val latch:CountDownLatch, val result:Ref.BooleanRef ) :
    DownloadListener {
    override fun unzip() {
        FileUtils.unzipFile(zipFilePath, destDirPath)
        File(zipFilePath).delete()
        // Set only after unpacking, so sync keeps this package in its stored list.
        packageInfo.filePath = destDirPath
        latch.countDown()
    }

    override fun onDownloading(progress: Int) {
        "onDownloading progress: $progress"
    }

    override fun onDownloadFailed(e: Exception?) {
        "onDownloadFailed: $e"
        result.element = false
        latch.countDown()
    }
}
