/*
 * Sets the navigation transitions: going forward slides the new screen in from the right and the
 * old one out to the left; going back reverses this.
 */
package app.settings

import androidx.navigation.AnimBuilder
import com.lorsania.app.R

val SlideAnimOptions: (AnimBuilder) -> Unit = { builder ->
    builder.enter = R.anim.slide_in_right
    builder.exit = R.anim.slide_out_left
    builder.popEnter = R.anim.slide_in_left
    builder.popExit = R.anim.slide_out_right
}
