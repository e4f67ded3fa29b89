/*
 * Shows a feedback dialog where the user types an error description, sees a screenshot loaded from
 * the file path in the arguments, and ticks a checkbox to choose the error type. Submit stays
 * disabled until the text is non-blank. Pressing it hands the text, the type and the screenshot
 * file to ReportViewModel.uploadReport. The dialog listens to the view model's resultSubject and
 * closes itself when any result arrives, whether success or error. Click and result subscriptions
 * are collected in disposables.
 */
package externalweb

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.actiondialog.BaseBindingDialogFragment
import com.bumptech.glide.Glide
import com.lorsania.app.R
import app.binding.ReportDialogBinding as DialogWebReportErrorBinding
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import rxext.addTo
import java.io.File

/**
 * 错误反馈弹框
 */
class ReportErrorDialog : BaseBindingDialogFragment<DialogWebReportErrorBinding>() {

    /**
     * Both arguments fall back to an empty string when the key or the arguments bundle is absent.
     */
    private val webUrl : String by lazy{ arguments?.getString("web_url") ?: "" }
    private val photoFile : String by lazy{ arguments?.getString("photo_file") ?: "" }
    private val mBinding get() = binding
    /**
     * Created lazily with ReportViewModel.Factory and scoped to this fragment through
     * ViewModelProvider.
     */
    private val viewModel : ReportViewModel by lazy {
        ViewModelProvider(this, ReportViewModel.Factory()).get(ReportViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        val displayMetrics = requireContext().resources.displayMetrics
        // The width is set on each resume to 83% of the screen width, so 1080 px gives 896 px, and
        // the height wraps the content.
        dialog?.window?.setLayout((displayMetrics.widthPixels * 0.83).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?)
            = DialogWebReportErrorBinding.bind(inflater.inflate(R.layout.dialog_web_report_error, container, false))

    override fun initView() {
        // 有输入内容时才允许提交
        mBinding.reportErrorEditInput.textChanges()
            .map { text -> text.toString().also { mBinding.submit.isEnabled = it.isNotBlank() } }
            .filter { it.isNotEmpty() }
            .map { it.trim() }
            .subscribe()

        Glide.with(mBinding.webReportScreenshot)
            .load(photoFile)
            .dontAnimate()
            .centerCrop()
            .into(mBinding.webReportScreenshot)

        mBinding.webReportErrorCb.clicks()
            .subscribe {
                // The CheckBox has already toggled itself on this click; the state is read when
                // the report is sent.
            }.addTo(disposables)

        mBinding.reportClose.clicks()
            .subscribe {
                dismissAllowingStateLoss()
            }
            .addTo(disposables)

        mBinding.submit.clicks()
            .subscribe {
                val contentText = mBinding.reportErrorEditInput.text?.toString() ?: ""

                val checkboxV = mBinding.webReportErrorCb.isChecked

                // A ticked checkbox sends "free_flow_error"; otherwise "general_error" is sent.
                val errorTypeV: String = if (checkboxV) {
                    ReportErrorDialog.Companion.ErrorTypeF.FREE_FLOW_ERROR.value
                } else {
                    ReportErrorDialog.Companion.ErrorTypeF.GENERAL_ERROR.value
                }

                viewModel.uploadReport(contentText, errorTypeV, File(photoFile))
            }
            .addTo(disposables)

        // resultSubject is a PublishSubject, so this subscription must exist before submit is
        // pressed to receive the result; the dialog is dismissed on the main thread for every
        // emission.
        viewModel.resultSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                dismissAllowingStateLoss()
            }
            .subscribe()
            .addTo(disposables)
    }

    companion object {
        /**
         * 错误反馈字段 errorType 的可选值：
         * 1. 免流量类型：“free_flow_error“
         * 2. 通用类型：“general_error“
         */
        enum class ErrorTypeF(val value : String) {
            // 免流量类型
            FREE_FLOW_ERROR("free_flow_error"),
            // 通用类型
            GENERAL_ERROR("general_error")
        }
    }
}
