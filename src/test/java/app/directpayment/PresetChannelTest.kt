/*
 * Builds PaymentViewModel with no platform clients, googleplay and huawei in the channel list, and
 * "paypal" as a further argument. It checks that the products settle as Empty and that nothing is
 * left pending.
 */
package app.directpayment

import app.account.AuthRepository
import app.account.ServerSessionTest
import io.reactivex.schedulers.Schedulers
import locator.AppLocale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resource.ResourceStatus

/** Direct pay with a channel preset by the web page keeps only that channel of the server's list. */
@RunWith(RobolectricTestRunner::class)
class PresetChannelTest : ServerSessionTest() {
    @Test
    fun aPresetChannelTheServerDoesNotOfferListsNoProducts() {
        AuthRepository(AppLocale.store).verifyCode(1L, "preset-1").subscribeOn(Schedulers.io()).blockingGet()
        val viewModel = PaymentViewModel(emptyMap(), null, listOf("googleplay", "huawei"), "", "paypal", "", 1, "", "USD")
        // The first non-Loading status is taken; it must be Empty, not Success or an error.
        assertEquals(ResourceStatus.Empty, next(viewModel.productsSubject) { it.status != ResourceStatus.Loading }.status)
        assertEquals(emptyList<Any>(), viewModel.pendingItems)
    }
}
