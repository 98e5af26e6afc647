// Stand-in for CircularFloatingActionMenu's FloatingActionMenu.Builder under its obfuscated name
// d: a(int) start angle, b(int) end angle, c(int) radius (degrees clockwise from the right, and
// pixels), a(View) adds a sub view, b(View) attaches the menu to its button, a() builds it.
package com.oguzdev.circularfloatingactionmenu.library;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class d {

    private final Activity activity;
    private int startAngle = 180;
    private int endAngle = 270;
    private int radius;
    private final List<View> subViews = new ArrayList<>();
    private View actionView;

    public d(Activity activity) {
        this.activity = activity;
        radius = (int) (100 * activity.getResources().getDisplayMetrics().density);
    }

    public d a(int startAngle) {
        this.startAngle = startAngle;
        return this;
    }

    public d b(int endAngle) {
        this.endAngle = endAngle;
        return this;
    }

    public d c(int radius) {
        this.radius = radius;
        return this;
    }

    public d a(View subActionView) {
        subViews.add(subActionView);
        return this;
    }

    public d b(View actionView) {
        this.actionView = actionView;
        return this;
    }

    public a_2 a() {
        return new a_2(activity, actionView, subViews, startAngle, endAngle, radius);
    }
}
