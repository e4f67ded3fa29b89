/*
 * Applies the SlideAnimOptions transitions to a navigation action's options.
 */
package app.settings

import androidx.navigation.NavOptionsBuilder

object AnimNavOptions : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.anim(SlideAnimOptions)
    }
}
