/*
 * Hosts the notification list screen, whose variant comes from the "type" argument; that type
 * picks the toolbar title, the page key and whether a result launcher exists. onViewCreated builds
 * a NotificationController and connects it to the RecyclerView. It then wires the toolbar menu,
 * pull-to-refresh, scroll-based load-more and two DefaultStateHelpers. Each helper object gets
 * this fragment, so they reach back into its public fields. Four observer objects each return a
 * subscription that observe stores in disposables. exitEditMode restores the toolbar's non-editing
 * state and then clears the controller's selection.
 */
package group.video.common.ui.message

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.actiondialog.BaseBindingFragment
import app.callbacks2.ClickDispatcher
import app.click.MultiClickListener
import com.lorsania.app.R
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartForResult
import app.binding.MessageListBinding
import group.video.common.widgets.DefaultStateHelper
import app.ui.epoxy.ClickHandler
import login.LoginScreenArgs
import app.notification.ConfirmDeleteDialogAction
import app.notification.LoadMoreScrollListener
import app.notification.NotificationEventHandler
import app.notification.NotificationItemDecoration
import app.notification.NotificationRefreshListener
import app.notification.NotificationResultCallback
import app.notification.NotificationViewModel
import app.notification.ObserveAllNotifications
import app.notification.ObserveBadgeNotifications
import app.notification.ObserveSystemNotifications
import app.notification.ObserveUnreadNotifications
import app.router.UriRouter
import app.share.RichTextParser

class NotificationFragment : BaseBindingFragment<MessageListBinding>() {
    
    lateinit var notificationController: NotificationController
    lateinit var primaryStateHelper: DefaultStateHelper
    lateinit var secondaryStateHelper: DefaultStateHelper
    lateinit var scrollListener: LoadMoreScrollListener

    var isEditMode = false

    /**
     * Reads the "type" argument. It falls back to 2 when the key is absent or there is no
     * arguments bundle.
     */
    val messageType by lazy {
        arguments?.getInt("type", 2) ?: 2
    }

    val viewModel: NotificationViewModel by viewModels { NotificationViewModel.ViewModelFactory() }

    val linkClickListener = object : RichTextParser.Listener {
        override fun onTagClick(url: String) {
            // When UriRouter reports that it did not handle the url, the app navigates to the
            // login screen and passes the same url along.
            if (!UriRouter.openUrl(requireContext(), findNavController(), url)) {
                findNavController().navigate(R.id.action_to_loginScreen, LoginScreenArgs(url).toBundle(), null)
            }
        }
    }

    val pageKey by lazy {
        // Only types 3 and 1 get their own key; 2, 4, 5 and any other value share "notification".
        when (messageType) {
            3 -> "notification_comment"
            1 -> "notification_system"
            else -> "notification"
        }
    }

    val selectedIds: MutableSet<Int> by lazy {
        mutableSetOf<Int>()
    }

    /** Starts a screen whose result hides its unread badge; set in onCreate for type 2 only. */
    var resultLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The launcher is registered in onCreate because the Activity Result API requires
        // registration before the fragment reaches STARTED.
        if (messageType == 2) {
            resultLauncher = registerForActivityResult(
                StartForResult(), NotificationResultCallback(this)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val finalMessageType = messageType

        // A new controller is built for each view. Single-delete taps go to a confirm dialog
        // action that holds this fragment.
        notificationController = NotificationController(linkClickListener).apply {
            setOnSingleItemDeleteListener(ConfirmDeleteDialogAction(this@NotificationFragment))
        }

        with(binding!! as MessageListBinding) {
            toolbar.inflateMenu(R.menu.notification_menu)
            // Item 1 starts hidden, which is the same menu state exitEditMode restores.
            toolbar.menu.getItem(1).isVisible = false
            toolbar.setOnMenuItemClickListener(NotificationEventHandler(this@NotificationFragment))
            // Types 2 and any unlisted value fall back to the generic list title.
            toolbar.title = getString(
                when (finalMessageType) {
                    1 -> R.string.notification_head_system
                    3 -> R.string.notification_head_comment
                    4 -> R.string.notification_head_follow
                    5 -> R.string.notification_head_writer
                    else -> R.string.message_list_title
                }
            )
            toolbar.setNavigationOnClickListener(
                ClickDispatcher(
                    this@NotificationFragment,
                    12
                )
            )

            messageListRefresh.setOnRefreshListener(NotificationRefreshListener(this@NotificationFragment))

            messageList.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = notificationController.adapter
                addItemDecoration(NotificationItemDecoration())

                // layoutManager was assigned just above, so the fallback manager is only built if
                // that property were null.
                scrollListener = LoadMoreScrollListener(
                    this@NotificationFragment,
                    layoutManager ?: LinearLayoutManager(requireContext())
                )
                addOnScrollListener(scrollListener)
            }

            // Two state overlays are set up, one over the whole page and one over the list area.
            // Both share the same empty and error content but use different retry click classes.
            primaryStateHelper = DefaultStateHelper(messagePageState).apply {
                bindLifecycle(viewLifecycleOwner)
                setEmptyContent(
                    R.drawable.ic_book_detail_comment_empty,
                    getString(R.string.there_is_nothing)
                )
                setErrorContent(
                    getString(R.string.something_went_wrong),
                    MultiClickListener(this@NotificationFragment, 13))
            }

            secondaryStateHelper = DefaultStateHelper(messageListState).apply {
                bindLifecycle(viewLifecycleOwner)
                setEmptyContent(
                    R.drawable.ic_book_detail_comment_empty,
                    getString(R.string.there_is_nothing)
                )
                setErrorContent(
                    getString(R.string.something_went_wrong),
                    ClickHandler(this@NotificationFragment, 13))
            }
        }

        // Each observer is built with this fragment, and the subscription it returns is kept in
        // disposables.
        observe(ObserveAllNotifications(this))
        observe(ObserveUnreadNotifications(this))
        observe(ObserveBadgeNotifications(this))
        observe(ObserveSystemNotifications(this))
    }

    override fun isUserFeedback(): Boolean = true

    /** Keeps a view-model subscription until the view goes. */
    private fun observe(subscribe: () -> Any) = disposables.add(subscribe() as io.reactivex.disposables.Disposable)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MessageListBinding {
        return MessageListBinding.bind(
            inflater.inflate(
                R.layout.fragment_notification_layout, container, false
            )
        )
    }

    /**
     * A reload happens only on the move from -1 to 100; every other index change is ignored.
     */
    override fun onIndexChanged(position: Int, old: Int) {
        if (old == -1 && position == 100) {
            viewModel.reload()
        }
    }
    
    /**
     * Puts back the back arrow, shows item 0, hides item 1 and re-enables pull-to-refresh, then
     * tells the controller to clear its selection and rebuild.
     */
    fun exitEditMode() {
        isEditMode = false
        with(binding!! as MessageListBinding) {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
            toolbar.menu.getItem(0).isVisible = true
            toolbar.menu.getItem(1).isVisible = false
            messageListRefresh.isEnabled = true
        }

        notificationController.exitEditMode()
    }

    companion object {
        /** The unused mode value the result and refresh callbacks carry. */
        const val INIT_TOKEN = 0
    }
}
