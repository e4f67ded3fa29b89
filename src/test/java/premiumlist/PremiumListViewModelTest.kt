package premiumlist

import app.account.AuthRepository
import app.account.ServerSessionTest
import io.reactivex.schedulers.Schedulers
import locator.AppLocale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resource.ResourceStatus

/** The vouchers list: a user the server gave no vouchers sees the empty state, not an error. */
@RunWith(RobolectricTestRunner::class)
class PremiumListViewModelTest : ServerSessionTest() {
    @Test
    fun noVouchersIsTheEmptyState() {
        AuthRepository(AppLocale.store).verifyCode(1L, "vouchers-1").subscribeOn(Schedulers.io()).blockingGet()
        val model = PremiumListViewModel.Factory().create(PremiumListViewModel::class.java)
        model.refresh()
        assertEquals(ResourceStatus.Empty, next(model.listSubject) { it.status != ResourceStatus.Loading }.status)
    }
}
