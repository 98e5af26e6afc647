/*
 * Shows one moment opened from a reminder and lets the viewer praise it, comment on it, reply to
 * comments and delete it. initView reads the "momentsReminder" extra and fetches the full moment.
 * getMessDetail then fills the header, the content or shared goods/store card, the images and the
 * praise and comment lists, and wires their clicks. Praise, moment delete and the comment network
 * calls go straight to SocialCenterHttpUtils, while the input bar is opened and submitted through
 * CirclePresenter and the CircleContract.View callbacks below. userCommentsList and datas_list are
 * always rebuilt together so their indexes match, and successful changes send a local broadcast.
 */
package com.selterel.seefood.ui.activity.discover;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.adapter.MessageAdapter;
import com.selterel.seefood.adapter.viewholder.ImageViewHolder;
import com.selterel.seefood.modle.CircleItem;
import com.selterel.seefood.modle.CommentConfig;
import com.selterel.seefood.modle.CommentItem;
import com.selterel.seefood.modle.User;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.enumeration.type.CommentType;
import com.selterel.seefood.modle.enumeration.type.IsPraise;
import com.selterel.seefood.modle.enumeration.type.UserType;
import com.selterel.seefood.modle.present.input.CommitComment;
import com.selterel.seefood.modle.present.input.ToPariseParam;
import com.selterel.seefood.modle.present.output.AtlasResult;
import com.selterel.seefood.modle.present.output.ComentsResult;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.modle.present.output.GoodsResult;
import com.selterel.seefood.modle.present.output.StoreInfoResult;
import com.selterel.seefood.modle.present.output.UserComentsResult;
import com.selterel.seefood.modle.present.output.UserInfoResult;
import com.selterel.seefood.modle.present.output.UserMapResult;
import com.selterel.seefood.modle.present.output.UserRegResult;
import com.selterel.seefood.mvp.contract.CircleContract;
import com.selterel.seefood.mvp.presenter.CirclePresenter;
import com.selterel.seefood.net.api.GoodsCenter.GoodsCenterHttpUtils;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.net.api.SocialCenter.SocialCenterHttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.ui.activity.map.MapChatToFriendActivity;
import com.selterel.seefood.ui.activity.map.VideoShopListDetailActiviy;
import com.selterel.seefood.utils.CommonCodeUtils;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.DatasUtil;
import com.selterel.seefood.utils.ImageLoaderUtils;
import com.selterel.seefood.utils.RxTextUtils;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.utils.UrlUtils;
import com.selterel.seefood.widget.CommentDialog;
import com.selterel.seefood.widget.CommentListView;
import com.selterel.seefood.widget.EasyFlipView;
import com.selterel.seefood.widget.ExpandTextView;
import com.selterel.seefood.widget.MultiImageView;
import com.selterel.seefood.widget.PraiseListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;

/**
 * Detail screen for a single moment; it holds the loaded moment in comentsResult and keeps the
 * praise and comment views in step with that object and with server responses.
 */
public class NewMessageDetailActivity extends MyBaseAppCompatActivity implements CircleContract.View {
    @BindView(R.id.rlLeftBack)
    RelativeLayout rlLeftBack;
    @BindView(R.id.tvImgRight)
    ImageView tvImgRight;
    @BindView(R.id.tvTitleRight)
    TextView tvTitleRight;
    @BindView(R.id.rlHeadBackground)
    RelativeLayout rlHeadBackground;
    @BindView(R.id.bottomLine)
    View bottomLine;
    @BindView(R.id.headIv)
    ImageView headIv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.ivGuanfang)
    ImageView ivGuanfang;
    @BindView(R.id.urlTipTv)
    TextView urlTipTv;
    @BindView(R.id.tvTopDelete)
    TextView tvTopDelete;
    @BindView(R.id.ivReport)
    ImageView ivReport;
    @BindView(R.id.contentTv)
    ExpandTextView contentTv;
    @BindView(R.id.deleteBtn)
    TextView deleteBtn;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.snsBtn)
    ImageView snsBtn;
    @BindView(R.id.digCommentBody)
    LinearLayout digCommentBody;
    @BindView(R.id.ivThumUp)
    ImageView ivThumUp;
    @BindView(R.id.praiseListView)
    PraiseListView praiseListView;
    @BindView(R.id.linDig)
    View linDig;
    @BindView(R.id.commentList)
    CommentListView commentList;
    @BindView(R.id.ivGoodsImg)
    ImageView ivGoodsImg;
    @BindView(R.id.tvGoodsDec)
    TextView tvGoodsDec;
    @BindView(R.id.tvGoodsKg)
    TextView tvGoodsKg;
    @BindView(R.id.tvGoodsPrice)
    TextView tvGoodsPrice;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.rlShareGoods)
    RelativeLayout rlShareGoods;
    @BindView(R.id.llAddressComment)
    LinearLayout llAddressComment;
    @BindView(R.id.videoProgress)
    CircularProgressBar videoProgress;
    @BindView(R.id.hintDoat)
    View hintDoat;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.llNameTime)
    RelativeLayout llNameTime;
    @BindView(R.id.tvHeadTimeDay)
    TextView tvHeadTimeDay;
    @BindView(R.id.tvHeadTimeMonth)
    TextView tvHeadTimeMonth;
    @BindView(R.id.circleEt)
    EditText circleEt;
    @BindView(R.id.edittextbody)
    LinearLayout edittextbody;
    @BindView(R.id.sendIv)
    ImageView sendIv;
    @BindView(R.id.llRootView)
    LinearLayout llRootView;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    MessageAdapter twoadapter;
    MessageAdapter adapter;
    CirclePresenter presenter;
    LinearLayoutManager layoutManager;
    /**
     * Keyboard height from the last layout pass that changed it; the layout listener compares
     * against this to skip passes where nothing moved.
     */
    int currentKeyboardH;
    /**
     * Root view height recorded when the keyboard height changes; used by getListviewOffset.
     */
    int screenHeight;
    /**
     * Height of the comment input bar, read on each keyboard change and subtracted in
     * getListviewOffset.
     */
    int editTextBodyHeight;
    private int selectCircleItemH;
    private int selectCommentItemOffset = 0;
    /**
     * Logged-in user loaded from the local database in initView; its id decides own-versus-other
     * behaviour and is sent as the source of praises and comments.
     */
    UserInfoBean user;
    /**
     * Config of the comment currently being typed; set by updateEditTextBodyVisible, null whenever
     * the input bar is hidden, and passed to presenter.addComment on send.
     */
    CommentConfig commentConfig;
    /**
     * The moment on display, set by getMessDetail; click handlers read its ids and mutate its
     * praise flag and comment list in place.
     */
    CircleItem comentsResult;
    protected static final String TAG = NewMessageDetailActivity.class.getSimpleName();
    private int height;
    private List mlist;
    private List list;
    private LocalBroadcastManager instance;
    /**
     * Goods handed to the shop page; starts as the tapped goods and is replaced by the fetched
     * goods when that request returns one.
     */
    GoodsResult GoodsResults;
    /**
     * Server comments for the moment; index i here describes the same comment as index i in
     * datas_list, which the comment click handler relies on.
     */
    List<UserComentsResult> userCommentsList;
    private String userId;
    private String momentsId;
    /**
     * CommentItem view of userCommentsList built by getData_list; it must be cleared before each
     * rebuild because getData_list only appends.
     */
    List<CommentItem> datas_list;
    private UserInfoResult userInfoResult;

    /**
     * Layout resource the base activity inflates for this screen.
     */
    @Override
    protected int returnRelayout() {
        return R.layout.activity_message_detail;
    }

    /**
     * Loads the moment only when the extra carries both a user id and a moments id; if either is
     * empty nothing is fetched and no keyboard listener is registered, so the page stays as the
     * layout defines it.
     */
    @Override
    protected void initView() {
        layoutManager = new LinearLayoutManager(this);
        presenter = new CirclePresenter(this);
        user = BaseApplication.userSqliteDao.getUser();
        CircleItem id2detailBean = (CircleItem) getIntent().getSerializableExtra("momentsReminder");
        userId = id2detailBean.getUserId();
        momentsId = id2detailBean.getMomentsId();
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(momentsId)) {
            getCommentDetail(momentsId, userId);
            setViewTreeObserver();
        }
    }

    /**
     * The userId argument is not part of the request: it sends momentsId and the logged-in user's
     * id, and the returned CircleItem goes to getMessDetail.
     */
    private void getCommentDetail(String momentsId, String userId) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<CircleItem>() {
            @Override
            public void onNext(CircleItem subjects) {
                getMessDetail(subjects);
            }
        };
        SocialCenterHttpUtils.getInstance().getMessHintDetailResult(momentsId, user.getUserId(), new ProgressSubscriber(subscriberOnNextListener, this));
    }

    /**
     * Binds every part of the page from the fetched moment and installs all click handlers; a null
     * result leaves the page untouched.
     */
    void getMessDetail(final CircleItem result) {
        comentsResult = result;
        String type = "";
        GoodsResult goodsinfo = null;
        StoreInfoResult storeInfo = null;
        if (comentsResult != null) {
            // A null user type is treated like a non-official one, so the official badge is hidden
            // in both cases.
            UserType user_type = comentsResult.getUserType();
            if (user_type != null) {
                if (user_type.equals(UserType.official)) {
                    ivGuanfang.setVisibility(View.VISIBLE);
                    UiUtils.showLog("official");
                } else {
                    ivGuanfang.setVisibility(View.GONE);
                    UiUtils.showLog("unofficial");
                }
            } else {
                ivGuanfang.setVisibility(View.GONE);
            }

            final String momentsType = comentsResult.getJumpType();
            final String label = comentsResult.getLabel();
            final String momentsLink = comentsResult.getMomentsLink();
            // A "recommend" moment gets a bold, centred "#label#" tag before its content, and
            // tapping the tag opens the topic for momentsLink; the goods card is hidden because
            // momentsLink here is passed to the topic lookup, not parsed as share data.
            if (!TextUtils.isEmpty(momentsType) && momentsType.equals("recommend")) {
                rlShareGoods.setVisibility(View.GONE);
                SpannableStringBuilder builder = UrlUtils.formatUrlString(comentsResult.getMomentsContent());
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        CommonCodeUtils.getTopicDetail(momentsLink, NewMessageDetailActivity.this);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // The tag is drawn in #ff613e without the default link underline.
                        ds.setColor(Color.parseColor("#ff613e"));
                        ds.setUnderlineText(false);
                    }
                };
                RxTextUtils.getBuilder("").setBold().setAlign(Layout.Alignment.ALIGN_CENTER)
                        .append("#" + label + "#")
                        .setClickSpan(clickableSpan)
                        .append(builder)
                        .intoExpandTextView(contentTv);
            } else {
                // For other moments a non-null momentsLink is JSON for a shared item, and its
                // "type" field picks the model: "goodsType" parses as GoodsResult, any other value
                // as StoreInfoResult.
                String shareData = comentsResult.getMomentsLink();
                if (shareData == null) {
                    rlShareGoods.setVisibility(View.GONE);
                } else {
                    rlShareGoods.setVisibility(View.VISIBLE);
                    try {
                        JSONObject jsonObject = new JSONObject(shareData);
                        Gson gson = new Gson();
                        type = jsonObject.getString("type");
                        if (type.equals("goodsType")) {
                            goodsinfo = gson.fromJson(shareData, GoodsResult.class);
                            ImageLoaderUtils.loadImageRadius(this, goodsinfo.getGoodsImage(), ivGoodsImg, 6);
                            tvGoodsName.setText(goodsinfo.getGoodsName());
                            // For example, if toCalculateYuan returns 12.50 and the unit is kg,
                            // the price shows ￥12.50 in #ff613e followed by /kg in #333333;
                            // Html.fromHtml turns the font tags into coloured spans.
                            String price = "<font color='#ff613e'>"
                                    + "\uFFE5" + CommonUtils.toCalculateYuan(goodsinfo.getGoodsPrice())
                                    + "</font>"
                                    + "<font color='#333333'>"
                                    + "/" + goodsinfo.getGoodsUnit() + "</font>";
                            tvGoodsPrice.setText(Html.fromHtml(price));
                            tvGoodsKg.setText(goodsinfo.getStandardDesc() + goodsinfo.getGoodsUnit());
                            tvGoodsDec.setText(goodsinfo.getGoodsDesc());
                        } else {
                            // Store cards reuse the goods card views, hiding the price and weight
                            // rows and putting the address in the description row.
                            storeInfo = gson.fromJson(shareData, StoreInfoResult.class);
                            ImageLoaderUtils.loadImageRadius(this, storeInfo.getStoreImage(), ivGoodsImg, 6);
                            tvGoodsName.setText(storeInfo.getStoreName());
                            tvGoodsPrice.setVisibility(View.GONE);
                            tvGoodsKg.setVisibility(View.GONE);
                            tvGoodsDec.setText(storeInfo.getStoreAddress());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The parsed values are copied into final locals so the anonymous click
                    // listener can capture them.
                    final String finalType = type;
                    final GoodsResult finalGoodsinfo = goodsinfo;
                    final StoreInfoResult finalStoreInfo = storeInfo;
                    rlShareGoods.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A goods card needs a store id to open the shop page through
                            // getStoreInfo; a store card opens the shop page directly on its front
                            // side with the parsed store.
                            if (!TextUtils.isEmpty(finalType)) {
                                if (finalType.equals("goodsType")) {
                                    String storeid = finalGoodsinfo.getStoreId();
                                    if (!TextUtils.isEmpty(storeid)) {
                                        if (finalGoodsinfo != null) {
                                            getStoreInfo(storeid, finalGoodsinfo);
                                        }
                                    }
                                } else {
                                    if (finalStoreInfo != null) {
                                        if (finalStoreInfo != null) {
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("StoreInfoResult", finalStoreInfo);
                                            bundle.putSerializable(VideoShopListDetailActiviy.StoreOrShop, EasyFlipView.FlipState.FRONT_SIDE);
                                            UiUtils.openActivity(NewMessageDetailActivity.this, VideoShopListDetailActiviy.class, bundle);
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
                // Non-recommend moments show their content as plain text, without a topic tag.
                contentTv.setText(comentsResult.getMomentsContent());
            }
            ImageLoaderUtils.loadImage(this, comentsResult.getUserIcon(), headIv);
            nameTv.setText(comentsResult.getUserNickname());
            String createTime = comentsResult.getCreateTime();
            // CommonUtils.setData renders the raw createTime into urlTipTv.
            CommonUtils.setData(urlTipTv, createTime);

            // A flag of "praise" shows the unpraisexx drawable and any other non-empty value shows
            // the praise drawable; an empty flag leaves the layout's default icon.
            String isPraise = comentsResult.getIsPraise();
            if (!TextUtils.isEmpty(isPraise)) {
                if (isPraise.equals("praise")) {
                    ivThumUp.setBackgroundResource(R.drawable.unpraisexx);
                } else {
                    ivThumUp.setBackgroundResource(R.drawable.praise);
                }
            }
            // The remaining binding, including the image grid, delete, praise and comment wiring,
            // only runs when the ViewStub field is bound; otherwise only a toast appears and those
            // controls stay unwired.
            if (viewStub != null) {
                ImageViewHolder holder = new ImageViewHolder(viewStub);
                String moventsimg = comentsResult.getMomentsImage();
                final List<String> datas = new ArrayList<>();
                if (!TextUtils.isEmpty(moventsimg)) {
                    // The image field is one string that CommonUtils.convertStrToArray splits into
                    // one URL per image.
                    String[] array = CommonUtils.convertStrToArray(moventsimg);
                    for (int i = 0; i < array.length; i++) {
                        datas.add(array[i]);
                    }
                }

                if (datas != null && datas.size() > 0) {
                    holder.multiImageView.setVisibility(View.VISIBLE);
                    holder.multiImageView.setList(datas);
                    // Tapping an image opens the pager on that index with the full URL list and
                    // the tapped view's measured size.
                    holder.multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                            ImagePagerActivity.startImagePagerActivity(NewMessageDetailActivity.this, datas, position, imageSize);
                        }
                    });
                } else {
                    holder.multiImageView.setVisibility(View.GONE);
                }

                // Only the author sees the top delete text; deleteBtn and ivReport are hidden for
                // everyone.
                if (user.getUserId().equals(comentsResult.getUserId())) {
                    deleteBtn.setVisibility(View.GONE);
                    tvTopDelete.setVisibility(View.VISIBLE);
                    ivReport.setVisibility(View.GONE);
                } else {
                    deleteBtn.setVisibility(View.GONE);
                    tvTopDelete.setVisibility(View.GONE);
                    ivReport.setVisibility(View.GONE);
                }
                // Delete goes through the presenter; the confirmation dialog and the server call
                // are in update2DeleteCircle.
                tvTopDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (presenter != null) {
                            presenter.deleteCircle(comentsResult.getMomentsId());
                        }
                    }
                });
                // The praise list captured here is the same list the praise click appends to and,
                // on failure, removes the user from.
                final List<UserInfoBean> userList = comentsResult.getUserList();
                userCommentsList = comentsResult.getUserCommentsList();
                // datas_list is recreated before getData_list fills it, so its positions match
                // userCommentsList for the comment click handler.
                datas_list = new ArrayList<>();
                getData_list(userCommentsList);
                // Tapping the author's name or avatar opens either the viewer's own moments or the
                // author's profile, as decided in getTofriendActivity.
                nameTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getTofriendActivity("" + comentsResult.getUserId());
                    }
                });
                headIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getTofriendActivity("" + comentsResult.getUserId());
                    }
                });
                // Praises and comments each show their own list only when non-empty; the shared
                // body becomes visible if either has entries and is hidden below when both are
                // empty.
                if (userList.size() != 0) {
                    praiseListView.setOnItemClickListener(new PraiseListView.OnItemClickListener() {
                        @Override
                        public void onClick(int position) {
                            // Tapping a praiser opens that user's page through
                            // getTofriendActivity.
                            String userName = userList.get(position).getUserNickname();
                            String userId = userList.get(position).getUserId();
                            getTofriendActivity(userId);
                        }
                    });
                    praiseListView.setDatas(userList);
                    praiseListView.setVisibility(View.VISIBLE);
                    digCommentBody.setVisibility(View.VISIBLE);
                } else {
                    praiseListView.setVisibility(View.GONE);
                }
                if (userCommentsList.size() != 0) {
                    commentList.setDatas(userCommentsList);
                    commentList.setVisibility(View.VISIBLE);
                    digCommentBody.setVisibility(View.VISIBLE);
                    commentList.setOnItemClickListener(new CommentListView.OnItemClickListener() {
                        @Override
                        public void onItemClick(int commentPosition) {
                            // Both lists are read at the same position, which holds because
                            // datas_list was built in the same order as userCommentsList.
                            CommentItem commentItem = datas_list.get(commentPosition);
                            UserComentsResult userComentsResult = userCommentsList.get(commentPosition);
                            String sourceUser = userComentsResult.getSourceUser();
                            String id = user.getUserId();
                            // Tapping one's own comment opens CommentDialog with the presenter and
                            // both forms of the comment.
                            if (sourceUser.equals(id)) {
                                CommentDialog dialog = new CommentDialog(NewMessageDetailActivity.this, presenter, id, userComentsResult, commentItem);
                                dialog.show();
                            } else {
                                // Otherwise the input bar opens in reply mode, with isPingLun "no"
                                // so update2AddComment takes the reply branch, unless the
                                // CommentItem's user id equals DatasUtil.curUser's id.
                                if (!DatasUtil.curUser.getId().equals(commentItem.getUser().getId())) {
                                    if (presenter != null) {
                                        CommentConfig config = new CommentConfig();
                                        config.commentPosition = commentPosition;
                                        config.isPingLun = "no";
                                        config.commentType = CommentConfig.Type.REPLY;
                                        config.replyUser = commentItem.getUser();
                                        config.userComentsResult = userComentsResult;
                                        presenter.showEditTextBody(config);
                                    }
                                }
                            }
                        }
                    });
                } else {
                    commentList.setVisibility(View.GONE);
                }

                if (userList.size() == 0 && userCommentsList.size() == 0) {
                    digCommentBody.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(isPraise)) {
                    if (isPraise.equals("praise")) {
                        ivThumUp.setBackgroundResource(R.drawable.unpraisexx);
                    } else {
                        ivThumUp.setBackgroundResource(R.drawable.praise);
                    }
                }

                // Praise is optimistic: the user is added to the list, the flag set and the icon
                // swapped before the request, and onError undoes all three; a second tap while the
                // flag is "praise" only shows a toast.
                ivThumUp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (presenter != null) {
                            if (String.valueOf(comentsResult.getIsPraise()).equals("praise")) {
                                UiUtils.showToast("您已点赞", NewMessageDetailActivity.this);
                            } else {
                                if (user != null) {
                                    // The previous flag value, which may be null, is kept so
                                    // onError can restore exactly what was there.
                                    final String oldPraise = comentsResult.getIsPraise();
                                    userList.add(user);
                                    praiseListView.setDatas(userList);
                                    praiseListView.notifyDataSetChanged();
                                    comentsResult.setIsPraise(IsPraise.praise.toString());
                                    ivThumUp.setBackgroundResource(R.drawable.unpraisexx);
                                    String commentid = comentsResult.getMomentsId();
                                    ToPariseParam toipariseParam = new ToPariseParam();
                                    String useid = user.getUserId();
                                    toipariseParam.setMomentId(commentid);
                                    toipariseParam.setUserId(useid);
                                    SocialCenterHttpUtils.getInstance().toPraise(toipariseParam, new Observer<ComentsResult>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            userList.remove(user);
                                            praiseListView.setDatas(userList);
                                            praiseListView.notifyDataSetChanged();
                                            comentsResult.setIsPraise(oldPraise);
                                            ivThumUp.setBackgroundResource(R.drawable.praise);
                                        }

                                        @Override
                                        public void onNext(ComentsResult praiseResult) {
                                            // On code 0 the server's praise list replaces the
                                            // locally extended one, the section is shown and a
                                            // broadcast is sent; code -1 shows the server message
                                            // and any other code leaves the optimistic state as it
                                            // is.
                                            if (praiseResult.getCode() == 0) {
                                                UiUtils.showToast("点赞成功", NewMessageDetailActivity.this);
                                                comentsResult.setIsPraise(IsPraise.praise.toString());
                                                ivThumUp.setBackgroundResource(R.drawable.unpraisexx);
                                                List<UserInfoBean> secondlist = praiseResult.getUserList();
                                                praiseListView.setDatas(secondlist);
                                                praiseListView.notifyDataSetChanged();
                                                praiseListView.setVisibility(View.VISIBLE);
                                                digCommentBody.setVisibility(View.VISIBLE);
                                                sendBroadcast();
                                            } else if (praiseResult.getCode() == -1) {
                                                UiUtils.showToast(praiseResult.getMessage(), NewMessageDetailActivity.this);
                                            }
                                        }
                                    });
                                } else {
                                    UiUtils.showToast("请登录", NewMessageDetailActivity.this);
                                }
                            }
                        }
                    }
                });
                // The comment button opens the input bar for a top-level comment (isPingLun
                // "yes"). When the moment has no comment list it also stores the author's id as
                // sourceUser, which update2AddComment uses as the target when no comment is being
                // answered.
                snsBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (userCommentsList != null) {
                            if (presenter != null) {
                                CommentConfig config = new CommentConfig();
                                config.commentType = CommentConfig.Type.REPLY;
                                config.isPingLun = "yes";
                                presenter.showEditTextBody(config);
                            }
                        } else {
                            if (presenter != null) {
                                String userId = String.valueOf(comentsResult.getUserId());
                                CommentConfig config = new CommentConfig();
                                config.commentType = CommentConfig.Type.REPLY;
                                config.isPingLun = "yes";
                                config.sourceUser = userId;
                                presenter.showEditTextBody(config);
                            }
                        }
                    }
                });
            } else {
                // This toast is the only feedback when the ViewStub field is not bound.
                UiUtils.showToast("null", this);
            }
        }
    }

    /**
     * Appends one CommentItem per server comment to datas_list; callers clear the list first, and
     * a null input appends nothing.
     */
    void getData_list(List<UserComentsResult> userCommentsList) {
        if (userCommentsList != null) {
            for (UserComentsResult coment : userCommentsList) {
                String commentId = coment.getCommentId();
                String commentContent = coment.getCommentContent();
                String sourceNickname = coment.getSourceNickname();
                String targettName = coment.getTargetNickname();
                String targetUser = coment.getTargetUser();
                CommentItem commentItem = new CommentItem();
                commentItem.setId(commentId);
                commentItem.setContent(commentContent);
                // The display name prefers the target nickname. For example, a reply from A to B
                // is named B, while a plain comment with no target nickname is named after its
                // author A; the id is always targetUser in both cases.
                String nickName;
                if (TextUtils.isEmpty(targettName)) {
                    nickName = sourceNickname;
                } else {
                    nickName = targettName;
                }


                commentItem.setUser(new User(targetUser, nickName, ""));
                datas_list.add(commentItem);
            }
        }
    }

    /**
     * Returns how far from the top the list should scroll so the item stays above the keyboard and
     * input bar, and returns 0 for a null config. For example, with root height 1920, keyboard
     * 792, input bar 120 and the zero initial values of selectCircleItemH, height and
     * selectCommentItemOffset, the offset is 1920 - 0 - 792 - 120 - 0 = 1008. A REPLY config also
     * adds selectCommentItemOffset.
     */
    int getListviewOffset(CommentConfig config) {
        if (config == null) {
            return 0;
        }
        int listviewOffset = screenHeight - selectCircleItemH - currentKeyboardH - editTextBodyHeight - height;
        if (config.commentType == CommentConfig.Type.REPLY) {
            listviewOffset = listviewOffset + selectCommentItemOffset;
        }
        Log.i(TAG, "listviewOffset : " + listviewOffset);
        return listviewOffset;
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns its pixel size, or 0
     * if the resource is not found.
     */
    int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * The viewer's own id opens MyMomentActivity with the stored user. Any other id first fetches
     * that user's profile and friend flag, then opens MapChatToFriendActivity with an AtlasResult
     * carrying the id, icon and friend flag. A non-zero code shows the server message, and a
     * network error is only logged.
     */
    void getTofriendActivity(String useid) {
        if (user.getUserId().equals(useid)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("user", user);
            UiUtils.openActivity(this, MyMomentActivity.class, bundle);
        } else {
            SocialCenterHttpUtils.getInstance().toGetUserMapResult(useid, user.getUserId() + "", new Observer<UserMapResult>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    UiUtils.showLog("Throwable:" + e.toString());
                }

                @Override
                public void onNext(UserMapResult result) {
                    if (result.getCode() == 0) {
                        UserRegResult userInfo = result.getUserInfo();
                        String userId = userInfo.getUserId();
                        String ifFriend = result.getIsFriend();
                        String icon = userInfo.getUserIcon();
                        AtlasResult atlaResult = new AtlasResult();
                        atlaResult.setIfFriend(ifFriend);
                        atlaResult.setUserIcon(icon);
                        atlaResult.setUserId(userId);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("atlasResult", atlaResult);
                        UiUtils.openActivity(NewMessageDetailActivity.this, MapChatToFriendActivity.class, bundle);
                    } else {
                        UiUtils.showToast(result.getMessage(), NewMessageDetailActivity.this);
                    }
                }
            });
        }
    }

    /**
     * Goods details are fetched only when a barcode id exists, and then the store request is sent
     * after the goods response arrives. Without them the page opens with the tapped product.
     */
    void getStoreInfo(final String storeid, final GoodsResult goodsinfo) {
        // The barcode id is read from the tapped goods before GoodsResults can be replaced by the
        // fetched goods.
        final String barcodeid = goodsinfo.getBarcodeId();
        GoodsResults = goodsinfo;
        final SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<StoreInfoResult>() {
            @Override
            public void onNext(StoreInfoResult subjects) {
                // A null store result opens nothing. A non-null one opens the shop page on its
                // back side with the goods, whereas a store card opens it on the front side.
                if (subjects != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("GoodsResult", GoodsResults);
                    bundle.putSerializable("StoreInfoResult", subjects);
                    bundle.putSerializable(VideoShopListDetailActiviy.StoreOrShop, EasyFlipView.FlipState.BACK_SIDE);
                    UiUtils.openActivity(NewMessageDetailActivity.this, VideoShopListDetailActiviy.class, bundle);
                }
            }
        };
        if (!TextUtils.isEmpty(barcodeid)) {
            SubscriberOnNextListener goodsListener = new SubscriberOnNextListener<GoodsResult>() {
                @Override
                public void onNext(GoodsResult subjects) {
                    // A null goods response keeps the tapped goods, and the store request is sent
                    // either way.
                    if (subjects != null) {
                        GoodsResults = subjects;
                    }
                    HttpUtils.getInstance().toGetStoreInfoResult(storeid, new ProgressSubscriber(subscriberOnNextListener, NewMessageDetailActivity.this));
                }
            };
            GoodsCenterHttpUtils.getInstance().getGoodsResult(barcodeid, new ProgressSubscriber(goodsListener, this));
        } else {
            HttpUtils.getInstance().toGetStoreInfoResult(storeid, new ProgressSubscriber(subscriberOnNextListener, this));
        }
    }

    /**
     * Sends the update action through LocalBroadcastManager so receivers registered in this
     * process for that action can refresh; it is sent after a successful praise, top-level comment
     * or moment delete.
     */
    void sendBroadcast() {
        Intent intent = new Intent("com.selterel.seefood.ui.activity.discover.fragment.UpdateComment");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * On each layout pass the keyboard height is taken as the root height minus the visible frame,
     * with the frame top pinned to the status bar height. For example, with root 1920, status bar
     * 72 and visible bottom 1200, the result is 1920 - (1200 - 72) = 792; with the keyboard closed
     * and bottom 1920 it is 72.
     */
    private void setViewTreeObserver() {
        bodyLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                bodyLayout.getWindowVisibleDisplayFrame(r);
                int statusBarH = getStatusBarHeight();
                int screenH = bodyLayout.getRootView().getHeight();
                if (r.top != statusBarH) {
                    r.top = statusBarH;
                }
                int keyboardH = screenH - (r.bottom - r.top);
                Log.d(TAG, "screenH＝ " + screenH + " &keyboardH = " + keyboardH + " &r.bottom=" + r.bottom + " &top=" + r.top + " &statusBarH=" + statusBarH);
                // Layout passes fire often; when the height is unchanged nothing else runs, and
                // the recorded sizes are only refreshed on a change.
                if (keyboardH == currentKeyboardH) {
                    return;
                }
                currentKeyboardH = keyboardH;
                screenHeight = screenH;
                editTextBodyHeight = edittextbody.getHeight();
                // Heights under 150 px, such as the 72 from the status bar alone, count as a
                // closed keyboard. The input bar is then hidden and commentConfig cleared to null,
                // so a config is only active while the keyboard is up.
                if (keyboardH < 150) {
                    updateEditTextBodyVisible(View.GONE, null);
                    return;
                } else {
                    if (layoutManager != null && commentConfig != null) {
                        // With the keyboard open and a comment in progress, the row after
                        // circlePosition is scrolled to the offset from getListviewOffset.
                        layoutManager.scrollToPositionWithOffset(commentConfig.circlePosition + 1, getListviewOffset(commentConfig));
                    }
                }
            }
        });
    }

    /**
     * The contract's loading and error callbacks do nothing here; the network calls in this class
     * report through toasts and logs in their own observers.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    protected void initData(Intent intent) {

    }

    /**
     * Only the send button is wired here; the other listeners are installed in getMessDetail once
     * the moment has loaded.
     */
    @Override
    protected void initOnclick() {

        sendIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    // Blank or whitespace-only text shows a toast and returns before the bar is
                    // hidden, so the user can keep typing.
                    String content = circleEt.getText().toString().trim();
                    //发布评论
                    if (TextUtils.isEmpty(content)) {
                        Toast.makeText(NewMessageDetailActivity.this, "评论内容不能为空...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // addComment must get commentConfig before updateEditTextBodyVisible below
                    // resets it to null.
                    presenter.addComment(content, commentConfig);
                }
                updateEditTextBodyVisible(View.GONE, null);
            }
        });

    }

    /**
     * Posts a reply under the moment id that callers pass as callbackid. On code 0 the server's
     * full comment list replaces userCommentsList and the moment's list, datas_list is rebuilt
     * from it and the view refreshed; unlike toReplayNet, no broadcast is sent.
     */
    private void toAnserNet(String callbackid, CommitComment anser, final CircleItem comentsResult) {
        SocialCenterHttpUtils.getInstance().toReply(callbackid, anser, new Observer<ComentsResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                UiUtils.showToast("Throwable_toReply:" + e.getMessage(), NewMessageDetailActivity.this);
            }

            @Override
            public void onNext(ComentsResult result) {
                if (result.getCode() == 0) {
                    UiUtils.showToast("回复成功", NewMessageDetailActivity.this);
                    UiUtils.showLog("回复成功" + result.toString());
                    userCommentsList = result.getUserCommentsList();
                    comentsResult.setUserCommentsList(userCommentsList);
                    datas_list.clear();
                    getData_list(userCommentsList);
                    comentsResult.setUserCommentsList(userCommentsList);
                    commentList.setDatas(userCommentsList);
                    commentList.notifyDataSetChanged();
                } else if (result.getCode() == -1) {
                    UiUtils.showToast(result.getMessage(), NewMessageDetailActivity.this);
                }
            }
        });
    }

    /**
     * Posts a top-level comment through toAnser. On code 0 it broadcasts, reveals the comment
     * section if the returned list is non-empty, and rebuilds both lists from the server copy so
     * local placeholders are replaced.
     */
    private void toReplayNet(CommitComment anser, final CircleItem comentsResult) {
        SocialCenterHttpUtils.getInstance().toAnser(anser, new Observer<ComentsResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                UiUtils.showToast("Throwable_toReply:" + e.getMessage(), NewMessageDetailActivity.this);
            }

            @Override
            public void onNext(ComentsResult comentsResult1) {
                if (comentsResult1.getCode() == 0) {
                    UiUtils.showToast("评论成功", NewMessageDetailActivity.this);
                    sendBroadcast();
                    UiUtils.showLog("评论成功" + comentsResult1.toString());
                    userCommentsList = comentsResult1.getUserCommentsList();
                    if (!CommonUtils.isListEmpty(userCommentsList)) {
                        digCommentBody.setVisibility(View.VISIBLE);
                        commentList.setVisibility(View.VISIBLE);
                    }
                    datas_list.clear();
                    getData_list(userCommentsList);
                    comentsResult.setUserCommentsList(userCommentsList);
                    commentList.setDatas(userCommentsList);
                    commentList.notifyDataSetChanged();
                } else if (comentsResult1.getCode() == -1) {
                    UiUtils.showToast(comentsResult1.getMessage(), NewMessageDetailActivity.this);
                }
            }
        });
    }

    /**
     * tvTitle belongs to the base activity; the back area just finishes this screen.
     */
    @Override
    protected void initTitleView() {
        tvTitle.setText("详情");
        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The dialog is not cancelable, so only its buttons close it. show() runs before the window
     * content is replaced so the AlertDialog has built its own content first, then the custom
     * layout is set on the centred window.
     */
    @Override
    public void update2DeleteCircle(final String momentsId) {
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.Progress_dialog).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();

        if ((null != dialog) && (null != window)) {
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            if (null != lp) {
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
            }
            dialogWindow.setAttributes(lp);
        }

        View view = LayoutInflater.from(this).inflate(R.layout.progress_dialog, null);
        window.setContentView(view);

        TextView cancelButton = (TextView) view.findViewById(R.id.btnCancel);
        TextView titleTv = (TextView) view.findViewById(R.id.createGroupTv);
        TextView confirmButton = (TextView) view.findViewById(R.id.btnConfirm);
        titleTv.setText("确认删除?");
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On code 0 the deletion is broadcast and the screen closes; other codes show the
                // server message. The dialog is dismissed in every onNext and onError path.
                SocialCenterHttpUtils.getInstance().deleteMoment(momentsId, new Observer<CountResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.showLog(e.toString());
                        dialog.dismiss();
                    }

                    @Override
                    public void onNext(CountResult countResult) {
                        if (countResult.getCode() == 0) {
                            sendBroadcast();
                            dialog.dismiss();
                            finish();
                        } else {
                            UiUtils.showToast(countResult.getMessage(), NewMessageDetailActivity.this);
                        }
                        dialog.dismiss();
                    }
                });
            }
        });

    }

    /**
     * Removes the comment locally before asking the server, rebuilding datas_list and the list
     * view straight away. comments is the moment's own list, so the removal also changes
     * comentsResult. The server result only produces a toast and the local removal is not undone.
     */
    @Override
    public void update2DeleteComment(int circlePosition, final String commentId, UserComentsResult comentsResult1) {
        List<UserComentsResult> comments = comentsResult.getUserCommentsList();
        String id = comentsResult1.getCommentId();
        // A comment with no id has never reached the server, so a toast is shown and nothing is
        // removed or sent.
        if (TextUtils.isEmpty(id)) {
            UiUtils.showToast("此评论没有上传", this);
        } else {
            for (int index = 0; index < comments.size(); index++) {
                if (id.equals(comments.get(index).getCommentId())) {
                    comments.remove(index);
                }
            }
            userCommentsList = comments;
            datas_list.clear();
            getData_list(comments);
            commentList.setDatas(comments);
            commentList.notifyDataSetChanged();
            SocialCenterHttpUtils.getInstance().deleteComment(id, new Observer<CountResult>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    UiUtils.showLog("onError:" + e.toString());
                }

                @Override
                public void onNext(CountResult countResult) {
                    if (countResult.getCode() == 0) {
                        UiUtils.showToast("删除成功", NewMessageDetailActivity.this);
                    } else {
                        UiUtils.showToast(countResult.getMessage(), NewMessageDetailActivity.this);
                    }
                }
            });
        }
    }

    @Override
    public void update2DeleteFavort(int circlePosition, final String commentId) {
    }

    @Override
    public void update2AddFavorite(int circlePosition, CircleItem addItem) {
        if (addItem != null) {
            String commentsId = String.valueOf(addItem.getMomentsId());
            List<UserInfoBean> userList = addItem.getUserList();
            if (userList == null) {
                userList = new ArrayList<>();
            }
            userList.add(user);
        }
    }

    /**
     * Stores config, which is null when hiding, so the send button and the keyboard listener see
     * whether a comment is in progress. VISIBLE focuses the field and raises the keyboard and GONE
     * lowers it; other values only change the bar.
     */
    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig config) {
        commentConfig = config;
        edittextbody.setVisibility(visibility);
        if (View.VISIBLE == visibility) {
            circleEt.requestFocus();
            //弹出键盘
            CommonUtils.showSoftInput(circleEt.getContext(), circleEt);

        } else if (View.GONE == visibility) {
            CommonUtils.hideSoftInput(circleEt.getContext(), circleEt);
        }
    }

    @Override
    public void update2loadData(int loadType, List<CircleItem> datas) {

    }

    /**
     * Routes typed text by config.isPingLun: "yes" posts a top-level comment through toReplayNet
     * and "no" posts a reply through toAnserNet, both under the moment id. When the moment has no
     * comment list, nothing is sent and the list view just shows the new entry alone. A null
     * addItem only clears the input.
     */
    @Override
    public void update2AddComment(CommentConfig config, CommentItem addItem) {
        String userId = user.getUserId();
        String userName = user.getUserNickname();
        if (addItem != null) {
            String isPingLun = config.isPingLun;
            if (isPingLun.equals("yes")) {
                String commentid = comentsResult.getMomentsId();
                String content = addItem.getContent();
                UserComentsResult userComentsResult = new UserComentsResult();
                userComentsResult.setCommentContent(content);
                userComentsResult.setCommentType(CommentType.comment.toString());
                userComentsResult.setSourceNickname(userName);
                userComentsResult.setSourceUser(userId);
                if (comentsResult.getUserCommentsList() != null) {
                    // The local entry is appended to the moment's list before the login check, and
                    // the server response later replaces the whole list.
                    comentsResult.getUserCommentsList().add(userComentsResult);

                    if (TextUtils.isEmpty(userId)) {
                        UiUtils.showToast("请登录", this);
                        return;
                    }
                    CommitComment anserXX = new CommitComment();
                    //回复XX
                    UserComentsResult result = config.userComentsResult;
                    // When answering a specific comment, its author becomes the target and it must
                    // have a server id; otherwise the target is config.sourceUser, set by the
                    // comment button when the moment had no comment list.
                    if (config.userComentsResult != null) {
                        String commentId = result.getCommentId();
                        String sourceUser = result.getSourceUser();
                        anserXX.setCommentContent(content);
                        anserXX.setSourceUser(userId);
                        anserXX.setTargetUser(sourceUser);
                        anserXX.setMomentsId(commentid);
                        if (TextUtils.isEmpty(commentId)) {
                            UiUtils.showToast("此评论已失效", this);
                            return;
                        } else {
                            toReplayNet(anserXX, comentsResult);
                        }
                    } else {
                        String sourceUser = config.sourceUser;
                        anserXX.setCommentContent(content);
                        anserXX.setSourceUser(userId);
                        anserXX.setTargetUser(sourceUser);
                        anserXX.setMomentsId(commentid);
                        toReplayNet(anserXX, comentsResult);
                    }
                } else {
                    List<UserComentsResult> arrayList = new ArrayList<>();
                    arrayList.add(userComentsResult);
                    commentList.setVisibility(View.VISIBLE);
                    commentList.setDatas(arrayList);
                    commentList.notifyDataSetChanged();
                }
            } else if (isPingLun.equals("no")) {
                //回复xx
                String commentId2 = comentsResult.getMomentsId();
                String content2 = addItem.getContent();
                UserComentsResult userComentsResult2 = config.userComentsResult;
                // The reply targets the author of the comment tapped in the list, whose config was
                // built by the comment click handler.
                String targetNickname = userComentsResult2.getSourceNickname();
                String targetUser = userComentsResult2.getSourceUser();
                // This entry is typed as a reply with source and target names; it is only
                // displayed in the fallback below when the moment has no comment list.
                UserComentsResult userComentsResult3 = new UserComentsResult();
                userComentsResult3.setCommentContent(content2);
                userComentsResult3.setSourceUser(userId);
                userComentsResult3.setCommentType(CommentType.reply.toString());
                userComentsResult3.setSourceNickname(userName);
                userComentsResult3.setTargetUser(targetUser);
                userComentsResult3.setTargetNickname(targetNickname);
                if (comentsResult.getUserCommentsList() != null) {
                    if (TextUtils.isEmpty(userId)) {
                        UiUtils.showToast("请登录", this);
                        return;
                    }
                    CommitComment aner = new CommitComment();
                    UserComentsResult userComentsResult5 = config.userComentsResult;
                    if (userComentsResult5 != null) {
                        String commentId3 = userComentsResult5.getCommentId();
                        String sourceUser2 = userComentsResult5.getSourceUser();
                        aner.setCommentContent(content2);
                        aner.setSourceUser(userId);
                        aner.setMomentsId(commentId2);
                        aner.setTargetUser(sourceUser2);
                        // A comment without a server id cannot be answered, so only a toast is
                        // shown and nothing is sent.
                        if (TextUtils.isEmpty(commentId3)) {
                            UiUtils.showToast("此评论已失效", this);
                            return;
                        } else {
                            toAnserNet(commentId2, aner, comentsResult);
                        }
                    } else {

                        String sourceUser3 = config.sourceUser;
                        aner.setTargetUser(sourceUser3);
                        aner.setCommentContent(content2);
                        aner.setSourceUser(userId);
                        aner.setMomentsId(commentId2);
                        aner.setTargetUser(sourceUser3);
                        toAnserNet(commentId2, aner, comentsResult);
                    }
                } else {
                    List<UserComentsResult> arrayList2 = new ArrayList<>();
                    arrayList2.add(userComentsResult3);
                    commentList.setVisibility(View.VISIBLE);
                    commentList.setDatas(arrayList2);
                    commentList.notifyDataSetChanged();
                }
            }
        }
        // The input is cleared after every path except the early returns above, which leave the
        // typed text in place.
        circleEt.setText("");
    }
}
