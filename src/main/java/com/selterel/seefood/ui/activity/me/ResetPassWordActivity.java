/*
 * Lets a user reset either the login password or the payment password after confirming their phone
 * with an SMS code. The "setpwdtype" extra, read in initTitleView, picks the mode. In login mode a
 * TextWatcher rates each edit of the new password into pwdSafetyType and a strength icon, and
 * onClick refuses to submit while that rating is "weak". re_verify requests a forgot-password code
 * and drives myReCountDownTimer on the resend button. onClick validates the four fields, encodes
 * the password (MD5 for login, RSA for payment) and sends it through UserCenterHttpUtils, showing
 * progressAlertDialog until a callback answers.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.FixPasswordBean;
import com.selterel.seefood.modle.VerifycodeBean;
import com.selterel.seefood.modle.enumeration.type.VerifyCodeType;
import com.selterel.seefood.modle.modlerequest.RegistBean;
import com.selterel.seefood.modle.present.output.CountEmptyResult;
import com.selterel.seefood.net.api.UserCenter.UserCenterHttpUtils;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.MD5;
import com.selterel.seefood.utils.RSA.RSA;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.MyReCountDownTimer;
import com.selterel.seefood.widget.ProgressAlertDialog;

import rx.Observer;

import static com.selterel.seefood.utils.UiUtils.isChinaPhoneLegal;
import static com.selterel.seefood.utils.UiUtils.isSixAndZiMuNumberPassword;
import static com.selterel.seefood.utils.UiUtils.isSixNumberPassword;
import static com.selterel.seefood.utils.UiUtils.logOut;
import static com.selterel.seefood.utils.UiUtils.showErrorNetMessageToast;
import static com.selterel.seefood.utils.UiUtils.showLog;
import static com.selterel.seefood.utils.UiUtils.showToast;

public class ResetPassWordActivity extends MyBaseAppCompatActivity {
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    @BindView(R.id.et_phonenumber)
    EditText etPhonenumber;
    @BindView(R.id.et_fixpassword_verify)
    EditText etFixpasswordVerify;
    @BindView(R.id.et_fixpassword_newpassword)
    EditText etFixpasswordNewpassword;
    @BindView(R.id.et_fixpassword_comfirmpassword)
    EditText etFixpasswordComfirmpassword;
    @BindView(R.id.bt_password_submit)
    Button btPasswordSubmit;
    @BindView(R.id.bt_re_verify)
    Button btReVerify;
    @BindView(R.id.iv_pwd_level)
    ImageView ivPwdLevel;
    @BindView(R.id.ll_new_pwd)
    LinearLayout llNewPwd;
    /**
     * Either "setloginpwd" or anything else, which every branch treats as payment mode. It is set
     * in initTitleView and read by initOnclick and onClick, so it must be assigned before either
     * runs.
     */
    private String setpwdtype;
    private boolean login_forget = true;
    /**
     * Created in initView and shown before every network call; each callback path that ends a
     * request has to dismiss it itself.
     */
    ProgressAlertDialog progressAlertDialog;
    MyReCountDownTimer myReCountDownTimer;

    /**
     * Shows the get_pwd_safety_hint layout as a long, centred Toast. onClick calls this instead of
     * submitting when the login password is rated "weak".
     */
    private void getPwdSafetyHint() {
        View view = LayoutInflater.from(this).inflate(R.layout.get_pwd_safety_hint,null);

        Toast toast = new Toast(this);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }
    /**
     * Strength rating of the current new password: "weak", "in", "strong", or empty before any
     * rated edit. Only the login-mode watcher writes it, and only onClick's login branch reads it.
     */
    String pwdSafetyType = "";
    @Override
    protected void initOnclick() {
        // The strength meter exists only for login passwords; payment mode gets no watcher. A null
        // setpwdtype would throw on equals here.
        if(setpwdtype.equals("setloginpwd")) {
            etFixpasswordNewpassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Reads and trims the field itself rather than s, so leading or trailing
                    // spaces never affect the rating.
                    String etPwd = etFixpasswordNewpassword.getText().toString().trim();
                    // Clearing the field hides the meter but leaves pwdSafetyType at its last
                    // value, since every pattern below needs at least one character and none
                    // matches an empty string.
                    if (etPwd.length() == 0) {
                        llNewPwd.setVisibility(View.GONE);
                        ivPwdLevel.setBackgroundResource(R.drawable.ic_pwd_safety_empty);
                    }
                    // Branches are tried in order and the first match wins. String.matches must
                    // match the whole string, so the patterns without a trailing $ are still
                    // anchored at both ends. Examples: "12345678" stops here as weak however long
                    // it is, "abc123" reaches the [a-z0-9]{6,16} branch as "in", and "Abc12345x"
                    // only reaches the last branch as "strong".
                    if (etPwd.matches("^[0-9]+$")) {//纯数字
                        llNewPwd.setVisibility(View.VISIBLE);
                        pwdSafetyType = "weak";
                        ivPwdLevel.setBackgroundResource(R.drawable.ic_pwd_safety_danger);
                    } else if (etPwd.matches("^[a-z]+$")) {//纯小写字母
                        llNewPwd.setVisibility(View.VISIBLE);
                        pwdSafetyType = "weak";
                        ivPwdLevel.setBackgroundResource(R.drawable.ic_pwd_safety_danger);
                    } else if (etPwd.matches("^[A-Z]+$")) {//纯大写字母
                        llNewPwd.setVisibility(View.VISIBLE);
                        pwdSafetyType = "weak";
                        ivPwdLevel.setBackgroundResource(R.drawable.ic_pwd_safety_danger);
                    } else if (etPwd.matches("^[A-Z0-9]{1,5}")) {//数字+大写字母小于等于5位
                        llNewPwd.setVisibility(View.VISIBLE);
                        pwdSafetyType = "weak";
                        ivPwdLevel.setBackgroundResource(R.drawable.ic_pwd_safety_danger);
                    } else if (etPwd.matches("^[A-Z0-9]{6,16}")) {//数字+大写字母6-16位
                        llNewPwd.setVisibility(View.VISIBLE);
                        pwdSafetyType = "weak";
                        ivPwdLevel.setBackgroundResource(R.drawable.ic_pwd_safety_in);
                    } else if (etPwd.matches("^[a-z0-9]{1,5}")) {//数字+小写字母小于等于5位
                        llNewPwd.setVisibility(View.VISIBLE);
                        pwdSafetyType = "weak";
                        ivPwdLevel.setBackgroundResource(R.drawable.ic_pwd_safety_danger);
                    } else if (etPwd.matches("^[a-z0-9]{6,16}")) {//数字+小写字母6-16位
                        llNewPwd.setVisibility(View.VISIBLE);
                        pwdSafetyType = "in";
                        ivPwdLevel.setBackgroundResource(R.drawable.ic_pwd_safety_in);
                    } else if (etPwd.matches("^[A-Za-z]{1,5}")) {//纯字母小于等于5位
                        llNewPwd.setVisibility(View.VISIBLE);
                        pwdSafetyType = "weak";
                        ivPwdLevel.setBackgroundResource(R.drawable.ic_pwd_safety_danger);
                    } else if (etPwd.matches("^[A-Za-z]{6,16}")) {//纯字母6-16位
                        llNewPwd.setVisibility(View.VISIBLE);
                        pwdSafetyType = "in";
                        ivPwdLevel.setBackgroundResource(R.drawable.ic_pwd_safety_in);
                    } else if (etPwd.matches("^[A-Za-z0-9]{1,5}")) {//数字+字母小于等于5位
                        llNewPwd.setVisibility(View.VISIBLE);
                        pwdSafetyType = "weak";
                        ivPwdLevel.setBackgroundResource(R.drawable.ic_pwd_safety_danger);
                    } else if (etPwd.matches("^[A-Za-z0-9]{6,8}")) {//数字+字母6-8位
                        llNewPwd.setVisibility(View.VISIBLE);
                        pwdSafetyType = "in";
                        ivPwdLevel.setBackgroundResource(R.drawable.ic_pwd_safety_in);
                    } else if (etPwd.matches("^[A-Za-z0-9]{9,16}")) {//数字+字母大于等于9位
                        llNewPwd.setVisibility(View.VISIBLE);
                        pwdSafetyType = "strong";
                        ivPwdLevel.setBackgroundResource(R.drawable.ic_pwd_safety_strong);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    @Override
    protected void initTitleView() {
        // getStringExtra returns null when no "setpwdtype" was passed, and the equals call below
        // would then throw. ResetPayOrLoginPwdActivity always supplies it.
        Intent intent = getIntent();
        setpwdtype = intent.getStringExtra("setpwdtype");
        // Login mode also reads "login_forget", defaulting to true. Payment mode only changes the
        // title and the hint text.
        if (setpwdtype.equals("setloginpwd")) {
            login_forget = intent.getBooleanExtra("login_forget", true);
            tvTitle.setText("重置登录密码");
            etFixpasswordNewpassword.setHint("6-11位英文、数字组成");
        } else {
            tvTitle.setText("重置支付密码");
            etFixpasswordNewpassword.setHint("请输入6位数字的密码");
        }
    }

    @Override
    protected int returnRelayout() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void initData(Intent intent) {
        // Created once here rather than in re_verify, so repeated code requests and onDestroy all
        // act on the same timer bound to btReVerify.
        myReCountDownTimer = new MyReCountDownTimer(120000, 1000, btReVerify, "showAgain");
    }

    @Override
    protected void initView() {
        // Must exist before onClick or re_verify runs, because both call show on it without a null
        // check.
        progressAlertDialog = new ProgressAlertDialog(this);
    }

    /**
     * Only bt_password_submit is bound to this handler, through the debounced listener in the view
     * binding, so the switch has a single case.
     */
    @OnClick(R.id.bt_password_submit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_password_submit:
                // Both branches check in the same order: empty phone, code, new and confirm
                // fields, then phone format, then equality. Each stops at the first failure with a
                // toast.
                if (setpwdtype.equals("setloginpwd")) {
                    String userPhoneNumber = etPhonenumber.getText().toString().trim();
                    String verifyNumber = etFixpasswordVerify.getText().toString().trim();
                    String pwd = etFixpasswordNewpassword.getText().toString().trim();
                    // payPwd holds the confirm field in both modes. The equality check passes
                    // before it is used, so encoding it is the same as encoding pwd.
                    String payPwd = etFixpasswordComfirmpassword.getText().toString().trim();
                    if (TextUtils.isEmpty(userPhoneNumber)) {
                        showToast("请输入手机号码", this);
                        return;
                    }
                    if (TextUtils.isEmpty(verifyNumber)) {
                        showToast("请输入验证码", this);
                        return;
                    }
                    if (TextUtils.isEmpty(pwd)) {
                        showToast("请输入密码", this);
                        return;
                    }
                    if (TextUtils.isEmpty(payPwd)) {
                        showToast("请输入密码", this);
                        return;
                    }
                    if (!isChinaPhoneLegal(userPhoneNumber)) {
                        showToast("请输入正确的手机号码", this);
                        return;
                    }
                    if (!pwd.equals(payPwd)) {
                        showToast("两次密码不一样", this);
                        return;
                    }
                    // The weak check comes before the format check, so a password that is both
                    // weak and badly formed shows the safety hint, not the format toast.
                    if (pwdSafetyType.equals("weak")) {
                        getPwdSafetyHint();
                        return;
                    }
                    boolean table = isSixAndZiMuNumberPassword(pwd);
                    boolean password = isSixAndZiMuNumberPassword(payPwd);
                    if (table && password) {
                        // Only the MD5 digest of the password is put in the request; the device ID
                        // from UiUtils is logged and sent alongside it.
                        String password1 = MD5.md5(payPwd);
                        String deviceId = UiUtils.getDeviceId(this);
                        showLog(deviceId);
                        RegistBean registBean = new RegistBean(userPhoneNumber, password1, verifyNumber, "android", deviceId);
                        progressAlertDialog.show();
                        // onCompleted does nothing on this path, so the dialog is dismissed only
                        // in onNext or onError.
                        UserCenterHttpUtils.getInstance().toFixPassWord(registBean, new Observer<FixPasswordBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                progressAlertDialog.dismiss();
                                showToast(e.getMessage(), ResetPassWordActivity.this);
                                showErrorNetMessageToast(e, ResetPassWordActivity.this);
                            }

                            @Override
                            public void onNext(FixPasswordBean fixPasswordBean) {
                                // On success this path calls logOut, then closes the dialog and
                                // the screen; unlike payment mode it shows no success toast.
                                logOut(ResetPassWordActivity.this);
                                progressAlertDialog.dismiss();
                                finish();
                            }
                        });
                    } else {
                        showToast("请输入6-11位数字和英文组成的密码", this);
                    }
                } else {

                    String userPhoneNumber = etPhonenumber.getText().toString().trim();
                    String verifyNumber = etFixpasswordVerify.getText().toString().trim();
                    String pwd = etFixpasswordNewpassword.getText().toString().trim();
                    String payPwd = etFixpasswordComfirmpassword.getText().toString().trim();
                    if (TextUtils.isEmpty(userPhoneNumber)) {
                        showToast("请输入手机号码", this);
                        return;
                    }
                    if (TextUtils.isEmpty(verifyNumber)) {
                        showToast("请输入验证码", this);
                        return;
                    }
                    if (TextUtils.isEmpty(pwd)) {
                        showToast("请输入密码", this);
                        return;
                    }
                    if (TextUtils.isEmpty(payPwd)) {
                        showToast("请输入密码", this);
                        return;
                    }
                    if (!isChinaPhoneLegal(userPhoneNumber)) {
                        showToast("请输入正确的手机号码", this);
                        return;
                    }
                    if (!pwd.equals(payPwd)) {
                        showToast("两次密码不一样", this);
                        return;
                    }
                    // Payment mode has no strength meter; its only password rule is
                    // isSixNumberPassword on both copies.
                    boolean table = isSixNumberPassword(pwd);
                    boolean password = isSixNumberPassword(payPwd);
                    if (table && password) {
                        // The payment password is encoded with RSA.getRSA_String rather than
                        // hashed, so the server gets a different form than on the login path.
                        String password1 = RSA.getRSA_String(payPwd);
                        // The device ID is read and logged here but, unlike on the login path, it
                        // is not set on the RegistBean.
                        TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                        String s = manager.getDeviceId();
                        showLog(s);

                        // Built with setters instead of the five-argument constructor, and the
                        // password goes into setPaymentPassword.
                        RegistBean registBean = new RegistBean();
                        registBean.setUserMobile(userPhoneNumber);
                        registBean.setClientType("android");
                        registBean.setPaymentPassword(password1);
                        registBean.setVerifyCode(verifyNumber);
                        progressAlertDialog.show();
                        UserCenterHttpUtils.getInstance().toFixPayPassWord(registBean, new Observer<CountEmptyResult>() {
                            @Override
                            public void onCompleted() {
                                // On this path onCompleted dismisses the dialog, after onNext has
                                // already shown the toast and called finish.
                                progressAlertDialog.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                                progressAlertDialog.dismiss();
                                showToast(e.getMessage(), ResetPassWordActivity.this);
                                showErrorNetMessageToast(e, ResetPassWordActivity.this);
                            }

                            @Override
                            public void onNext(CountEmptyResult fixPasswordBean) {
                                showToast("设置成功", ResetPassWordActivity.this);
                                finish();
                            }
                        });
                    } else {
                        showToast("请输入6位数字的密码", this);
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy before initData ran. onFinish is called directly on the
        // timer, then the reference is dropped.
        if (myReCountDownTimer != null) {
            myReCountDownTimer.onFinish();
            myReCountDownTimer = null;
        }
    }

    /**
     * Requests an SMS code of type forgotPassword for the entered phone, after the same empty and
     * format checks onClick uses. The countdown starts only when the response code is 0; any other
     * code, or an error, shows the message and calls onFinish instead.
     */
    public void re_verify(View view) {
        String userPhoneNumber = etPhonenumber.getText().toString().trim();
        if (TextUtils.isEmpty(userPhoneNumber)) {
            showToast("请输入手机号码", this);
        } else if (isChinaPhoneLegal(userPhoneNumber)) {
            btReVerify.setText("正在获取验证码...");
            final String verifyCodeType = VerifyCodeType.forgotPassword.toString();
            progressAlertDialog.show();
            UserCenterHttpUtils.getInstance().getVerifycode(userPhoneNumber, verifyCodeType, new Observer<VerifycodeBean>() {
                @Override
                public void onCompleted() {
                    // This is where the dialog closes after a normal response, because onNext
                    // never dismisses it.
                    Log.i("loghttp", "onNext:");
                    progressAlertDialog.dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    Log.i("loghttp", "onNext:" + e.toString());
                    myReCountDownTimer.onFinish();
                    showToast(e.getMessage(), ResetPassWordActivity.this);
                    progressAlertDialog.dismiss();

                }

                @Override
                public void onNext(VerifycodeBean verifycodeBean) {
                    // A code of 0 starts the countdown. Any other value shows the server's message
                    // and runs onFinish, the same reset the error path uses.
                    if (verifycodeBean.getCode() == 0) {
                        myReCountDownTimer.start();
                    } else {
                        showToast(verifycodeBean.getMessage(), ResetPassWordActivity.this);
                        myReCountDownTimer.onFinish();
                    }
                }
            });
        } else {
            showToast("请输入正确的手机号码", this);
        }
    }
}
