package app.offline

import org.robolectric.RuntimeEnvironment
import app.util.AppPrefs
import app.util.FileUtils
import com.sun.net.httpserver.HttpServer
import core.H5Config
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The offline H5 packages are listed, downloaded, unpacked and indexed, and reused while current. */
@RunWith(RobolectricTestRunner::class)
class OfflinePackageSyncTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private var updateTime = 5
    private var zipRequests = 0

    @Before
    fun setUp() {
        server.createContext("/v1/h5/offline/packages") { ex ->
            val url = "http://127.0.0.1:${server.address.port}/files/home.zip"
            val body = """{"code":200,"desc":"ok","data":{"enable":1,"items":[
                {"name":"home","url":"$url","update_time":$updateTime,"size":1}]}}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
        }
        server.createContext("/files/home.zip") { ex ->
            zipRequests++
            val zip = ByteArrayOutputStream().also { out ->
                ZipOutputStream(out).use { it.putNextEntry(ZipEntry("home/index.html")); it.write("<p>v$updateTime</p>".toByteArray()) }
            }.toByteArray()
            ex.sendResponseHeaders(200, zip.size.toLong()); ex.responseBody.use { it.write(zip) }
        }
        server.start()
        H5Config.context = RuntimeEnvironment.getApplication()
        H5Config.offlineDir = Files.createTempDirectory("h5").toString() + "/h5_offline"
        H5Config.baseUrl = "http://127.0.0.1:${server.address.port}/"
    }

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun syncDownloadsUnpacksAndIndexesPackages() {
        assertTrue(OfflinePackageManager().sync())

        val page = File(H5Config.offlineDir, FileUtils.md5("home5") + "/home/index.html")
        assertEquals("<p>v5</p>", page.readText())
        assertEquals(page.absolutePath, PackageFileIndex.fileIndex[FileUtils.md5("index.html")])
        val stored = AppPrefs.parsePackageInfoList(JSONArray(AppPrefs.preferences().getString("package_info", "")), true)
        assertEquals(page.parentFile!!.parent, stored.single().filePath)
    }

    @Test
    fun currentPackageIsReusedAndNewerOneReplacesIt() {
        val manager = OfflinePackageManager()
        assertTrue(manager.sync())
        assertTrue(manager.sync())
        assertEquals(1, zipRequests)

        updateTime = 6
        assertTrue(manager.sync())
        assertEquals(2, zipRequests)
        assertTrue(File(H5Config.offlineDir, FileUtils.md5("home6")).isDirectory)
        assertFalse(File(H5Config.offlineDir, FileUtils.md5("home5")).exists())
    }

    @Test
    fun unreachableServerFailsTheSync() {
        server.stop(0)
        assertFalse(OfflinePackageManager().sync())
    }
}
