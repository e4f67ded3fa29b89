/*
 * Base for binding fragments that show a download count and a limit, both kept by a
 * StatusViewModel scoped to the fragment. On attach, it subscribes to the model's two streams on
 * the main thread. It writes each value into a delegated property, whose delegate calls a subclass
 * hook only on a real change. A local login broadcast, heard while the view exists, asks the model
 * to refresh.
 */
package app.payment2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import app.actiondialog.BaseBindingFragment
import config.ErrorMessageFormatter
import com.google.android.gms.common.GoogleApiAvailability
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.properties.ObservableProperty
import app.property.Property
import delegates.ObservableValue
import kotlin.reflect.KProperty

/**
 * upTo is passed to StatusViewModel as its mode. The default 3 selects the "dialog" scene there, 1
 * selects "app", and 4 starts no streams at all.
 */
abstract class BaseFragment<VB : ViewBinding>(val upTo: Int = 3) : BaseBindingFragment<VB>() {
    /**
     * First access builds platformList through requireContext(), so the model must not be read
     * before the fragment is attached.
     */
    val viewModel by lazy {
        ViewModelProvider(this, StatusViewModel.StatusViewModelFactory(platformList, upTo)).get(StatusViewModel::class.java)
    }
    private val platformList by lazy {
        // Example: platforms ["googleplay", "huawei"] on a device without Play services become
        // ["huawei"]. A single-entry list is kept as it is, even ["googleplay"].
        val playServicesStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext())
        val parts = ErrorMessageFormatter.platforms.toMutableList()
        // A non-zero status means Google Play services cannot be used on this device
        if (parts.size != 1 && playServicesStatus != 0) parts.remove("googleplay")
        parts
    }
    private val loginReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            viewModel.updateStatus()
        }
    }

    @JvmField
    val positionDelegate = UpToValueDelegate(0, this@BaseFragment)
    private var mUpToValue: Int by positionDelegate

    /**
     * Only a change fires onUpToValueChanged. A first value of 0 against the initial 0, or a
     * repeated value, calls nothing.
     */
    class UpToValueDelegate(initialValue: Int, fragment: Any) : ObservableValue<Int>(initialValue) {
        var fragmentArray = fragment
        override fun afterChange(property: Property<*>?, oldValue: Int, newValue: Int) {
            if (oldValue != newValue) {
                (fragmentArray as BaseFragment<*>).onUpToValueChanged(newValue)
            }
        }
    }

    abstract fun onUpToValueChanged(value: Int)

    /** A name for each value set by hand (store2's dispatcher): index 1 is the up-to value. */
    private class ValueName(override val name: String) : Property<Any> {
        override fun call(): Any? = name
    }

    companion object {
        @JvmField
        val DELEGATED_PROPERTIES: Array<Property<Any>> = arrayOf(ValueName("mDownloadValue"), ValueName("mUpToValue"))
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)

        disposables.addAll(
            viewModel.downloadProgress.hide()
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    // downloadProgress replays its latest count on subscribe, so a reattached
                    // fragment gets it at once.
                    mDownloadValue = it
                },
            viewModel.mainFlow.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Only the pair's second value, the limit, is kept; the first, the model's
                    // mode, is ignored.
                    mUpToValue = it.second
                }
        )
    }

    private var mDownloadValue: Int by DownloadValueDelegate(0, this@BaseFragment)

    private class DownloadValueDelegate(initialValue: Int, fragment: Any) : ObservableProperty<Int>(initialValue) {
        var fragmentArray = fragment
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            if (oldValue != newValue) {
                (fragmentArray as BaseFragment<*>).onDownloadValueChanged()
            }
        }
    }

    abstract fun onDownloadValueChanged()

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(loginReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and unregistered in onDestroyView, so logins are heard only while the
        // view exists, and a recreated view does not register twice.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(loginReceiver, IntentFilter("elritix.intent.action.USER_LOGIN"))
    }
}
