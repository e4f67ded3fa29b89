/*
 * Serves a MineFragment both as an RxJava Consumer and as a banner click listener, with the
 * constructor's type choosing what accept does. Type 1 navigates to the help center and logs the
 * tap, type 2 binds the avatar and nickname from a User, and any other type shows or hides the two
 * motion menu rows. onItemClick hands the tapped ActOperation's URL to UriRouter and logs the
 * click only when it opens. Otherwise it navigates to the login screen with that URL.
 */
package app.mine

import analytics.EventLogger
import analytics.SensorsAnalytics
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.bumptech.glide.request.RequestOptions
import com.lorsania.app.R
import com.bumptech.glide.Glide as GlideApp
import io.reactivex.functions.Consumer
import locator.AppLocale
import login.LoginScreenArgs as LoginDirections
import app.model.ActOperation
import app.model.MotionMenu
import app.model.User
import app.router.UriRouter
import elritix.io.component.widget.BannerView

class MineClickHandler(private val fragment: MineFragment, private val type: Int) : BannerView.OnItemClickListener2, Consumer<Any> {
    // type 1: help center click, type 2: user info, otherwise: motion menu list
    override fun accept(value: Any?) {
        when (type) {
            1 -> {
                fragment.findNavController().navigate(R.id.helpCenterScreen, null, navOptions(SlideNavOptions))
                EventLogger.mFbLogger.logEvent("help_center_click", null)
                EventLogger.mAnalytics.helpCenterClick()
            }
            2 -> {
                // Anything other than a User here throws ClassCastException; nothing is bound
                // while AppLocale.userId() is 0 or less.
                val user = value as User
                if (AppLocale.userId() > 0) {
                    GlideApp.with(fragment)
                        .load(user.avatar)
                        .apply(RequestOptions().placeholder(R.drawable.ic_user_default).error(R.drawable.ic_user_default).centerCrop().circleCrop().dontAnimate())
                        .into(fragment.binding.accountAvatar)
                    // The nickname shows only when user.id > 0 and userIdentity == 2; for example
                    // identity 1 or id 0 shows the welcome string instead.
                    fragment.binding.accountNick.text = if (user.id > 0 && user.userIdentity == 2) {
                        user.nick
                    } else {
                        fragment.getString(R.string.mine_welcome)
                    }
                }
            }
            else -> {
                // Entries whose position is "up" go to the first list and all others to the
                // second, so [up, down, side] gives up=[up] and down=[down, side]; each row is
                // visible only when its list is non-empty.
                val (up, down) = (value as List<MotionMenu>).partition { it.position == "up" }
                fragment.binding.motionMenuUp.isVisible = up.isNotEmpty()
                fragment.binding.motionMenuDown.isVisible = down.isNotEmpty()
            }
        }
    }

    override fun onItemClick(view: View?, position: Int, item: Any?) {
        val context = fragment.requireContext()
        val navController = fragment.findNavController()
        val operation = item as ActOperation
        // fromConfig is true only when openUrl returns true, and only then are the three analytics
        // calls made.
        val fromConfig = if (UriRouter.openUrl(context, navController, operation.url)) {
            EventLogger.logBannerClickWithId("19", operation.id.toString())
            EventLogger.logBannerClick("mine")
            SensorsAnalytics.trackBannerClick(operation.id.toString(), operation.popPosition.toString(), operation.eventId, operation.groupId.toString())
            true
        } else false
        if (!fromConfig) {
            // The same URL travels to the login screen as its argument bundle.
            fragment.findNavController().navigate(R.id.action_to_loginScreen, LoginDirections(operation.url).toBundle(), null)
        }
    }
}
