/*
 * Opens a full-screen pager over an array of image strings and draws one dot per image beneath it.
 * The companion entry points check for null entries and hand the array to PreviewLauncher, which
 * sends it with the start position as the "thumb" and "position" intent extras. onCreate reads
 * those extras back and attaches the pager adapter and a page listener that receives this
 * activity. It then builds the two shared dot drawables and the dot row, and moves to the start
 * position last.
 */
package group.video.common.ui.feedback.preview

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import group.video.common.BaseConfigActivity
import app.preview.PreviewPagerAdapter
import app.preview.PageIndicatorListener
import dimens.Dimens as DensityUtils
import com.lorsania.app.R

class PreviewActivity : BaseConfigActivity() {

    companion object {
        @JvmField
        val LAUNCHER = PreviewLauncher()

        /** The image viewer of the feedback list and thread (null entries are not expected). */
        fun launch(context: Context, thumbs: Array<String?>, position: Int) =
            LAUNCHER.start(context, thumbs.requireNoNulls(), position)

        /** The same viewer, opened from a tapped thumbnail. */
        fun bigImage(context: Context, view: android.view.View, thumbs: Array<String?>, position: Int) = launch(context, thumbs, position)
    }

    class PreviewLauncher() {
        /**
         * The extra keys written here must match the ones onCreate reads back.
         */
        fun start(context: Context, thumb: Array<String>?, position: Int?) {
            val intent = Intent(context, PreviewActivity::class.java)
            intent.putExtra("thumb", thumb)
            intent.putExtra("position", position)
            context.startActivity(intent)
        }
    }

    lateinit var previewPager: PhotoViewPager
    lateinit var indicatorContainer: LinearLayoutCompat
    /**
     * Both dot drawables and indicatorContainer are assigned only when there is at least one
     * image, so reading them with an empty array throws UninitializedPropertyAccessException.
     */
    lateinit var defaultDot: GradientDrawable
    lateinit var selectedDot: GradientDrawable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_preview)

        val toolbar: Toolbar = findViewById<Toolbar>(R.id.toolbar)!!

        delegate.setSupportActionBar(toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = ""
        }

        // A missing extra becomes an empty array, giving an empty pager and no dots.
        val thumbs: Array<String> = intent.getStringArrayExtra("thumb") ?: arrayOf()
        val position: Int = intent.getIntExtra("position", 0)

        previewPager = findViewById<PhotoViewPager>(R.id.preview_page)!!

        previewPager.adapter = PreviewPagerAdapter(supportFragmentManager, thumbs)
        previewPager.addOnPageChangeListener(PageIndicatorListener(this))

        val count = thumbs.size
        if (count > 0) {
            indicatorContainer = findViewById<LinearLayoutCompat>(R.id.preview_indicator)!!
            // The corner radius equals the full 8dp size, which is more than half of it, so each
            // dot draws as a circle.
            val dp8 = DensityUtils.dp(8)
            defaultDot = GradientDrawable().apply {
                setSize(dp8, dp8)
                setColor(Color.parseColor("#4dffffff"))
                cornerRadius = dp8.toFloat()
            }
            selectedDot = GradientDrawable().apply {
                setSize(dp8, dp8)
                setColor(ContextCompat.getColor(this@PreviewActivity, R.color.white))
                cornerRadius = dp8.toFloat()
            }

            for (index in 0 until count) {
                val imageView = ImageView(this).apply {
                    // Only the first dot starts as selected; every other dot shares defaultDot.
                    setImageDrawable(if (index == 0) selectedDot else defaultDot)
                    // 2dp of padding on each side leaves a 4dp gap between neighbouring dots.
                    setPadding(DensityUtils.dp(2), 0, DensityUtils.dp(2), 0)
                }
                val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
                indicatorContainer.addView(imageView, layoutParams)
            }

        }

        // This is set last, after the adapter and listener are attached, so the pager already has
        // its pages.
        previewPager.currentItem = position

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow acts like Back, and the event still goes on to super, whose value is
        // returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
