/*
 * Renders a list of users as one text of comma-separated clickable names. notifyDataSetChanged
 * rebuilds the whole text from the held list, attaching to each name a span that remembers that
 * user's index; LinkMovementMethod sends taps on a span to its onClick, which forwards the index
 * to the listener.
 */
package com.selterel.seefood.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import com.selterel.seefood.modle.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The names of those who liked a moment, separated by commas; tapping a name reports its index.
 */
public class PraiseListView extends AppCompatTextView {

    private static final int NAME_COLOR = Color.parseColor("#697A9F");

    private List<UserInfoBean> datas;
    private OnItemClickListener onItemClickListener;

    public PraiseListView(Context context) {
        super(context);
    }

    public PraiseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PraiseListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Shows these users (the list is kept, so notifyDataSetChanged shows its changes).
     */
    public void setDatas(List<UserInfoBean> datas) {
        // null becomes an empty list, so the view then shows no text.
        this.datas = datas == null ? new ArrayList<UserInfoBean>() : datas;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                String name = datas.get(i).getUserNickname();
                // Falls back to the user id; a user with neither is skipped and adds no comma.
                if (TextUtils.isEmpty(name)) {
                    name = datas.get(i).getUserId();
                }
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                // The separator goes before every shown name but the first, giving "a, b, c".
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                int start = builder.length();
                builder.append(name);
                // The span keeps i, the index in datas, not among the shown names: if user 0 has
                // no name, tapping the first shown name reports 1. EXCLUSIVE_EXCLUSIVE keeps the
                // comma appended next from joining the span.
                builder.setSpan(new NameSpan(i), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(builder);
        // Without this movement method the spans are drawn, but taps never reach them.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private class NameSpan extends ClickableSpan {
        private final int position;

        NameSpan(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View widget) {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(position);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws names in the fixed color without an underline instead of the default link
            // look.
            ds.setColor(NAME_COLOR);
            ds.setUnderlineText(false);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
