package app.wallet

import com.lorsania.app.R
import group.video.common.ui.wallet.WalletFragment
import kotlin.jvm.internal.Lambda
import zb.d_2

class SubscribeRecordAction(@JvmField val fragment: WalletFragment) : Lambda<Unit>(0), () -> Unit {
   override fun invoke() {
      // Passes only the action id, with both other arguments null.
      d_2.c(fragment).m(R.id.action_walletFragment_to_subscribeRecordFragment, null, null)
   }
}
