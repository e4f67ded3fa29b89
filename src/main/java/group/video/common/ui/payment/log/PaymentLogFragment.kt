/*
 * Shows the user's payment records as a paged list with pull-to-refresh, load-more and a
 * page-state overlay for loading, empty and error. Pulls, retries and reaching the list's end call
 * refresh or loadMore on the view model. Its subject emits each result with a status, and the
 * subscription maps every status to one of the show methods below. The state helper and adapter
 * are set up before the subscription, so they are ready when those methods run.
 */
package group.video.common.ui.payment.log

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.actiondialog.BaseBindingFragment
import com.lorsania.app.R
import app.binding.PaymentPageBinding
import group.video.common.widgets.DefaultStateHelper
import app.model.PurchaseDetail
import paymentlog.PaymentLogViewModel
import resource.ResourceStatus
import io.reactivex.schedulers.Schedulers
import statusbar.StatusBarUtils

class PaymentLogFragment : BaseBindingFragment<PaymentPageBinding>() {
    val viewModel by lazy {
        ViewModelProvider(this, PaymentLogViewModel.Factory()).get(PaymentLogViewModel::class.java)
    }
    val adapter by lazy { PaymentOrderAdapter() }

    lateinit var stateHelper: DefaultStateHelper

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PaymentPageBinding {
        return PaymentPageBinding.bind(inflater.inflate(R.layout.payment_frag, container, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        StatusBarUtils.setLightStatusBar(requireActivity().window, true)

        with(binding) {
            // 设置标题
            toolbar.title = getString(R.string.account_center_recharge_log_group)
            // 设置列表
            paymentList.setHasFixedSize(true)
            paymentList.layoutManager = LinearLayoutManager(requireContext())
            paymentList.adapter = adapter
            // 设置下拉刷新
            paymentRefresh.isRefreshing = false

            //设置页面状态显示
            stateHelper = DefaultStateHelper(paymentPageState).apply {
                bindLifecycle(viewLifecycleOwner)
                setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
                // The retry action switches back to the loading state and then asks the view model
                // to refresh.
                showErrorWithRetry(getString(R.string.something_went_wrong)) {
                    showLoading()
                    viewModel.refresh()
                }

            }
            // 设置页面功能按钮
            toolbar.setNavigationOnClickListener { v -> activity?.onBackPressed() }
            // 设置列表加载数据
            adapter.bindToRecyclerView(paymentList)
            // Load-more stays off while the rows do not fill the screen, so a short list does not
            // call loadMore by itself.
            adapter.disableLoadMoreIfNotFullPage()
            adapter.setEnableLoadMore(true)
            adapter.setOnLoadMoreListener({ viewModel.loadMore() }, paymentList)

            paymentRefresh.setScollUpChild(paymentList)
            paymentRefresh.setOnRefreshListener { viewModel.refresh() }

            // The subscription is made on the io scheduler, so this handler may run off the main
            // thread. Each branch therefore hands its UI work to view.post. The disposable joins
            // the inherited disposables.
            viewModel.subject.hide()
                .subscribeOn(Schedulers.io())
                .doOnNext { resourcePagedList ->
                    when (resourcePagedList.status) {
                        is ResourceStatus.Success -> {
                            val datas = resourcePagedList.data
                            view.post {
                                paymentRefresh.isRefreshing = false
                                // A success carrying null or an empty list shows the empty state;
                                // the refresh spinner stops in either case.
                                if (datas == null || datas.isEmpty()) {
                                    showEmpty()
                                } else {
                                    showSuccess(datas)
                                }
                            }
                        }
                        is ResourceStatus.Failure ->
                            view.post { showFailed() }
                        else ->
                            view.post { showLoading() }
                    }
                }.subscribe().also { disposables.add(it) }
        }
    }

    @MainThread
    private fun showLoading() {
        stateHelper.showLoading()
    }

    @MainThread
    private fun showFailed() {
        stateHelper.showErrorWithRetry(getString(R.string.something_went_wrong)) {
            stateHelper.showLoading()
            viewModel.refresh()
        }
        // Marks the load-more footer as failed and stops the spinner, so both gestures can be
        // tried again.
        adapter.loadMoreFail()
        binding.paymentRefresh.isRefreshing = false
    }

    @MainThread
    private fun showSuccess(datas: List<PurchaseDetail>) {
        // setNewData replaces the whole list, so each success must carry every record loaded so
        // far, not just the newest page.
        adapter.run {
            loadMoreComplete()
            setNewData(datas)
        }
        stateHelper.showContent()
    }

    @MainThread
    private fun showEmpty() {
        // loadMoreEnd tells the adapter nothing more follows, so an empty result stops further
        // loadMore calls.
        adapter.loadMoreEnd()
        stateHelper.showEmpty()

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
