/*
 * Holds a comment's text, the moment it belongs to and the two users involved, each filled through
 * its own setter.
 */
package com.selterel.seefood.modle.present.input;

import com.selterel.seefood.modle.common.ParamObject;

/**
 * A comment on a moment, or a reply from sourceUser to targetUser.
 */
public class CommitComment extends ParamObject {
    private String commentContent;
    private String momentsId;
    private String sourceUser;
    /**
     * Nothing here requires targetUser to be set, so the same class serves both a plain comment
     * and a reply.
     */
    private String targetUser;

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setMomentsId(String momentsId) {
        this.momentsId = momentsId;
    }

    public void setSourceUser(String sourceUser) {
        this.sourceUser = sourceUser;
    }

    public void setTargetUser(String targetUser) {
        this.targetUser = targetUser;
    }
}
