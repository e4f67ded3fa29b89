/*
 * Shows a pull-to-refresh, load-more list of premium vouchers whose buttons open each voucher's
 * action. The view model's list subject feeds a dispatcher on the main thread. Refresh runs on
 * every resume, on a pull and on retry; loadMore runs when the list's end is reached. The binding
 * and subscription are both dropped in onDestroyView, and lifecycle callbacks also report to the
 * analytics helper.
 */
package group.video.common.ui.payment.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.store2.CallbackDispatcher
import app.payment2.ResultDispatcher
import com.lorsania.app.R
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.binding.PremiumListBinding
import group.video.common.ui.payment.premium.adapter.PremiumListAdapter
import group.video.common.widgets.DefaultStateHelper
import app.model.PremiumDetail
import premiumlist.PremiumListViewModel
import decoration.SpacingDecoration
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import rxutil.valueOf
import statusbar.StatusBarUtils

class PremiumListFragment : Fragment() {

    /**
     * Nullable so onDestroyView can release the view hierarchy. Code running while the view exists
     * reads it with !!.
     */
    var binding: PremiumListBinding? = null
    lateinit var stateHelper: DefaultStateHelper
    val listAdapter = PremiumListAdapter()
    val viewModel by viewModels<PremiumListViewModel> { PremiumListViewModel.Factory() }
    /**
     * It is cleared rather than disposed, so it still accepts the next subscription when the view
     * is created again.
     */
    val disposables = CompositeDisposable()

    companion object {
        const val INITIAL_CODE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        this.binding =
            PremiumListBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.premium_list_frag, container, false)
            )

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing first keeps list emissions from reaching a destroyed view once the binding is
        // dropped.
        disposables.clear()
        binding = null
    }

    /**
     * Each override with this annotation calls super and then forwards to FragmentTrackHelper, so
     * resume, pause, hide and visibility changes are tracked.
     */
    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()

        StatusBarUtils.setLightStatusBar(activity?.window, true)
        // Refreshing on each resume reloads the list whenever the screen returns, as well as on
        // pulls and retries.
        viewModel.refresh()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same subject is passed twice to valueOf, and its results go to a CallbackDispatcher
        // bound to this fragment. Delivery is posted to the main thread, so nothing arrives before
        // this method has finished setting up the adapter and state helper.
        valueOf(viewModel.listSubject, viewModel.listSubject)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackDispatcher(this, 19))
            .also { disposables.add(it) }

        // The binding is non-null here because onCreateView assigned it before this callback.
        with(binding!!) {

            // 设置标题
            toolbar.title = getString(R.string.premium_list_title)
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
            toolbar.setNavigationOnClickListener { activity?.onBackPressed() }


            // 设置列表
            listAdapter.setNewData(mutableListOf())
            premiumListRefresh.setScollUpChild(premiumListView)
            premiumListRefresh.setOnRefreshListener { viewModel.refresh() }
            premiumListView.adapter = listAdapter
            premiumListView.layoutManager = LinearLayoutManager(requireContext())
            premiumListView.addItemDecoration(SpacingDecoration())

            listAdapter.bindToRecyclerView(premiumListView)
            // Load-more stays off while the rows do not fill the screen. When the end is reached,
            // the listener calls loadMore.
            listAdapter.disableLoadMoreIfNotFullPage()
            listAdapter.setOnLoadMoreListener({ viewModel.loadMore() }, premiumListView)
            listAdapter.setOnItemChildClickListener { _, view, position ->
                val item = listAdapter.getItem(position)!!
                if (view.id == R.id.btn_dedicated_premium) {
                    // A voucher with no action has nowhere to go; the others open their action
                    // (or the login screen) through the list's click handler.
                    if (item.action.isEmpty()) {
                        return@setOnItemChildClickListener
                    } else {
                        // A new ResultDispatcher bound to this fragment handles each such click
                        // with the same adapter, view and position.
                        ResultDispatcher(this@PremiumListFragment, 0).onItemChildClick(listAdapter, view, position)
                    }
                }
            }

            //设置页面状态显示
            stateHelper = DefaultStateHelper(premiumListStatus).apply {
                bindLifecycle(viewLifecycleOwner)
                setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
                // The retry action shows loading again before asking the view model to refresh.
                showErrorWithRetry(getString(R.string.something_went_wrong)) {
                    showLoading()
                    viewModel.refresh()
                }
            }
        }

        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

}
