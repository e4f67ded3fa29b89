/*
 * Marks a popUpTo step as inclusive, so the target destination is popped too.
 */
package app.listeners

import androidx.navigation.PopUpToBuilder
import kotlin.jvm.internal.Lambda

object PopUpToInclusiveLambda : Lambda<Unit>(1), (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
