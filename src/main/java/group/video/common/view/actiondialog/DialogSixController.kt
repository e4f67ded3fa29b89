/*
 * Builds one Epoxy item per book of the current ActionDetail and forwards item clicks to an
 * optional listener. An item is marked as in the library when its book id is in the stored id
 * list. setData and setBookIds both lead to buildModels through requestModelBuild.
 */
package group.video.common.view.actiondialog

import action.ActionDetail
import com.airbnb.epoxy.EpoxyController
import app.dialog.DialogSixItemModel as DialogSixItemModel_
import group.video.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.home.ItemSensorData

class DialogSixController : EpoxyController() {

    private val bookIds = arrayListOf<Int>()
    private var data: ActionDetail? = null

    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null

    override fun buildModels() {
        // With no data nothing is built, which is why setBookIds skips the rebuild until setData
        // has run.
        val data = data ?: return
        data.books.forEachIndexed { index, book ->
            DialogSixItemModel_().apply {
                // The index keeps ids unique when one book appears twice: book 7 at index 0 and at
                // index 3 gives two distinct ids.
                id("dialogSixItem ${book.id} $index")
                setTitle(data.title)
                setBook(book)
                setSensorData(
                    ItemSensorData(
                        book.id.toString(),
                        index,
                        index,
                        0,
                        data.id.toString()
                    )
                )
                inLib = book.id in bookIds
                // Every click is forwarded with position 1 and the model as its object; module
                // stays null.
                setListener { _, model, _, _ ->
                    onItemClicked(1, model)
                }
            }.also { add(it) }
        }
    }

    fun setBookIds(bookIds: List<Int>) {
        // The list is replaced, not merged, so ids from an earlier call are dropped.
        this.bookIds.clear()
        this.bookIds.addAll(bookIds)
        if (this.data != null) {
            requestModelBuild()
        }
    }

    fun setData(data: ActionDetail) {
        this.data = data
        requestModelBuild()
    }

    private fun onItemClicked(position: Int, `object`: Any? = null, module: String? = null) {
        epoxyOnItemClickListener?.onClick(position, `object`, module)
    }

    fun setOnEpoxyItemClickedListener(listener: EpoxyOnItemClickListener?) {
        epoxyOnItemClickListener = listener
    }
}
