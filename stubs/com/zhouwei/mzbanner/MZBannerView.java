// Stand-in for MZBannerView: pages endlessly through its items in a ViewPager, each page made
// and filled by a holder from the holder creator, advances every 3 s once started (pausing while
// touched), marks the current page with dots and reports clicks.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MZBannerView<T> extends FrameLayout {

    private static final int LAPS = 100;
    private static final int DELAY = 3000;

    /** Told which page (0-based) was clicked. */
    public interface BannerPageClickListener {

        void onPageClick(View view, int position);
    }

    private final ViewPager pager;
    private final LinearLayout dots;
    private final List<T> items = new ArrayList<>();
    private MZHolderCreator<? extends MZViewHolder<T>> creator;
    private BannerPageClickListener listener;
    private boolean started;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            if (items.size() > 1) {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                postDelayed(this, DELAY);
            }
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MZBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Pages here fill the whole banner and are never scaled, whereas MZBannerView, in its
        // default MZ mode, shows the neighbouring pages at the sides and scales them down.
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        int pad = dp(8);
        dots.setPadding(pad, pad, pad, pad);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mark(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                int count = items.size();
                int current = pager.getCurrentItem();
                if (state == ViewPager.SCROLL_STATE_IDLE && count > 1 && (current < count || current >= count * (2 * LAPS - 1))) {
                    pager.setCurrentItem(count * LAPS + current % count, false);
                }
            }
        });
    }

    /** Shows datas from the first item, each page made by a holder from holderCreator. */
    public void setPages(List<T> datas, MZHolderCreator<? extends MZViewHolder<T>> holderCreator) {
        items.clear();
        items.addAll(datas);
        creator = holderCreator;
        final int count = items.size();
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count > 1 ? count * 2 * LAPS : count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final int index = position % count;
                MZViewHolder<T> holder = creator.createViewHolder();
                final View view = holder.createView(getContext());
                container.addView(view);
                holder.onBind(getContext(), index, items.get(index));
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onPageClick(view, index);
                        }
                    }
                });
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        dots.removeAllViews();
        if (count > 1) {
            for (int i = 0; i < count; i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
                params.leftMargin = params.rightMargin = dp(3);
                dots.addView(new View(getContext()), params);
            }
            pager.setCurrentItem(count * LAPS, false);
        }
        mark(pager.getCurrentItem());
        if (started) {
            play();
        }
    }

    /** Starts advancing the pages. */
    public void start() {
        started = true;
        play();
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        this.listener = listener;
    }

    private void play() {
        removeCallbacks(advance);
        if (started && items.size() > 1) {
            postDelayed(advance, DELAY);
        }
    }

    private void mark(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position % dots.getChildCount() ? Color.WHITE : 0x88FFFFFF);
            dots.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(advance);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            play();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        play();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }
}
