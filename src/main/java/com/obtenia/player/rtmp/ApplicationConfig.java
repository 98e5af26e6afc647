/*
 * Singleton that init() registers as the SDK's base listener, so SDK log lines go to Android Log
 * at a matching level. init also prints the SDK version once. Calling init again only re-registers
 * the same instance.
 */
package com.obtenia.player.rtmp;

import android.util.Log;

import com.tencent.rtmp.ITXLiveBaseListener;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.rtmp.TXLivePusher;

public class ApplicationConfig implements ITXLiveBaseListener {
    private static ApplicationConfig  instance = new ApplicationConfig();
    private ApplicationConfig() {
    }
    private static ApplicationConfig getInstance(){
        return  instance;
    }
    public static  void init(){
        TXLiveBase.getInstance().listener = getInstance();

        int []versions = TXLivePusher.getSDKVersion();
        // Prints the version only when the SDK returns at least three parts.
        if(versions != null && versions.length >= 3){
            Log.e("rtmpsdk", "rtmp sdk version is:" + versions[0] + "." + versions[1] + "." + versions[2]);
        }
    }


    @Override
    public void OnLog(int level, String module, String log) {
        // Maps level 1 to error, 2 to warn and 3 to info; 4 and any unknown level go to debug.
        switch (level){
            case 1:
                Log.e(module, log);
                break;
            case 2:
                Log.w(module, log);
                break;
            case 3:
                Log.i(module, log);
                break;
            case 4:
            default:
                Log.d(module, log);
        }
    }
}
