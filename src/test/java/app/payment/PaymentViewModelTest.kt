/*
 * Signs in through AuthRepository, creates an order with PaymentViewModel.createOrder, then pushes
 * a CompleteOrder into payState the way a finished purchase would. next waits on a state stream
 * for the first item that matches its condition. The verified result must carry code 200 and the
 * googleplay channel in remark.
 */
package app.payment

import app.account.AuthRepository
import app.account.ServerSessionTest
import app.payment2.CompleteOrder
import io.reactivex.schedulers.Schedulers
import locator.AppLocale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resource.ResourceStatus

/** The in-player pay panel's model: a bought order is verified by the replacement server. */
@RunWith(RobolectricTestRunner::class)
class PaymentViewModelTest : ServerSessionTest() {
    @Test
    fun aBoughtOrderIsVerifiedOnceAndCarriesItsChannel() {
        AuthRepository(AppLocale.store).verifyCode(1L, "player-pay-1").subscribeOn(Schedulers.io()).blockingGet()
        val viewModel = PaymentViewModel(emptyMap(), listOf("googleplay"), "player")
        viewModel.createOrder("coins_100", "googleplay", "google", "US")
        // The created order's id is what the CompleteOrder below refers to.
        val order = next(viewModel.userState) { it.status == ResourceStatus.Success }.data!!
        val bought = CompleteOrder(AppLocale.context.packageName, "coins_100", "tok-player-1", order.id, "googleplay")
        viewModel.payState.onNext(bought)
        // Skips Loading items and takes the first settled result.
        val verified = next(viewModel.orderState) { it.status != ResourceStatus.Loading }.data!!
        assertEquals(listOf(200, "googleplay"), listOf(verified.code, verified.remark))

        // Pushing the same purchase a second time must end in Failure, so one order is verified
        // only once.
        viewModel.payState.onNext(bought)
        next(viewModel.orderState) { it.status is ResourceStatus.Failure }
    }
}
