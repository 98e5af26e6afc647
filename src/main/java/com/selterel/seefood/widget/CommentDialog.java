/*
 * A two-row dialog built in code. onCreate shows the delete row only when the given user id equals
 * the comment's source user and a presenter exists. onClick tells the rows apart by identity, then
 * either copies the CommentItem's content to the clipboard or passes the position, comment id and
 * UserComentsResult to CirclePresenter.deleteComment. Every tap closes the dialog.
 */
package com.selterel.seefood.widget;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selterel.seefood.modle.CommentItem;
import com.selterel.seefood.modle.present.output.UserComentsResult;
import com.selterel.seefood.mvp.presenter.CirclePresenter;
import com.selterel.seefood.utils.UiUtils;

/**
 * The menu of one's own comment: copy its text, or delete it (through the presenter).
 */
public class CommentDialog extends Dialog implements View.OnClickListener {

    private final Context mContext;
    private final CirclePresenter mPresenter;
    /**
     * Compared with getSourceUser of userComentsResult to decide whether the delete row is
     * offered.
     */
    private final String userId;
    private final UserComentsResult userComentsResult;
    /**
     * Supplies both the copied text and the id passed to deleteComment.
     */
    private final CommentItem mCommentItem;
    /**
     * Passed unchanged to deleteComment. The shorter constructor sets it to 0.
     */
    private final int mCirclePosition;
    private TextView copyTv;
    private TextView deleteTv;

    /**
     * For a comment of the only moment on the screen.
     */
    public CommentDialog(Context context, CirclePresenter presenter, String userId,
                         UserComentsResult userComentsResult, CommentItem commentItem) {
        this(context, presenter, userId, userComentsResult, commentItem, 0);
    }

    /**
     * @param userId         the logged-in user; only a comment of this user may be deleted
     * @param circlePosition the moment's index in the list
     */
    public CommentDialog(Context context, CirclePresenter presenter, String userId,
                         UserComentsResult userComentsResult, CommentItem commentItem, int circlePosition) {
        super(context);
        this.mContext = context;
        this.mPresenter = presenter;
        this.userId = userId;
        this.userComentsResult = userComentsResult;
        this.mCommentItem = commentItem;
        this.mCirclePosition = circlePosition;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which is why the layout is set last.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            // Replaces the theme's window background with plain white behind the rows.
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        copyTv = addItem(layout, "复制");
        deleteTv = addItem(layout, "删除");
        // Both the user id and the source user must be present and equal. For example, user id "7"
        // with source user "8" hides the row. The null checks keep equals from throwing.
        boolean own = userComentsResult != null && userId != null && userId.equals(userComentsResult.getSourceUser());
        // The row is hidden without a presenter, since onClick would then have nothing to delete
        // with.
        deleteTv.setVisibility(own && mPresenter != null ? View.VISIBLE : View.GONE);
        setContentView(layout);
    }

    private TextView addItem(LinearLayout layout, String text) {
        TextView item = new TextView(mContext);
        // Converts 15dp to pixels for this screen, for example 45 px at density 3. Each row gets
        // twice that on its left and right sides.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, mContext.getResources().getDisplayMetrics());
        item.setPadding(padding * 2, padding, padding * 2, padding);
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        item.setTextColor(Color.parseColor("#333333"));
        item.setText(text);
        // Both rows share this listener, and onClick tells them apart by comparing views.
        item.setOnClickListener(this);
        layout.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return item;
    }

    @Override
    public void onClick(View v) {
        if (v == copyTv) {
            if (mCommentItem != null) {
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("comment", mCommentItem.getContent()));
                    UiUtils.showToast("已复制", mContext);
                }
            }
        } else if (v == deleteTv) {
            // The delete row never shows without a presenter, but this guard also covers a null
            // CommentItem.
            if (mPresenter != null && mCommentItem != null) {
                mPresenter.deleteComment(mCirclePosition, mCommentItem.getId(), userComentsResult);
            }
        }
        // Closes after any tap, even when nothing was copied or deleted.
        dismiss();
    }
}
