/*
 * Epoxy model for the membership header. bind loads the user's avatar as a circle, then picks one
 * of two looks from userVipInfo.isOpen. Without membership it shows fixed join texts. With
 * membership it formats the user's expiry time into the description. Both attributes are read on
 * every bind.
 */
package group.video.common.ui.exchange.epoxy_models

import android.annotation.SuppressLint
import android.graphics.Color
import app.binding.VipHeadBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.lorsania.app.R
import group.video.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.model.User
import app.model.UserVIPInfoDetail

@EpoxyModelClass(layout = R.layout.join_vip_head)
abstract class ExchangeHeaderItem : ViewBindingEpoxyModelWithHolder<VipHeadBinding>() {
    // The controller hands the user as it stands, null until the local user row has arrived.
    @EpoxyAttribute
    @JvmField var userInfo: User? = null

    /**
     * Must be assigned before the model binds, since reading it unset throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var userVipInfo: UserVIPInfoDetail

    @SuppressLint("SetTextI18n")
    override fun VipHeadBinding.bind() {
        // A null user or avatar still goes through Glide, which then shows the default avatar
        // drawable.
        Glide.with(root).load(userInfo?.avatar)
            .apply(RequestOptions().placeholder(R.drawable.ic_user_default).error(R.drawable.ic_user_default).circleCrop())
            .into(userAvatar)
        if (!userVipInfo.isOpen) {
            // 未开通会员
            joinVipTitle.text = root.context.getString(R.string.join_member_title)
            vipHead.setBackgroundResource(R.drawable.bg_vip_join_head)
            joinVipDesc.text = root.context.getString(R.string.detail_join_vip_des)
            joinVipDesc.setTextColor(Color.parseColor("#707996"))
            joinVipTitle.setTextColor(Color.parseColor("#4D547E"))
        } else {
            // 开通会员
            joinVipTitle.text = root.context.getString(R.string.welcome_prime_desc)
            // vipExpiry is treated as seconds and Calendar takes milliseconds, so 1,700,000,000
            // becomes 1,700,000,000,000. A null user or expiry yields 0, the epoch start.
            val date = (userInfo?.vipExpiry ?: 0) * 1000L
            val formatStr = root.context.getString(R.string.datetime_format_minute)
            // The pattern comes from a string resource, while the default locale decides how names
            // and digits in that pattern are written.
            val sdf = SimpleDateFormat(formatStr, Locale.getDefault())
            val instance = Calendar.getInstance().apply {
                timeInMillis = date
            }
            vipHead.setBackgroundResource(R.drawable.bg_vip_join_head_opening)

            val dateStr = sdf.format(instance.time)
            joinVipDesc.text = root.context
                    .getString(R.string.actcenter_ongoing_time, dateStr)
            joinVipDesc.setTextColor(Color.parseColor("#6F4F1E"))
            joinVipTitle.setTextColor(Color.parseColor("#6F4F1E"))
        }
    }
}
