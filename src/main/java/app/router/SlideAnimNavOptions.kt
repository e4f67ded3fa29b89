/*
 * NavOptions block that only applies SlideAnimSetup; UriRouter uses it for in-app web pages.
 */
package app.router

import androidx.navigation.NavOptionsBuilder

internal val SlideAnimNavOptions: NavOptionsBuilder.() -> Unit = {
  anim(SlideAnimSetup)
}
