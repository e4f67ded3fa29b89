/*
 * Applies SlideAnimConfig's animations to a NavOptionsBuilder.
 */
package app.mine

import androidx.navigation.NavOptionsBuilder

object SlideNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) = options.anim(SlideAnimConfig)
}
