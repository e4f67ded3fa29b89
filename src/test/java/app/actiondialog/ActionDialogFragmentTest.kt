/*
 * Checks that a page popup with a show-once rule appears on the first load of its page and not on
 * a reload after its showing is recorded. The init block runs for every test instance, so each
 * test starts the replacement server, wires the API component and sets up the event logger before
 * its body runs. stop then closes the server and clears the base-URL property. The test runs the
 * worker once, attaches the delegate to a live activity, waits for the showing record, dismisses
 * the popup and loads the page again.
 */
package app.actiondialog

import analytics.EventLogger
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.work.Data
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import component.ApiComponent
import fakebackend.FakeBackend
import group.deny.app.data.worker.ActionDialogWorker
import io.reactivex.schedulers.Schedulers
import locator.AppLocale
import network.ApiFactory
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.util.UUID
import java.util.concurrent.Executors

/** A page's popup, configured on the replacement server, shown by the delegate as its rule says. */
@RunWith(RobolectricTestRunner::class)
class ActionDialogFragmentTest {
    /**
     * The Robolectric application, shared by the worker, the SDK setup and the logger.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs on every construction; JUnit builds one instance per test method, so this pairs with
     * stop after each test.
     */
    init {
        FakeBackend.start()
        AppLocale.store.api = ApiComponent(ApiFactory())
        // VideoApp's part: the Facebook SDK and the app's event logger.
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(app)
        EventLogger.mFbLogger = AppEventsLogger.newLogger(app)
    }

    @After
    fun stop() {
        FakeBackend.stop()
        // Clears the base-URL system property so no later test in the same JVM reads it.
        System.clearProperty("api.base.url")
    }

    @Test
    fun pagePopupWithTheOnceRuleShowsOnlyTheFirstTime() {
        val executor = Executors.newSingleThreadExecutor()
        // doWork is called directly on the test thread, so it finishes before the activity exists;
        // the progress and foreground updaters return futures that are never completed.
        ActionDialogWorker(app, WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })).doWork()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val delegate = ActionDialogFragment().apply { arguments = bundleOf("page" to "lottery") }

        // commitNow attaches the fragment synchronously, so the popup is already showing when the
        // latest dialog is read.
        activity.supportFragmentManager.beginTransaction().add(delegate, "ActionDialogDelegateFragment").commitNow()

        val shown = ShadowDialog.getLatestDialog()
        assertTrue(shown.isShowing)
        // The show is recorded off the main thread; the page opens again once it is.
        delegate.viewModel.component.getRecord(21).subscribeOn(Schedulers.io()).repeat().filter { it.showTime > 0 }.blockingFirst()
        shown.dismiss()
        delegate.loadDialogData("lottery")
        // The latest dialog is still the dismissed one, so the second load created no new dialog.
        assertSame(shown, ShadowDialog.getLatestDialog())
    }
}
