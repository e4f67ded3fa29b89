/*
 * A no-argument callback that moves the given WalletFragment's NavController to the payment log
 * screen.
 */
package app.wallet

import com.lorsania.app.R
import group.video.common.ui.wallet.WalletFragment
import kotlin.jvm.internal.Lambda
import androidx.navigation.fragment.NavHostFragment

class PaymentLogAction(@JvmField val fragment: WalletFragment) : Lambda<Unit>(0), () -> Unit {
   override fun invoke() {
      NavHostFragment.findNavController(fragment).navigate(R.id.action_walletFragment_to_paymentLogFragment, null, null)
   }
}
