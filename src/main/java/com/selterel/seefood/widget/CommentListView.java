/*
 * A vertical LinearLayout used like a small adapter. setDatas keeps the list. notifyDataSetChanged
 * removes every child and adds one TextView per entry from getView, whose text is built with
 * appendName coloring the names. Each row's click listener captures its index, so call
 * notifyDataSetChanged after the list changes to keep the indices matching the list.
 */
package com.selterel.seefood.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selterel.seefood.modle.enumeration.type.CommentType;
import com.selterel.seefood.modle.present.output.UserComentsResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments under a moment, one line each: "name: text", or "name回复name: text" for a reply.
 * Each line is the child of its index; tapping one reports that index.
 */
public class CommentListView extends LinearLayout {

    /**
     * Used only for the name spans; the rest of each line takes the view's TEXT_COLOR.
     */
    private static final int NAME_COLOR = Color.parseColor("#697A9F");
    private static final int TEXT_COLOR = Color.parseColor("#333333");

    private List<UserComentsResult> mDatas;
    private OnItemClickListener onItemClickListener;

    public CommentListView(Context context) {
        this(context, null);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Shows these comments (the list is kept, so notifyDataSetChanged shows its changes).
     */
    public void setDatas(List<UserComentsResult> datas) {
        // A null list becomes an empty one, so the other methods see no null once this has run.
        mDatas = datas == null ? new ArrayList<UserComentsResult>() : datas;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // Every row is rebuilt on each call; no view is reused.
        removeAllViews();
        if (mDatas == null) {
            return;
        }
        for (int i = 0; i < mDatas.size(); i++) {
            addView(getView(i), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private View getView(final int position) {
        UserComentsResult comment = mDatas.get(position);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendName(builder, comment.getSourceNickname());
        // The "回复" form appears only for reply comments with a target name. For example, source
        // "A" and target "B" give "A回复B: text" as a reply, but "A: text" as any other type.
        if (CommentType.reply.toString().equals(comment.getCommentType())
                && !TextUtils.isEmpty(comment.getTargetNickname())) {
            builder.append("回复");
            appendName(builder, comment.getTargetNickname());
        }
        // The separator is always added, so an entry with no source name shows ": text".
        builder.append(": ");
        if (comment.getCommentContent() != null) {
            builder.append(comment.getCommentContent());
        }
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(TEXT_COLOR);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        textView.setPadding(0, padding, 0, padding);
        textView.setText(builder);
        // The listener field is read at tap time, so a listener set after the rows are built still
        // receives taps.
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        return textView;
    }

    private static void appendName(SpannableStringBuilder builder, String name) {
        // An empty name adds nothing, which also avoids setting a zero-length span.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        int start = builder.length();
        builder.append(name);
        // The span covers only the name. Its exclusive ends keep text appended after it, such as
        // "回复" or ": ", in the default color.
        builder.setSpan(new ForegroundColorSpan(NAME_COLOR), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
