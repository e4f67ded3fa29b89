/*
 * Shows a popup that cannot be cancelled, listing the books of an ActionDetail under its title.
 * setActionDetail must run before the view is created, since onViewCreated reads the lateinit
 * detail. The cancel button's click goes to the listener set through setOnClickListener. Row taps
 * go through ActionItemClickListener. Creating the view logs a popup-show event, and each row bind
 * logs an item-show event.
 */
package group.video.common.view.actiondialog

import action.ActionDetail
import analytics.SensorsAnalytics
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorsania.app.R
import app.binding.ActionDialogBinding
import app.dialog.ActionItemClickListener
import app.dialog.Dialog2
import imageloader.ImageLoader
import com.bumptech.glide.request.RequestOptions
import app.model.Book
import imageoptions.ImageOptions

class DialogType4 : DialogFragment(), Dialog2 {

    private val bookIds = arrayListOf<Int>()
    lateinit var mActionDetail: ActionDetail
    lateinit var mBinding: ActionDialogBinding
    @JvmField var clickListener: View.OnClickListener? = null

    override fun setActionDetail(actionDetail: ActionDetail) {
        // Ids are appended, not replaced, so each call adds to the ids already stored.
        this.mActionDetail = actionDetail
        actionDetail.books.forEach {
            bookIds.add(it.id)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading).apply {
            // Back presses and outside taps do not close the dialog.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = ActionDialogBinding.bind(
            inflater.inflate(
                R.layout.dialog_user_action_type4,
                container,
                false
            )
        )
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        val windowWidth = requireContext().resources.displayMetrics.widthPixels
        // onResume runs after onStart, so this width replaces the MATCH_PARENT set there. On a
        // 1080 px wide screen, 1080 × 0.83 = 896.4, truncated to 896 px.
        dialog?.window?.setLayout((windowWidth * 0.83).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A transparent window background leaves only the layout's own background visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    override fun setOnClickListener(clickListener: View.OnClickListener?) {
        this.clickListener = clickListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.userActionTitle.text = mActionDetail.title

        val layoutManager = LinearLayoutManager(context)
        mBinding.dialogType4List.layoutManager = layoutManager
        val adapter = ExitDialogUserActionPopActionDetailAdapter()
        // Item taps are caught by a touch listener on the RecyclerView, which is given both the
        // adapter and this dialog.
        mBinding.dialogType4List.addOnItemTouchListener(ActionItemClickListener(adapter, this))
        adapter.apply {
            // actionId is set before setNewData so the item-show events logged in convert carry
            // the action id instead of 0.
            actionId = mActionDetail.id
            setNewData(mActionDetail.books)
        }
        mBinding.dialogType4List.adapter = adapter
        // Logged on each view creation, so a recreated view logs the popup again.
        SensorsAnalytics.trackPopupShow(
            "${mActionDetail.id}",
            "1",
            mActionDetail.popupName,
            mActionDetail.popupId,
            mActionDetail.popupSource
        )
        // The click is only forwarded; this dialog does not dismiss itself here.
        mBinding.dialogActionCancel.setOnClickListener { clickListener?.onClick(it) }
    }

    override fun setOnDismissListener(listener: View.OnClickListener?) {
    }

    override fun show() {
    }

    internal class ExitDialogUserActionPopActionDetailAdapter :
        BaseQuickAdapter<Book, BaseViewHolder>(
            R.layout.dialog_recommend_grid_lite
        ) {
        var actionId: Int = 0

        /**
         * convert runs on every bind, so a row that is rebound, for example after scrolling back,
         * logs its item-show event again.
         */
        override fun convert(helper: BaseViewHolder, book: Book) {
            // A book without a cover loads null, so the error drawable is shown instead.
            ImageLoader.with(helper.itemView.context).load(book.cover?.vert)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.place_holder_cover)
                        .error(R.drawable.default_cover)
                )
                .transition(ImageOptions.defaultTransition())
                .into(
                    helper.getView<View>(R.id.dialog_item_book_cover) as AppCompatImageView
                )
            helper
                .setText(R.id.dialog_item_book_name, book.name)
                .setText(R.id.dialog_item_book_category, book.subclassName)

            SensorsAnalytics.trackItemShow(
                actionId.toString(),
                "popup",
                null,
                book.id.toString(),
                null,
                null,
                null,
                null
            )
        }

        override fun getItemId(position: Int): Long {
            // The item id is the book id, so two rows with the same book share an id. getItem is
            // asserted non-null, so position must lie inside the data.
            val book: Book = getItem(position)!!
            return book.id.toLong()
        }

    }

    override fun setPageName(page: String) {

    }
}
