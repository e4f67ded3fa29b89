/*
 * Sets all four enter, exit and pop transitions to slide animation resources.
 */
package app.router

import androidx.navigation.AnimBuilder
import com.lorsania.app.R

internal val DefaultAnimSetup: AnimBuilder.() -> Unit = {
  enter = R.anim.slide_in_right
  exit = R.anim.slide_out_left
  popEnter = R.anim.slide_in_left
  popExit = R.anim.slide_out_right
}
