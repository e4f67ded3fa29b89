package app.mine

import analytics.EventLogger
import androidx.core.os.bundleOf
import resource.Resource
import resource.ResourceStatus
import app.viewmodel.ViewModelCallback

class RateAppAction(
    private val fragment: MineFragment
) : () -> Unit {
    override fun invoke() {
        // Reads the view model from the fragment on every click rather than caching it.
        val viewModel = fragment.mineVm
        // Show the loading state, then send the rating request
        viewModel.rateState.f(Resource(ResourceStatus.Loading))
        val request = ui.d_2(viewModel.repository.rateApp(0), ViewModelCallback(viewModel, 12))
        viewModel.disposables.b(ui.c_2(request, MineViewModelCallback(viewModel, 1)).q())
        // The position value records that the rating was started from the mine screen.
        EventLogger.mFbLogger.logEvent("fb_mobile_rate", bundleOf("position" to "mine"))
        EventLogger.mAnalytics.logBranchErate()
    }
}
