/*
 * Navigation arguments holding one required, non-null recommend id, read from a Bundle under
 * "recommend_id".
 */
package app.garlefen

import android.os.Bundle
import androidx.navigation.NavArgs

data class HomeMoreFragmentArgs(
    val recommendId: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeMoreFragmentArgs {
            bundle.classLoader = HomeMoreFragmentArgs::class.java.classLoader
            val recommendId: String?
            if (bundle.containsKey("recommend_id")) {
                recommendId = bundle.getString("recommend_id")
                if (recommendId == null) {
                    throw IllegalArgumentException("Argument \"recommend_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"recommend_id\" is missing and does not have an android:defaultValue")
            }
            // Both failure paths throw, so recommendId is a non-null String here and can fill the
            // non-null field.
            return HomeMoreFragmentArgs(recommendId = recommendId)
        }
    }
}
