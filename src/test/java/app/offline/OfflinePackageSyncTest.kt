/*
 * Exercises the offline package sync end to end. The H5OfflineCheckWorker job enqueued at app
 * start is started by hand, its unpacked files are read from the cache directory, and
 * OfflinePackageManager.sync is then called directly. Stored state lives in the package_info
 * preference, a JSON list that AppPrefs parses, and in PackageFileIndex, which maps the md5 of a
 * file name to its path. The second test depends on the first check having run, so it calls
 * startCheck before changing that preference.
 */
package app.offline

import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import app.util.AppPrefs
import app.util.FileUtils
import fakebackend.ServerTest
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The offline H5 packages of the replacement server: synced by the check the app start enqueues, reused while current. */
@RunWith(RobolectricTestRunner::class)
class OfflinePackageSyncTest : ServerTest() {
    private val root = File(RuntimeEnvironment.getApplication().cacheDir, "h5_offline")
    /**
     * The folder name is the md5 of "home" joined to 1700000000. The second test rewrites that
     * number to 1 in package_info.
     */
    private val page = File(root, FileUtils.md5("home1700000000") + "/home/index.html")

    /**
     * Starts the H5 check that VideoApp enqueued, as WorkManager's scheduler does on a device (under
     * Robolectric it takes the app for a secondary process), and runs the main looper until it has finished.
     */
    private fun startCheck(): WorkInfo.State {
        val work = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication())
        // startWork is given the id of the only job enqueued under that unique name.
        work.startWork(work.getWorkInfosForUniqueWork("H5OfflineCheckWorker").get().single().id.toString())
        // Allows up to 500 rounds about 10 ms apart, plus idle time, before giving up with an
        // AssertionError.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // single() also asserts that exactly one job exists under the name, and the first
            // finished state is returned from startCheck.
            work.getWorkInfosForUniqueWork("H5OfflineCheckWorker").get().single().state.takeIf { it.isFinished }?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the H5 check did not finish")
    }

    @Test
    fun appStartDownloadsUnpacksAndIndexesThePackages() {
        assertEquals(WorkInfo.State.SUCCEEDED, startCheck())

        assertEquals("<html><body>Offline home</body></html>", page.readText())
        // The index key is the md5 of the bare file name, and its value is the full path of the
        // unpacked page.
        assertEquals(page.absolutePath, PackageFileIndex.fileIndex[FileUtils.md5("index.html")])
        val stored = AppPrefs.parsePackageInfoList(JSONArray(AppPrefs.preferences().getString("package_info", "")), true)
        // filePath is the md5-named folder, which is the parent of home/.
        assertEquals(page.parentFile!!.parent, stored.single().filePath)
    }

    @Test
    fun currentPackageIsReusedAndAnOlderOneReplaced() {
        startCheck()
        // The page is deleted so that a new download would be visible: it must still be missing
        // after this sync.
        page.delete()
        assertTrue(OfflinePackageManager().sync())
        assertFalse("a current package is not fetched again", page.exists())

        val prefs = AppPrefs.preferences()
        // Replacing 1700000000 with 1 in the stored list makes the stored package differ from the
        // server's, so the next sync must fetch it again.
        prefs.edit().putString("package_info", prefs.getString("package_info", "")!!.replace("1700000000", "1")).commit()
        // A stray folder under the root must be gone after the package is replaced.
        val stale = File(root, "stale").apply { mkdirs() }
        assertTrue(OfflinePackageManager().sync())
        assertTrue(page.exists())
        assertFalse(stale.exists())
    }

    @Test
    fun aCorruptStoredPackageListEndsTheSync() {
        AppPrefs.preferences().edit().putString("package_info", "not a list").commit()
        // sync runs on its own thread and is joined for at most 10 s, so a sync that blocks fails
        // the assertion instead of hanging the test.
        val sync = Thread { OfflinePackageManager().sync() }.apply { start(); join(10_000) }
        assertFalse("sync() still waits", sync.isAlive)
    }
}
