/*
 * Shows the user's custom orders screen. It reads a UserInfoBean from the launching intent's
 * "user" extra and requests that user's collection list; on success it requests the first page of
 * custom orders. The first successful order response builds the adapter from the collection list,
 * the orders and the user. Later responses go through update2Data, which either replaces or
 * appends the adapter's data. Failures are only logged, and code -1 shows the server's message as
 * a toast.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.selterel.seefood.R;
import com.selterel.seefood.adapter.MyPrivateCustomAdapter;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.present.output.CollectionComboList;
import com.selterel.seefood.modle.present.output.CollectionComboResult;
import com.selterel.seefood.modle.present.output.ConstomOrderList;
import com.selterel.seefood.modle.present.output.ConstomOrderResult;
import com.selterel.seefood.net.HttpUtils;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.UiUtils;

import java.util.List;

import rx.Observer;

public class MyPrivateCustomActivity extends MyBaseAppCompatActivity {


    /**
     * Refresh modes passed through getHistoryCustom to update2Data: 1 replaces the adapter's data,
     * 2 appends to it.
     */
    private static final int TYPE_PULLREFRESH = 1;
    private static final int TYPE_UPLOADREFRESH = 2;
    @BindView(R.id.ll_rootView)
    LinearLayout llRootView;
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    int page = 0;//数据是可能是多页,请求时需要页码，从0开始

    MyPrivateCustomAdapter myPrivateCustomAdapter;
    List<CollectionComboResult> collectionList;
    UserInfoBean user;

    @Override
    protected int returnRelayout() {
        return R.layout.activity_my_custom;
    }

    @Override
    protected void initView() {

        new LinearLayoutManager(this);
    }

    @Override
    protected void initTitleView() {
        tvTitle.setText("我的定制");

    }

    @Override
    protected void initOnclick() {

    }


    @Override
    protected void initData() {
        // When the extra is missing, user stays null, no request is made and the adapter is never
        // created.
        user = (UserInfoBean) getIntent().getSerializableExtra("user");

        if (null != user) {
            HttpUtils.getInstance().toGetCollectionList(user.getUserId(), new Observer<CollectionComboList>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    UiUtils.showLog(e.toString());
                }

                @Override
                public void onNext(CollectionComboList retDataBean) {
                    UiUtils.showLog(retDataBean.toString().toString());
                    // Code 0 is success and -1 carries a message for the user; any other code is
                    // silently ignored.
                    if (retDataBean.getCode() == 0) {
                        collectionList = retDataBean.getCollectionList();
                        // The order request is chained here so that collectionList is already set
                        // when the adapter, which takes it in its constructor, is built.
                        getHistoryCustom(0, TYPE_PULLREFRESH);
                    } else if (retDataBean.getCode() == -1) {
                        UiUtils.showToast(retDataBean.getMessage());
                    }
                }
            });
        }

    }

    /**
     * Call only once user is set; initData calls this only inside its non-null check. The page
     * argument, not the page field, is sent as a decimal string.
     */
    final void getHistoryCustom(int page, final int refreshType) {

        HttpUtils.getInstance().toGetCustomOderList(user.getUserId(), page + "", new Observer<ConstomOrderList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                UiUtils.showLog(e.toString());
            }

            @Override
            public void onNext(ConstomOrderList retDataBean) {
                if (retDataBean.getCode() == 0) {
                    UiUtils.showLog(retDataBean.toString());
                    List<ConstomOrderResult> datas = retDataBean.getCustomOrderList();
                    // The adapter is built only on the first successful response, so the
                    // collectionList and user given here stay fixed for its lifetime.
                    if (null == myPrivateCustomAdapter) {
                        myPrivateCustomAdapter = new MyPrivateCustomAdapter(MyPrivateCustomActivity.this, collectionList, datas, user);
                    }
                    update2Data(refreshType, datas);
                } else if (retDataBean.getCode() == -1) {
                    UiUtils.showToast(retDataBean.getMessage());
                }

            }
        });
    }


    /**
     * Requires the adapter to exist; it is called only from onNext, after the creation check.
     */
    public void update2Data(int refreshType, List<ConstomOrderResult> datas) {
        switch (refreshType) {
            case TYPE_PULLREFRESH:
                myPrivateCustomAdapter.setDatas(datas);


                break;
            case TYPE_UPLOADREFRESH:
                Log.i("MainActivity", "datas:" + myPrivateCustomAdapter.getDatas());
                // Load more appends in place to the list returned by getDatas and then notifies,
                // so new rows follow the existing ones.
                myPrivateCustomAdapter.getDatas().addAll(datas);
                myPrivateCustomAdapter.notifyDataSetChanged();
                break;
        }

        // Counted after either branch, so it reflects the replaced or merged list.
        int totalCount = myPrivateCustomAdapter.getDatas().size();
        Log.i("MainActivity", "size:" + totalCount);
        boolean isLoadmore = totalCount < 10 || totalCount != (page + 1) * 10 ? false : true;
    }
}
