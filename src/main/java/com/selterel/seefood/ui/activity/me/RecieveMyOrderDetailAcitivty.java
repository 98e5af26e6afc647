/*
 * Displays the details of one received present order, passed in through the intent extra
 * "myPresentOrderResult". initData reads that serialized order once and copies its fields into the
 * bound views: the buyer's nick (into two views), the present type's tag, the total fee divided by
 * 100, the formatted present time and the message. It then hands the order's goods list to the
 * nested adapter, which fills one row per item in a RecyclerView whose vertical scrolling is
 * turned off.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.MyPresentOrderResult;
import com.selterel.seefood.modle.present.output.PresentGoodsInfoResult;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.ImageLoaderUtils;

import java.util.List;

public class RecieveMyOrderDetailAcitivty extends MyBaseAppCompatActivity{


    @BindView(R.id.rl_leftBack)
    RelativeLayout rlLeftBack;
    @BindView(R.id.ll_rootView)
    LinearLayout llRootView;
    @BindView(R.id.tvTo)
    TextView tvTo;
    @BindView(R.id.tvToWho)
    TextView tvToWho;
    @BindView(R.id.tv_toPhoneNum)
    TextView tvToPhoneNum;
    @BindView(R.id.llToSendRecieve)
    LinearLayout llToSendRecieve;
    @BindView(R.id.tvReceiveStatus)
    TextView tvReceiveStatus;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_cach)
    TextView tvCach;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_reciverName)
    TextView tv_reciver_name;



    /**
     * Order read from the intent in initData; it stays null when the extra is absent, and then
     * every view keeps its layout default.
     */
    private MyPresentOrderResult myPresentOrderResult;

    @Override
    protected void initTitleView() {
            tvTitle.setText("收到详情");
    }

    @Override
    protected void initData(Intent intent) {

        // Rows are stacked vertically and not reversed; returning false from canScrollVertically
        // stops the list from scrolling by itself.
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Cast of the serialized extra; null when no extra is stored under this key, which the
        // check below handles.
        myPresentOrderResult = (MyPresentOrderResult) getIntent().getSerializableExtra("myPresentOrderResult");

        if(myPresentOrderResult!=null){
           String buyUserNick = myPresentOrderResult.getBuyUserNick();
            tvToWho.setText(buyUserNick);

            // getPresentType() must return non-null here, because its tag is read with no check.
            String displayTag = myPresentOrderResult.getPresentType().getDisplayTag();
            tvReceiveStatus.setText(displayTag);
            // The same buyer nick fills both tvToWho and the receiver-name view.
            tv_reciver_name.setText(buyUserNick);


            String ptotalFee = myPresentOrderResult.getPtotalFee();

            // The fee is stored in hundredths of the shown amount: "12345" becomes 123.45 and
            // shows "¥123.45", while "1000" becomes 10.0 and shows "¥10.0", since a double is
            // printed as is. An empty or null fee leaves tvCach unchanged.
            if(!TextUtils.isEmpty(ptotalFee)){
                double aDouble = CommonUtils.strToDoble(ptotalFee);
                double v = aDouble / 100;
                tvCach.setText("¥"+v);
            }


            String presentTime = myPresentOrderResult.getPresentTime();
            // The time string is parsed to a long and formatted by CommonUtils.transferLongToDate;
            // an empty or null time leaves tvTime unchanged.
            if(!TextUtils.isEmpty(presentTime)){
                long aLong = CommonUtils.str2Long(presentTime);

                String s = CommonUtils.transferLongToDate(aLong);

                tvTime.setText(s);

            }

            String presentMessage = myPresentOrderResult.getPresentMessage();
            // The message is set even when it is null or empty, so it clears any text from the
            // layout.
            tvDesc.setText(presentMessage);

            List<PresentGoodsInfoResult> presentGoodsInfo = myPresentOrderResult.getPresentGoodsInfo();

            // The activity is passed twice: as the owner, whose inflater builds rows, and as the
            // Context used for image loading.
            RecieveMyOrderDetailAdapter recieveMyOrderDetailAdapter = new RecieveMyOrderDetailAdapter(this, presentGoodsInfo, this);

            rv.setAdapter(recieveMyOrderDetailAdapter);


        }
    }

    @Override
    protected int returnRelayout() {
        return R.layout.activity_recieve_myorder_detail;
    }

    @Override
    protected void initView() {




    }

    @Override
    protected void initOnclick() {

    }

/*静态内部类*/
    static   class RecieveMyOrderDetailAdapter extends RecyclerView.Adapter<RecieveMyOrderDetailAdapter.RecieveMyOrderDetailViewHolder>{  //收到的商品
     /**
      * Used only as the source of the LayoutInflater in onCreateViewHolder.
      */
     final RecieveMyOrderDetailAcitivty activity;
       /**
        * May be null; the constructor takes a raw List and stores it unchecked, so its elements
        * are assumed to be PresentGoodsInfoResult.
        */
       List<PresentGoodsInfoResult> presentGoodsInfo;
       Context context;

        public RecieveMyOrderDetailAdapter(RecieveMyOrderDetailAcitivty activity, List presentGoodsInfo, Context context) {
            this.activity = activity;
            this.presentGoodsInfo = presentGoodsInfo;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // A null list reports zero rows, so onBindViewHolder is never called against it.
            return (presentGoodsInfo != null) ? presentGoodsInfo.size() : 0;
        }

        @Override
        public void onBindViewHolder(RecieveMyOrderDetailViewHolder holder, int position) {

            holder.tv_fruit.setText(presentGoodsInfo.get(position).getGoodsName());

            // Count and base unit are joined with no separator, e.g. count 2 and unit "kg" show
            // "2kg".
            holder.tv_kg.setText(presentGoodsInfo.get(position).getCount()+presentGoodsInfo.get(position).getBaseUnit());

            // The price is turned into a string by concatenation (a null price becomes "null")
            // before CommonUtils.toCalculateYuan converts it for display.
            String count=presentGoodsInfo.get(position).getPrice()+"";
            String s1 = CommonUtils.toCalculateYuan(count);
            holder.tv_cash.setText("¥"+s1);

           ImageLoaderUtils.loadImage(context,presentGoodsInfo.get(position).getGoodsImage(), holder.imageView);

        }

        @Override
        public RecieveMyOrderDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // attachToRoot is false because the RecyclerView attaches the row itself; parent is
            // still given so the row's layout params resolve.
            return new RecieveMyOrderDetailViewHolder(this,LayoutInflater.from(activity).inflate(R.layout.item_recieve_myorder, parent, false));
        }


        /**
         * Finds each row's child views once at creation, so binding only sets their content.
         */
        static class RecieveMyOrderDetailViewHolder extends RecyclerView.ViewHolder{

           final RecieveMyOrderDetailAdapter adapter;//外部类
            ImageView imageView;
            TextView tv_fruit;
            TextView tv_kg;
            TextView tv_cash;
            TextView tv_num;

            public RecieveMyOrderDetailViewHolder(RecieveMyOrderDetailAdapter adapter, View itemView) {
                super(itemView);
                this.adapter = adapter;
                // Each id must exist in item_recieve_myorder, or the field is null and binding
                // that field fails.
                imageView = (ImageView) itemView.findViewById(R.id.imageview);
                tv_fruit = (TextView) itemView.findViewById(R.id.tv_fruit);
                tv_kg = (TextView) itemView.findViewById(R.id.tv_kg);
                tv_cash = (TextView) itemView.findViewById(R.id.tv_cash);
                tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            }
        }
    }


}
