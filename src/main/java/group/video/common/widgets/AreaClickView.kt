/*
 * An image view that maps a touch-down to one of three listener callbacks (cancel, confirm or
 * outside), depending on which fractional rectangle contains the touch point. Both areas must be
 * assigned, and a listener set, before the first touch, because the code reads them without
 * checks.
 */
package group.video.common.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatImageView

class AreaClickView(context: Context, attributeSet: AttributeSet?) : AppCompatImageView(context, attributeSet) {

    lateinit var mCancelArea: RectF
    lateinit var mConfirmArea: RectF

    var listener: OnAreaClickListener? = null;

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val x = event.x
            val y = event.y
            // Areas are stored as fractions of the view size
            if (mCancelArea.contains(x / width, y / height)) {
                listener!!.onCancelClick()
                return true
            }
            if (mConfirmArea.contains(x / width, y / height)) {
                listener!!.onConfirmClick()
                return true
            }
            // A touch-down in neither area reports an outside click and then still falls through
            // to the default handling.
            listener!!.onOutsideClick()
        }
        return super.onTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    interface OnAreaClickListener {
        open fun onCancelClick()
        fun onConfirmClick()
        fun onOutsideClick()
    }
}
