/*
 * Shows the stored user's system messages in a RecyclerView inside a pull-to-refresh layout,
 * fetching them page by page through PushMessageHttpUtils. Each fetched page is reversed and
 * inserted at the top of the adapter's data, so each pull-to-refresh adds another page above the
 * rows already shown. A long press puts every row into selection mode. Checked rows record their
 * adapter positions in list_position and their message ids in delete_sys_message. The delete
 * button sends those ids after a confirmation dialog. page, isVisable and both selection fields
 * are shared between the click listeners and the network callbacks.
 */
package com.selterel.seefood.ui.activity.friend;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.chat.EMClient;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.d;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.adapter.SystemMessageAdapter;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.modle.present.output.SystemMessageResult;
import com.selterel.seefood.modle.present.output.SystemMessagesResult;
import com.selterel.seefood.net.api.PushMessageCenter.PushMessageHttpUtils;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.ProgressAlertDialog;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import rx.Observer;

public class SystemMessageActivity extends Activity {


    @BindView(R.id.rl_head_background)
    RelativeLayout rlHeadBackground;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @BindView(R.id.fresh_sys_message)
    TwinklingRefreshLayout freshSysMessage;
    @BindView(R.id.rv_sys_message)
    RecyclerView rvSysMessage;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    private UserInfoBean user;
    String str_username;
    ProgressAlertDialog progressAlertDialog;
    String userId;
    private LinearLayoutManager linearLayoutManager;
    private List<SystemMessageResult> list;
    /**
     * Number of pages loaded so far. It is the page number sent with the next refresh request, and
     * while it is still 0 an empty result switches to the empty-state view.
     */
    int page;
    SystemMessageAdapter adapter;
    /**
     * True while selection mode is on. Rows from pages that arrive in this mode are marked visible
     * too, so they show their selection state like the rows already listed.
     */
    boolean isVisable=false;
    /**
     * Adapter positions of checked rows in the order they were checked. It is kept in step with
     * delete_sys_message and shifted whenever a page is prepended.
     */
    List<Integer> list_position;
    /**
     * Ids of checked messages joined by commas, for example "5,9" after checking the messages with
     * ids 5 and 9. An empty string means nothing is chosen.
     */
    String delete_sys_message = "";
    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        ButterKnife.bind(this);
        // Views are bound first, and initView creates the adapter and list_position before
        // initData starts the first request, whose callback uses both.
        initTitleView();
        initView();
        initData();
        initOnclick();
    }

    private void initData() {
        str_username = getIntent().getStringExtra("username");
        user= BaseApplication.userSqliteDao.getUser();
        // Without a stored user nothing is fetched and progressAlertDialog is never created. The
        // refresh listener checks user for the same reason.
        if (user!=null){
            userId=user.getUserId();
            page=0;
            progressAlertDialog=new ProgressAlertDialog(this);
            getNetData(userId, 0 + "");
        }
    }

    /**
     * Empties the selection only. The check and delete flags already set on the rows are left as
     * they are.
     */
    final void initDeleteData(){
        list_position.clear();
        delete_sys_message="";
    }

    private void initOnclick() {
        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemMessageActivity.this.finish();
            }
        });
        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves selection mode: it clears the check and visibility flags on every row,
                // shows the back button again in place of cancel and delete, and forgets the
                // selection.
                isVisable=false;
                for (int i=0;i<adapter.getDatas().size();i++){
                    SystemMessageResult result=adapter.getDatas().get(i);
                    result.setCheck(false);
                    result.setVisable(false);
                }
                adapter.notifyDataSetChanged();
                rlCancel.setVisibility(View.GONE);
                rlDelete.setVisibility(View.GONE);
                rlLeftBack.setVisibility(View.VISIBLE);
                initDeleteData();
            }
        });
        rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the id string and the position list must be non-empty. Otherwise a toast
                // asks the user to choose items and no dialog opens.
                if (!TextUtils.isEmpty(delete_sys_message) && list_position.size()!=0){
                    dialog=new AlertDialog.Builder(SystemMessageActivity.this).create();
                    dialog.setCancelable(false);
                    dialog.show();
                    Window window = dialog.getWindow();
                    if (dialog != null && window != null) {
                        // Sizing and centring are applied after show(), and the custom layout is
                        // put on the dialog's window directly rather than passed to the builder.
                        WindowManager.LayoutParams params = window.getAttributes();
                        if (params != null) {
                            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            params.gravity = Gravity.CENTER;
                        }
                        window.setAttributes(params);
                    }
                    View view = LayoutInflater.from(SystemMessageActivity.this).inflate(R.layout.delete_group_dialog, null);
                    window.setContentView(view);
                    TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
                    TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    tv_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            progressAlertDialog.show();
                            // All chosen ids go to the server in one request as the comma-joined
                            // string.
                            PushMessageHttpUtils.getInstance().toDeleteSystemMessage(delete_sys_message, new Observer<CountResult>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // On failure only the progress dialog closes. The confirmation
                                    // dialog and the selection stay, so the user can confirm again
                                    // or cancel.
                                    UiUtils.showLog(e.toString());
                                    progressAlertDialog.dismiss();
                                }

                                @Override
                                public void onNext(CountResult countResult) {
                                    // Code 0 means the server deleted them. The row objects are
                                    // collected first and then removed by object, because removing
                                    // by index would shift later positions. Example: list_position
                                    // [3,1] collects rows 3 and 1, then both are removed.
                                    if (countResult.getCode()==0){
                                        UiUtils.showLog(list_position.toString()+" "+delete_sys_message);
                                        List<SystemMessageResult> listTem = new LinkedList<SystemMessageResult>();
                                        for (int index : list_position) {
                                            listTem.add(adapter.getDatas().get(index));
                                        }
                                        for (SystemMessageResult agreeBeans : listTem) {
                                            adapter.getDatas().remove(agreeBeans);
                                        }
                                        adapter.notifyDataSetChanged();
                                        initDeleteData();
                                    }
                                    // The selection is cleared and both dialogs are closed
                                    // whatever code the server returned.
                                    initDeleteData();
                                    dialog.dismiss();
                                    progressAlertDialog.dismiss();
                                }
                            });
                        }
                    });
                }else {
                    UiUtils.showToast("请选择删除选项!",SystemMessageActivity.this);
                }
            }
        });
    }

    private void initTitleView() {
        tvTitle.setText("系统消息");
        tvHint.setText("暂无系统消息哟");
        ivTitleLeft.setBackgroundResource(R.drawable.fenxiang);
    }

    private void initView() {
        d marterialHeader
                = new d(this);
        linearLayoutManager = new LinearLayoutManager(SystemMessageActivity.this);
        rvSysMessage.setLayoutManager(linearLayoutManager);
        list=new LinkedList<>();
        list_position = new LinkedList<>();
        freshSysMessage.setHeaderView(marterialHeader);
        adapter = new SystemMessageAdapter(this,list);
        rvSysMessage.setAdapter(adapter);
        adapter.setOnitemLongClickListener(new SystemMessageAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClickListener(int position) {
                // Any long press turns on selection mode for all rows, not just the pressed one,
                // and swaps the back button for cancel and delete.
                isVisable=true;
                for (int i=0;i<adapter.getDatas().size();i++){
                    adapter.getDatas().get(i).setVisable(true);
                }
                adapter.notifyDataSetChanged();
                rlCancel.setVisibility(View.VISIBLE);
                rlLeftBack.setVisibility(View.GONE);
                rlDelete.setVisibility(View.VISIBLE);
            }
        });
        adapter.setOnItemCheckListener(new SystemMessageAdapter.OnItemCheckListener() {
            @Override
            public void onItemCheckListener(int position) {
                SystemMessageResult result = adapter.getDatas().get(position);
                String message_id = result.getMessageId();
                // Each position is recorded once, so checking the same row again does not add its
                // id twice. The first id starts the string without a leading comma.
                if (! list_position.contains(position)){
                    if (list_position.size()==0){
                        delete_sys_message=""+message_id;
                    }else {
                        delete_sys_message=delete_sys_message+","+message_id;
                    }
                    list_position.add(position);
                }
                result.setCheck(true);
                adapter.getDatas().get(position).setDelete(true);
                adapter.notifyDataSetChanged();
                UiUtils.showLog(list_position.toString()+" "+delete_sys_message);
            }
        });

        freshSysMessage.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // With no user the refresh spinner is stopped at once. Otherwise the next page,
                // numbered by the count of pages already loaded, is requested.
                if (user==null){
                    freshSysMessage.finishRefreshing();
                    return;
                }
                getNetData(userId,""+page);
            }
        });
    }

    public void getNetData(String userId, final String page){
        // The progress dialog is shown for each request and hidden in onCompleted or onError.
        progressAlertDialog.show();
        PushMessageHttpUtils.getInstance().toGetSystemMessage(userId, page, new Observer<SystemMessagesResult>() {
            @Override
            public void onCompleted() {
                progressAlertDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                freshSysMessage.finishRefreshing();
                progressAlertDialog.dismiss();
                UiUtils.showToast(e.getMessage(),SystemMessageActivity.this);
            }

            @Override
            public void onNext(SystemMessagesResult systemMessagesResult) {
                if (systemMessagesResult.getCode()==0){
                    List<SystemMessageResult> list = systemMessagesResult.getList();
                    // The returned list is reversed in place before it is prepended to the
                    // adapter's data.
                    Collections.reverse(list);
                    UiUtils.showLog("systemMessagesResult:"+systemMessagesResult.toString());
                    // Rows that arrive during selection mode are made selectable, so the whole
                    // list stays in one mode.
                    if (isVisable && list!=null){
                        for (int i=0;i<list.size();i++){
                            list.get(i).setVisable(isVisable);
                        }
                    }
                    loadData(list);
                    // Only for the first page does the view scroll to the last row. For example,
                    // 20 rows scroll to position 19, while later pages keep the current scroll.
                    if (page.equals("0")){
                        int size = list.size();
                        rvSysMessage.scrollToPosition(size-1);
                    }
                    // Marks the chat conversation for str_username as read. Any exception,
                    // including a missing conversation, is only logged.
                    try {
                        EMClient.getInstance().chatManager().getConversation(str_username).markAllMessagesAsRead();
                    }catch (Exception e){
                        UiUtils.showLog(e.toString());
                    }
                }else {
                    UiUtils.showToast(systemMessagesResult.getMessage(),SystemMessageActivity.this);
                }
                // The refresh spinner stops after both success and error codes.
                freshSysMessage.finishRefreshing();
            }
        });
    }

    public void loadData(List<SystemMessageResult> list){
        // An empty first page hides the list and shows the empty-state view instead. An empty
        // later page still increments page and prepends nothing.
        if (list.size()==0 && page==0){
            llNull.setVisibility(View.VISIBLE);
            freshSysMessage.setVisibility(View.GONE);
        }else {
            page++;
            UiUtils.showLog("page:"+page);
            List<SystemMessageResult> datas = adapter.getDatas();
            // New rows go to the top, so every recorded selection position moves down by the page
            // size. With 10 new rows, a checked row at 2 becomes 12, so list_position keeps
            // pointing at the same messages.
            datas.addAll(0, list);
            for (int i=0;i<list_position.size();i++){
                list_position.set(i, list_position.get(i)+list.size());
            }
            adapter.setDatas(datas);
            adapter.notifyDataSetChanged();

        }
    }
}
