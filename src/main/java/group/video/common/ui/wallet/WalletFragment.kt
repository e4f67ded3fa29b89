package group.video.common.ui.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.actiondialog.BaseBindingFragment
import com.lorsania.app.R
import app.binding.WalletBinding
import reactive.SubjectHelper
import systembar.SystemBarHelper
import app.wallet.WalletViewModel
import java.util.concurrent.TimeUnit

class WalletFragment : BaseBindingFragment<WalletBinding>() {

    /**
     * Created on first use; ViewModelProvider keyed to this fragment keeps the same view model
     * across configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, WalletViewModel.Factory()).get(WalletViewModel::class.java)
    }

    private val disposables3 = ii.b_2()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from any screen opened by the clicks below.
        viewModel.refreshSubject.f(1)
        // activity is null once detached, so the window argument can be null here.
        SystemBarHelper.applyStyle(activity?.window, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.toolbar.setNavigationOnClickListener { activity?.finish() }

        // Clicks are throttled to one per 300 ms
        g6.b_2.g(mBinding.btnTopUp)
            .u(300, TimeUnit.MILLISECONDS)
            .s {
                // requireContext() throws IllegalStateException if a click arrives after the
                // fragment has detached.
                requireContext().startActivity(TopUpBannerActivity.getIntent(requireContext()))
            }
            .let { disposables3.b(it) }

        g6.b_2.g(mBinding.llTopupHistory)
            .u(300, TimeUnit.MILLISECONDS)
            .s {
                TopUpNewRecordActivity.startActivity(requireContext())
            }
            .let { disposables3.b(it) }

        g6.b_2.g(mBinding.llVouchersHistory)
            .u(300, TimeUnit.MILLISECONDS)
            .s {
                Dispatcher.navigateToCoupon(requireContext())
            }
            .let { disposables3.b(it) }

        g6.b_2.g(mBinding.llMyUnlock)
            .u(300, TimeUnit.MILLISECONDS)
            .s {
                Dispatcher.navigateToMyUnlock(requireContext())
            }
            .let { disposables3.b(it) }

        //Subscribe data
        val recordSubject = viewModel.recordSubject
        // Every field is reassigned on each emission, so a later record fully replaces the
        // previous texts.
        SubjectHelper.observe(recordSubject, recordSubject)
            .p(hi.a_2.b())
            .s { record ->
                with(mBinding) {
                    tvTotal.text = record.kcurrency
                    tvPreference.text = record.preference
                    tvRecordTopup.text = record.currency
                    tvTopupDesc.text = record.toup_show_header
                    tvRecordVouchers.text = record.coupons_count
                    tvVouchersDesc.text = record.toup_show_header
                    tvRecordUnlock.text = record.wallet_coverupration_count
                    tvUnlockDesc.text = record.toup_show_footer
                }
            }
            .let { disposables3.b(it) }
    }

    /**
     * attachToParent is false because the fragment manager adds the returned root to the container
     * itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WalletBinding =
        WalletBinding.bind(inflater.inflate(R.layout.fragment_wallet_layout, container, false))
}
