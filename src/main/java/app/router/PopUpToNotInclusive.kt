/*
 * popUpTo options that keep the target destination itself on the back stack.
 */
package app.router

import androidx.navigation.PopUpToBuilder

internal val PopUpToNotInclusive: PopUpToBuilder.() -> Unit = {
  inclusive = false
}
