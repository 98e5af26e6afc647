/*
 * Lays out a horizontal row of password cells configured from XML attributes. The first cell is a
 * masked EditText that receives keyboard input, and the remaining cells are TextViews separated by
 * divider views. PasswordTextWatcher stores typed characters in passwordChars, one per cell, and
 * DeleteKeyHandler removes them from the end. Both call notifyPasswordChanged, which reports the
 * joined password and signals completion once every cell is filled. readAttributes must run before
 * initView, because it sizes the arrays and builds the drawables the inflated views use.
 */
package com.easemob.redpacketui.gridpasswordview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.redpacketui.IdRes3;
import com.easemob.redpacketui.LayoutRes;
import com.easemob.redpacketui.StyleableAttrs;
import com.easemob.redpacketui.gridpasswordview.imebugfixer.ImeDelBugFixedEditText;
import com.easemob.redpacketui.gridpasswordview.imebugfixer.OnDelKeyListener;

public class GridPasswordView extends LinearLayout {
    private int strokeColor;
    private int fillColor;
    private Drawable backgroundDrawable;
    private int dividerWidth;
    private Drawable dividerDrawable;
    private ColorStateList textColor;
    /**
     * Text size in sp: 16 unless the XML gives a pixel size, which is converted back to sp.
     */
    private int textSize = 16;
    /**
     * Number of cells; it defaults to 6 and sets the length of passwordChars and textViews.
     */
    private int passwordLength;
    private String maskChar;
    /**
     * 0 means numeric input; 1, 2 and 3 select the text password variations in applyStyle.
     */
    private int inputType;
    private PasswordTransformationMethod maskTransformation;
    /**
     * textViews[0] is the same object as hiddenEditText.
     */
    TextView[] textViews;
    ImeDelBugFixedEditText hiddenEditText;
    /**
     * These listeners are created in field initializers, which run before the constructor calls
     * init, so inflateViews can register them.
     */
    private OnClickListener clickListener = new GridPasswordClickListener(this);
    private OnDelKeyListener deleteListener = new DeleteKeyHandler(this);
    /**
     * One entry per cell, null when the cell is empty.
     */
    String[] passwordChars;
    private PasswordInputListener listener;
    private TextWatcher textWatcher = new PasswordTextWatcher(this);

    public GridPasswordView(Context context) {
        super(context);
        this.init(context, (AttributeSet) null, 0);
    }

    public GridPasswordView(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        this.init(context, attributeset, 0);
    }

    public GridPasswordView(Context context, AttributeSet attributeset, int defStyle) {
        super(context, attributeset, defStyle);
        this.init(context, attributeset, defStyle);
    }

    @TargetApi(21)
    public GridPasswordView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        this.init(context, attributeSet, defStyleAttr);
    }

    private void initView(Context context) {
        // The background is set through super because this class overrides the background setters
        // to do nothing, which blocks later changes to the bordered background.
        super.setBackgroundDrawable(this.backgroundDrawable);
        this.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        this.setOrientation(LinearLayout.HORIZONTAL);
        // Every cell shares this one transformation, so the mask character is the same across
        // cells.
        this.maskTransformation = new MaskTransformationMethod(maskChar);
        this.inflateViews(context);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        this.readAttributes(context, attrs, defStyleAttr);
        this.initView(context);
    }

    private void applyStyle(TextView view) {
        if (textColor != null) {
            view.setTextColor(textColor);
        }

        view.setTextSize((float) this.textSize);
        // Unknown inputType values keep the numeric class; e.g. 2 gives
        // TYPE_TEXT_VARIATION_VISIBLE_PASSWORD combined with TYPE_CLASS_TEXT.
        int type = InputType.TYPE_CLASS_NUMBER;
        switch (inputType) {
            case 1:
                type = InputType.TYPE_TEXT_VARIATION_PASSWORD;
                type |= InputType.TYPE_CLASS_TEXT;
                break;
            case 2:
                type = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
                type |= InputType.TYPE_CLASS_TEXT;
                break;
            case 3:
                type = InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD;
                type |= InputType.TYPE_CLASS_TEXT;
                break;
        }

        view.setInputType(type);
        view.setTransformationMethod(maskTransformation);
    }

    private void inflateViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(LayoutRes.passwordViewLayout, this);
        // The inflated layout must contain an ImeDelBugFixedEditText with this id, or the cast
        // fails.
        this.hiddenEditText = (ImeDelBugFixedEditText) this.findViewById(IdRes3.passwordInput);
        this.hiddenEditText.setMaxEms(this.passwordLength);
        this.hiddenEditText.addTextChangedListener(this.textWatcher);
        this.hiddenEditText.setOnDelKeyListener(this.deleteListener);
        this.applyStyle(this.hiddenEditText);
        // The input field doubles as the first cell, so cell 0 is filled directly by typing.
        this.textViews[0] = this.hiddenEditText;

        // Each later cell is preceded by a divider dividerWidth wide, and cells share the leftover
        // width equally through zero width and weight 1; e.g. a length of 6 adds 5 dividers and 5
        // TextViews.
        for (int index = 1; index < this.passwordLength; ++index) {
            View divider = inflater.inflate(LayoutRes.dividerLayout, null);
            LayoutParams dividerParams = new LayoutParams(this.dividerWidth, -1);
            divider.setBackgroundDrawable(this.dividerDrawable);
            this.addView(divider, dividerParams);
            TextView textView = (TextView) inflater.inflate(LayoutRes.passwordTextLayout, null);
            this.applyStyle(textView);
            this.addView(textView, new LayoutParams(0, -1, 1.0F));
            this.textViews[index] = textView;
        }

        this.setOnClickListener(this.clickListener);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // The TypedArray resolves values from XML, style and theme, and is recycled below once all
        // attributes are read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.menuAttrs, defStyleAttr, 0);
        this.textColor = typedArray.getColorStateList(StyleableAttrs.itemTypeZero);
        if (this.textColor == null) {
            this.textColor = ColorStateList.valueOf(this.getResources().getColor(android.R.color.primary_text_light));
        }

        int defaultSize = -1;
        int textSize = typedArray.getDimensionPixelSize(StyleableAttrs.itemTypeOne, defaultSize);
        if (textSize != defaultSize) {
            // Example: 48 px at a scaledDensity of 3 gives 16.
            this.textSize = Math.round((float) textSize / context.getResources().getDisplayMetrics().scaledDensity);
        }

        // The divider width is also the border stroke width in createBackground, so it has to be
        // read before that call.
        this.dividerWidth = (int) typedArray.getDimension(StyleableAttrs.itemTypeFour, (float) packet.dpToPx(this.getContext(), 1));
        this.strokeColor = typedArray.getColor(StyleableAttrs.itemTypeTwo, -1433892728);
        this.fillColor = typedArray.getColor(StyleableAttrs.itemTypeThree, -1);
        this.dividerDrawable = typedArray.getDrawable(StyleableAttrs.itemTypeTwo);
        if (this.dividerDrawable == null) {
            this.dividerDrawable = new ColorDrawable(this.strokeColor);
        }

        // createBackground uses fillColor, dividerWidth and strokeColor, all of which are set
        // above.
        this.backgroundDrawable = this.createBackground();
        this.passwordLength = typedArray.getInt(StyleableAttrs.itemTypeFive, 6);
        this.maskChar = typedArray.getString(StyleableAttrs.itemTypeSix);
        if (TextUtils.isEmpty(this.maskChar)) {
            this.maskChar = "●";
        }

        this.inputType = typedArray.getInt(StyleableAttrs.itemTypeSeven, 0);
        typedArray.recycle();
        // The arrays are sized here, once passwordLength is known and before inflateViews fills
        // textViews.
        this.passwordChars = new String[this.passwordLength];
        this.textViews = new TextView[this.passwordLength];
    }

    private GradientDrawable createBackground() {
        GradientDrawable gradientdrawable = new GradientDrawable();
        gradientdrawable.setColor(this.fillColor);
        gradientdrawable.setStroke(this.dividerWidth, this.strokeColor);
        return gradientdrawable;
    }

    /**
     * Nothing happens until setListener is called; onComplete fires each time the joined password
     * reaches passwordLength, including after a delete and retype.
     */
    final void notifyPasswordChanged() {
        if (this.listener != null) {
            String password = this.getPassword();
            this.listener.onChanged(password);
            if (password.length() == this.passwordLength) {
                this.listener.onComplete(password);
            }
        }

    }

    public void showKeyboard() {
        // Focus is enabled and requested before showSoftInput, since the input method attaches to
        // the focused view.
        this.hiddenEditText.setFocusable(true);
        this.hiddenEditText.setFocusableInTouchMode(true);
        this.hiddenEditText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) this.getContext().getSystemService("input_method");
        inputMethodManager.showSoftInput(this.hiddenEditText, 1);
    }

    public void setListener(PasswordInputListener listener) {
        this.listener = listener;
    }

    /**
     * Same as {@link #setListener}.
     */
    public void setOnPasswordChangedListener(PasswordInputListener listener) {
        setListener(listener);
    }

    /**
     * Clears first, then copies one character per cell and drops anything past passwordLength;
     * e.g. "1234567" into 6 cells keeps "123456". Writing cell 0 goes through hiddenEditText, so
     * an attached PasswordTextWatcher records that character and notifies listeners.
     */
    public void setPassword(String password) {
        this.clear();
        if (!TextUtils.isEmpty(password)) {
            char[] charArr = password.toCharArray();

            for (int index = 0; index < charArr.length; ++index) {
                char ch = charArr[index];
                if (index < this.passwordChars.length) {
                    this.passwordChars[index] = ch + "";
                    this.textViews[index].setText(this.passwordChars[index]);
                }
            }
        }

    }

    public void setPasswordVisible(boolean visible) {
        TextView[] views = this.textViews;
        int count = views.length;

        for (int index = 0; index < count; ++index) {
            TextView view = views[index];
            // A null transformation shows the real characters; the EditText caret is then moved to
            // the end of its text.
            view.setTransformationMethod(visible ? null : this.maskTransformation);
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                editText.setSelection(editText.getText().length());
            }
        }

    }

    public void setPasswordVisibility(boolean visible) {
        setPasswordVisible(visible);
    }

    public String getPassword() {
        StringBuilder builder = new StringBuilder();

        // Empty cells are skipped, so the result length equals the number of filled cells.
        for (int index = 0; index < this.passwordChars.length; ++index) {
            if (this.passwordChars[index] != null) {
                builder.append(this.passwordChars[index]);
            }
        }

        return builder.toString();
    }

    public void clear() {
        // Clearing cell 0 also empties hiddenEditText; the watcher does nothing for empty text, so
        // listeners are not notified.
        for (int index = 0; index < this.passwordChars.length; ++index) {
            this.passwordChars[index] = null;
            this.textViews[index].setText((CharSequence) null);
        }

    }

    /**
     * Same as {@link #clear()}.
     */
    public void clearPassword() {
        clear();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // getPassword below is evaluated before setPassword clears the array, so the restored
            // characters are written back into every cell. The watcher is detached meanwhile so
            // that restoring does not notify listeners.
            this.passwordChars = bundle.getStringArray("passwordArr");
            Parcelable superState = bundle.getParcelable("instanceState");
            this.hiddenEditText.removeTextChangedListener(this.textWatcher);
            this.setPassword(this.getPassword());
            this.hiddenEditText.addTextChangedListener(this.textWatcher);
            state = superState;
        }

        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The characters are saved next to the superclass state under the same keys that
        // onRestoreInstanceState reads back.
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putStringArray("passwordArr", this.passwordChars);
        return bundle;
    }

    /**
     * These background setters are no-ops so the bordered background set in initView stays in
     * place.
     */
    @Override
    public void setBackgroundResource(int resid) {
    }

    @Override
    public void setBackground(Drawable background) {
    }

    @Override
    public void setBackgroundColor(int color) {
    }

    @Override
    public void setBackgroundDrawable(Drawable d) {
    }
}
