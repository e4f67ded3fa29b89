package launcher

import android.app.Activity
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.impl.background.systemjob.SystemJobService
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
 * Several links, separated by spaces, are opened one after another in the running activity, as
 * when links are tapped while the app is open (the first start signs the guest in).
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
        val links = System.getProperty("launch.uri").orEmpty().split(' ').filter { it.isNotEmpty() }
        fun intent(link: String?) = Intent(Intent.ACTION_MAIN).setClassName(app, activityClass.name).apply {
            if (link != null) { action = Intent.ACTION_VIEW; data = Uri.parse(link) }
        }
        val controller = Robolectric.buildActivity(activityClass, intent(links.firstOrNull())).setup()
        val activity = controller.get()
        settle()
        for (link in links.drop(1)) {
            controller.newIntent(intent(link))
            settle()
        }
        val root = activity.window.decorView
        println("Activity: ${activity.javaClass.name}")
        dump(root, 0)
        val png = File("target/launch.png").absoluteFile
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved: $png (${bitmap.width}x${bitmap.height})")
    }

    private val startedJobs = mutableSetOf<Int>()

    /**
     * The host's job scheduler: Android runs a scheduled job in the app's JobService once its
     * constraints hold (the host is online). Robolectric keeps jobs pending and never runs them,
     * and leaves ApplicationInfo.processName empty on SDK 28+, so WorkManager, which runs work
     * in-process only in the app's default process, relies on these jobs alone (the guest sign-in
     * of a first start among them).
     */
    private fun runScheduledJobs() {
        val app = RuntimeEnvironment.getApplication()
        for (job in app.getSystemService(JobScheduler::class.java)!!.allPendingJobs) {
            if (!startedJobs.add(job.id)) continue
            Robolectric.setupService(SystemJobService::class.java).onStartJob(
                JobParameters(null, null, job.id, job.extras, Bundle(), null, 0, false, false, false, null, null, null))
        }
    }

    /** Runs the main looper and the scheduled jobs until background work (the server's answers) has come back. */
    private fun settle() {
        repeat(20) {
            runScheduledJobs()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(100)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun dump(view: View, depth: Int) {
        val id = if (view.id == View.NO_ID) "" else runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("#" + Integer.toHexString(view.id))
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        val vis = when (view.visibility) { View.VISIBLE -> "visible"; View.INVISIBLE -> "invisible"; else -> "gone" }
        println("  ".repeat(depth) + view.javaClass.name + (if (id.isEmpty()) "" else " id/$id") + text + " [$vis]")
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
    }
}
