/*
 * Builds one scrolling list from a fixed top part followed by custom orders: rows 0 and 2 are text
 * headers, row 1 holds a nested list of saved combos, and each later row shows one order.
 * getItemCount, getItemViewType and onBindViewHolder all rely on that three-row offset. An order
 * row chooses which of its three action buttons to show from the order status, fills a horizontal
 * strip of the order's combos, and wires the buttons to a purchase screen or a return dialog. A
 * confirmed return is posted through HttpUtils; reply code 0 marks the order as returning and
 * redraws every row.
 */
package com.selterel.seefood.adapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.enumeration.type.OrderStatusType;
import com.selterel.seefood.modle.enumeration.type.SexType;
import com.selterel.seefood.modle.present.output.CollectionComboResult;
import com.selterel.seefood.modle.present.output.Combolist;
import com.selterel.seefood.modle.present.output.ConstomOrderResult;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.modle.present.output.ReturnCustomParam;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.ui.activity.me.BuyAgainActivity;
import com.selterel.seefood.ui.activity.me.CustomziedDetailActivity;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.ImageLoaderUtils;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.MyEmptyRecyclView;
import com.selterel.seefood.widget.MyLayoutManager;

import java.util.List;

import rx.Observer;

public class MyPrivateCustomAdapter  extends RecyclerView.Adapter{
    Context context;
    List<CollectionComboResult> collectionList;
    List<ConstomOrderResult> customOrderList;
    /**
     * View type ids; only their being distinct matters, since onCreateViewHolder and
     * onBindViewHolder compare against them.
     */
    private  int TYPE_HEAD=0;
    private  int TYPE_COLLECTION_ITEM=1;
    private  int TYPE_TEXT_HISTOTY_ITEM=2;
    private  int TYPE_HISTOTY_ITEM=3;
    /**
     * Passed to the nested collection adapter and supplies the user id for a return; when null,
     * confirming a return does nothing after the input checks.
     */
    UserInfoBean user;

    /**
     * The lists are stored as given, so the caller and this adapter share customOrderList, and a
     * successful return writes into it.
     */
    public MyPrivateCustomAdapter(Context context, List<CollectionComboResult> collectionList, List<ConstomOrderResult> customOrderList, UserInfoBean user) {
        this.context = context;
        this.collectionList = collectionList;
        this.customOrderList = customOrderList;
        this.user = user;
    }

    public List<ConstomOrderResult> getDatas() {
        return customOrderList;
    }

    @Override
    public int getItemCount() {
        // Three fixed rows come before the orders, so 2 orders give 5 rows; a null order list
        // gives 0 rows, which hides the headers and the collection row even when collectionList
        // has items.
        return customOrderList != null ? customOrderList.size() + 3: 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 1 and 2 map to head, collection and second head; any position from 3 up is
        // an order row.
        return position == 0 ? TYPE_HEAD: position == 1 ? TYPE_COLLECTION_ITEM : position == 2 ? TYPE_TEXT_HISTOTY_ITEM : TYPE_HISTOTY_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each branch casts holder to the class onCreateViewHolder built for the same view type,
        // so the two methods must keep their type checks in step.
        if (getItemViewType(position) == TYPE_HEAD) {
            ((MyHeadViewHolder) holder).tv.setText("我的收藏");
        } else if (getItemViewType(position) == TYPE_COLLECTION_ITEM) {
            MyCollectionViewHolder myCollectionViewHolder= (MyCollectionViewHolder) holder;
            View emptyView = myCollectionViewHolder.empty;
            // A new layout manager and collection adapter are built on each bind of row 1, so the
            // nested list reflects collectionList whenever this row is bound again.
            MyLayoutManager myLayoutManager = new MyLayoutManager();
            myLayoutManager.setAutoMeasureEnabled(true);
            myCollectionViewHolder.superrc_collection.setLayoutManager(myLayoutManager);
            MyPrivateCollectionAdapter myPrivateCollectionAdapter = new MyPrivateCollectionAdapter(collectionList,context,user);
            myCollectionViewHolder.superrc_collection.setAdapter(myPrivateCollectionAdapter);
            myCollectionViewHolder.superrc_collection.setEmptyView(emptyView);

        } else if (getItemViewType(position) == TYPE_TEXT_HISTOTY_ITEM) {
            ((MySecondHeadViewHolder) holder).tv.setText("历史定制");
        } else if (getItemViewType(position) == TYPE_HISTOTY_ITEM) {
            final MyPrivateCustomViewHolder myPrivateCustomViewHolder = (MyPrivateCustomViewHolder) holder;
            // the first three rows are the two headers and the collection list
            final int  pos=position-3;
            // Example: position 3 reads order index 0 and position 5 reads index 2.
            final ConstomOrderResult customOrderResult = customOrderList.get(position - 3);
            // The label id is only tested for emptiness below, where it decides whether the
            // sex-age-label line shows.
            String propertyBefmeal = customOrderResult.getLabelId();
            String propertySex = customOrderResult.getPropertySex();
            String ordCustomId = customOrderResult.getOrdCustomId();
            String propertyAge = customOrderResult.getPropertyAge();
            String label = customOrderResult.getLabelDesc();
            String ordCustomCode = customOrderResult.getOrdCustomCode();
            String ordCustomTime = customOrderResult.getOrdCustomTime();
            String ctotalFee = customOrderResult.getCtotalFee();
            String ordCustomStatus = customOrderResult.getOrdCustomStatus();
            // valueOf needs the exact constant name, so an unknown status shows no tag and falls
            // to the last branch below.
            String displayTag;
            try {
                displayTag = OrderStatusType.valueOf(ordCustomStatus).getDisplayTag();
            } catch (IllegalArgumentException e) {
                displayTag = "";
            }
            String waitPayTag = OrderStatusType.waitPayment.toString();
            // waitPayment shows only the pay button, received shows return and buy-again, failure
            // shows only buy-again, and returning or any other status hides all three. Each branch
            // sets all three buttons because a reused holder keeps the visibility left by an
            // earlier order.
            if (ordCustomStatus.equals(OrderStatusType.waitPayment.toString())) {
                myPrivateCustomViewHolder.btBuyAgin.setVisibility(View.GONE);
                myPrivateCustomViewHolder.btReturnGoods.setVisibility(View.GONE);
                myPrivateCustomViewHolder.toPayBuy.setVisibility(View.VISIBLE);
            } else if (ordCustomStatus.equals(OrderStatusType.received.toString())) {
                myPrivateCustomViewHolder.toPayBuy.setVisibility(View.GONE);
                myPrivateCustomViewHolder.btReturnGoods.setVisibility(View.VISIBLE);
                myPrivateCustomViewHolder.btBuyAgin.setVisibility(View.VISIBLE);
            } else if (ordCustomStatus.equals(OrderStatusType.returning.toString())) {
                myPrivateCustomViewHolder.toPayBuy.setVisibility(View.GONE);
                myPrivateCustomViewHolder.btReturnGoods.setVisibility(View.GONE);
                myPrivateCustomViewHolder.btBuyAgin.setVisibility(View.GONE);
            } else if (ordCustomStatus.equals(OrderStatusType.failure.toString())) {
                myPrivateCustomViewHolder.btBuyAgin.setVisibility(View.VISIBLE);
                myPrivateCustomViewHolder.toPayBuy.setVisibility(View.GONE);
                myPrivateCustomViewHolder.btReturnGoods.setVisibility(View.GONE);
            } else {
                myPrivateCustomViewHolder.btBuyAgin.setVisibility(View.GONE);
                myPrivateCustomViewHolder.toPayBuy.setVisibility(View.GONE);
                myPrivateCustomViewHolder.btReturnGoods.setVisibility(View.GONE);
            }


            // The fee string is divided by 100 before display, so "1250" becomes 12.5, which is
            // formatted and shown after the "¥" sign.
            double doblePirce = CommonUtils.strToDoble(ctotalFee);
            double v = doblePirce / 100;
            String price = CommonUtils.tocalculateYuanDoble(v);
            if (!TextUtils.isEmpty(propertyBefmeal)) {
                myPrivateCustomViewHolder.tvAddressMessage.setVisibility(View.VISIBLE);
                // Any sex value other than the man constant's text gets the women tag.
                boolean equals = propertySex.equals(SexType.man.toString());
                if (equals) {
                    myPrivateCustomViewHolder.tvAddressMessage.setText(SexType.man.getDisplayTag() + "-" + propertyAge + "-" + label);
                } else {
                    myPrivateCustomViewHolder.tvAddressMessage.setText(SexType.women.getDisplayTag() + "-" + propertyAge + "-" + label);
                }
            } else {
                myPrivateCustomViewHolder.tvAddressMessage.setVisibility(View.GONE);
            }
            Long aLong = CommonUtils.str2Long(ordCustomTime);
            String time = CommonUtils.transferLongToDate(aLong);
            myPrivateCustomViewHolder.tvTime.setText(ordCustomCode);
            myPrivateCustomViewHolder.tvSum.setText("¥" + price);
            List<Combolist> combolist = customOrderResult.getComboList();
            // Each bind builds a new horizontal adapter tied to this order, so tapping any of its
            // combo images opens this order's detail.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            myPrivateCustomViewHolder.rvInside.setLayoutManager(layoutManager);
            InnerCustomImageAdapter innerCustomImageAdapter = new InnerCustomImageAdapter(combolist, context, customOrderResult);
            myPrivateCustomViewHolder.rvInside.setAdapter(innerCustomImageAdapter);
            myPrivateCustomViewHolder.tvZhifuMessage.setText(displayTag);
            myPrivateCustomViewHolder.btReturnGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UiUtils.showToast("退货",context);
                }
            });
            // Both pay and buy-again open BuyAgainActivity with the whole order under the key
            // constomOrderResult.
            myPrivateCustomViewHolder.toPayBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle budle = new Bundle();
                    budle.putSerializable("constomOrderResult",customOrderResult);
                    UiUtils.openActivity(context, BuyAgainActivity.class,budle);
                }
            });
            myPrivateCustomViewHolder.btBuyAgin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle budle = new Bundle();
                    budle.putSerializable("constomOrderResult",customOrderResult);
                    UiUtils.openActivity(context, BuyAgainActivity.class,budle);
                }
            });

            // pos is captured at bind time and indexes customOrderList directly, without the
            // three-row offset.
            myPrivateCustomViewHolder.btReturnGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showReturnDialog(pos,customOrderList);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // holder stays null for a view type other than the four; getItemViewType returns only
        // those four.
        RecyclerView.ViewHolder holder =null;
        if (viewType ==TYPE_HEAD){
            // Both headers use item_text_head and differ only in the text set during binding.
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_text_head, parent, false);
            holder =new MyHeadViewHolder(inflate);
        }else if (viewType ==TYPE_COLLECTION_ITEM){
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_collection_rv, parent, false);
            holder=new MyCollectionViewHolder(inflate);
        }else if (viewType ==TYPE_TEXT_HISTOTY_ITEM){
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_text_head, parent, false);
            holder=new MySecondHeadViewHolder(inflate);
        }else if (viewType ==TYPE_HISTOTY_ITEM){
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_customziedd, parent, false);
            holder=new MyPrivateCustomViewHolder(inflate);
        }

        return holder;
    }

    /**
     * Replaces the list reference and redraws every row; passing null empties the adapter, headers
     * included.
     */
    public void setDatas(List<ConstomOrderResult> customOrderList) {

        this.customOrderList=customOrderList;
        notifyDataSetChanged();
    }
    /**
     * Shows one order's combos as a name and an image; the adapter itself is the click listener
     * for every item and ignores which view was tapped, so any item opens the same order detail.
     */
    class  InnerCustomImageAdapter extends RecyclerView.Adapter<InnerCustomImageAdapter.MyCustomInnerImageHolder> implements View.OnClickListener {
        List<Combolist> combolist;
        Context context;
        ConstomOrderResult constomOrderResult;

        public InnerCustomImageAdapter(List combolist, Context context, ConstomOrderResult constomOrderResult) {
            this.combolist=combolist;
            this.context=context;
            this.constomOrderResult=constomOrderResult;
        }

        @Override
        public int getItemCount() {
            return  combolist!=null?combolist.size():0;
        }

        @Override
        public void onBindViewHolder(InnerCustomImageAdapter.MyCustomInnerImageHolder holder, int position) {
            Combolist com_pack = combolist.get(position);
            String comboName = com_pack.getComboName();
            String comboImageM = com_pack.getComboImageM();
            holder.tv_package.setText(comboName);
            ImageLoaderUtils.loadImage(context, comboImageM,holder.iv_custom);
        }

        @Override
        public InnerCustomImageAdapter.MyCustomInnerImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so layout params on the layout's root view are not applied
            // to the item.
            View inflate = LayoutInflater.from(context).inflate(R.layout.items_customzied_pac, null);
            inflate.setOnClickListener(this);
            MyCustomInnerImageHolder myCustomInnerImageHolder = new MyCustomInnerImageHolder(inflate);
            // Marks the holder as not recyclable, so RecyclerView will not reuse it for another
            // position.
            myCustomInnerImageHolder.setIsRecyclable(false);
            return myCustomInnerImageHolder;
        }

        @Override
        public void onClick(View view) {

            Bundle bundle = new Bundle();
            bundle.putSerializable("constomOrderResult", constomOrderResult);
            UiUtils.openActivity(context, CustomziedDetailActivity.class, bundle);

        }
        class MyCustomInnerImageHolder extends RecyclerView.ViewHolder {

            TextView tv_package;
            ImageView iv_custom;

            public MyCustomInnerImageHolder(View itemView) {
                super(itemView);
                tv_package= (TextView) itemView.findViewById(R.id.tv_package);
                iv_custom= (ImageView) itemView.findViewById(R.id.iv_custom);
            }
        }
    }

    class  MyHeadViewHolder extends  RecyclerView.ViewHolder{

        TextView tv;

        public MyHeadViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_text);
        }
    }
    class  MyCollectionViewHolder extends  RecyclerView.ViewHolder{
        MyEmptyRecyclView superrc_collection;
         View empty;

        public MyCollectionViewHolder(View itemView) {
            super(itemView);
            // The placeholder comes from the same row layout and is handed to the collection list
            // on bind.
            empty = itemView.findViewById(R.id.superrc_empty);
            superrc_collection = (MyEmptyRecyclView) itemView.findViewById(R.id.superrc_collection);
        }
    }

    class  MySecondHeadViewHolder extends  RecyclerView.ViewHolder{

        TextView tv;

        public MySecondHeadViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_text);
        }
    }
    class  MyPrivateCustomViewHolder extends  RecyclerView.ViewHolder{

        /**
         * The fields are package-private, not private, because the binding class assigns them
         * directly.
         */
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_zhifu_message)
        TextView tvZhifuMessage;
        @BindView(R.id.tv_address_message)
        TextView tvAddressMessage;
        @BindView(R.id.rv_inside)
        RecyclerView rvInside;
        @BindView(R.id.ll_inside_rv)
        LinearLayout llInsideRv;
        @BindView(R.id.tv_sum)
        TextView tvSum;
        @BindView(R.id.to_pay_buy)
        Button toPayBuy;
        @BindView(R.id.bt_return_goods)
        Button btReturnGoods;
        @BindView(R.id.bt_buy_agin)
        Button btBuyAgin;

        public MyPrivateCustomViewHolder(View itemView) {
            super(itemView);
            // Fills the nine annotated fields by id; a missing id in item_customziedd throws when
            // the holder is created.
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Shows a dialog, which a back press does not close, asking for a return reason for the order
     * at pos in the given list. A blank reason or an order with no id only shows a toast and
     * leaves the dialog open; with a user set, the reason, order id and user id are sent while a
     * progress dialog, which also cannot be cancelled, stays up until the reply.
     */
    public void showReturnDialog(final int pos, final List<ConstomOrderResult> customOrderList){
        final ConstomOrderResult customOrderResult = customOrderList.get(pos);
        final String ordCustomId = customOrderResult.getOrdCustomId();

        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        // show comes first so that the AlertDialog builds its own content; the later
        // setContentView then replaces it instead of being overwritten.
        dialog.show();
        // Clearing both flags lets the EditText take focus and receive the soft keyboard, which
        // the next line asks to show.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_return_content, null);
        Button dialog_cancel = (Button) inflate.findViewById(R.id.dialog_cancel);
        Button dialog_confirm = (Button) inflate.findViewById(R.id.dialog_confirm);
        final EditText et_feed_back = (EditText) inflate.findViewById(R.id.et_feed_back);
        dialog.getWindow().setContentView(inflate);

        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A reason made only of whitespace trims to empty and is rejected below.
                final String trim = et_feed_back.getText().toString().trim();
                if (TextUtils.isEmpty(trim)){
                    UiUtils.showToast("请输入退货原因",context);
                    return;
                }else{

                    if (TextUtils.isEmpty(ordCustomId)){
                        UiUtils.showToast("请输入退货原因",context);
                        return;
                    }

                    // With no user, the click does nothing and the dialog stays open.
                    if (user!=null){


                        final ProgressDialog progressDialog = new ProgressDialog(context);
                        progressDialog.setCancelable(false);
                        progressDialog.setMessage("加载中...");
                        ReturnCustomParam returnCustomParam = new ReturnCustomParam();
                        returnCustomParam.setOrdCustomId(ordCustomId);
                        returnCustomParam.setUserId(user.getUserId());
                        returnCustomParam.setReturnReason(trim);


                        progressDialog.show();
                        HttpUtils httpUtils = HttpUtils.getInstance();
                        httpUtils.toReturnCustomOrder(returnCustomParam, new Observer<CountResult>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // On a failed request both dialogs close with no message, and the
                                // order keeps its status.
                                dialog.dismiss();
                                progressDialog.dismiss();
                            }

                            @Override
                            public void onNext(CountResult countResult) {
                                int code = countResult.getCode();
                                // Code 0 means success: the status becomes returning, which hides
                                // all three buttons for this row once it is redrawn.
                                if (code==0){
                                    customOrderResult.setOrdCustomStatus(OrderStatusType.returning.toString());
                                    customOrderList.set(pos,customOrderResult) ;

                                    // Redraws every row, so the collection row also gets a new
                                    // nested adapter.
                                    notifyDataSetChanged() ;
                                    progressDialog.dismiss();
                                    dialog.dismiss();
                                }else{
                                    // Any other code shows the server's message and closes both
                                    // dialogs, leaving the status unchanged.
                                    String message = countResult.getMessage();
                                    UiUtils.showToast(message,context);
                                    dialog.dismiss();
                                    progressDialog.dismiss();
                                }
                            }
                        });
                    }
                }
            }
        });
    }
}
