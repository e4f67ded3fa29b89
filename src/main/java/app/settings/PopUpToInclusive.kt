/*
 * Makes popUpTo remove the target destination itself, not only the destinations above it.
 */
package app.settings

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive : Function1<PopUpToBuilder, Unit> {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true // set inclusive
    }
}
