/*
 * Broadcast receiver that keeps process-wide connectivity state in static fields and passes it to
 * registered listeners. On the system connectivity broadcast or the app's own connectivity-change
 * action, onReceive asks NetworkStatus whether a network is available. It stores the result and,
 * when connected, the network type, then calls onConnected or onDisconnected on each non-null
 * listener. Listeners are added and removed through the static methods, and isConnected stays
 * false until a matching broadcast arrives.
 */
package com.easemob.redpacketui.netstatus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import java.util.ArrayList;

public class NetStateReceiver extends BroadcastReceiver {
	
	private final static String TAG = NetStateReceiver.class.getSimpleName();
	private static boolean connected = false;
	private static BroadcastReceiver receiver;
	/**
	 * Set only on a connected broadcast and not cleared on disconnect, so it keeps the previous
	 * network type.
	 */
	private static NetworkStatus.NetStatusListener lastNetInfo;
	private static ArrayList<NetStateListener> listeners = new ArrayList<NetStateListener>();
	
	public NetStateReceiver() {
	}
	
	public static void addListener(NetStateListener listener){
		if(listeners == null){
			listeners = new ArrayList<NetStateListener>();
		}
		listeners.add(listener);
	}
	
	public static boolean isConnected(){
		return connected;
	}
	
	private void notifyListeners(){
		if(!listeners.isEmpty()){
			int size = listeners.size();
			for(int i = 0; i < size; ++i){
				NetStateListener listener = listeners.get(i);
				if(listener == null){
					continue;
				}
				if(isConnected()){
					listener.onConnected(lastNetInfo);
				} else {
					listener.onDisconnected();
				}
			}			
		}
	}
	
	public static void removeListener(NetStateListener listener){
		if(listeners == null){
			return;
		}
		if(listeners.contains(listener))
			listeners.remove(listener);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		
		receiver = this;
		
		if(intent.getAction().equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION) ||
				intent.getAction().equalsIgnoreCase("com.easemob.redpacketui.net.conn.CONNECTIVITY_CHANGE")) {
			if (!NetworkStatus.isNetworkAvailable(context)) {
				connected = false;
			} else {
				connected = true;
				lastNetInfo = NetworkStatus.getNetworkType(context);
			}
			notifyListeners();
		}
	}
}
