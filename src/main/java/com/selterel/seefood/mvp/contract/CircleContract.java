/*
 * Pairs a View that redraws the circle list with a Presenter that runs the actions on it. The
 * presenter's calls mirror the view's update2 callbacks: after the model reports success, the
 * presenter calls the matching view update. Positions are indexes into the circle list the view
 * shows.
 */
package com.selterel.seefood.mvp.contract;

import com.selterel.seefood.modle.CircleItem;
import com.selterel.seefood.modle.CommentConfig;
import com.selterel.seefood.modle.CommentItem;
import com.selterel.seefood.modle.present.output.UserComentsResult;

import java.util.List;

/**
 * What the friend-circle screens and their presenter offer each other.
 */
public interface CircleContract {

    interface View extends BaseView {
        void update2DeleteCircle(String circleId);

        void update2AddFavorite(int circlePosition, CircleItem addItem);

        void update2DeleteFavort(int circlePosition, String favortId);

        void update2AddComment(CommentConfig config, CommentItem addItem);

        /**
         * The comment's result object is passed through, so the view has it at hand when removing
         * the comment.
         */
        void update2DeleteComment(int circlePosition, String commentId, UserComentsResult commentsResult);

        void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig);

        /**
         * loadType is an int whose meaning both sides share; datas is the list of circles to show.
         */
        void update2loadData(int loadType, List<CircleItem> datas);
    }

    interface Presenter extends BasePresenter {
        void loadData(int loadType);

        /**
         * Unlike the first loadData, this one is given a list the caller already holds.
         */
        void loadData(int loadType, List<CircleItem> datas);

        void deleteCircle(String circleId);

        void addFavort(int circlePosition, CircleItem circleItem);

        void deleteFavort(int circlePosition, String favortId);

        void deleteComment(int circlePosition, String commentId, UserComentsResult commentsResult);
    }
}
