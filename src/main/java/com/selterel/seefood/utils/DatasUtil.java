/*
 * Makes local comment items authored by the current user. currentUser reads BaseApplication.user
 * and falls back to the user stored by userSqliteDao. When neither has a user it yields one with
 * an empty id, name and icon. The static curUser is filled from currentUser when the class loads
 * and is refreshed by every comment made.
 */
package com.selterel.seefood.utils;

import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.modle.CommentItem;
import com.selterel.seefood.modle.User;
import com.selterel.seefood.modle.UserInfoBean;

/**
 * Builds the comments the logged-in user adds to a moment, before the list is fetched again.
 */
public class DatasUtil {

    /**
     * The logged-in user as the author of comments; taken when this class is first used and again
     * with each comment made.
     */
    public static User curUser = currentUser();

    /**
     * The dao is asked only when the in-memory user is missing and the dao exists. With no login
     * state the result is an empty user rather than null.
     */
    private static User currentUser() {
        UserInfoBean user = BaseApplication.user;
        if (user == null && BaseApplication.userSqliteDao != null) {
            user = BaseApplication.userSqliteDao.getUser();
        }
        if (user == null) {
            return new User("", "", "");
        }
        return new User(user.getUserId(), user.getUserNickname(), user.getUserIcon());
    }

    /**
     * A comment on the moment itself.
     */
    public static CommentItem createPublicComment(String content) {
        curUser = currentUser();
        CommentItem item = new CommentItem();
        // The id is the creation time in milliseconds as text, so two comments made in the same
        // millisecond share an id.
        item.setId(String.valueOf(System.currentTimeMillis()));
        item.setContent(content);
        item.setUser(curUser);
        return item;
    }

    /**
     * A reply to replyUser's comment. A comment item names only its author, so the reply keeps
     * replyUser nowhere; the list shows whom it answers once fetched again.
     */
    public static CommentItem createReplyComment(User replyUser, String content) {
        return createPublicComment(content);
    }
}
