/*
 * Navigates from the fragment's NavController along the payment-screen action, passing no
 * arguments, options or extras.
 */
package app.mine

import androidx.navigation.fragment.NavHostFragment
import com.lorsania.app.R

/** Opens the payment screen from the mine tab. */
class PaymentNavAction(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        NavHostFragment.findNavController(fragment).navigate(R.id.action_to_paymentScreen, null, null)
    }
}
