/*
 * Fills RecyclerView rows for LoveFreshNewFruitFragment from a list of KnowledgeResult items. Each
 * bind writes the row's date, title, optional subtitle, image and two counts, sets the evaluation
 * icon and its tap behaviour, and wires a row click that opens LoveFreshFruitDetailActivity. The
 * list is the same instance the fragment appends pages to and clears through getDatas and
 * setDatas. Tapping the icon on an item with an open status posts a like through HttpUtils. A
 * successful reply replaces that item in the list and refreshes the adapter.
 */
package com.selterel.seefood.ui.activity.discover.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.enumeration.type.EvaluationStatusType;
import com.selterel.seefood.modle.present.output.KnowledgeBody;
import com.selterel.seefood.modle.present.output.KnowledgeResult;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.ui.activity.discover.LoveFreshFruitDetailActivity;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.UiUtils;

import java.util.List;

import rx.Observer;

class LoveFreshFruitAdapter extends RecyclerView.Adapter<LoveFreshFruitViewHolder> {
    private static final String TAG = "LoveFreshFruitFragment";
    /**
     * Backing list shared with the fragment: it is passed in as the fragment's arrayList, and the
     * fragment mutates it in place.
     */
    List<KnowledgeResult> knowledgeList;
    /**
     * Owning fragment, read for the inflater context, the broadcast manager, the current user and
     * its adapter reference.
     */
    final LoveFreshNewFruitFragment fragment;

    public LoveFreshFruitAdapter(LoveFreshNewFruitFragment fragment,List<KnowledgeResult> list) {
        this.fragment = fragment;
        this.knowledgeList = list;
    }

    @Override
    public LoveFreshFruitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the holder binds its
        // views in its constructor.
        LoveFreshFruitViewHolder viewHolder = new LoveFreshFruitViewHolder(this, LayoutInflater.from(fragment.getActivity()).inflate(R.layout.lovefreshfruit_listviewmian_item, parent, false));
        return viewHolder;
    }


    /**
     * Only swaps the reference; callers call notifyDataSetChanged afterwards, as the fragment
     * does.
     */
    public void setDatas(List<KnowledgeResult> list){
        knowledgeList=list;
    }

    public List<KnowledgeResult> getDatas(){
        return knowledgeList;
    }


    @Override
    public void onBindViewHolder(final LoveFreshFruitViewHolder holder, final int position) {
        // Binding any row 3 to 7 broadcasts "up" on the local scroll action, and rows 0 to 2
        // broadcast "dowm"; rows 8 and beyond send nothing. For example, scrolling down until row
        // 3 binds sends "up".
        if (position == 3 || position == 4 || position == 5 || position == 6 || position == 7) {
            Intent intent = new Intent("com.selterel.seefood.ui.mianfragment.scroll");
            intent.putExtra("test", "up");
            fragment.instance.sendBroadcast(intent);
        } else if (position == 2 || position == 1 || position == 0) {
            Intent intent = new Intent("com.selterel.seefood.ui.mianfragment.scroll");
            intent.putExtra("test", "dowm");
            fragment.instance.sendBroadcast(intent);
        }
        final KnowledgeResult result = knowledgeList.get(position);
        // The publish time string is parsed to a long, then formatted as year-month-day.
        long longTime = CommonUtils.str2Long(result.getPublishTime());
        String time = CommonUtils.transferLongToDateYMD(longTime);
        holder.tvTime.setText(time);
        holder.tvTitle.setText(result.getKnowledgeTitle());

        Log.d(TAG, "onBindViewHolder: " + result.getSubTitle());
        // Both branches set visibility because a recycled holder keeps the previous row's state.
        if (result.getSubTitle().equals("")) {

            holder.tvDesc.setVisibility(View.GONE);

        } else {
            holder.tvDesc.setVisibility(View.VISIBLE);
            holder.tvDesc.setText(result.getSubTitle());
        }
        // Glide follows the fragment's lifecycle, caches all variants on disk, fades in, and first
        // shows a thumbnail at 10% of full size.
        Glide.with(fragment).load(result.getMainImage()).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().thumbnail(0.1F).into(holder.ivFruit);
        // tvLow shows the high-praise count and tvGood the browse count.
        holder.tvLow.setText(result.getHighPraise());
        holder.tvGood.setText(result.getBrowseCount());
        // "highPraise" shows the filled icon; "badReview" shows the outline with no listener; any
        // other non-empty status shows the outline and lets a tap post a like; an empty or null
        // status shows the outline with no listener. Each branch sets the listener, so a recycled
        // row never keeps an old one.
        String status = result.getIsEvaluated();
        if (!TextUtils.isEmpty(status)) {
            if (status.equals("highPraise")) {
                holder.ivLow.setImageResource(R.mipmap.ic_adn_jacked);
                holder.ivLow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

            } else if (status.equals("badReview")) {
                holder.ivLow.setImageResource(R.mipmap.button_adn_jack);
                holder.ivLow.setOnClickListener(null);
            } else {
                holder.ivLow.setImageResource(R.mipmap.button_adn_jack);
                holder.ivLow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The icon turns filled before the server answers; after a failed reply it
                        // stays filled until the row is bound again.
                        holder.ivLow.setImageResource(R.mipmap.ic_adn_jacked);
                        KnowledgeBody body = new KnowledgeBody();
                        body.setEvaluateStatus(EvaluationStatusType.jackup);
                        body.setEvaluationUser(fragment.user.getUserId());
                        // position is the one captured at bind time; the like targets the item at
                        // that index.
                        getLikenumbers(knowledgeList, position, body);
                    }
                });
            }
        } else {
            holder.ivLow.setImageResource(R.mipmap.button_adn_jack);
            holder.ivLow.setOnClickListener(null);
        }

        //绑定路由参数
        holder.llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                String order =result.getIsEvaluated();
                // The selected id and status are written onto the shared user bean, which travels
                // whole as the "user" extra.
                fragment.user.setKnowid(result.getKnowledgeId());
                fragment.user.setIsEvaluated(result.getIsEvaluated());
                Log.d(TAG, "onClick: " + result.getKnowledgeId());
                //跳转详情页
                bundle.putSerializable("user", fragment.user);
                bundle.putString("newfruit", "newfruit");
                UiUtils.openActivity(fragment.getActivity(), LoveFreshFruitDetailActivity.class, bundle);

            }
        });
    }

    /**
     * @des 更新点赞次数
     */
    final void getLikenumbers(final List<KnowledgeResult> list, final int position, final KnowledgeBody body) {
        // The like is sent for the item at position. On code "0" the returned result replaces that
        // item, and every row rebinds with the server's counts and status. Any other code shows
        // the server message in a toast, and errors are only logged.
        String id = list.get(position).getKnowledgeId();
        HttpUtils.getInstance();
        HttpUtils.toKnowledgeLike(id, body, new Observer<KnowledgeResult>() {
            @Override
            public void onCompleted() {
                Log.d(TAG, "onCompleted: ");
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: ", e);

            }

            @Override
            public void onNext(KnowledgeResult knowledgeResult) {
                Log.d(TAG, "onNext: ");
                // A code of "0" counts as success.
                if (knowledgeResult.getCode().equals("0")) {
                    list.set(position, knowledgeResult);
                    // notifyDataSetChanged rebinds every visible row, not only the liked one.
                    fragment.adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(fragment.getActivity(), knowledgeResult.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return knowledgeList == null ? 0 : knowledgeList.size();
    }
}
