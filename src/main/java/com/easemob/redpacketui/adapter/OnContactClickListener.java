/*
 * Callback that receives the tapped user and the row position that user was bound at.
 */
package com.easemob.redpacketui.adapter;

import com.easemob.redpacketsdk.bean.RPUserBean;

public interface OnContactClickListener {
    void onContactClick(RPUserBean user,int position);
}
