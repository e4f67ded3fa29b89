/*
 * Sets an AnimBuilder's enter, exit, popExit and popEnter to the same slide resources that
 * SlideAnimConfig uses.
 */
package app.mine

import androidx.navigation.AnimBuilder
import com.lorsania.app.R

object BackwardSlideAnimConfig : (AnimBuilder) -> Unit {
    override fun invoke(anim: AnimBuilder) {
        anim.enter = R.anim.slide_in_right
        anim.exit = R.anim.slide_out_left
        anim.popExit = R.anim.slide_out_right
        anim.popEnter = R.anim.slide_in_left
    }
}
