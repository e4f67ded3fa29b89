/*
 * Applies BackwardSlideAnimConfig's animations to a NavOptionsBuilder.
 */
package app.mine

import androidx.navigation.NavOptionsBuilder

object BackwardSlideNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) = options.anim(BackwardSlideAnimConfig)
}
