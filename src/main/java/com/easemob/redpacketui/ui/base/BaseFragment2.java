/*
 * Shared base for the red-packet pages. onAttach stores the context under two names together with
 * the screen metrics; onCreate gets the presenter from the factory chain and attaches the page;
 * onCreateView inflates the layout the subclass names; onViewCreated hands the view to initViews
 * and from there to initView. Loading and error views come from a HintController built lazily on
 * the first of the overridable anchors that exists, and dropped with the view. Many methods are
 * aliases that forward to one implementation, so pages written against any of those names behave
 * the same; firstView also serves BaseDialogFragment.
 */
package com.easemob.redpacketui.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.easemob.redpacketsdk.presenter.IBasePresenter;
import com.easemob.redpacketui.hint.HintController;
import com.easemob.redpacketui.ui.fragment.HintDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Base of the red-packet pages. It inflates getLayoutId(), then calls initViews; it makes the
 * page's presenter in onCreate, attaches the page to it as its view and detaches it in onDestroy.
 * <p>
 * The page names its presenter factory in one of several ways (getPresenter, createPresenter,
 * createBasePresenter, newPresenter, initPresenter, getBasePresenter); the base asks each in that
 * order until one gives a presenter, and keeps it under each of the names the pages read
 * (presenter, mPresenter, basePresenter). Loading and error views take the place of the page's
 * content view, which the page names with getContentView (or getPanelView, getLoadingView,
 * getFragmentLayout, getAnchorView); without one they take the place of the whole page.
 */
public abstract class BaseFragment2 extends Fragment {

    /**
     * context and mContext are the same object, set in onAttach; the helpers that need one do
     * nothing while it is null.
     */
    public Context context;
    public Context mContext;
    /**
     * Three fields hold one presenter, but only presenter is used to detach it, so reassigning one
     * of the others alone does not change what is detached.
     */
    public IBasePresenter presenter;
    public IBasePresenter mPresenter;
    public IBasePresenter basePresenter;
    public float density;
    public int screenWidth;
    public int screenHeight;

    private HintController hintController;

    /**
     * Unlike the dialog base, a page must name a layout, because onCreateView always inflates it.
     */
    protected abstract int getLayoutId();

    /**
     * Sets up the page once its view exists; by default hands over to initView.
     */
    protected void initViews(View view, Bundle savedInstanceState) {
        initView(view, savedInstanceState);
    }

    protected void initView(View view, Bundle savedInstanceState) {
    }

    protected View getContentView() {
        return null;
    }

    protected View getPanelView() {
        return null;
    }

    protected View getLoadingView() {
        return null;
    }

    protected View getFragmentLayout() {
        return null;
    }

    protected View getAnchorView() {
        return null;
    }

    /**
     * Each default forwards down the chain to getBasePresenter, so overriding one link is enough;
     * an override higher up hides any override below it.
     */
    public IBasePresenter getPresenter() {
        return createPresenter();
    }

    public IBasePresenter createPresenter() {
        return createBasePresenter();
    }

    public IBasePresenter createBasePresenter() {
        return newPresenter();
    }

    public IBasePresenter newPresenter() {
        return initPresenter();
    }

    public IBasePresenter initPresenter() {
        return getBasePresenter();
    }

    /**
     * A page without a presenter keeps this null.
     */
    public IBasePresenter getBasePresenter() {
        return null;
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        this.mContext = context;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        super.onAttach(context);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made before the view exists, so the presenter is already there when initViews runs and
        // can be used in it.
        IBasePresenter created = getPresenter();
        presenter = created;
        mPresenter = created;
        basePresenter = created;
        if (created != null) {
            created.attach(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the view to its
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The controller refers to the old view tree, so it is dropped and rebuilt for the next
        // view.
        hintController = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Detached in onDestroy rather than onDestroyView, so the presenter survives the
            // page's view being rebuilt, for example while the page sits on the back stack.
            presenter.detach(true);
        }
    }

    private HintController hint() {
        // With no view this returns null, and every loading or error call becomes a no-op. Anchors
        // are tried in order, so a page that overrides both getContentView and getPanelView gets
        // its content view used.
        if (hintController == null && getView() != null) {
            hintController = new HintController(firstView(getContentView(), getPanelView(), getLoadingView(),
                    getFragmentLayout(), getAnchorView(), getView()));
        }
        return hintController;
    }

    /**
     * The first of views that is not null, or null: where the red-packet pages, dialogs and
     * activities put their loading and error views.
     */
    static View firstView(View... views) {
        // hint() always passes getView() last and calls this only when that view is not null, so
        // there the result is never null.
        for (View view : views) {
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public void showLoading() {
        HintController controller = hint();
        if (controller != null) {
            controller.showLoading();
        }
    }

    /**
     * Takes the loading or error view away and shows the content again.
     */
    public void hideLoading() {
        HintController controller = hint();
        if (controller != null) {
            controller.hideLoading();
        }
    }

    public void showLoadingView() {
        showLoading();
    }

    public void hideLoadingView() {
        hideLoading();
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void resetViewState() {
        hideLoading();
    }

    /**
     * show true puts the error view (message, or the default text when empty; a tap runs
     * listener) in place of the content, false brings the content back.
     */
    public void showErrorLayout(boolean show, String message, View.OnClickListener listener) {
        HintController controller = hint();
        if (controller == null) {
            return;
        }
        // show false makes the same call as hideLoading, so it also removes a loading view, not
        // only the error view.
        if (show) {
            controller.showMessage(message, listener);
        } else {
            controller.hideLoading();
        }
    }

    public void showErrorView(boolean show, String message, View.OnClickListener listener) {
        showErrorLayout(show, message, listener);
    }

    public void toggleErrorView(boolean show, String message, View.OnClickListener listener) {
        showErrorLayout(show, message, listener);
    }

    /**
     * Shows message as a short toast; an empty message, or a page not attached, shows nothing.
     */
    public void showToast(String message) {
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToastMsg(String message) {
        showToast(message);
    }

    public void showMessage(String message) {
        showToast(message);
    }

    public void showTip(String message) {
        showToast(message);
    }

    public void showErrorMessage(String message) {
        showToast(message);
    }

    /**
     * Shows message in a hint dialog with a single confirm button.
     */
    public void showHintDialog(String message) {
        if (getActivity() != null) {
            // Shown on the activity's fragment manager rather than on this page's child manager; a
            // page that is not attached shows nothing.
            HintDialog.newInstance(message, 100).show(getActivity().getSupportFragmentManager(), "HintMessageDialog");
        }
    }

    public FragmentManager getSupportFragmentManager(FragmentActivity activity) {
        return activity.getSupportFragmentManager();
    }

    public FragmentManager obtainFragmentManager(FragmentActivity activity) {
        return activity.getSupportFragmentManager();
    }

    public FragmentManager fragmentManagerOf(FragmentActivity activity) {
        return activity.getSupportFragmentManager();
    }

    /**
     * Closes the soft keyboard of the view that has the focus.
     */
    public void hideSoftInput() {
        if (getActivity() != null) {
            // getCurrentFocus may return null when no view has focus; the view overload then does
            // nothing.
            hideSoftInput(getActivity().getCurrentFocus());
        }
    }

    public void hideSoftKeyboard() {
        hideSoftInput();
    }

    public void hideKeyboard() {
        hideSoftInput();
    }

    public void hideSoftInput(View view) {
        if (view != null && context != null) {
            InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Money with two decimals, rounded half up: 12.5 gives "12.50", 0.125 gives "0.13".
     */
    public String formatMoney(double money) {
        // valueOf uses the double's shortest decimal form, which is why 0.125 rounds up rather
        // than by its binary value.
        return BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * An amount as it is shown to pay: same as formatMoney.
     */
    public String formatDisplayAmount(double amount) {
        return formatMoney(amount);
    }

    /**
     * An amount without trailing zeros: 200.0 gives "200", 0.50 gives "0.5".
     */
    public String formatAmount(double amount) {
        // toPlainString keeps a stripped value such as 100.0 from printing as "1E+2".
        return BigDecimal.valueOf(amount).stripTrailingZeros().toPlainString();
    }
}
