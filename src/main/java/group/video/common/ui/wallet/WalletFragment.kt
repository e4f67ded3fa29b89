/*
 * Shows the wallet screen. Four throttled buttons each open a wallet screen through
 * startWithLogin, and the view model's user stream is rendered through ObserverDispatcher on the
 * main thread. Click subscriptions live in disposables3, which is cleared with the view, while the
 * user subscription goes into the inherited disposables. Each resume pushes a value into the view
 * model's inputSubject.
 */
package group.video.common.ui.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.actiondialog.BaseBindingFragment
import com.lorsania.app.R
import app.binding.WalletBinding
import app.home.ObserverDispatcher
import app.wallet.PaymentAction
import app.wallet.PaymentLogAction
import app.wallet.PremiumListAction
import app.wallet.SubscribeRecordAction
import app.wallet.WalletViewModel
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import statusbar.StatusBarUtils
import java.util.concurrent.TimeUnit

class WalletFragment : BaseBindingFragment<WalletBinding>() {

    /**
     * Created on first access and scoped to this fragment, so onResume and onViewCreated share one
     * WalletViewModel instance.
     */
    val viewModel by lazy {
        ViewModelProvider(this, WalletViewModel.Factory()).get(WalletViewModel::class.java)
    }

    private val disposables3 = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not just the first, so coming back from any of the opened
        // screens emits again.
        viewModel.inputSubject.onNext(1)
        StatusBarUtils.setLightStatusBar(activity?.window, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Finishes the whole host activity rather than popping this fragment.
        binding.toolbar.setNavigationOnClickListener { activity?.finish() }

        // Clicks are throttled to one per 300 ms; each opens its screen once signed in.
        binding.btnTopUp.clicks()
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe { startWithLogin(starter = PaymentAction(this)) }
            .let { disposables3.add(it) }

        binding.llTopupHistory.clicks()
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe { startWithLogin(starter = PaymentLogAction(this)) }
            .let { disposables3.add(it) }

        binding.llVouchersHistory.clicks()
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe { startWithLogin(starter = PremiumListAction(this)) }
            .let { disposables3.add(it) }

        binding.llMyUnlock.clicks()
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe { startWithLogin(starter = SubscribeRecordAction(this)) }
            .let { disposables3.add(it) }

        // The balance shown is the user's coins plus bonus.
        disposables.add(
            viewModel.userSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ObserverDispatcher(this, 20))
        )
    }

    /**
     * clear() rather than dispose() keeps disposables3 usable, so a recreated view can add its
     * click subscriptions again; it also stops the streams that listen on the old view's buttons.
     */
    override fun onDestroyView() {
        disposables3.clear()
        super.onDestroyView()
    }

    /**
     * Inflates without attaching, leaving the fragment machinery to add the root to the container.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WalletBinding =
        WalletBinding.bind(inflater.inflate(R.layout.fragment_wallet_layout, container, false))

    companion object {
        const val STABLE = 0
    }
}
