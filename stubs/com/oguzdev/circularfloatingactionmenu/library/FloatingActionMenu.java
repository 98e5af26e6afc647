// Stand-in for CircularFloatingActionMenu's FloatingActionMenu: a click on the action view opens
// the menu, laying the sub views out on an arc around it in the activity's content view, and the
// next click closes it; the listener hears both. The Builder takes the start and end angles
// (degrees clockwise from the right), the radius (pixels), the sub views and the button.
package com.oguzdev.circularfloatingactionmenu.library;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class FloatingActionMenu {

    public interface MenuStateChangeListener {

        void onMenuOpened(FloatingActionMenu menu);

        void onMenuClosed(FloatingActionMenu menu);
    }

    public static class Builder {

        private final Activity activity;
        private int startAngle = 180;
        private int endAngle = 270;
        private int radius;
        private final List<View> subViews = new ArrayList<>();
        private View actionView;

        public Builder(Activity activity) {
            this.activity = activity;
            radius = (int) (100 * activity.getResources().getDisplayMetrics().density);
        }

        public Builder setStartAngle(int startAngle) {
            this.startAngle = startAngle;
            return this;
        }

        public Builder setEndAngle(int endAngle) {
            this.endAngle = endAngle;
            return this;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder addSubActionView(View subActionView) {
            subViews.add(subActionView);
            return this;
        }

        public Builder attachTo(View actionView) {
            this.actionView = actionView;
            return this;
        }

        public FloatingActionMenu build() {
            return new FloatingActionMenu(activity, actionView, subViews, startAngle, endAngle, radius);
        }
    }

    private final Activity activity;
    private final View actionView;
    private final List<View> subViews;
    private final int startAngle;
    private final int endAngle;
    private final int radius;
    private boolean open;
    private MenuStateChangeListener listener;

    FloatingActionMenu(Activity activity, View actionView, List<View> subViews, int startAngle, int endAngle, int radius) {
        this.activity = activity;
        this.actionView = actionView;
        this.subViews = new ArrayList<>(subViews);
        this.startAngle = startAngle;
        this.endAngle = endAngle;
        this.radius = radius;
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (open) {
                    close();
                } else {
                    open();
                }
            }
        });
    }

    public boolean isOpen() {
        return open;
    }

    public void setStateChangeListener(MenuStateChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Sub views are placed at once with no animation, while the library animates them out from the
     * button by default. Here open and close are private and are reached only by clicking the
     * action view; in the library they are public, take an animated flag and sit beside a public
     * toggle.
     */
    private void open() {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        int[] at = new int[2];
        int[] origin = new int[2];
        actionView.getLocationOnScreen(at);
        content.getLocationOnScreen(origin);
        float centerX = at[0] - origin[0] + actionView.getWidth() / 2f;
        float centerY = at[1] - origin[1] + actionView.getHeight() / 2f;
        int count = subViews.size();
        int sweep = endAngle - startAngle;
        float step = count <= 1 ? 0 : (Math.abs(sweep) >= 360 ? (float) sweep / count : (float) sweep / (count - 1));
        for (int i = 0; i < count; i++) {
            View sub = subViews.get(i);
            if (sub.getParent() != null) {
                ((ViewGroup) sub.getParent()).removeView(sub);
            }
            sub.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            double angle = Math.toRadians(startAngle + i * step);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);
            params.leftMargin = Math.round(centerX + (float) (radius * Math.cos(angle)) - sub.getMeasuredWidth() / 2f);
            params.topMargin = Math.round(centerY + (float) (radius * Math.sin(angle)) - sub.getMeasuredHeight() / 2f);
            content.addView(sub, params);
        }
        open = true;
        if (listener != null) {
            listener.onMenuOpened(this);
        }
    }

    private void close() {
        for (View sub : subViews) {
            if (sub.getParent() != null) {
                ((ViewGroup) sub.getParent()).removeView(sub);
            }
        }
        open = false;
        if (listener != null) {
            listener.onMenuClosed(this);
        }
    }
}
