/*
 * Mutable holder with public fields and no checks. The positions start at 0 and the references at
 * null until the caller sets them.
 */
package com.selterel.seefood.modle;

import com.selterel.seefood.modle.present.output.UserComentsResult;

/**
 * What the comment box is about to send: the moment (circlePosition) and comment (commentPosition)
 * rows it belongs to, whether it is a new comment or a reply, and the user and comment replied to.
 * isPingLun is "no" when the tapped comment is the user's own, "yes" otherwise.
 */
public class CommentConfig {

    /**
     * PUBLIC is a new comment on the moment; REPLY answers an existing comment.
     */
    public enum Type {
        PUBLIC, REPLY
    }

    public int circlePosition;
    public int commentPosition;
    public Type commentType;
    public User replyUser;
    public String isPingLun;
    public String sourceUser;
    public UserComentsResult userComentsResult;
}
