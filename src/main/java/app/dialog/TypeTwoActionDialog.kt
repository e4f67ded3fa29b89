/*
 * Binds an action detail into the type-2 layout on BaseActionDialog. Cancel and cover taps go to
 * onConfirmClick and the check button to onActionClick. bindData sets the button text, title and
 * description, loads the cover with a banner placeholder for both loading and errors, and tracks
 * the popup as shown.
 */
package app.dialog

import action.ActionDetail
import analytics.SensorsAnalytics
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding.UserActionBinding
import com.lorsania.app.R
import imageloader.ImageLoader
import imageoptions.ImageOptions

class TypeTwoActionDialog(
    context: Context
) : BaseActionDialog(context) {

    /**
     * Assigned in initView during superclass construction, before bindListeners reads it.
     */
    private lateinit var mBinding: UserActionBinding

    override fun initView() {
        mBinding =
            UserActionBinding.bind(
                LayoutInflater.from(context)
                    .inflate(R.layout.dialog_user_action_type2, null, false)
            )
        setupDialog(mBinding.root)
    }

    override fun bindListeners() {
        mBinding.dialogActionCancel.setOnClickListener { onConfirmClick(it) }
        mBinding.dialogActionCheck.setOnClickListener { onActionClick(it) }
        // The cover works as a cancel target, so tapping the image closes the dialog and notifies
        // confirmListener.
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
        mBinding.dialogActionCheck.text = actionDetail.buttonText
        mBinding.userActionTitle.text = actionDetail.title
        mBinding.userActionDesc.text = actionDetail.desc

        val request = ImageLoader.with(mBinding.root.context).load(actionDetail.cover)
            .error(R.drawable.banner_placeholder)
            .placeholder(R.drawable.banner_placeholder)
            .apply(ImageOptions.defaultOptions())

        request.into(mBinding.userActionCover)
        // The show event is sent when data is bound, even if show() is never called.
        SensorsAnalytics.trackPopupShow(
            actionDetail.id.toString(),
            "2",
            actionDetail.sensorPosition,
            actionDetail.sensorChannel,
            actionDetail.sensorExtra
        )
    }
}
