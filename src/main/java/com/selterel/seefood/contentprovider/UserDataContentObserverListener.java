/*
 * Bridges content-provider change notifications on the app-user uri to a single callback. The
 * constructor registers a ContentObserver at once, covering descendant uris as well. The
 * two-argument onChange forwards each changed uri to whichever listener is set at that moment.
 * removeOnDataBaseListener unregisters the observer and should be called once notifications are no
 * longer wanted.
 */
package com.selterel.seefood.contentprovider;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.utils.UserDataCommentUtil;

public class UserDataContentObserverListener{
    private ContentObserver contentObserver;
    onDataBaseListener mListener;
    private Context mContext;
    public UserDataContentObserverListener(Context context){
        // The no-argument Handler binds to the constructing thread's Looper, so this object must
        // be built on a thread that has one, and callbacks arrive on that thread.
        contentObserver = new ContentObserver(new Handler()) {
            @Override
            public boolean deliverSelfNotifications() {
                UiUtils.showLog("deliverSelfNotifications");
                return super.deliverSelfNotifications();
            }

            @Override
            public void onChange(boolean selfChange) {
                super.onChange(selfChange);
                UiUtils.showLog("selfChange");

            }

            @Override
            public void onChange(boolean selfChange, Uri uri) {
                super.onChange(selfChange, uri);
                // Changes that arrive before setOnDataBaseListener is called, or after the
                // listener is set to null, are dropped.
                if (mListener!=null){
                    mListener.onDataBaseChange(uri);
                }
            }
        };
        this.mContext=context;
        Uri uri = UserDataCommentUtil.getAppUserUri();
        mContext.getContentResolver().registerContentObserver(uri,true,contentObserver);
    }
    public void removeOnDataBaseListener(){
        mContext.getContentResolver().unregisterContentObserver(contentObserver);
    }

    public void setOnDataBaseListener(onDataBaseListener listener){
        this.mListener=listener;
    }

    public interface onDataBaseListener {
        void onDataBaseChange(Uri uri);
    }
}
