/*
 * Transition set applied through SlideAnimNavOptions; it uses the same four slide resources as
 * DefaultAnimSetup.
 */
package app.router

import androidx.navigation.AnimBuilder
import com.lorsania.app.R

internal val SlideAnimSetup: AnimBuilder.() -> Unit = {
  enter = R.anim.slide_in_right
  exit = R.anim.slide_out_left
  popEnter = R.anim.slide_in_left
  popExit = R.anim.slide_out_right
}
