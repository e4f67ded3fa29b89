/*
 * Shows an action as a single image whose tap regions decide the outcome. bindData installs an
 * AreaClickView listener plus cancel and confirm rectangles taken from the action detail. A
 * cancel-area tap dismisses and notifies confirmListener, a confirm-area tap runs onActionClick
 * and reports a popup click, and taps elsewhere do nothing. The cover is loaded and a popup show
 * is tracked at bind time.
 */
package app.dialog

import action.ActionDetail
import analytics.SensorsAnalytics
import android.content.Context
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import app.binding.UserActionCoverBinding
import com.lorsania.app.R
import group.video.common.widgets.AreaClickView
import imageloader.ImageLoader
import imageoptions.ImageOptions

class TypeThreeActionDialog(
    context: Context
) : BaseActionDialog(context) {

    private lateinit var mBinding: UserActionCoverBinding

    override fun initView() {
        mBinding =
            UserActionCoverBinding.bind(
                LayoutInflater.from(context)
                    .inflate(R.layout.dialog_user_action_type3, null, false)
            )
        setupDialog(mBinding.root)
    }

    /**
     * No view listeners are set here; clicks arrive through the AreaClickView listener that each
     * bindData call replaces.
     */
    override fun bindListeners() {

    }

    override fun setConfirmListener(listener: View.OnClickListener) {
        confirmListener = listener
    }

    override fun setActionListener(listener: View.OnClickListener) {
        this.actionListener = listener
    }

    override fun bindData(actionDetail: ActionDetail) {
        this.actionDetail = actionDetail
        mBinding.userActionCover.listener = object : AreaClickView.OnAreaClickListener {
            override fun onCancelClick() {
                // Inside this object, passing a View selects the enclosing dialog's
                // onConfirmClick(View), which dismisses and then calls confirmListener.
                onConfirmClick(mBinding.userActionCover)
            }

            override fun onConfirmClick() {
                // onActionClick does not dismiss, so the dialog stays open unless actionListener
                // closes it.
                onActionClick(mBinding.userActionCover)
                SensorsAnalytics.trackPopupClick(
                    actionDetail.id.toString(),
                    "2",
                    actionDetail.sensorPosition,
                    actionDetail.sensorChannel,
                    actionDetail.sensorExtra
                )
            }

            override fun onOutsideClick() {
            }
        }
        // Each area needs at least four values, read as left, top, right and bottom; fewer values
        // throw an index error.
        actionDetail.cancelArea.let {
            mBinding.userActionCover.mCancelArea = RectF(it[0], it[1], it[2], it[3])
        }
        actionDetail.confirmArea.let {
            mBinding.userActionCover.mConfirmArea = RectF(it[0], it[1], it[2], it[3])
        }
        // No loading placeholder is set, so the view stays empty until the image arrives; the
        // placeholder colour appears only on error.
        ImageLoader.with(mBinding.root.context).load(actionDetail.cover)
            .error(R.color.placeholder_color)
            .apply(ImageOptions.defaultOptions())
            .into(mBinding.userActionCover)

        SensorsAnalytics.trackPopupShow(
            actionDetail.id.toString(),
            "2",
            actionDetail.sensorPosition,
            actionDetail.sensorChannel,
            actionDetail.sensorExtra
        )

    }
}
