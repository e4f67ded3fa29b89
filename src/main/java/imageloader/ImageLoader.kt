/*
 * Every method returns Glide's own RequestManager. The paired names (with/withView,
 * with/withContext) are aliases that give identical results.
 */
package imageloader

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** The app's one entry to Glide: a request manager tied to a context, view or fragment. */
object ImageLoader {
    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)

    /**
     * In Glide, requests made from a view or fragment follow that host's lifecycle. A context
     * request follows whatever owns the context, which is the application for the Application
     * context.
     */
    @JvmStatic
    fun with(view: View): RequestManager = Glide.with(view)

    @JvmStatic
    fun with(fragment: Fragment): RequestManager = Glide.with(fragment)

    @JvmStatic
    fun withView(view: View): RequestManager = Glide.with(view)

    @JvmStatic
    fun withContext(context: Context): RequestManager = Glide.with(context)
}
