package launcher

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import fakebackend.FakeBackend
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): Robolectric creates the Application named in the manifest, this
 * starts the launcher activity (with `-Dlaunch.uri=...` as a VIEW intent with that data, which the
 * app routes itself), runs the main looper, prints the view tree and saves `target/launch.png`.
 * It asserts nothing and supplies no data or layout. Left out of the default surefire run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {
    companion object {
        /** The replacement backend, started before the Application builds its API client. */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            println("Backend: ${FakeBackend.start()}")
        }
    }

    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName("com.lorsania.app.MainActivity") as Class<Activity>
        val intent = Intent(Intent.ACTION_MAIN).setClassName(app, activityClass.name)
        System.getProperty("launch.uri")?.takeIf { it.isNotEmpty() }?.let {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(it)
        }
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        println("Activity: ${activity.javaClass.name}")
        dump(root, 0)
        val png = File("target/launch.png").absoluteFile
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved: $png (${bitmap.width}x${bitmap.height})")
    }

    private fun dump(view: View, depth: Int) {
        val id = if (view.id == View.NO_ID) "" else runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("#" + Integer.toHexString(view.id))
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        val vis = when (view.visibility) { View.VISIBLE -> "visible"; View.INVISIBLE -> "invisible"; else -> "gone" }
        println("  ".repeat(depth) + view.javaClass.name + (if (id.isEmpty()) "" else " id/$id") + text + " [$vis]")
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
    }
}
