/*
 * Navigates from the given fragment's NavController along the exchange action, passing no
 * arguments, options or extras.
 */
package app.mine

import androidx.navigation.fragment.NavHostFragment
import com.lorsania.app.R

/** Opens the exchange screen from the mine tab. */
class ExchangeNavAction(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        NavHostFragment.findNavController(fragment).navigate(R.id.action_to_exchangeFragment, null, null)
    }
}
