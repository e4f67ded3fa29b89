/*
 * Decides whether a configured promotional popup should be shown for a page, and shows it. It has
 * no layout of its own. onCreate reads the "page" argument and calls loadDialogData. If the cached
 * ConfigHolder content is unexpired and belongs to the current user, it goes straight to
 * handlePageConfig. Otherwise it enqueues ActionDialogWorker and hands the page to a
 * LoadStatusObserver. handlePageConfig either defers to the view model's timeSequence or calls
 * tryShowDialog. tryShowDialog checks the action's time window and its frequency record before
 * showDialog builds the dialog by type, wires its listeners, logs the show event and schedules a
 * DelayedPositionRun.
 */
package app.actiondialog

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import action.ActionDetail
import app.actionconfig.Content
import app.actionconfig.PageConfig
import analytics.EventLogger
import app.actiondialog.ConfigHolder
import app.dialog.Dialog2
import app.dialog.Dialog6
import app.dialog.TypeFiveActionDialog
import app.dialog.TypeOneActionDialog
import app.dialog.TypeThreeActionDialog
import app.dialog.TypeTwoActionDialog
import locator.AppLocale
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import group.deny.app.data.worker.ActionDialogWorker
import group.video.common.view.actiondialog.DialogType4
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

@SensorsDataIgnoreTrackAppViewScreen
class ActionDialogFragment : Fragment() {
    /**
     * Created through BaseFragmentViewModel.Factory and scoped to this fragment; its component
     * stores the show records that tryShowDialog reads.
     */
    val viewModel: BaseFragmentViewModel by viewModels { BaseFragmentViewModel.Factory() }
    /**
     * Built on first use and disposed in onDestroy, so it lives as long as the fragment instance.
     */
    private val disposables by lazy {
        CompositeDisposable()
    }
    /**
     * Set from the "page" argument in onCreate; BaseBindingFragment.onResume also overwrites it
     * before reloading.
     */
    var page = ""

    /**
     * With exit true, the "APP" page is used whatever page is current. The action key is "exit",
     * or "exit_from_unlock" when exit_device is true. It returns false without loading anything
     * when the page is empty or no cached config exists for it.
     */
    fun showExitDialog(exit: Boolean,exit_device: Boolean): Boolean {
        val page = if (exit) "APP" else this.page
        val content = ConfigHolder.content
        val config = content?.pages?.get(page)
        if (page.isNotEmpty() && content != null && config != null) {
            return tryShowDialog(page, config, if (!exit_device) "exit" else "exit_from_unlock")

        }
        return false
    }

    fun loadDialogData(page: String) {
        val content = ConfigHolder.content
        // expireTime is in seconds and is scaled to milliseconds before comparing; expireTime 100
        // means the cache is valid until 100000 ms. Content cached for a different userId is
        // treated as stale.
        if (content != null && (content.expireTime * 1000L > System.currentTimeMillis()) && content.userId == AppLocale.userId()) {
            handlePageConfig(page, content)
        } else {
            // On a miss or expiry a one-off worker fetches the config, and its WorkInfo is
            // observed with this fragment as lifecycle owner, so observation ends when the
            // fragment is destroyed.
            val request = OneTimeWorkRequest.Builder(ActionDialogWorker::class.java).build()
            WorkManager.getInstance(requireContext().applicationContext).enqueue(request)
            WorkManager.getInstance(requireContext().applicationContext).getWorkInfoByIdLiveData(request.id).observe(this, LoadStatusObserver(this, page))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Subscribes to the view model's events on the main thread with an empty consumer; the
        // subscription is kept in disposables until onDestroy.
        disposables.add(viewModel.events.hide().observeOn(AndroidSchedulers.mainThread())
            .subscribe { })

    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so onCreate and the load below are not
        // repeated on rotation.
        retainInstance = true
        // A missing argument gives an empty page, for which showExitDialog returns false.
        page = arguments?.getString("page") ?: ""
        loadDialogData(page)
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy so no event subscription outlives the fragment.
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Does nothing when the page has no config. A sequential page is left to
     * viewModel.timeSequence. The "APP" page uses the "foreground" action and every other page
     * uses "enter".
     */
    fun handlePageConfig(page: String, content: Content) {
        val pageConfig = content.pages[page]
        pageConfig?.let {
            if (it.sequential) {
                viewModel.timeSequence(page)
            } else if (page == "APP") {
                tryShowDialog(page, pageConfig, "foreground")
            } else {
                tryShowDialog(page, pageConfig, "enter")
            }
        }
    }

    /**
     * Returns true only when a dialog was shown for one of the keys "exit", "exit_from_free" or
     * "exit_from_vip"; shows for other keys return false.
     */
    fun tryShowDialog(
        page: String,
        pageConfig: PageConfig,
        contentKey: String
    ): Boolean {
        val detail: ActionDetail? = pageConfig.actions[contentKey]
        var dialogShowed = false
        // startTime and endTime are seconds and both bounds are exclusive; with startTime 10 and
        // endTime 20, a dialog can show only strictly between 10000 ms and 20000 ms.
        if (detail != null
            && System.currentTimeMillis() > (detail.startTime * 1000L)
            && System.currentTimeMillis() < (detail.endTime * 1000L)
        ) {
            viewModel.let {
                // blockingFirst makes the calling thread wait for the first record, even though
                // the lookup runs on the io scheduler; if the source completes empty, RxJava
                // throws NoSuchElementException.
                val status = it.component.getRecord(detail.id).subscribeOn(Schedulers.io()).blockingFirst()
                // Frequency 2 repeats after interval seconds. With interval 3600 and the last show
                // 1000 s ago, nothing is shown. Frequency 1 shows once, while showTime <= 0.
                // Any other frequency never shows.
                dialogShowed = when (detail.frequency) {
                    2 -> {
                        if ((status.showTime <= 0) || (System.currentTimeMillis() - status.showTime * 1000L) > detail.interval * 1000L) {
                            showDialog(page, detail, contentKey)
                            true
                        } else {
                            false
                        }
                    }
                    1 -> {
                        if (status.showTime <= 0) {
                            showDialog(page, detail, contentKey)
                            true
                        } else {
                            false
                        }
                    }
                    else -> {
                        false
                    }
                }
            }
        }
        return dialogShowed && if (contentKey == "exit" || contentKey == "exit_from_free" || contentKey == "exit_from_vip")   true else false
    }

    /**
     * dialogType values 1 to 6 map to dialog classes and any other value yields null, in which
     * case nothing is shown or logged. Page, confirm listener, data and action listener are all
     * set before the dialog is shown.
     */
    fun showDialog(
        page: String,
        it: ActionDetail,
        contentKey: String
    ) {
        val activity = requireActivity()
        val v: Dialog2? = when (it.dialogType) {
            1 -> TypeOneActionDialog(activity)
            2 -> TypeTwoActionDialog(activity)
            3 -> TypeThreeActionDialog(activity)
            4 -> DialogType4()
            5 -> TypeFiveActionDialog(activity)
            6 -> Dialog6()
            else -> null
        }
        v?.setPage(page)
        if (v != null) {
            v.setConfirmListener(TypeClickListener(contentKey, this))
            v.bindData(it)
            v.setActionListener(LoginPopupClickListener(this, it, v))
            if(v !is DialogFragment){
                v.show()
                EventLogger.mFbLogger.logEvent("event_dialog_show", bundleOf(Pair("position", page), Pair("event_id",it.id.toString())))
            }else{
                // DialogFragment types go through the child fragment manager, which ties them to
                // this fragment's lifecycle.
                v.show( childFragmentManager,"DialogType6")
                EventLogger.mFbLogger.logEvent("event_dialog_show", bundleOf(Pair("position", page), Pair("event_id",it.id.toString())))
            }
        }

        // Runs whether or not a dialog was built, so an unknown dialogType still schedules the
        // delayed run for this action id.
        viewModel.let { viewModel ->
            viewModel.delayAction(DelayedPositionRun(viewModel, it.id))
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
