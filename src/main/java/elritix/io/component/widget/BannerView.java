/*
 * Shows a horizontally paging image carousel that loops by giving its RecyclerView adapter
 * Integer.MAX_VALUE virtual positions and mapping each one back to a real item with modulo. A
 * Handler runs a self-rescheduling runnable that smooth-scrolls one page forward every
 * autoScrollInterval ms. Window attach and detach, visibility changes and drag or idle scroll
 * states start or stop that chain through autoScrollState. A row of dot ImageViews marks the
 * selected item. updateIndicator also reports the selection to a view model reached through the
 * indicator listener. The banner's height is derived from its width and aspectRatio.
 */
package elritix.io.component.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.viewpager.widget.ViewPager;

import app.mine.MineFragment;

import java.util.ArrayList;
import java.util.List;

import imageloader.ImageLoader;

import app.dispatch.BannerIndicatorListener;

import app.model.ActOperationList;

import app.actiondialog.BannerViewModel;

import dimens.Dimens;

import com.lorsania.app.R;

public class BannerView extends FrameLayout {

    /**
     * Pages are laid out by InfiniteLayoutManager and snapped one at a time by a PagerSnapHelper,
     * both attached in the constructor.
     */
    public NoConflictRecyclerView recyclerView;
    /**
     * Holds one ImageView dot per item; setData fills it only when there are at least two items.
     */
    public LinearLayout indicatorContainer;
    /**
     * Both drawables are shared by every dot; a dot shows selection by switching which drawable it
     * displays.
     */
    public GradientDrawable defaultIndicator;
    public GradientDrawable selectedIndicator;
    /**
     * Its items list is the item count read by the auto-scroll tick, getCurrentIndex and
     * InfiniteLayoutManager.
     */
    public PagerAdapter adapter;
    public OnIndicatorPositionChangedListener indicatorListener;
    /**
     * When true, dots are drawn as bars 2dp tall instead of indicatorSize squares.
     */
    public boolean newIndicatorStyle = false;

    /**
     * 0 before the first start, 1 while the tick chain is scheduled, 2 after a stop;
     * startAutoScroll posts only when the state is not 1, so repeated starts never stack a second
     * chain.
     */
    public int autoScrollState;
    /**
     * Built with no Looper argument, so it posts to the looper of the thread that creates the
     * view; stopAutoScroll and setData clear every callback and message on it.
     */
    public Handler handler = new Handler();
    /**
     * Virtual adapter position, not reduced; code that needs an item or dot index takes it modulo
     * the item or dot count.
     */
    public int currentPosition;
    /**
     * Milliseconds between ticks; the running chain reads this field each time it reschedules, so
     * a new value takes effect from the next tick.
     */
    public long autoScrollInterval = 5000;

    /**
     * Width divided by height; onMeasure derives the height from it, so the default 1 gives a
     * square banner.
     */
    public float aspectRatio = 1f;

    /**
     * One auto-scroll tick; it reschedules itself before any check, so the chain survives ticks
     * skipped while hidden or with fewer than two items.
     */
    public Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(autoScrollRunnable, autoScrollInterval);
            // isShown is false when this view or any ancestor is not visible, which pauses paging
            // without ending the chain.
            if (!isShown()) {
                return;
            }

            int size = adapter.items.size();
            if (size < 2) {
                return;
            }

            // Advances the virtual position by one and updates the dots at once, before the smooth
            // scroll settles; the idle callback later reads the position back from the layout
            // manager.
            recyclerView.smoothScrollToPosition(++currentPosition);
            updateIndicator(BannerView.this, currentPosition);
        }
    };

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 8dp is both the dot size and the dot row's padding unless a styled attribute overrides
        // it.
        int defIndicatorSize = Dimens.dpToPx(8);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerView);
        int indicatorSize = typedArray.getDimensionPixelSize(R.styleable.BannerView_elritix_indicator_size, defIndicatorSize);
        int indicatorMargin = typedArray.getDimensionPixelSize(R.styleable.BannerView_elritix_indicator_bottom_margin, Dimens.dpToPx(16));
        int indicatorDefaultColor = typedArray.getColor(R.styleable.BannerView_elritix_indicator_color_default, 0x7BFFFFFF);
        int indicatorSelectedColor = typedArray.getColor(R.styleable.BannerView_elritix_indicator_color_selected, Color.WHITE);
        newIndicatorStyle = typedArray.getBoolean(R.styleable.BannerView_elritix_indicator_newshap, false);
        aspectRatio = typedArray.getFloat(R.styleable.BannerView_elritix_ratio, aspectRatio);
        typedArray.recycle();

        adapter = new PagerAdapter();
        // Stable ids come from getItemId, which hashes the item's image URL.
        adapter.setHasStableIds(true);

        recyclerView = new NoConflictRecyclerView(context);

        // Drawn above the pages and below the dots, because FrameLayout draws children in the
        // order they are added.
        View mask = new View(context);
        mask.setBackgroundResource(R.drawable.bg_banner_mask);

        indicatorContainer = new LinearLayout(context);

        addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout.LayoutParams maskLp = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Integer division runs first, so the height steps with screen width: a 1080 px wide
        // screen gives 1080 / 335 = 3, then 3 * 62 = 186 px.
        maskLp.height = outMetrics.widthPixels / 335 * 62;
        maskLp.gravity = Gravity.BOTTOM;
        addView(mask, maskLp);

        recyclerView.setLayoutManager(new InfiniteLayoutManager(this, getContext()));
        // Snaps each drag or fling to a single page, so the banner stops on a whole image.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling settles, the first visible position becomes the virtual position,
                // the dots follow it and auto-scroll restarts; if the chain is still running,
                // startAutoScroll only updates the interval.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    BannerView.this.recyclerView.clearFocus();
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    currentPosition = layoutManager.findFirstVisibleItemPosition();
                    updateIndicator(BannerView.this, currentPosition);
                    startAutoScroll(autoScrollInterval);
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    BannerView.this.recyclerView.requestFocus();
                    BannerView.this.stopAutoScroll();
                }
            }
        });

        indicatorContainer.setPadding(indicatorSize, indicatorSize, indicatorSize, indicatorSize);
        indicatorContainer.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        lp.bottomMargin = indicatorMargin;
        addView(indicatorContainer, lp);

        defaultIndicator = new GradientDrawable();
        selectedIndicator = new GradientDrawable();
        // The selected and default dots share size and corner radius and differ only in colour.
        if (newIndicatorStyle) {
            defaultIndicator.setSize(indicatorSize, Dimens.dpToPx(2));
            defaultIndicator.setColor(indicatorDefaultColor);
            defaultIndicator.setCornerRadius(indicatorSize);

            selectedIndicator.setSize(indicatorSize, Dimens.dpToPx(2));
            selectedIndicator.setColor(indicatorSelectedColor);
            selectedIndicator.setCornerRadius(indicatorSize);
        } else {
            defaultIndicator.setSize(indicatorSize, indicatorSize);
            defaultIndicator.setColor(indicatorDefaultColor);
            defaultIndicator.setCornerRadius(indicatorSize);

            selectedIndicator.setSize(indicatorSize, indicatorSize);
            selectedIndicator.setColor(indicatorSelectedColor);
            selectedIndicator.setCornerRadius(indicatorSize);
        }
    }

    /**
     * Static, so the tick runnable and the scroll listener both pass the banner in. It marks the
     * dot at position modulo dot count and reports that selection through the listener.
     */
    public static void updateIndicator(BannerView bannerView, int position) {
        int indicatorSize = bannerView.indicatorContainer.getChildCount();
        // An empty or single-item banner has no dots, so nothing is marked or reported, and the
        // modulo below never divides by zero.
        if (indicatorSize == 0) return;

        // Example: with 3 dots, the starting virtual position 1073741823 reduces to 0 and the next
        // tick's 1073741824 reduces to 1.
        position = position % indicatorSize;
        for (int i = 0; i < indicatorSize; i++) {
            ((ImageView) bannerView.indicatorContainer.getChildAt(i)).setImageDrawable(
                    i == position ? bannerView.selectedIndicator : bannerView.defaultIndicator);

        }
        // The listener must be a BannerIndicatorListener owned by a MineFragment that holds an
        // ActOperationList, or these casts throw. The reduced position indexes that list.
        OnIndicatorPositionChangedListener listener = bannerView.indicatorListener;
        if (listener != null) {
            // report the banner at the selected indicator
            BannerIndicatorListener dispatcher = (BannerIndicatorListener) listener;
            MineFragment fragment = (MineFragment) dispatcher.owner;
            // The list entry at that index supplies the id, event id and group id passed to
            // scheduleBanner, along with the index as a string.
            ActOperationList operations = (ActOperationList) dispatcher.value;
            ((BannerViewModel) fragment.viewModelLazy.getValue())
                    .scheduleBanner("2", String.valueOf(operations.getList().get(position).getId()), String.valueOf(position), true,
                            operations.getList().get(position).getEventId(), String.valueOf(operations.getList().get(position).getGroupId()));
        }
    }


    /**
     * Sets the auto-scroll interval in milliseconds and starts auto-scrolling if it is not running.
     *
     * @param interval the new scroll interval
     */
    public final void startAutoScroll(long interval) {
        autoScrollInterval = interval;
        if (autoScrollState != 1) {
            autoScrollState = 1;
            handler.postDelayed(autoScrollRunnable, interval);
        }
    }

    public final void stopAutoScroll() {
        // Only a running chain is stopped; state 2 lets the next startAutoScroll post again.
        if (autoScrollState == 1) {
            autoScrollState = 2;
            // Clears every pending callback and message on this handler, not only the tick
            // runnable.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        //keep an enclosing ViewPager from intercepting the banner's touch events
        for (ViewParent viewParent = getParent(); viewParent != null; viewParent = viewParent.getParent()) {
            // Only the nearest ViewPager ancestor is asked; the walk stops there.
            if (viewParent instanceof ViewPager) {
                viewParent.requestDisallowInterceptTouchEvent(true);
                break;
            }
        }
        return super.dispatchTouchEvent(event);
    }


    /**
     * Get the current display position of the banner.
     */

    public int getCurrentIndex() {
        // Reduces the virtual position to an item index; with no items the divisor is zero and
        // this throws ArithmeticException.
        return currentPosition % adapter.items.size();
    }


    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes auto-scroll on attach and stops it on detach, so no tick stays posted for a
        // detached view.
        startAutoScroll(autoScrollInterval);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoScroll();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super pass fixes the width; the children are then measured again against the derived
        // exact height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //height follows the width and the aspect ratio
        int width = getMeasuredWidth();
        // Example: 1000 px wide with aspectRatio 2.5 gives 400 px; the cast drops any fraction.
        int height = (int) (width / aspectRatio);
        measureChildren(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // changedView may be an ancestor, so hiding a parent also stops auto-scroll.
        if (visibility == View.VISIBLE) {
            startAutoScroll(autoScrollInterval);
        } else {
            stopAutoScroll();
        }
    }

    @SuppressWarnings("unchecked")
    public void setData(List<? extends BannerItem> items) {
        // An empty list is ignored, leaving the previous items and dots in place.
        if (items.isEmpty()) return;

        // Drops any pending auto-scroll tick before the items change and, while running, schedules a
        // fresh one.
        handler.removeCallbacksAndMessages(null);
        // A running chain gets a fresh tick that waits a full interval from now.
        if (autoScrollState == 1) {
            handler.postDelayed(autoScrollRunnable, autoScrollInterval);
        }

        adapter.items.clear();

        int size = items.size();

        if (indicatorContainer.getChildCount() > 0) {
            indicatorContainer.removeAllViews();
        }

        // Dots are built only for two or more items; a single item leaves the row empty.
        if (size > 1) {
            int indicatorSize = Dimens.dpToPx(8);
            indicatorContainer.removeAllViews();
            int currentIndicator = currentPosition % size;
            for (int i = 0; i < size; i++) {
                ImageView iv = new ImageView(getContext());
                iv.setImageDrawable(i == currentIndicator ? selectedIndicator : defaultIndicator);
                // Each dot gets a third of the 8dp pixel size, truncated by integer division, as
                // its left and right padding.
                int p = indicatorSize / 3;
                iv.setPadding(p, 0, p, 0);
                indicatorContainer.addView(iv, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }

        adapter.items.addAll(items);
        adapter.notifyDataSetChanged();
        //Start in the middle of the virtual range so the banner can scroll both ways from the first item;
        currentPosition = Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2) % items.size();
        // Example: with 5 items, 1073741823 % 5 = 3, so the position is 1073741820, which reduces
        // to item 0 with about a billion positions on either side.
        recyclerView.scrollToPosition(currentPosition);
    }

    /**
     * Stored on the adapter, which is handed to each page's click listener when the page is
     * created.
     */
    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.adapter.itemClickListener = listener;
    }

    public void setOnIndicatorPositionChangedListener(OnIndicatorPositionChangedListener indicatorListener) {
        this.indicatorListener = indicatorListener;
    }

    /**
     * Presents the items as Integer.MAX_VALUE virtual pages, each mapped to a real item by
     * position modulo item count.
     */
    public final class PagerAdapter
            extends RecyclerView.Adapter<ImageViewHolder> {
        /**
         * -1 means fall back to the parsed #FFEEEEEE colour; errorColor follows the same rule.
         */
        public int placeholderColor = -1;
        public int errorColor = -1;
        public ArrayList items = new ArrayList();
        public OnItemClickListener2 itemClickListener;

        @Override
        public long getItemId(int position) {
            // Virtual positions map back to a real item, so every copy of an item shares the hash
            // of its URL as its id.
            position = position % items.size();
            return ((BannerItem) items.get(position)).getImageUrl().hashCode();
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(Color.parseColor("#FFEEEEEE"));
            image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageViewHolder holder = new ImageViewHolder(image);
            // The click listener is set once per holder when it is created, not on each bind.
            holder.itemView.setOnClickListener(new BannerItemClickListener(this, holder));
            return holder;
        }

        @Override
        public void onBindViewHolder(ImageViewHolder holder, int position) {
            // An empty list binds nothing, which also keeps the modulo below from dividing by
            // zero.
            if (!items.isEmpty()) {
                position %= items.size();
                BannerItem item = (BannerItem) items.get(position);
                ImageLoader.with(holder.itemView.getContext())
                        .load(item.getImageUrl())
                        .placeholder(placeholderColor == -1 ? Color.parseColor("#FFEEEEEE") : placeholderColor)
                        .error(errorColor == -1 ? Color.parseColor("#FFEEEEEE") : errorColor)
                        .into(holder.image);
            }
        }

        @Override
        public int getItemCount() {
            // Even a single item reports Integer.MAX_VALUE pages; InfiniteLayoutManager and the
            // tick's size check keep it from scrolling.
            return items.isEmpty() ? 0 : Integer.MAX_VALUE;
        }
    }

    public static final class ImageViewHolder
            extends RecyclerView.ViewHolder {
        public ImageView image;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView;
        }
    }

    /**
     * Supplies the image URL shown on a page and the wrapped item of type T.
     */
    public interface BannerItem<T> {
        String getImageUrl();

        T getItem();
    }

    /**
     * Has no methods; updateIndicator casts the listener to BannerIndicatorListener to use it.
     */
    public interface OnIndicatorPositionChangedListener {
    }

    public interface OnItemClickListener2 {
        void onItemClick(View view, int position, Object o);
    }
}
