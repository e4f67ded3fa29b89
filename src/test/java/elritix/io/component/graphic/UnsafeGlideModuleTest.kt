/*
 * Checks that an image download made through ImageLoader is fetched by OkHttp. MockWebServer
 * serves 64 bytes, and the test idles the main looper until Glide's future completes. It then
 * reads the recorded request's User-Agent and the size of the downloaded file.
 */
package elritix.io.component.graphic

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import imageloader.ImageLoader
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UnsafeGlideModuleTest {
    /** The app's Glide module sends image downloads through OkHttp. */
    @Test
    fun imageDownloadGoesThroughOkHttp() {
        val server = MockWebServer()
        // The body holds the bytes 0 to 63, so the file length asserted below is 64.
        server.enqueue(MockResponse().setBody(Buffer().write(ByteArray(64) { it.toByte() })))
        server.start()
        try {
            val future = ImageLoader.with(RuntimeEnvironment.getApplication())
                .downloadOnly().load(server.url("/cover.png").toString()).submit()
            val end = System.currentTimeMillis() + 10_000
            // Waits up to 10 seconds, idling the main looper every 20 ms, since Glide posts parts
            // of the load to the main thread.
            while (!future.isDone && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // takeRequest returns null after 1 second if no request arrived, and the !! then fails
            // the test.
            val request = server.takeRequest(1, TimeUnit.SECONDS)!!
            // "okhttp/" is how OkHttp's default User-Agent begins.
            assertTrue(request.getHeader("User-Agent")!!.startsWith("okhttp/"))
            assertEquals(64L, future.get().length())
        } finally {
            server.shutdown()
        }
    }
}
