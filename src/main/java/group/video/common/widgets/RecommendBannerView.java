/*
 * Shows an endlessly looping, horizontally paged banner with a row of dot indicators under it and
 * timed auto-advance. setData fills the adapter, builds one dot per item and jumps to a middle
 * position of a virtually unbounded list; the adapter and click listener map any position back to
 * an item by modulo. The shared position field is advanced by the auto-scroll task and re-read
 * from the layout manager whenever scrolling settles, and updateIndicator turns it into the
 * selected dot. Auto-scroll starts on attach, on becoming visible and after scrolling settles, and
 * stops on detach, on hide and when a drag begins.
 */
package group.video.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.viewpager.widget.ViewPager;


import com.lorsania.app.R;

import dimens.Dimens;


import imageloader.ImageLoader;


import java.util.ArrayList;
import java.util.List;

import elritix.io.component.widget.IconTextView;
import elritix.io.component.widget.NoConflictRecyclerView;

public class RecommendBannerView extends LinearLayout {

    public NoConflictRecyclerView recyclerView;
    public LinearLayout indicatorContainer;
    public BannerAdapter adapter;
    public GradientDrawable indicatorNormal;
    public GradientDrawable indicatorSelected;
    public boolean compactIndicator = false;
    /**
     * Handler() binds to the constructing thread's looper; removeCallbacksAndMessages(null) in
     * setData and stopAutoScroll drops every pending post on it, not only the auto-scroll task.
     */
    public Handler handler = new Handler();
    /**
     * Adapter position of the current page in the unbounded list; position % item count gives the
     * real item.
     */
    public int position;
    /**
     * 0 before the first start, 1 while auto-scroll is running, 2 after stopAutoScroll; only 1
     * counts as running.
     */
    public int autoScrollState;
    /**
     * Milliseconds between auto-advances; replaced on every startAutoScroll call.
     */
    public long autoScrollDelay = 5000L;
    public IndicatorListener indicatorListener;
    public Runnable mAutoScrollTask = new Runnable() {
        public void run() {
            // Reschedules itself before the checks, so the cycle keeps ticking while hidden or
            // with a single item and resumes advancing once that changes, without another start
            // call.
            handler.postDelayed(mAutoScrollTask, autoScrollDelay);
            if (!isShown()) {
                return;
            }
            if (adapter.items.size() < 2) {
                return;
            }
            // Advances one page; the near-endless list means it never has to wrap back to 0.
            position++;
            recyclerView.smoothScrollToPosition(position);
            updateIndicator(RecommendBannerView.this, position);
        }
    };

    public RecommendBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        int defaultDimen = Dimens.dp(8);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RecommendBannerView);
        int indicatorHeight = typedArray.getDimensionPixelSize(3, defaultDimen);
        int indicatorWidth = typedArray.getDimensionPixelSize(4, defaultDimen);
        int indicatorSelectedHeight = typedArray.getDimensionPixelSize(5, defaultDimen);
        int indicatorSelectedWidth = typedArray.getDimensionPixelSize(6, defaultDimen);
        int indicatorMarginTop = typedArray.getDimensionPixelSize(7, Dimens.dp(16));
        int indicatorNormalColor = typedArray.getColor(0, 0x7BFFFFFF);
        int indicatorSelectedColor = typedArray.getColor(1, 0xFFFFFFFF);
        boolean compactIndicator = typedArray.getBoolean(2, false);
        typedArray.getFloat(8, 1.0f);
        typedArray.recycle();

        this.adapter = new BannerAdapter();
        // Stable ids come from getItemId, which hashes each item's image URL.
        this.adapter.setHasStableIds(true);
        this.recyclerView = new NoConflictRecyclerView(context);
        this.indicatorContainer = new LinearLayout(context);
        // The banner list fills the width and wraps its height; the indicator row is added after
        // it, so it sits below.
        addView(recyclerView, new LayoutParams(-1, -2));
        recyclerView.setLayoutManager(new BannerLayoutManager(this, getContext()));
        // The snap helper makes drags and flings settle on exactly one page, so
        // findFirstVisibleItemPosition on idle yields the page shown.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling settles, position is re-read so manual swipes and auto-advances
                // both keep the dots and the next auto step in sync; startAutoScroll only posts if
                // auto-scroll isn't already running.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecommendBannerView.this.recyclerView.clearFocus();
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    position = layoutManager.findFirstVisibleItemPosition();
                    updateIndicator(RecommendBannerView.this, position);
                    startAutoScroll(autoScrollDelay);
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    RecommendBannerView.this.recyclerView.requestFocus();
                    stopAutoScroll();
                }
            }
        });

        indicatorContainer.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LayoutParams(-1, -2, Gravity.BOTTOM);
        params.topMargin = indicatorMarginTop;
        addView(indicatorContainer, params);
        indicatorNormal = new GradientDrawable();
        indicatorSelected = new GradientDrawable();
        this.compactIndicator = compactIndicator;
        // Compact dots use separate sizes for normal and selected states and a corner radius of
        // half the height, giving pill shapes; for example, a height of 8 px gives radius 4.
        if (compactIndicator) {
            indicatorNormal.setSize(indicatorWidth, indicatorHeight);
            indicatorNormal.setColor(indicatorNormalColor);
            indicatorNormal.setCornerRadius(indicatorHeight >> 1);
            indicatorSelected.setSize(indicatorSelectedWidth, indicatorSelectedHeight);
            indicatorSelected.setColor(indicatorSelectedColor);
            indicatorSelected.setCornerRadius(indicatorSelectedHeight >> 1);
        } else {
            indicatorNormal.setSize(indicatorHeight, indicatorHeight);
            indicatorNormal.setColor(indicatorNormalColor);
            indicatorNormal.setCornerRadius(indicatorHeight);
            indicatorSelected.setSize(indicatorHeight, indicatorHeight);
            indicatorSelected.setColor(indicatorSelectedColor);
            indicatorSelected.setCornerRadius(indicatorHeight);
        }
    }

    /**
     * Marks the dot at position % dot count as selected and the others as normal, then reports
     * that index; for example, 3 dots and position 1073741825 give 2. With no dots (zero or one
     * item) it returns before the listener is called.
     */
    public static void updateIndicator(RecommendBannerView recommendBannerView, int position) {
        int count = recommendBannerView.indicatorContainer.getChildCount();
        if (count == 0) return;
        int real = position % count;
        for (int i = 0; i < count; i++) {
            ImageView view = (ImageView) recommendBannerView.indicatorContainer.getChildAt(i);
            view.setImageDrawable(i == real ? recommendBannerView.indicatorSelected : recommendBannerView.indicatorNormal);
        }
        IndicatorListener listener = recommendBannerView.indicatorListener;
        if (listener != null) {
            listener.onIndicatorPositionChanged(real);
        }
    }

    public void setData(List<? extends BannerItem> items) {
        // An empty list is ignored and the current items stay shown.
        if (items.isEmpty()) {
            return;
        }
        // Drops any queued auto-scroll step before the items change; it is reposted below if
        // auto-scroll is running.
        handler.removeCallbacksAndMessages(null);
        adapter.items.clear();
        int itemCount = items.size();

        if (indicatorContainer.getChildCount() > 0) {
            indicatorContainer.removeAllViews();
        }
        // Dots are built only for two or more items, so a single banner shows no indicator and
        // updateIndicator does nothing.
        if (itemCount > 1) {
            int defaultDimen = Dimens.dp(8);
            int real = position % itemCount;
            for (int i = 0; i < itemCount; i++) {
                ImageView view = new ImageView(getContext());
                view.setImageDrawable(i == real ? indicatorSelected : indicatorNormal);
                // Integer division: one third of 8 dp on each side spaces the dots apart.
                int padding = defaultDimen / 3;
                view.setPadding(padding, 0, padding, 0);
                indicatorContainer.addView(view, new LayoutParams(-2, -2));
            }
        }

        adapter.items.addAll(items);
        adapter.notifyDataSetChanged();
        // Start near the middle of the endless list, aligned to the first item.
        position = Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % items.size();
        // For example, with 4 items: Integer.MAX_VALUE / 2 is 1073741823, remainder 3, so position
        // 1073741820 maps to item 0 with about a billion pages of room in each direction.
        recyclerView.scrollToPosition(position);
        // Reposts the task cleared above only when auto-scroll was running; a stopped banner stays
        // stopped.
        if (autoScrollState == 1) {
            handler.postDelayed(mAutoScrollTask, autoScrollDelay);
        }
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        adapter.itemClickListener = listener;
    }

    public void setOnIndicatorPositionChangedListener(IndicatorListener listener) {
        indicatorListener = listener;
    }

    /**
     * Always stores the new delay but posts only when not already running, so repeated calls from
     * attach, visibility and idle scroll never queue a second task.
     */
    public final void startAutoScroll(long autoScrollDelay_) {
        autoScrollDelay = autoScrollDelay_;
        if (autoScrollState != 1) {
            autoScrollState = 1;
            handler.postDelayed(mAutoScrollTask, autoScrollDelay_);
        }
    }

    /**
     * Acts only while running; clears every pending handler post, including the self-rescheduled
     * task.
     */
    public final void stopAutoScroll() {
        if (autoScrollState == 1) {
            autoScrollState = 2;
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Index of the shown item within the list given to setData.
     */
    public int getCurrentIndex() {
        return position % adapter.items.size();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Walks up to the nearest ViewPager ancestor and stops it from intercepting this gesture,
        // so horizontal swipes page the banner instead of the outer pager; only the first
        // ViewPager found is asked.
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof ViewPager) {
                parent.requestDisallowInterceptTouchEvent(true);
                break;
            }
            parent = parent.getParent();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll(autoScrollDelay);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoScroll();
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // changedView may be this view or an ancestor; any value other than VISIBLE stops
        // auto-scroll.
        if (visibility == VISIBLE) {
            startAutoScroll(autoScrollDelay);
        } else {
            stopAutoScroll();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        // After the normal pass, children are measured again with this view's measured height as
        // an exact height, and the first pass's size is kept.
        measureChildren(widthMeasureSpec, MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        setMeasuredDimension(w, h);
    }

    public interface IndicatorListener {
        void onIndicatorPositionChanged(int position);
    }

    public interface OnItemClickListener2 {
        void onItemClick(BannerItem<?> banner, int position);
    }

    public interface BannerItem<T> {
        String getImageUrl();

        String getName();

        T getItem();
    }

    public static final class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage;
        public IconTextView nameView;

        public BannerViewHolder(View itemView) {
            super(itemView);

            coverImage = itemView.findViewById(R.id.banner_cover);
            nameView = itemView.findViewById(R.id.banner_name);
        }
    }

    public static final class BannerAdapter extends RecyclerView.Adapter<BannerViewHolder> {

        public int placeholderRes;
        public int errorRes;
        public ArrayList<BannerItem> items = new ArrayList<>();
        public OnItemClickListener2 itemClickListener;

        /**
         * Folds the position by modulo and hashes that item's image URL, so every repeat of an
         * item in the looping list shares one id, as do items with equal URLs.
         */
        @Override
        public long getItemId(int i) {
            int val = i % items.size();
            return ((BannerItem) items.get(val)).getImageUrl().hashCode();
        }

        @Override
        public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_recommend_banner, parent, false);
            BannerViewHolder viewHolder = new BannerViewHolder(view);
            // One listener per holder; it reads the holder's position at click time, so it stays
            // correct when the holder is rebound.
            viewHolder.itemView.setOnClickListener(new BannerItemClickListener(this, viewHolder));
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull BannerViewHolder holder, int position) {
            // getItemCount returns 0 when empty, so normally no bind happens; the guard also keeps
            // the modulo below from dividing by zero.
            if (items.isEmpty()) {
                return;
            }
            int pos = position % items.size();
            BannerItem item = items.get(pos);
            ImageLoader.with(holder.itemView.getContext()).load(item.getImageUrl()).placeholder(placeholderRes).error(errorRes).into(holder.coverImage);
            holder.nameView.setText(item.getName());
        }

        @Override
        public int getItemCount() {
            // Integer.MAX_VALUE entries make the list effectively endless; each position is folded
            // back with % items.size().
            return items.isEmpty() ? 0 : Integer.MAX_VALUE;
        }
    }

}
