/*
 * Navigation options that pop the back stack up to and including the video player destination.
 */
package app.listeners

import androidx.navigation.NavOptionsBuilder
import com.lorsania.app.R
import kotlin.jvm.internal.Lambda

object VideoPlayerNavOptionsLambda : Lambda<Unit>(1), (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(R.id.videoPlayerScreen, PopUpToInclusiveLambda)
    }
}
