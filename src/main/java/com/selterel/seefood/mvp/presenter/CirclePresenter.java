/*
 * Connects a circle feed view to CircleModel. Each action method hands the model a listener, and
 * on success that listener tells the view to update using the values captured from the call. The
 * view is held in a field that recycle sets to null, and every callback checks that field first,
 * so results arriving after recycle are dropped. For comments, the new CommentItem is built only
 * after the model reports success, from the config's comment type.
 */
package com.selterel.seefood.mvp.presenter;

import com.selterel.seefood.listener.IDataRequestListener;
import com.selterel.seefood.modle.CircleItem;
import com.selterel.seefood.modle.CommentConfig;
import com.selterel.seefood.modle.CommentItem;
import com.selterel.seefood.modle.present.output.UserComentsResult;
import com.selterel.seefood.mvp.contract.CircleContract;
import com.selterel.seefood.mvp.modle.CircleModel;
import com.selterel.seefood.utils.DatasUtil;

import java.util.List;

public class CirclePresenter implements CircleContract.Presenter {
    /**
     * This field is package-private and mutable; recycle clears it, which is why each callback
     * tests it for null.
     */
    CircleContract.View view;
    /**
     * Created once per presenter and used by every action method below.
     */
    private CircleModel circleModel = new CircleModel();

    public CirclePresenter(CircleContract.View view) {
        this.view = view;
    }

    @Override
    public void loadData(int loadType) {
    }

    @Override
    public void loadData(int loadType, List<CircleItem> datas) {
        // With no view attached, the data is discarded rather than kept for later.
        if (view != null) {
            view.update2loadData(loadType, datas);
        }
    }

    /**
     * 添加一个收藏
     * @param circlePosition
     * @param circleItem
     */
    @Override
    public void addFavort(final int circlePosition, final CircleItem circleItem) {
        // The model receives only the listener. circlePosition and circleItem reach the view
        // because the anonymous class captures them, which is why they are declared final.
        circleModel.addFavort(new IDataRequestListener() {
            @Override
            public void loadSuccess(Object object) {
                if (view != null) {
                    view.update2AddFavorite(circlePosition,circleItem);
                }
            }
        });


    }

    @Override
    /**
     * 取消收藏
     */
    public void deleteFavort(final int circlePosition, final String favortId) {
        circleModel.deleteFavort(new IDataRequestListener() {
            @Override
            public void loadSuccess(Object object) {
                if (view != null) {
                    view.update2DeleteFavort(circlePosition,favortId);
                }
            }
        });

    }

    /**
     * 添加一个评论
     */
    public void addComment(final String content,final CommentConfig config) {
        // A null config makes the whole call a no-op: the model is not called and the view is not
        // updated.
        if (config != null) {
            circleModel.addComment(new IDataRequestListener() {
                @Override
                public void loadSuccess(Object object) {
                    CommentItem newItem = null;
                    // The item is built at callback time from the config; for a REPLY comment it
                    // is addressed to config.replyUser. Any other type leaves newItem null, and
                    // that null is still passed to the view.
                    if (config.commentType == CommentConfig.Type.PUBLIC) {
                        newItem = DatasUtil.createPublicComment(content);
                    }else if (config.commentType == CommentConfig.Type.REPLY) {
                        newItem = DatasUtil.createReplyComment(config.replyUser,content);
                    }
                    if (view != null) {
                        view.update2AddComment(config, newItem);
                    }
                }
            });

        }
    }

    @Override
    /**
     * 删除评论
     */
    public void deleteComment(final int circlePosition, final String commentId , final UserComentsResult commentsResult) {
        // commentsResult is not sent to the model; it is passed unchanged to update2DeleteComment
        // once the model reports success.
        circleModel.deleteComment(new IDataRequestListener() {
            @Override
            public void loadSuccess(Object object) {
                if (view != null) {
                    view.update2DeleteComment(circlePosition, commentId, commentsResult);
                }
            }
        });


    }

    @Override
    /**
     * 删除动态
     */
    public void deleteCircle(final String circleId) {
        // Only the circle id is forwarded to the view on success; no position is passed, unlike
        // the favorite and comment deletions.
        circleModel.deleteCircle(new IDataRequestListener() {
            @Override
            public void loadSuccess(Object object) {
                if (view != null) {
                    view.update2DeleteCircle(circleId);
                }

            }
        });




    }

    /**
     * Calls the view directly without going through the model, so the edit box is updated at once.
     */
    public void showEditTextBody(CommentConfig commentConfig) {
        if (view != null) {
            // 0 == View.VISIBLE
            view.updateEditTextBodyVisible(0, commentConfig);
        }
    }

    /**
     * Clearing the reference stops the presenter from holding the view, and any model callback
     * that runs afterwards skips its view update.
     */
    public void recycle() {
        view = null;
    }

}
