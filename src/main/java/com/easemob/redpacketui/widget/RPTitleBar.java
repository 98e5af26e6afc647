/*
 * Title bar built entirely in code. init creates the left, centre and right parts as child views,
 * and the constructors that take attributes then apply layout values on top. Setters change those
 * child views directly, and each paired name (back and left layout, owner and subtitle, right and
 * right layout) runs the same code, so either may be used. The right part starts GONE and needs
 * setRightVisibility or setRightLayoutVisibility to appear.
 */
package com.easemob.redpacketui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.redpacketui.R;
import com.easemob.redpacketui.StyleableAttrs;

/**
 * Title bar of the red-packet screens: a back button on the left, the title with a subtitle (the
 * wallet owner's name) under it in the middle, and a text action on the right. It starts in the
 * coloured style; the right action starts hidden and shows only when a screen asks for it. Most
 * parts answer to two names, as the screens call them (left layout or back, subtitle or owner,
 * right layout or right). In a layout the title, subtitle, right action text and bar colour can be
 * given as rpTitleBarTitle, rpTitleBarSubTitle, rpTitleBarRightText and rpTitleBarBackground
 * (StyleableAttrs.titleBarAttrs, in that order).
 */
public class RPTitleBar extends RelativeLayout {

    private LinearLayout leftLayout;
    private ImageView leftImage;
    private TextView titleText;
    private TextView subTitleText;
    private FrameLayout rightLayout;
    private TextView rightText;

    /**
     * With no attributes there is nothing to read, so the title, subtitle and right text start
     * empty until set.
     */
    public RPTitleBar(Context context) {
        super(context);
        init(context);
    }

    public RPTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        // readAttributes runs after init, so a colour given in the layout overrides the default
        // background set there.
        readAttributes(context, attrs);
    }

    public RPTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        readAttributes(context, attrs);
    }

    /**
     * Converts dp to pixels and truncates, for example 12 dp at density 1.33 is 15.96 and becomes
     * 15.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void init(Context context) {
        setBackgroundColor(ContextCompat.getColor(context, R.color.rp_title_bar_bg_color_dark));
        setMinimumHeight(dp(48));

        leftLayout = new LinearLayout(context);
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);
        leftLayout.setPadding(dp(12), 0, dp(12), 0);
        leftImage = new ImageView(context);
        leftImage.setImageResource(R.drawable.rp_ic_back_colorful);
        leftLayout.addView(leftImage, new LinearLayout.LayoutParams(dp(24), dp(24)));
        // The left part fills the bar's height, so the whole strip around the icon takes taps for
        // the back listener, not just the 24 dp icon.
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftLayout, leftParams);

        LinearLayout centerLayout = new LinearLayout(context);
        centerLayout.setOrientation(LinearLayout.VERTICAL);
        centerLayout.setGravity(Gravity.CENTER);
        titleText = new TextView(context);
        titleText.setSingleLine(true);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.text_title_bar2));
        centerLayout.addView(titleText);
        subTitleText = new TextView(context);
        subTitleText.setSingleLine(true);
        subTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        subTitleText.setTextColor(ContextCompat.getColor(context, R.color.text_sub_title_bar2));
        centerLayout.addView(subTitleText);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The centre is placed in the middle of the whole bar, not between the left and right
        // parts, so it stays centred whether or not they are shown.
        centerParams.addRule(CENTER_IN_PARENT);
        addView(centerLayout, centerParams);

        rightLayout = new FrameLayout(context);
        rightLayout.setPadding(dp(12), 0, dp(12), 0);
        rightText = new TextView(context);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightText.setTextColor(ContextCompat.getColor(context, R.color.text_title_bar2));
        rightLayout.addView(rightText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        // Hidden at start; its text comes only from rpTitleBarRightText.
        rightLayout.setVisibility(View.GONE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightLayout, rightParams);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Indices 0 to 3 below follow the order of StyleableAttrs.titleBarAttrs; reordering that
        // array would swap these values.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.titleBarAttrs);
        String title = typedArray.getString(0);
        // A missing attribute gives null, which leaves the view's current text instead of clearing
        // it.
        if (title != null) {
            titleText.setText(title);
        }
        String subTitle = typedArray.getString(1);
        if (subTitle != null) {
            subTitleText.setText(subTitle);
        }
        String right = typedArray.getString(2);
        if (right != null) {
            rightText.setText(right);
        }
        // Checked with hasValue because the fallback 0 would otherwise paint the bar transparent
        // whenever no colour is given.
        if (typedArray.hasValue(3)) {
            setBackgroundColor(typedArray.getColor(3, 0));
        }
        // A TypedArray must be recycled after use so the shared instance can be reused.
        typedArray.recycle();
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setTitleColor(int color) {
        titleText.setTextColor(color);
    }

    public void setSubTitle(String subTitle) {
        subTitleText.setText(subTitle);
    }

    public void setSubTitleColor(int color) {
        subTitleText.setTextColor(color);
    }

    public void setSubTitleVisibility(int visibility) {
        subTitleText.setVisibility(visibility);
    }

    /**
     * The owner's name is the subtitle.
     */
    public void setOwnerText(String owner) {
        setSubTitle(owner);
    }

    public void setOwnerVisibility(int visibility) {
        setSubTitleVisibility(visibility);
    }

    public void setLeftImageResource(int resId) {
        leftImage.setImageResource(resId);
    }

    public void setLeftLayoutClickListener(OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    public void setBackAction(OnClickListener listener) {
        setLeftLayoutClickListener(listener);
    }

    public void setLeftLayoutVisibility(int visibility) {
        leftLayout.setVisibility(visibility);
    }

    public void setBackVisibility(int visibility) {
        setLeftLayoutVisibility(visibility);
    }

    /**
     * The back button is the part a bar can do without: a bar in a dialog has no screen to go
     * back from.
     */
    public void setExtraViewVisibility(int visibility) {
        setLeftLayoutVisibility(visibility);
    }

    public void setRightLayoutClickListener(OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
    }

    public void setRightAction(OnClickListener listener) {
        setRightLayoutClickListener(listener);
    }

    /**
     * This is needed for the right action to show at all, since init leaves it GONE. Setting a
     * click listener alone does not make it visible.
     */
    public void setRightLayoutVisibility(int visibility) {
        rightLayout.setVisibility(visibility);
    }

    public void setRightVisibility(int visibility) {
        setRightLayoutVisibility(visibility);
    }
}
