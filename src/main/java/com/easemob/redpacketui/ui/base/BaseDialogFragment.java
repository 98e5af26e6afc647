/*
 * Shared base for the red-packet dialog fragments. On attach it keeps the context and the screen
 * metrics; in onCreate it builds and attaches the presenter through a chain of factory methods;
 * after the view exists it runs initViews. A lazily built HintController puts loading views over
 * the content and is dropped with the view, so a new view gets a new one. The presenter is
 * detached only in onDestroy, so it outlives a rebuilt view and hiding through dismissDialog.
 * Small helpers cover toasts, the soft keyboard and money formatting.
 */
package com.easemob.redpacketui.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.easemob.redpacketsdk.presenter.IBasePresenter;
import com.easemob.redpacketui.gridpasswordview.GridPasswordView;
import com.easemob.redpacketui.hint.HintController;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Base of the red-packet dialogs. It makes the dialog's presenter in onCreate, attaches the dialog
 * to it as its view and detaches it in onDestroy. A dialog either builds its own view in
 * onCreateView or names a layout with getLayoutId, set up in initViews.
 * <p>
 * The dialog names its presenter factory in one of several ways (getPresenter, createPresenter,
 * createBasePresenter, newPresenter, initPresenter, getBasePresenter); the base asks each in that
 * order until one gives a presenter, and keeps it as presenter and basePresenter. Loading and
 * error views take the place of the content view named by getContentView (or getDialogLayout,
 * getDialogRoot); without one they take the place of the dialog's whole view.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Set in onAttach; the toast and keyboard helpers do nothing while it is null, that is, before
     * the first attach.
     */
    public Context context;
    /**
     * presenter and basePresenter hold the same object; only presenter is used when detaching.
     */
    public IBasePresenter presenter;
    public IBasePresenter basePresenter;
    /**
     * Pixels per dp, taken from the display metrics at attach time.
     */
    public float density;
    public int screenWidth;
    public int screenHeight;
    /**
     * Holds the same value as screenWidth.
     */
    public int displayWidth;

    /**
     * Built on first use and cleared in onDestroyView, so it is null whenever no view exists.
     */
    private HintController hintController;

    /**
     * 0 when the dialog builds its view in onCreateView itself.
     */
    protected int getLayoutId() {
        return 0;
    }

    protected void initViews(View view, Bundle savedInstanceState) {
    }

    protected View getContentView() {
        return null;
    }

    protected View getDialogLayout() {
        return null;
    }

    protected View getDialogRoot() {
        return null;
    }

    /**
     * Each factory method hands over to the next by default, so a subclass overrides just one of
     * them, and an override higher in the chain shadows any lower one. For example, a dialog that
     * overrides newPresenter is reached through getPresenter, createPresenter and
     * createBasePresenter.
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
     * A dialog without a presenter keeps this null.
     */
    public IBasePresenter getBasePresenter() {
        return null;
    }

    @Override
    public void onAttach(Context context) {
        // The width and height are read once, here; they change only if the fragment attaches
        // again.
        this.context = context;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        displayWidth = metrics.widthPixels;
        super.onAttach(context);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is made after super.onCreate and before any view exists; it is attached to
        // the dialog object itself, not to its views.
        IBasePresenter created = getPresenter();
        presenter = created;
        basePresenter = created;
        if (created != null) {
            created.attach(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout id of 0 falls back to the DialogFragment default, which gives no view unless a
        // subclass overrides this method.
        if (getLayoutId() != 0) {
            return inflater.inflate(getLayoutId(), container, false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs for every new view, including one made again after onDestroyView.
        initViews(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The controller points at views of the old tree, so it is dropped; hint() builds a new
        // one for the next view.
        hintController = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The presenter lets go of the dialog only when the fragment itself is destroyed; the
            // field is null when no factory gave a presenter.
            presenter.detach(true);
        }
    }

    /**
     * Drops the dialog's title and window background, so only the layout's own shape shows. Must
     * run before the dialog gets its content, that is in onCreateView.
     */
    public void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (dialog.getWindow() != null) {
                // ColorDrawable(0) is fully transparent, so the window paints nothing behind the
                // layout.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    /**
     * setDialogStyle and prepareDialog are other names for initDialogStyle and must be called at
     * the same point.
     */
    public void setDialogStyle() {
        initDialogStyle();
    }

    public void prepareDialog() {
        initDialogStyle();
    }

    /**
     * Takes the dialog off the screen but keeps the fragment, and with it the presenter, until a
     * result closes it; the host can show the same dialog again.
     */
    public void dismissDialog() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // hide keeps the dialog and its window, whereas dismiss would end the fragment.
            dialog.hide();
        }
    }

    /**
     * Empties a password or SMS code grid after its input was sent.
     */
    public void resetPasswordView(GridPasswordView passwordView) {
        if (passwordView != null) {
            passwordView.clearPassword();
        }
    }

    private HintController hint() {
        // Built only once a view exists; before onCreateView or after onDestroyView it stays null,
        // and showLoading and hideLoading then do nothing. The first non-null anchor wins, with
        // the whole view as the fallback.
        if (hintController == null && getView() != null) {
            hintController = new HintController(BaseFragment2.firstView(getContentView(), getDialogLayout(),
                    getDialogRoot(), getView()));
        }
        return hintController;
    }

    public void showLoading() {
        HintController controller = hint();
        if (controller != null) {
            controller.showLoading();
        }
    }

    /**
     * Takes the loading view away and shows the content again.
     */
    public void hideLoading() {
        HintController controller = hint();
        if (controller != null) {
            controller.hideLoading();
        }
    }

    /**
     * Shows message as a short toast; an empty message, or a dialog not attached, shows nothing.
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

    public FragmentManager obtainFragmentManager(FragmentActivity activity) {
        return activity.getSupportFragmentManager();
    }

    public FragmentManager fragmentManagerOf(FragmentActivity activity) {
        return activity.getSupportFragmentManager();
    }

    /**
     * Closes the soft keyboard opened for view.
     */
    public void hideSoftInput(View view) {
        if (view != null && context != null) {
            InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void hideSoftKeyboard(View view) {
        hideSoftInput(view);
    }

    /**
     * Money with two decimals, rounded half up: 12.5 gives "12.50".
     */
    public String formatMoney(double money) {
        // BigDecimal.valueOf uses the double's shortest decimal string, so 0.125 stays exactly
        // 0.125 and rounds to "0.13" instead of rounding by its binary value.
        return BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * An amount without trailing zeros: 200.0 gives "200", 0.50 gives "0.5".
     */
    public String formatAmount(double amount) {
        // toPlainString prints the stripped value without scientific notation: 100.0 strips to
        // 1E+2 but is printed as "100".
        return BigDecimal.valueOf(amount).stripTrailingZeros().toPlainString();
    }
}
