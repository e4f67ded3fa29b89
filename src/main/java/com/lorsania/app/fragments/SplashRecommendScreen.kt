package com.lorsania.app.fragments

import actions.MultiCallback
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import app.actiondialog.BaseBindingFragment
import com.lorsania.app.R
import com.jakewharton.rxbinding4.view.clicks
import app.binding.SplashActiveBinding
import app.content2.CallbackDispatcher
import splash.SplashViewModel
import oe.ObservableHelpers

/**
 * Splash fragment that takes SplashViewModel from the activity scope, so it shares one instance
 * with the activity's other fragments.
 */
class SplashRecommendScreen :
    BaseBindingFragment<SplashActiveBinding>() {
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SplashActiveBinding = SplashActiveBinding.bind(
        inflater.inflate(
            R.layout.fragment_splash_recommend_screen, container, false
        )
    )

    var cachedKey: String? = null
    private val viewModel by activityViewModels<SplashViewModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed. While enabled it keeps back presses from reaching the activity's
        // default handling.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back presses are consumed without any action on this screen.
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposeOnDestroy.f()
    }

    override fun onPause() {
        super.onPause()

        parentFragmentManager.beginTransaction()
                .remove(this)
                .commit()
    }

    override fun onResume() {
        super.onResume()

        // Click subscriptions are created on every resume, not once per view, and both taps use id
        // 1.
        val jump = binding.splashCountdown.clicks()
            .subscribe(MultiCallback(this, 1))
        val active = binding.splashActive.clicks()
            .subscribe(callbacks.MultiCallback(this, 1))

        disposeOnDestroy.e(jump, active)

        val recommend = viewModel.recommendSubject
        val saved = ti.g_2(
            ObservableHelpers.asObservable(recommend, recommend).p(hi.a_2.b()),
            CallbackDispatcher(this, 3)
        ).r()
        disposeOnDestroy.b(saved)
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
