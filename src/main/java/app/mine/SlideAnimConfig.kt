/*
 * Gives an AnimBuilder the right-in, left-out slide for forward moves and the reverse pair for
 * pops.
 */
package app.mine

import androidx.navigation.AnimBuilder
import com.lorsania.app.R

object SlideAnimConfig : (AnimBuilder) -> Unit {
    override fun invoke(anim: AnimBuilder) {
        anim.enter = R.anim.slide_in_right
        anim.exit = R.anim.slide_out_left
        anim.popExit = R.anim.slide_out_right
        anim.popEnter = R.anim.slide_in_left
    }
}
