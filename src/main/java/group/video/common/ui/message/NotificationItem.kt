/*
 * Binds one notification row: it parses the message content into clickable rich text, formats the
 * time and shows an unread marker. It also reflects the edit-mode mask and checkbox state that the
 * controller passes in as attributes. Clicks on the delete button and on the mask are both routed
 * back through click objects that hold this model.
 */
package group.video.common.ui.message

import android.text.method.LinkMovementMethod
import android.view.View
import app.click.MultiClickListener
import com.airbnb.epoxy.EpoxyAttribute
import com.lorsania.app.R
import app.binding.NotificationItemBinding
import group.video.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import app.ui.epoxy.ClickHandler
import app.model.NewMessage
import app.share.RichTextParser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class NotificationItem : ViewBindingEpoxyModelWithHolder<NotificationItemBinding>() {

    @EpoxyAttribute
    lateinit var message: NewMessage

    @EpoxyAttribute
    lateinit var listener: RichTextParser.Listener

    /**
     * DoNotHash keeps these lambdas out of equals and hashCode, so fresh lambda instances on each
     * build do not force a rebind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    @JvmField
    var singleDeleteListener: ((Int) -> Unit)? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    @JvmField
    var selectListener: ((Int, Boolean) -> Unit)? = null

    /**
     * This is hashed, so toggling a selection makes Epoxy rebind this row.
     */
    @EpoxyAttribute
    @JvmField
    var isSelected: Boolean = false

    @EpoxyAttribute
    @JvmField
    var showShadowMask: Boolean = false

    override fun NotificationItemBinding.bind() {
        val parser = RichTextParser(message.content)
        parser.listener = listener
        parser.parse()

        itemMessageDesc.movementMethod = LinkMovementMethod.getInstance()
        itemMessageDesc.text = with(RichTextParser) { parser.toSpannable(root.context) }
        itemMessageTitle.text = message.title
        val format = itemMessageTimeStamp.context.getString(R.string.datetime_format_seconds)
        itemMessageTimeStamp.text =
            SimpleDateFormat(format, Locale.getDefault()).format(Date(message.addTime * 1000L))
        itemMessageHint.visibility =
            if (message.statusCode == "unread") View.VISIBLE else View.GONE
        btnDelete.setOnClickListener(MultiClickListener(this@NotificationItem, 14))
        fl_shadow_mask.setOnClickListener(ClickHandler(this@NotificationItem, 14))
        // The mask covers the row while editing; the checkbox reflects the selection
        notificationCheckbox.isChecked = isSelected
        fl_shadow_mask.visibility = if (showShadowMask) View.VISIBLE else View.GONE
    }
}
