/*
 * A view whose background is an animated LoadingDrawable tinted with one color from the
 * LoadingView style attributes, falling back to the accent color resource. The animation starts at
 * construction, and visibility changes then start or stop it.
 */
package group.video.common.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.lorsania.app.R
import com.lorsania.app.R.styleable

import drawable.LoadingDrawable

@Suppress("unused")
class LoadingView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
  var loadingDrawable: LoadingDrawable

  init {
    val tarArray = context.obtainStyledAttributes(attrs, styleable.LoadingView)
    // Index 0 is the first attribute of the LoadingView styleable.
    val starColor =
      tarArray.getColor(
        0,
        ContextCompat.getColor(context, R.color.colorAccent)
      )
    tarArray.recycle()
    val colors = ColorStateList.valueOf(starColor)
    loadingDrawable = LoadingDrawable(colors)
    background = loadingDrawable
    loadingDrawable.start()
  }

  override fun onVisibilityChanged(changedView: View, visibility: Int) {
    super.onVisibilityChanged(changedView, visibility)

    // The isAnimating checks keep start and stop from being repeated when the visibility changes
    // again without the animation state changing.
    if (visibility == VISIBLE) {
      if (!loadingDrawable.isAnimating) {
        loadingDrawable.start()
      }
    } else {
      if (loadingDrawable.isAnimating) {
        loadingDrawable.stop()
      }
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
  }
}
