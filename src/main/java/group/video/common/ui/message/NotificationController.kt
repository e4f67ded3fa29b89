/*
 * Holds the loaded notifications plus footer and edit-mode flags, and turns them into Epoxy rows
 * each time buildModels runs. Each public mutator except resetLoadMoreState changes this state and
 * then calls requestModelBuild, so the list redraws from the current fields. Row callbacks feed
 * back in: a row's selection toggle edits selectedItems and triggers a rebuild, and a
 * single-delete tap is passed to the listener set through setOnSingleItemDeleteListener.
 */
package group.video.common.ui.message

import com.airbnb.epoxy.EpoxyController
import group.video.common.ui.home.epoxy_models.LoadMoreEndedItem_
import group.video.common.ui.home.epoxy_models.LoadMoreFailedItem_
import app.home.models.LoadMoreViewItemModel
import app.model.NewMessage
import app.share.RichTextParser

class NotificationController(
    private val clickLinkListener: RichTextParser.Listener
) : EpoxyController() {
    
    /**
     * Rows are emitted in this list's order, so pages added by addData appear below the earlier
     * ones.
     */
    private val totalNotifications = mutableListOf<NewMessage>()
    /**
     * These flags can be true together, and setData leaves them as they are. Within this class,
     * only resetLoadMoreState (called by addData) clears them.
     */
    private var showLoadMore = false
    private var showLoadMoreEnded = false
    private var showLoadMoreFailed = false
    private var isEditMode = false
    
    /**
     * Holds the ids of checked rows. Only exitEditMode clears it, and deleteData does so too when
     * in edit mode.
     */
    val selectedItems = mutableSetOf<Int>()
    private var singleItemDeleteListener: ((Int) -> Unit)? = null

    fun setOnSingleItemDeleteListener(singleItemDeleteListener: (Int) -> Unit) {
        this.singleItemDeleteListener = singleItemDeleteListener
    }

    /**
     * Replaces all data and rebuilds, so an empty list clears the rows shown.
     */
    fun setData(notifications: List<NewMessage>) {
        totalNotifications.clear()
        totalNotifications.addAll(notifications)
        requestModelBuild()
    }

    /**
     * Clears every footer flag before the rebuild, so a loading footer disappears once the next
     * page arrives.
     */
    fun addData(notifications: List<NewMessage>) {
        totalNotifications.addAll(notifications)
        resetLoadMoreState()
        requestModelBuild()
    }

    fun getTotalItemCount(): Int = totalNotifications.size

    /**
     * Does not rebuild on its own; the new state shows at the caller's next requestModelBuild.
     */
    fun resetLoadMoreState() {
        showLoadMore = false
        showLoadMoreEnded = false
        showLoadMoreFailed = false
    }

    fun showLoadMore() {
        showLoadMore = true
        requestModelBuild()
    }

    fun showLoadMoreEnded() {
        showLoadMoreEnded = true
        requestModelBuild()
    }

    fun showLoadMoreFailed() {
        showLoadMoreFailed = true
        requestModelBuild()
    }

    fun enterEditMode() {
        isEditMode = true
        requestModelBuild()
    }

    fun exitEditMode() {
        selectedItems.clear()
        isEditMode = false
        requestModelBuild()
    }

    /**
     * Ids that match no row are ignored. For example, with 5 rows and ids [2, 9] where only 2
     * exists, one row is removed and 4 is returned.
     */
    fun deleteData(ids: IntArray): Int {
        val idSet = ids.toSet()
        totalNotifications.removeAll { it.id in idSet }
        
        if (isEditMode) {
            exitEditMode()
        } else {
            requestModelBuild()
        }
        return totalNotifications.size
    }

    override fun buildModels() {
        // An empty list shows nothing at all, so no footer appears even if a flag is set.
        if (totalNotifications.isEmpty()) return
        
        totalNotifications.forEach { message ->
            add(
                NotificationItem_()
                    .id("notificationItem ${message.id}")
                    .message(message)
                    .showShadowMask(isEditMode)
                    .isSelected(selectedItems.contains(message.id))
                    .listener(clickLinkListener)
                    .singleDeleteListener { id -> 
                        singleItemDeleteListener?.invoke(id) 
                    }
                    .selectListener { id, selected ->
                        if (selected) {
                            selectedItems.add(id)
                        } else {
                            selectedItems.remove(id)
                        }
                        // The rebuild lets this row's isSelected attribute pick up the changed
                        // set.
                        requestModelBuild()
                    }
            )
        }
        
        when {
            // At most one footer is added, with ended first, then failed, then loading. If ended
            // and failed are both set, only the ended row shows.
            showLoadMoreEnded -> {
                add(LoadMoreEndedItem_().apply { withLoadMoreEndedId() })
            }
            showLoadMoreFailed -> {
                add(LoadMoreFailedItem_().apply { withLoadMoreFailedId() })
            }
            showLoadMore -> {
                add(LoadMoreViewItemModel().apply { loadMoreId() })
            }
        }
    }
}
