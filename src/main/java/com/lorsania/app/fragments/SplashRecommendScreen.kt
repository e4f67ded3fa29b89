/*
 * Shows a campaign splash and removes itself on a skip click, when its countdown ends, or as soon
 * as it is paused. On resume it subscribes to the activity-scoped view model's recommend subject,
 * and each operation it gets on the main thread goes to showOperation. showOperation loads the
 * image, sizes the logos to the spare height, stores the target url and starts the countdown. The
 * click, operation and tick subscriptions share one CompositeDisposable, which is disposed in
 * onDestroyView.
 */
package com.lorsania.app.fragments

import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.model.ActOperation
import app.router.UriRouter
import imageloader.ImageLoader
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import app.actiondialog.BaseBindingFragment
import com.lorsania.app.R
import com.jakewharton.rxbinding4.view.clicks
import app.binding.SplashActiveBinding
import splash.SplashViewModel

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

    /**
     * Url of the latest operation; a click on the campaign image does nothing until an operation
     * has set it.
     */
    var cachedKey: String? = null

    /** The screen's click, countdown and operation subscriptions. */
    val disposeOnDestroy = CompositeDisposable()
    private val viewModel by activityViewModels<SplashViewModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment is the lifecycle owner here, so this callback takes back presses only while
        // the fragment is started and is dropped when the fragment is destroyed.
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
        disposeOnDestroy.dispose()
    }

    override fun onPause() {
        super.onPause()

        // Leaving the foreground ends the splash for good: the fragment is removed, so it is not
        // shown again on return.
        parentFragmentManager.beginTransaction()
                .remove(this)
                .commit()
    }

    override fun onResume() {
        super.onResume()

        // The countdown view also serves as the skip button.
        val jump = binding.splashCountdown.clicks()
            .subscribe { dismiss() }
        val active = binding.splashActive.clicks()
            .subscribe { cachedKey?.let { UriRouter.openUrl(requireContext(), findNavController(), it) } }

        disposeOnDestroy.addAll(jump, active)

        val recommend = viewModel.recommendSubject
        // hide() keeps this screen from reaching the subject itself, and observeOn moves each
        // operation to the main thread before views are touched.
        val saved = recommend.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { showOperation(it) }
            .subscribe()
        disposeOnDestroy.add(saved)
    }

    /** Removes this screen from its parent. */
    fun dismiss() {
        // Both the skip click and the end of the countdown call this; the commit is carried out
        // asynchronously.
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    /**
     * Shows the operation's image, with the text logo when more than 40 dp and the image logo
     * when more than 84 dp are left below a 16:9 area of the whole physical screen, and counts
     * down from 5 once a second; at 0 the screen goes.
     */
    fun showOperation(actOperation: ActOperation) {
        cachedKey = actOperation.url
        val point = Point()
        (requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(point)
        // The sum uses integer math on physical pixels: on a 1080 x 2400 screen, 1080 * 16 / 9 =
        // 1920, leaving 480 px. At density 3 the thresholds are 120 px and 252 px, so both logos
        // show.
        val spare = point.y - point.x * 16 / 9
        val density = resources.displayMetrics.density
        ImageLoader.with(binding.splashActive).load(actOperation.image).into(binding.splashActive)
        binding.splashActiveView.visibility = View.VISIBLE
        binding.splashActiveLogoTv.visibility = if (spare > 40 * density) View.VISIBLE else View.GONE
        binding.splashActiveLogoIv.visibility = if (spare > 84 * density) View.VISIBLE else View.GONE
        // The default logo views are hidden while the campaign image is on screen.
        binding.splashLogoTv.visibility = View.GONE
        binding.splashLogo.visibility = View.GONE
        binding.splashCountdown.visibility = View.VISIBLE
        binding.splashCountdownNum.text = "5"
        // interval emits 0 to 5 at seconds 1 to 6 and take(6) stops after the sixth value, so the
        // label reads 5, 5, 4, 3, 2, 1, 0. Completion then dismisses the screen right after 0, at
        // about 6 s.
        val ticks = Observable.interval(1, 1, TimeUnit.SECONDS)
            .take(6)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { binding.splashCountdownNum.text = (5 - it).toString() }
            .doOnComplete { dismiss() }
            .subscribe()
        disposeOnDestroy.add(ticks)
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
