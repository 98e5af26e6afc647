/*
 * Binds a list of KnowledgeResult items to RecyclerView rows inflated from the fruit knowledge
 * item layout, showing date, title, optional subtitle, image, praise count and browse count. While
 * binding a row, it broadcasts a scroll hint through the fragment, chosen by the row's position.
 * The item's evaluation string picks the rating icon and its click handler, and each row root gets
 * its own click listener holding that item. The list is shared by reference through setDatas and
 * getDatas, and getLikenumbers sends a like request for one item.
 */
package com.selterel.seefood.ui.activity.discover.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.KnowledgeBody;
import com.selterel.seefood.modle.present.output.KnowledgeResult;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.utils.CommonUtils;

import java.util.List;

class LoveFreshHotFruitFragment$LoveFreshFruitAdapter
  extends RecyclerView.Adapter<LoveFreshHotFruitFragment$LoveFreshFruitAdapter$LoveFreshFruitViewHolder>
{
  /**
   * The owning fragment supplies the broadcast sender, the inflater's activity and the Glide
   * lifecycle.
   */
  final LoveFreshHotFruitFragment fragment;
  List<KnowledgeResult> knowledgeList;
  
  public LoveFreshHotFruitFragment$LoveFreshFruitAdapter(LoveFreshHotFruitFragment fragment, List knowledgeList)
  {
    this.fragment = fragment;
    this.knowledgeList = knowledgeList;
  }
  
  /**
   * Reads the knowledge id at the given position and sends it with the body; the callback gets the
   * same list and position.
   */
  final void getLikenumbers(List<KnowledgeResult> list, int position, KnowledgeBody body)
  {
    String str = list.get(position).getKnowledgeId();
    HttpUtils.getInstance().toKnowledgeLike(str, body, new LoveFreshHotFruitFragment$LoveFreshFruitAdapter$4(this, list, position));
  }
  
  public List<KnowledgeResult> getDatas()
  {
    return knowledgeList;
  }
  
  public int getItemCount()
  {
    // A null list shows no rows instead of throwing.
    if (knowledgeList == null) {
      return 0;
    }
    return knowledgeList.size();
  }
  
  public void onBindViewHolder(LoveFreshHotFruitFragment$LoveFreshFruitAdapter$LoveFreshFruitViewHolder holder, final int position)
  {
    // Rows 3 to 7 broadcast "up" and rows 0 to 2 broadcast "dowm", while row 8 and beyond send
    // nothing; for example, binding row 5 sends "up".
    if ((position == 3) || (position == 4) || (position == 5) || (position == 6) || (position == 7))
    {
      Intent intent = new Intent("com.selterel.seefood.ui.mianfragment.scroll");
      intent.putExtra("test", "up");
      fragment.instance.sendBroadcast(intent);
    }
    if ((position == 2) || (position == 1) || (position == 0))
    {
      Intent intent = new Intent("com.selterel.seefood.ui.mianfragment.scroll");
      intent.putExtra("test", "dowm");
      fragment.instance.sendBroadcast(intent);
    }
    KnowledgeResult result = knowledgeList.get(position);
    // The publish time string is parsed to a long and then formatted as year-month-day.
    String tiemDate = CommonUtils.transferLongToDateYMD(CommonUtils.str2Long(result.getPublishTime()));
    holder.tvTime.setText(tiemDate);
    holder.tvTitle.setText(result.getKnowledgeTitle());
    // An empty subtitle hides the view, so the else branch must restore VISIBLE for recycled rows.
    if (result.getSubTitle().equals("")) {
      holder.tvDesc.setVisibility(View.GONE);
    } else {
      holder.tvDesc.setVisibility(View.VISIBLE);
      holder.tvDesc.setText(result.getSubTitle());
    }
    Glide.with(fragment).load(result.getMainImage()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().thumbnail(0.1F).into(holder.ivFruit);
    
    holder.tvLow.setText(result.getHighPraise());
    holder.tvGood.setText(result.getBrowseCount());
    String str = result.getIsEvaluated();
    // An empty or null evaluation leaves the icon and listener untouched, so a recycled row keeps
    // the earlier item's settings.
    if (!TextUtils.isEmpty(str)) {
      if (str.equals("highPraise"))
      {
        holder.ivLow.setImageResource(R.mipmap.ic_little_up_no);
        holder.ivLow.setOnClickListener(new LoveFreshHotFruitFragment$LoveFreshFruitAdapter$1(this));
      }
      else if (str.equals("badReview"))
      {
        holder.ivLow.setImageResource(R.mipmap.ic_little_down);
        // A bad review clears the listener, so the icon does nothing on tap.
        holder.ivLow.setOnClickListener(null);
      }
      else
      {
        holder.ivLow.setImageResource(R.mipmap.ic_little_down);
        holder.ivLow.setOnClickListener(new LoveFreshHotFruitFragment$LoveFreshFruitAdapter$2(this, holder, position));
      }
    }
    holder.llRootView.setOnClickListener(new LoveFreshHotFruitFragment$LoveFreshFruitAdapter$3(this, result));
  }
  
  public LoveFreshHotFruitFragment$LoveFreshFruitAdapter$LoveFreshFruitViewHolder onCreateViewHolder(ViewGroup parent, int position)
  {
    return new LoveFreshHotFruitFragment$LoveFreshFruitAdapter$LoveFreshFruitViewHolder(this, LayoutInflater.from(fragment.getActivity()).inflate(R.layout.layout_item_knowledge_fruit, parent, false));
  }
  
  /**
   * Only the reference is replaced and no notify method is called, so the caller must notify the
   * adapter.
   */
  public void setDatas(List<KnowledgeResult> knowledgeResults)
  {
    knowledgeList = knowledgeResults;
  }
}
