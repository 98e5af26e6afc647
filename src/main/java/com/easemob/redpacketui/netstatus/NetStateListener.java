/*
 * Base listener whose hooks do nothing, so subclasses override only the connectivity events they
 * need.
 */
package com.easemob.redpacketui.netstatus;

public class NetStateListener {
	
	public void onDisconnected(){}
	
	public void onConnected(NetworkStatus.NetStatusListener lastNetInfo){}

}
