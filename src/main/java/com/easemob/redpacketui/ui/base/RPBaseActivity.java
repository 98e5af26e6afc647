/*
 * Base activity that runs a fixed setup sequence in onCreate and undoes its registrations in
 * onDestroy. Subclasses override the empty hooks. onCreate calls parseIntent and initData before
 * the layout exists, hides the action bar if asked, inflates getLayoutId() and only then calls
 * initViews, initListeners and setListeners, so view lookups belong in initViews or later. The
 * activity joins the ActivityStack and a network listener when created and leaves both when
 * destroyed. toggleNetworkError builds one HintController over a chosen view on first use and
 * reuses it afterwards.
 */
package com.easemob.redpacketui.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.easemob.redpacketui.ActivityStack;
import com.easemob.redpacketui.hint.HintController;
import com.easemob.redpacketui.netstatus.NetStateListener;
import com.easemob.redpacketui.netstatus.NetStateReceiver;
import com.easemob.redpacketui.netstatus.NetworkStatus;

/**
 * Base of the red-packet activities. onCreate reads the intent (parseIntent, initData), sets the
 * layout getLayoutId() and hands over to initViews, then initListeners and setListeners. While the
 * activity lives it is in the ActivityStack and hears of network changes in onNetStatusChanged.
 * <p>
 * A screen with its own title bar in its layout says so with useDefaultTitle() or needsTitleBar()
 * returning false, and the action bar is hidden. The network error view of toggleNetworkError
 * takes the place of the view named by getContentView (or getTitleView).
 */
public abstract class RPBaseActivity extends AppCompatActivity {

    /**
     * Set to this at the start of onCreate, so it is null before then.
     */
    public Context context;

    private HintController hintController;
    /**
     * An anonymous class holds a reference to this activity, which is why onDestroy must remove it
     * from NetStateReceiver. Both callbacks go to onNetStatusChanged, and a lost connection
     * arrives as NONE.
     */
    private final NetStateListener netStateListener = new NetStateListener() {
        @Override
        public void onConnected(NetworkStatus.NetStatusListener type) {
            onNetStatusChanged(type);
        }

        @Override
        public void onDisconnected() {
            onNetStatusChanged(NetworkStatus.NetStatusListener.NONE);
        }
    };

    protected abstract int getLayoutId();

    protected void parseIntent(Bundle savedInstanceState) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initViews(Bundle savedInstanceState) {
    }

    protected void initListeners() {
    }

    protected void setListeners() {
    }

    protected View getContentView() {
        return null;
    }

    protected View getTitleView() {
        return null;
    }

    protected boolean useDefaultTitle() {
        return true;
    }

    protected boolean needsTitleBar() {
        return true;
    }

    /**
     * The network changed to type; NONE when it was lost.
     */
    protected void onNetStatusChanged(NetworkStatus.NetStatusListener type) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ActivityStack.getInstance().addActivity(this);
        parseIntent(savedInstanceState);
        initData(savedInstanceState);
        // Either hook returning false hides the action bar. When getSupportActionBar returns null,
        // as with a theme without an action bar, nothing is done.
        if (!useDefaultTitle() || !needsTitleBar()) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        }
        setContentView(getLayoutId());
        initViews(savedInstanceState);
        initListeners();
        setListeners();
        // Registered last, so onNetStatusChanged cannot be reached from here before initViews has
        // built the views.
        NetStateReceiver.addListener(netStateListener);
    }

    @Override
    protected void onDestroy() {
        // Without this removal the receiver would keep the finished activity reachable and keep
        // calling its hook.
        NetStateReceiver.removeListener(netStateListener);
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Closes the soft keyboard of the view that has the focus.
     */
    public void hideSoftKeyboard() {
        View focus = getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is done.
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * show true puts the network error view (message, or the default text when empty; a tap runs
     * listener) in place of the content view, false brings the content back.
     */
    public void toggleNetworkError(boolean show, String message, View.OnClickListener listener) {
        // The controller is built once, so the view chosen on the first call stays its target for
        // the rest of the activity's life, even if getContentView later returns something else.
        if (hintController == null) {
            // The candidates are the subclass's content view, its title view and the root of the
            // layout set in onCreate (the first child of android.R.id.content). That root exists
            // only after setContentView.
            View target = BaseFragment2.firstView(getContentView(), getTitleView(),
                    ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
            // With no view to cover, the call does nothing and no controller is kept, so a later
            // call tries again.
            if (target == null) {
                return;
            }
            hintController = new HintController(target);
        }
        if (show) {
            hintController.showMessage(message, listener);
        } else {
            hintController.hideLoading();
        }
    }
}
