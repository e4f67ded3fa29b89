/*
 * Fills a card-style action dialog from the type-1 layout on top of BaseActionDialog. initView
 * inflates the layout and hands its root to setupDialog. bindListeners routes cancel and cover
 * taps to onConfirmClick and the check button to onActionClick. bindData copies the text fields,
 * loads the cover and records a popup show.
 */
package app.dialog

import action.ActionDetail
import analytics.SensorsAnalytics
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.UserActionCardBinding
import com.lorsania.app.R
import imageloader.ImageLoader
import imageoptions.ImageOptions

class TypeOneActionDialog(
    context: Context
) : BaseActionDialog(context) {

    /**
     * Set in initView, which the superclass constructor calls, so it is ready before bindListeners
     * and any bindData call.
     */
    private lateinit var mBinding: UserActionCardBinding

    override fun initView() {
        mBinding =
            UserActionCardBinding.bind(
                LayoutInflater.from(context)
                    .inflate(R.layout.dialog_user_action_type1, null, false)
            )
        setupDialog(mBinding.root)
    }

    override fun bindListeners() {
        mBinding.dialogActionCancel.setOnClickListener { onConfirmClick(it) }
        mBinding.dialogActionCheck.setOnClickListener { onActionClick(it) }
        // Tapping the cover acts like cancel: it dismisses and notifies confirmListener, not the
        // action listener.
        mBinding.userActionCover.setOnClickListener { onConfirmClick(it) }
    }

    override fun setConfirmListener(listener: View.OnClickListener) {
        confirmListener = listener
    }

    override fun setActionListener(listener: View.OnClickListener) {
        this.actionListener = listener
    }

    override fun bindData(actionDetail: ActionDetail) {
        this.actionDetail = actionDetail
        mBinding.userActionTitle.text = actionDetail.title
        mBinding.userActionDesc.text = actionDetail.desc
        mBinding.dialogActionCheck.text = actionDetail.buttonText

        // The placeholder drawable is used both as the thumbnail request and as the placeholder
        // while the cover loads, and the image is centre-cropped into the view.
        val request = ImageLoader.with(mBinding.root.context).load(actionDetail.cover)
            .thumbnail(
                ImageLoader.with(context)
                    .asDrawable()
                    .load(ContextCompat.getDrawable(context, R.drawable.banner_placeholder))
            )
            .centerCrop()
            .placeholder(R.drawable.banner_placeholder)
            .apply(ImageOptions.defaultOptions())

        request.into(mBinding.userActionCover)

        // Tracked as soon as data is bound, before show() is called.
        SensorsAnalytics.trackPopupShow(
            actionDetail.id.toString(),
            "2",
            actionDetail.sensorPosition,
            actionDetail.sensorChannel,
            actionDetail.sensorExtra
        )
    }

}
