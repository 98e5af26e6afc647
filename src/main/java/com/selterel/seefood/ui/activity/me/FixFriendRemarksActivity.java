/*
 * Lets the user set a remark for a friend and stores it as that contact's nickname. initData must
 * run before any click, because it reads relationId and imId from the intent and creates the
 * progress dialog and the EaseUI profile provider that the click handler uses. Tapping the
 * right-hand title text sends the trimmed remark to the social-center service under relationId. On
 * a reply code of 0 it looks up the contact by imId, replaces its nick with the remark, saves it
 * through BaseHelper and closes the screen.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.selterel.seefood.BaseHelper;
import com.selterel.seefood.R;
import com.selterel.seefood.db.UserDao;
import com.selterel.seefood.modle.present.input.FixFriendRemarks;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.modle.present.output.UserMapResult;
import com.selterel.seefood.net.api.SocialCenter.SocialCenterHttpUtils;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.ProgressAlertDialog;

import rx.Observer;

public class FixFriendRemarksActivity extends MyBaseAppCompatActivity{
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ll_rootView)
    LinearLayout llRootView;
    @BindView(R.id.ed_remark)
    EditText edRemark;
    /**
     * Taken from the EaseUI singleton in initData; on success it supplies the EaseUser whose nick
     * is overwritten.
     */
    EaseUI.EaseUserProfileProvider userProfileProvider;
    private UserDao userDao;
    private EaseUser easeUser;
    ProgressAlertDialog progressAlertDialog;
    /**
     * IM id of the friend, used to look up the local contact after the server accepts the remark.
     */
    String imId ;
    private UserMapResult f_userInfoBean;
    /**
     * Identifies the friendship on the server; it is the key passed to toFixFriendRemarks.
     */
    String relationId;
    private String friendId;


    @Override
    protected int returnRelayout() {
        return R.layout.activity_fix_friend_remarks;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Intent intent) {
        easeUser = intent.getParcelableExtra("easeuser");
        userDao = new UserDao(this);
        progressAlertDialog = new ProgressAlertDialog(this);
        f_userInfoBean = (UserMapResult) intent.getSerializableExtra("f_userInfoBean");
        relationId=  intent.getStringExtra("relationId");
        friendId = intent.getStringExtra("friendId");
        imId = intent.getStringExtra("imId");
        userProfileProvider = EaseUI.getInstance().getUserProfileProvider();
    }

    @Override
    protected void initOnclick() {
        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty, so "   " shows the toast
                // and sends nothing.
                final String remark = edRemark.getText().toString().trim();
                if(TextUtils.isEmpty(remark)){
                    // The toast says the input must not be empty; no request is made and the
                    // screen stays open.
                    UiUtils.showToast("输入信息不能为空",FixFriendRemarksActivity.this);
                }else {
                    FixFriendRemarks fixFriendRemarks = new FixFriendRemarks();
                    fixFriendRemarks.setRemark(remark);
                    // Shown before the request and dismissed in onError and in both onNext
                    // branches; onCompleted leaves it alone.
                    progressAlertDialog.show();
                    SocialCenterHttpUtils.getInstance().toFixFriendRemarks(relationId, fixFriendRemarks, new Observer<CountResult>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure only the dialog is closed, with no message, and the
                            // activity stays open so the user can try again.
                            progressAlertDialog.dismiss();
                        }

                        @Override
                        public void onNext(CountResult countResult) {
                            // A code of 0 is treated as success; any other code counts as a
                            // rejection.
                            if(countResult.getCode() == 0 ){
                                // The server change is mirrored locally: the remark becomes the
                                // contact's nick and saveContact persists it, so chat views that
                                // read this contact see the new name.
                                EaseUser user = userProfileProvider.getUser(imId);
                                user.setNick(remark);
                                BaseHelper.getInstance().saveContact(user);
                                FixFriendRemarksActivity.this.finish();
                                progressAlertDialog.dismiss();
                            }else{
                                // A rejected request shows the whole result's toString as the
                                // toast and keeps the screen open.
                                UiUtils.showToast(countResult.toString(),FixFriendRemarksActivity.this);
                                progressAlertDialog.dismiss();
                            }
                        }
                    });

                }
            }
        });
    }

    @Override
    protected void initTitleView() {
        // The title reads "Remark info" and the right-hand action reads "Done"; the right text is
        // hidden by default until this makes it visible.
        tvTitle.setText("备注信息") ;
        tvTitleRight.setText("完成") ;
        tvTitleRight.setVisibility(View.VISIBLE);
    }
}
