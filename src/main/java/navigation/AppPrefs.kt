/*
 * Offers three names for one lookup. Each goes through NavHostFragment.findNavController, which
 * throws when no NavController hosts the fragment.
 */
package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The NavController that hosts a fragment, under the names its callers use. */
object AppPrefs {
    @JvmStatic
    fun navController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    @JvmStatic
    fun from(fragment: Fragment): NavController = navController(fragment)

    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = navController(fragment)
}
