/*
 * Rounded card view whose single GradientDrawable background is set up once in init and recoloured
 * later by setCardColor.
 */
package com.easemob.redpacketui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import com.easemob.redpacketui.R;

/**
 * A bank card in the card list: a rounded rectangle filled with the bank's colour.
 */
public class RPRoundCard extends RelativeLayout {

    /**
     * One drawable is kept for the view's life, so setCardColor changes it in place instead of
     * replacing the background.
     */
    private final GradientDrawable background = new GradientDrawable();

    public RPRoundCard(Context context) {
        super(context);
        init(context);
    }

    public RPRoundCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RPRoundCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Six dp are converted to pixels for the screen, for example 12 px at density 2.
        background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                getResources().getDisplayMetrics()));
        background.setColor(ContextCompat.getColor(context, R.color.rp_round_card_bg));
        setBackgroundDrawable(background);
    }

    /**
     * color is the bank's colour as the server sends it, "#D33A31" or "D33A31". An empty or
     * unreadable colour keeps the card's current colour.
     */
    public void setCardColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return;
        }
        // Trimming happens after the empty check. "  " passes that check, becomes "#", and
        // parseColor rejects it, so the colour stays.
        String value = color.trim();
        if (!value.startsWith("#")) {
            value = "#" + value;
        }
        try {
            background.setColor(Color.parseColor(value));
            invalidate();
        } catch (IllegalArgumentException e) {
            // Not a colour: the card keeps the one it has.
        }
    }
}
