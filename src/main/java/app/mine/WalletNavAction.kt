/*
 * Navigates from the fragment's NavController straight to the wallet destination id rather than
 * through an action, and passes nothing.
 */
package app.mine

import androidx.navigation.fragment.NavHostFragment
import com.lorsania.app.R

/** Opens the wallet screen from the mine tab. */
class WalletNavAction(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        NavHostFragment.findNavController(fragment).navigate(R.id.walletFragment, null, null)
    }
}
