/*
 * Draws an optional square icon, one line of text, an optional right-pointing arrow and an
 * optional badge straight onto the canvas. XML attributes and setters configure it. The
 * constructor reads the attributes and builds the shared Paint. onMeasure then works out the icon
 * size, badge bounds and contentBounds that onDraw uses, so drawing reflects the latest measure
 * pass. Setters that change size or content call requestLayout and invalidate to run that sequence
 * again. The colour in filterColor is re-applied when a new icon or badge is set, and white means
 * none.
 */
package elritix.io.component.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import com.lorsania.app.R

class IconTextView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    private var text: CharSequence = ""

    private var icon: Drawable? = null
    private var badge: Drawable? = null
    /**
     * Set by setIconFilterColor and setBadgeFilterColor; setIcon and setBadge re-apply it to new
     * drawables unless it is white.
     */
    private var filterColor: Int = Color.WHITE // -1: no filter color set

    private val textSize: Int
    private val gravity: Int
    private val drawablePadding: Int
    private val badgePadding: Int
    private val showArrow: Boolean

    /**
     * Side of the square icon and the text's horizontal offset; a value of zero or below makes
     * onMeasure compute it from the font when an icon is present.
     */
    private var iconWidth: Int

    private val paint: Paint
    private val iconBounds: Rect = Rect()
    private val contentBounds: Rect = Rect()
    private val badgeBounds: Rect = Rect()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.IconTextView)
        icon = a.getDrawable(R.styleable.IconTextView_iconSrc)
        badge = a.getDrawable(R.styleable.IconTextView_badgeSrc)
        text = a.getText(R.styleable.IconTextView_android_text) ?: ""

        val textColor = a.getColor(
            R.styleable.IconTextView_android_textColor,
            Color.BLACK,
        )
        textSize = a.getDimensionPixelSize(
            R.styleable.IconTextView_android_textSize,
            dpToPx(14f),
        )
        gravity = a.getInteger(
            R.styleable.IconTextView_android_gravity,
            Gravity.START,
        )
        drawablePadding = a.getDimensionPixelOffset(
            R.styleable.IconTextView_drawablePadding,
            dpToPx(8f),
        )
        badgePadding = a.getDimensionPixelOffset(
            R.styleable.IconTextView_badgePadding,
            dpToPx(8f),
        )
        showArrow = a.getBoolean(R.styleable.IconTextView_showArrow, false)

        iconWidth = a.getDimension(R.styleable.IconTextView_iconWidth, -1f).toInt()

        val fontFamilyStr = a.getString(R.styleable.IconTextView_fontFamily) ?: ""
        val fontRes = a.getResourceId(R.styleable.IconTextView_fontRes, -1)
        val badgeWidth = a.getDimensionPixelSize(R.styleable.IconTextView_badgeWidth, -1)
        val badgeHeight = a.getDimensionPixelSize(R.styleable.IconTextView_badgeHeight, -1)

        val tintAttr = R.styleable.IconTextView_iconTintColor
        // The tint goes through setIconFilterColor, so it also becomes filterColor; without an
        // icon the attribute is ignored and filterColor stays white.
        if (a.hasValue(tintAttr) && icon != null) {
            val tintColor = a.getColor(tintAttr, Color.GRAY)
            setIconFilterColor(tintColor)
        }

        a.recycle()

        this.paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // set text size pixel
            setTextSize(this@IconTextView.textSize.toFloat())
            color = textColor
            if (fontFamilyStr.isNotEmpty()) {
                typeface = Typeface.create(fontFamilyStr, Typeface.NORMAL)
            } else if (fontRes != -1) {
                typeface = ResourcesCompat.getFont(context, fontRes)
            }
        }

        if (badgeWidth > 0 && badgeHeight > 0) {
            badgeBounds.set(0, 0, badgeWidth, badgeHeight)
        }

        // set default outline provider
        outlineProvider = ViewOutlineProvider.BOUNDS
        clipToOutline = false
    }

    /**
     * Converts dp using the display metrics and rounds to nearest: 14dp at density 2.625 is
     * 36.75px, returned as 37.
     */
    fun dpToPx(dp: Float): Int {
        val resources = context.resources
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.displayMetrics,
        )
        return Math.round(px)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val totalRestoreCount = canvas.save()
        if (gravity == Gravity.CENTER) {
            // Half the unused width, shifting icon and text until the restore below: width 300
            // with content 200 shifts by 50.
            val tx = (measuredWidth - contentBounds.width()) shr 1
            canvas.translate(tx.toFloat(), 0f)
        }

        // draw main icon
        icon?.let {
            val restoreCount = canvas.save()
            it.bounds = iconBounds
            val iconHeight = iconBounds.height()
            // Centres the icon in the padded height: height 100, paddings 10 and 10 and icon 40
            // give ty 20, so it is drawn 30 from the top.
            val ty =
                (measuredHeight - paddingTop - paddingBottom - iconHeight) / 2
            canvas.translate(paddingStart.toFloat(), ty + paddingTop.toFloat())
            it.draw(canvas)
            canvas.restoreToCount(restoreCount)
        }

        // draw main text
        val textHeight = paint.fontMetricsInt.let { it.bottom - it.top }
        val text = this.text
        val x =
            paddingStart + iconWidth + drawablePadding.toFloat()
        // Baseline that centres the font's top-to-bottom box: height 60, top -20, bottom 6 and
        // descent 5 give 30 + 13 - 5 = 38.
        val y =
            (measuredHeight shr 1) + (textHeight shr 1) - Math.abs(paint.fontMetricsInt.descent)
        canvas.drawText(
            text,
            0,
            text.length,
            x,
            y.toFloat(),
            paint,
        )

        // Arrow and badge are placed from the view's right edge, so the CENTER shift ends here.
        canvas.restoreToCount(totalRestoreCount)

        // Right-pointing chevron in the text paint whose tip sits 20dp left of the right edge at
        // mid-height; each arm runs left by an eighth of the height to the 3/8 and 5/8 lines, so
        // height 80 ends the arms 10px left at y 30 and 50.
        if (showArrow) {
            // draw arrow
            paint.strokeWidth = 2f

            canvas.drawLine(
                (measuredWidth - dpToPx(20f)).toFloat(),
                (measuredHeight shr 1).toFloat(),
                (measuredWidth - dpToPx(20f)).toFloat() - (measuredHeight / 8).toFloat(),
                (measuredHeight * 3 shr 3).toFloat(),
                paint,
            )
            canvas.drawLine(
                (measuredWidth - dpToPx(20f)).toFloat(),
                (measuredHeight shr 1).toFloat(),
                (measuredWidth - dpToPx(20f)).toFloat() - (measuredHeight / 8).toFloat(),
                (measuredHeight * 5 shr 3).toFloat(),
                paint,
            )
        }

        // draw sub icon
        badge?.let {
            val restoreCount = canvas.save()
            it.bounds = badgeBounds
            val tx = measuredWidth - paddingEnd - badgeBounds.width()
            val ty = (measuredHeight - paddingTop - paddingBottom - badgeBounds.height()) / 2
            canvas.translate(tx.toFloat(), ty + paddingTop.toFloat())
            it.draw(canvas)
            canvas.restoreToCount(restoreCount)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val paddingBottom = paddingBottom
        val paddingTop = paddingTop
        val paddingStart = paddingStart
        val paddingEnd = paddingEnd

        val fontMetrics = paint.fontMetricsInt

        // Without an explicit width the icon takes the font height plus 4dp per side minus bottom
        // padding: top -20, bottom 5, density 2 and no padding give 25 + 16 = 41. The stored
        // result is kept by later passes.
        if (icon != null && iconWidth <= 0) {

            val height = Math.abs(fontMetrics.bottom - fontMetrics.top)
            iconWidth = height + dpToPx(4f) * 2 - paddingBottom
        }
        iconBounds.set(0, 0, iconWidth, iconWidth)

        // Width sums start padding, icon, end padding and text width, then drawablePadding, badge
        // width and badgePadding; height is the icon side plus vertical paddings.
        var contentWidth =
            (paddingStart + iconWidth + paddingEnd.toFloat() +
                    paint.measureText(text, 0, text.length)).toInt() // text content width

        contentWidth += drawablePadding

        if (badgeBounds.isEmpty && badge != null) {
            badgeBounds.set(0, 0, badge!!.intrinsicWidth, badge!!.intrinsicHeight)
        }
        contentWidth += badgeBounds.width() + badgePadding

        val contentHeight = iconWidth + paddingTop + paddingBottom
        contentBounds.set(0, 0, contentWidth, contentHeight)

        val measuredWidth = resolveSize(contentWidth, widthMeasureSpec)
        val measuredHeight = resolveSize(contentHeight, heightMeasureSpec)

        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    fun setBadge(@DrawableRes iconBadge: Int) {
        if (iconBadge != 0) {
            this.badge = AppCompatResources.getDrawable(context, iconBadge)
            if (filterColor != Color.WHITE) {
                // A zero multiplier with the colour as the addition turns every pixel of the
                // drawable into that colour while keeping its alpha.
                this.badge!!.setColorFilter(LightingColorFilter(0x00000000, filterColor))
            }
            requestLayout()
            invalidate()
        }
    }

    fun setBadgeFilterColor(@ColorInt mainColor: Int) {
        if (this.badge != null) {
            this.badge!!.setColorFilter(
                LightingColorFilter(
                    0x00000000,
                    mainColor
                )
            )
        }
        this.filterColor = mainColor
    }

    fun setIcon(@DrawableRes iconSrc: Int) {
        if (iconSrc != 0) {
            val drawable = AppCompatResources.getDrawable(context, iconSrc)
            setIcon(drawable)
        }
    }

    fun setIconFilterColor(@ColorInt mainColor: Int) {
        if (this.icon != null) {
            this.icon!!.setColorFilter(LightingColorFilter(0x00000000, mainColor))
        }
        this.filterColor = mainColor
    }

    /**
     * SRC_IN tint recolours only the current icon and is not stored in filterColor, so setIcon and
     * setBadge do not reuse it.
     */
    fun setIconTintColor(@ColorInt mainColor: Int) {
        if (this.icon != null) {
            this.icon!!.setColorFilter(PorterDuffColorFilter(mainColor, PorterDuff.Mode.SRC_IN))
        }
    }

    /**
     * Zero or below lets the next measure pass recompute the size from the font when an icon is
     * set.
     */
    fun setIconWidth(iconWidth: Int) {
        this.iconWidth = iconWidth
        requestLayout()
        invalidate()
    }

    fun setText(text: CharSequence) {
        this.text = text
        requestLayout()
        invalidate()
    }

    fun setTextColor(@ColorInt color: Int) {
        // reset() returns the paint to defaults, so anti-alias, typeface, color and size are set
        // again afterwards.
        val typeface = paint.typeface
        paint.reset()
        paint.isAntiAlias = true
        paint.typeface = typeface
        paint.color = color
        paint.textSize = this.textSize.toFloat()

        requestLayout()
        invalidate()
    }

    fun setIcon(drawable: Drawable?) {
        this.icon = drawable
        if (filterColor != Color.WHITE) {
            this.icon?.setColorFilter(LightingColorFilter(0x00000000, filterColor))
        }
        requestLayout()
        invalidate()
    }
}
