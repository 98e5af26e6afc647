/*
 * Registered through RedPacket.setRPGroupMemberListener. The answer comes back through the
 * callback, so the host may load members asynchronously.
 */
package com.easemob.redpacketsdk;

import com.easemob.redpacketsdk.bean.RPUserBean;

import java.util.List;

/**
 * Supplied by the host app: the members of a group, from which an exclusive packet's receiver is
 * chosen.
 */
public interface RPGroupMemberListener {
    void getGroupMember(String groupId, RPValueCallback<List<RPUserBean>> callback);
}
