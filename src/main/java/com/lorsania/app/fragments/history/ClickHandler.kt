/*
 * Handles clicks for many screens, dialogs and list items with one listener. The kind value picks
 * a branch, and that branch casts target to the type it expects, so a kind paired with the wrong
 * target throws ClassCastException when the click happens. Most branches only pass the click on:
 * they call a callback, navigate through AppPrefs.navController, dismiss a dialog, start a sign-in
 * or reload data. The handler keeps no state of its own beyond these two fields.
 */
package com.lorsania.app.fragments.history

import analytics.SensorsAnalytics
import android.os.Bundle
import android.view.View
import app.signin.AuthType
import com.lorsania.app.R
import com.lorsania.app.fragments.video.VideoPlayerScreen
import com.lorsania.app.fragments.video.index.epoxy_models.CatalogTopItem
import group.video.common.ui.settings.TrueWebActivity
import app.binding.AccountLinkSettingsBinding
import app.chat.ChatItem
import group.video.common.ui.feedback.detail.FeedBackDetailFragment
import group.video.common.ui.home.epoxy_models.BookListSmallItem
import group.video.common.ui.login.LoginFragment
import group.video.common.ui.payment.dialog.PaymentDialogController
import group.video.common.ui.payment.dialog.PaymentDialogFragment
import group.video.common.ui.payment.epoxy_models.PaymentBanner
import group.video.common.ui.payment.log.PaymentLogFragment
import group.video.common.ui.settings.SettingsFragment
import group.video.common.ui.settings.account.AccountSettingFragment
import group.video.common.ui.subscribe.chaptersub.ChapterSubscribeFragment
import navigation.AppPrefs
import app.listeners.VideoListAdapter
import app.dialog.BaseActionDialog as BookPopup
import app.dialog.BaseActionDialog as TipDialog
import prompt.PromptDialog
import app.mine.RatingDialogFragment as RateDialog
import externalweb.ExternalWebMenuFragment as ActionDialog
import externalweb.WebMenuAction as DialogAction
import externalweb.ExternalWebFragmentArgs
import app.settings.CommonTwoButtonDialog as ConfirmDialog
import ui.dialog.ShareDialog
import app.ui.epoxy.LibraryItemModel as ShelfItem
import state.LoadState
import analytics.SensorsAnalytics as BookStats
import util.MarketUtils
import resource.ResourceStatus

// Shared click listener; kind selects which target type and action apply.
class ClickHandler(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kinds 0 through 20 each have their own branch. Any other value, negative ones included,
        // falls through to the TipDialog branch at the end.
        when (kind) {
            0 -> {
                with(target as HistoryScreen) {
                    // Kinds 0, 14 and 18 do only this: they navigate up from the fragment that
                    // holds the listener.
                    AppPrefs.navController(this).navigateUp()
                }
            }
            1 -> {
                with(target as ShelfItem) {
                    // The item's library goes to the more-menu callback. If onMoreClick is null,
                    // the click does nothing.
                    onMoreClick?.invoke(library)
                }
            }
            2 -> {
                with(target as VideoListAdapter) {
                    // Calls the adapter's retry callback when one is set and does nothing
                    // otherwise.
                    onErrorRetry?.invoke()
                }
            }
            3 -> {
                with(target as VideoPlayerScreen) {
                    // Each call inside this block runs on the player's view model, not on the
                    // screen.
                    with(playerViewModel) {
                        // The state goes back to Loading before the reloads start, and the chapter
                        // list reload is signalled only after all four loads have started.
                        stateSubject.onNext(resource.ResourceStatus.Loading)
                        loadEpisodes()
                        loadVideoList()
                        loadDetail()
                        loadWatchState()
                        reloadSignal.onNext(true)
                    }
                }
            }
            4 -> {
                with(target as CatalogTopItem) {
                    // The listener gets realPos as it is stored on the item, not a position read
                    // from the clicked view.
                    listener?.invoke(realPos)
                }
            }
            5 -> {
                with(target as ConfirmDialog) {
                    // The right-button callback runs while the dialog is still showing, and
                    // dismiss comes after it.
                    onRightClick?.invoke()
                    dismiss()
                }
            }
            6 -> {
                with(target as ShareDialog) {
                    // The flag is set before doShareTo is called. After that, the share_other
                    // event is tracked with no properties.
                    shouldCheckPause = true
                    doShareTo("")
                    SensorsAnalytics.track("share_other", emptyMap())
                }
            }
            7 -> {
                with(target as FeedBackDetailFragment) {
                    val data = adapter.data
                    // With an empty adapter the click does nothing. The first entry must be a
                    // ChatItem.Header, or the cast throws.
                    if (data.isNotEmpty()) {
                        // Only the header's feedback type is read. The feedback id comes from the
                        // fragment itself.
                        val progress = adapter.data[0] as ChatItem.Header
                        val roomName = feedbackId
                        val status = progress.feedback.feedType
                        // Opens the submit screen with feed_id, feed_type and reply set to true in
                        // its arguments, and passes no navigation options.
                        AppPrefs.navController(this).navigate(
                            R.id.action_feedBackDetailFragment_to_submitFeedBackFragment, Bundle().apply {
                                putInt("feed_id", roomName)
                                putInt("feed_type", status)
                                putBoolean("reply", true)
                            },
                            null
                        )
                    }
                }
            }
            8 -> {
                with(target as BookListSmallItem) {
                    // Passes the book, recommend and sensorData through, with an empty string as
                    // the third argument.
                    listener?.invoke(book, recommend, "", sensorData)
                }
            }
            9 -> {
                // The branch sets the sign-in message, then shows the helper, then starts login
                // with the Facebook auth type.
                with(target as LoginFragment) {
                    // The loading dialog is shown before startLogin so it stays up while sign-in
                    // runs.
                    signInHelper.message = getString(R.string.sign_in_signing)
                    signInHelper.show()
                    googleSignInManager.startLogin(AuthType.AUTH_TYPE_FACEBOOK)
                }
            }
            10 -> {
                with(target as RateDialog) {
                    // Opens this app's own package through MarketUtils with com.android.vending as
                    // the store package. The dialog is dismissed after that call returns.
                    MarketUtils.open(
                        requireContext(), requireContext().packageName, "com.android.vending"
                    )
                    dismiss()
                }
            }
            11 -> {
                (target as View.OnClickListener).onClick(view)
            }
            12 -> {
                with(target as PaymentDialogFragment) {
                    with(purchaseViewModel) {
                        // The pending request is taken out of disposables before reload starts a
                        // new one:
                        // loadProducts removes its pending request from disposables first.
                        loadProducts()
                    }
                }
            }
            13 -> {
                with(target as PaymentBanner) {
                    // Calls the banner's listener when one is set.
                    listener?.invoke()
                }
            }
            14 -> {
                with(target as PaymentLogFragment) {
                    AppPrefs.navController(this).navigateUp()
                }
            }
            15 -> {
                with(target as SettingsFragment) {
                    AppPrefs.navController(this).navigate(
                        R.id.action_to_webScreen, ExternalWebFragmentArgs(
                            "", TrueWebActivity.TERMS, true
                        ).toBundle(), null
                    )
                }
            }
            16 -> {
                with(target as AccountSettingFragment) {
                    // When the LINE switch is checked, the click opens the unbind dialog for
                    // "line". Otherwise it starts LINE linking.
                    if ((binding!! as AccountLinkSettingsBinding).lineSwitch.isChecked) {
                        showUnbindDialog("line")
                    } else {
                        // If socialAuth is null, the message and dialog are skipped, but LINE
                        // sign-in still starts.
                        socialAuth?.message = getString(R.string.account_linking)
                        socialAuth?.show()
                        socialLoginHelper.startLogin(AuthType.AUTH_TYPE_LINE)
                    }
                }
            }
            17 -> {
                with(target as PromptDialog) {
                    // onClose is called only when the dialog has not already been handled. The
                    // dialog is dismissed either way.
                    if (!handled) {
                        listener?.onClose()
                    }
                    dismiss()
                }
            }
            18 -> {
                with(target as ChapterSubscribeFragment) {
                    AppPrefs.navController(this).navigateUp()
                }
            }
            19 -> {
                with(target as ActionDialog) {
                    // BACK is reported to the callback before the dialog is dismissed.
                    onActionCallback?.invoke(DialogAction.BACK)
                    dismiss()
                }
            }
            20 -> {
                with(target as BookPopup) {
                    // The action click runs first. The popup click is reported only when
                    // actionDetail is set.
                    onActionClick(view)
                    actionDetail?.let {
                        BookStats.trackPopupClick(
                            it.id.toString(), "2", it.popupName, it.dialogType.toString(), it.popupSource
                        )
                    }
                }
            }
            else -> {
                // Here the dialog is dismissed first and the confirm listener runs afterwards.
                // This is the reverse of the order in kind 5.
                with(target as TipDialog) {
                    dismiss()
                    confirmListener?.onClick(view)
                }
            }
        }
    }

}
