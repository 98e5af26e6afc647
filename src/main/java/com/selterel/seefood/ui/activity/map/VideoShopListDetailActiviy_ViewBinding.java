/*
 * Wires the views of a VideoShopListDetailActiviy layout into the activity's fields and clears
 * them again. The constructor first lets the parent binding bind its share, then looks up each
 * view by resource id inside the source view, casts it to the field's declared type and stores it
 * on the target. The layout carries two parallel sets of video controls: a player with its loading
 * image, play/stop buttons, seek bar, time labels and option buttons, plus a second set whose ids
 * and fields end in "bottom". unbind() must be called once, after the constructor, to drop every
 * reference so the activity's views can be released.
 */
package com.selterel.seefood.ui.activity.map;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.androidkun.xtablayout.XTabLayout;
import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;
import com.selterel.seefood.widget.EasyFlipView;
import com.selterel.seefood.widget.RxTextViewVerticalMore;
import com.obtenia.player.view.YdlPlayerView;

/**
 * The type parameter lets a subclass of the activity reuse this binding, since each assignment
 * only needs the fields declared on VideoShopListDetailActiviy.
 */
public class VideoShopListDetailActiviy_ViewBinding<T extends VideoShopListDetailActiviy> extends MyBaseAppCompatActivity_ViewBinding<T> {
  /**
   * Must run on the UI thread because it touches the view hierarchy. Every lookup is required: if
   * any id is absent from source, Butter Knife throws and construction stops partway. Fields
   * assigned before that point stay set and the rest stay null, so the activity cannot rely on a
   * half-built binding. The string passed with each lookup is only used in that exception message
   * to name the field.
   */
  @UiThread
  public VideoShopListDetailActiviy_ViewBinding(T target, View source) {
    // The parent binding runs first, so the parent's fields are filled before this class's fields.
    // This matches the order unbind() reverses.
    super(target, source);

    // findRequiredViewAsType casts the found view to the given class. If the layout uses a
    // different widget type for this id, the call fails rather than leaving a wrongly typed field.
    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // Looked up without a cast, so hintDoat stays a plain View and any widget type is accepted for
    // this id.
    target.hintDoat = Utils.findRequiredView(source, R.id.hint_doat, "field 'hintDoat'");
    target.tvImgRight = Utils.findRequiredViewAsType(source, R.id.tv_img_right, "field 'tvImgRight'", ImageView.class);
    target.rlHeadBackground = Utils.findRequiredViewAsType(source, R.id.rl_head_background, "field 'rlHeadBackground'", RelativeLayout.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    // The first of the two players. Its controls (loading image, play and stop buttons, seek bar,
    // start and duration labels, and the option buttons) are bound further down from ids without
    // the bottom suffix.
    target.mYdlPlayerView = Utils.findRequiredViewAsType(source, R.id.ydl_player_view, "field 'mYdlPlayerView'", YdlPlayerView.class);
    target.tvOrange = Utils.findRequiredViewAsType(source, R.id.tv_orange, "field 'tvOrange'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.ivFlashGoods = Utils.findRequiredViewAsType(source, R.id.iv_flash_goods, "field 'ivFlashGoods'", ImageView.class);
    target.tvCach = Utils.findRequiredViewAsType(source, R.id.tv_cach, "field 'tvCach'", TextView.class);
    target.tvUinit = Utils.findRequiredViewAsType(source, R.id.tv_uinit, "field 'tvUinit'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.tvAddShopCart = Utils.findRequiredViewAsType(source, R.id.tv_add_shop_cart, "field 'tvAddShopCart'", TextView.class);
    target.tvPlayer = Utils.findRequiredViewAsType(source, R.id.tv_player, "field 'tvPlayer'", TextView.class);
    target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_phone_number'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The collapsing toolbar, tab layout, app bar and view pager are bound together here, but this
    // code does not connect them; any linking of tabs to pages happens in the activity.
    target.ctb = Utils.findRequiredViewAsType(source, R.id.ctb, "field 'ctb'", CollapsingToolbarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.layoutAppbar = Utils.findRequiredViewAsType(source, R.id.layout_appbar, "field 'layoutAppbar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.fabShoppingCart = Utils.findRequiredViewAsType(source, R.id.fab_shopping_cart, "field 'fabShoppingCart'", ImageView.class);
    target.tvShoppingCart = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart, "field 'tvShoppingCart'", TextView.class);
    target.ll_fab_top = Utils.findRequiredViewAsType(source, R.id.ll_fab_top, "field 'll_fab_top'", LinearLayout.class);
    target.fab_top = Utils.findRequiredViewAsType(source, R.id.fab_top, "field 'fab_top'", ImageView.class);
    target.fabSearch = Utils.findRequiredViewAsType(source, R.id.fab_search, "field 'fabSearch'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.ivGlideInit = Utils.findRequiredViewAsType(source, R.id.iv_glide_init, "field 'ivGlideInit'", ImageView.class);
    target.videoPlayProgress = Utils.findRequiredViewAsType(source, R.id.video_play_progress, "field 'videoPlayProgress'", LinearLayout.class);
    target.rlVideoRoot = Utils.findRequiredViewAsType(source, R.id.rl_video_root, "field 'rlVideoRoot'", RelativeLayout.class);
    // Custom widgets from the app's own widget package. The class given here must be the exact
    // class, or a superclass of the one, declared in the layout XML for these ids.
    target.easyFlipView = Utils.findRequiredViewAsType(source, R.id.easyFlipView, "field 'easyFlipView'", EasyFlipView.class);
    target.rxTextviewVertical = Utils.findRequiredViewAsType(source, R.id.rx_textview_vertical, "field 'rxTextviewVertical'", RxTextViewVerticalMore.class);
    target.rlTopVideo = Utils.findRequiredViewAsType(source, R.id.rl_top_video, "field 'rlTopVideo'", RelativeLayout.class);
    target.llVideoFlip = Utils.findRequiredViewAsType(source, R.id.ll_video_flip, "field 'llVideoFlip'", LinearLayout.class);
    target.videoBody = Utils.findRequiredViewAsType(source, R.id.video_body, "field 'videoBody'", RelativeLayout.class);
    target.ivCoupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field 'ivCoupon'", ImageView.class);
    // Like hintDoat, bound as a plain View with no type check.
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.bottomSplidng = Utils.findRequiredViewAsType(source, R.id.bottom_splidng, "field 'bottomSplidng'", ImageView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    target.ivGlideInitBottom = Utils.findRequiredViewAsType(source, R.id.iv_glide_init_bottom, "field 'ivGlideInitBottom'", ImageView.class);
    target.videoLoadingImageViewBottom = Utils.findRequiredViewAsType(source, R.id.video_loading_image_view_bottom, "field 'videoLoadingImageViewBottom'", ImageView.class);
    target.mBtnPlayBottom = Utils.findRequiredViewAsType(source, R.id.btn_play_bottom, "field 'mBtnPlayBottom'", Button.class);
    // The bottom player. Together with the following lookups through videoBodyBottom, it forms a
    // second, independent control set that mirrors the top one field for field with a Bottom
    // suffix.
    target.mYdlPlayerViewBottom = Utils.findRequiredViewAsType(source, R.id.ydlPlayerView_bottom, "field 'mYdlPlayerViewBottom'", YdlPlayerView.class);
    target.mTextStartBottom = Utils.findRequiredViewAsType(source, R.id.text_start_bottom, "field 'mTextStartBottom'", TextView.class);
    target.mSeekBarBottom = Utils.findRequiredViewAsType(source, R.id.seekbar_bottom, "field 'mSeekBarBottom'", SeekBar.class);
    target.mTextDurationBottom = Utils.findRequiredViewAsType(source, R.id.text_duration_bottom, "field 'mTextDurationBottom'", TextView.class);
    target.videoPlayProgressBottom = Utils.findRequiredViewAsType(source, R.id.video_play_progress_bottom, "field 'videoPlayProgressBottom'", LinearLayout.class);
    target.mBtnStopBottom = Utils.findRequiredViewAsType(source, R.id.btn_stop_bottom, "field 'mBtnStopBottom'", Button.class);
    target.videoBtnLogBottom = Utils.findRequiredViewAsType(source, R.id.video_btn_log_bottom, "field 'videoBtnLogBottom'", Button.class);
    target.videoBtnHWDecodeBottom = Utils.findRequiredViewAsType(source, R.id.video_btn_hw_decode_bottom, "field 'videoBtnHWDecodeBottom'", Button.class);
    target.videoBtnOrientationBottom = Utils.findRequiredViewAsType(source, R.id.video_btn_orientation_bottom, "field 'videoBtnOrientationBottom'", ImageView.class);
    target.videoBtnRenderModeBottom = Utils.findRequiredViewAsType(source, R.id.video_btn_rendermode_bottom, "field 'videoBtnRenderModeBottom'", Button.class);
    target.llVideoBarBottom = Utils.findRequiredViewAsType(source, R.id.ll_video_bar_bottom, "field 'llVideoBarBottom'", LinearLayout.class);
    target.rlVideoRootBottom = Utils.findRequiredViewAsType(source, R.id.rl_video_root_bottom, "field 'rlVideoRootBottom'", RelativeLayout.class);
    target.llTopVideo = Utils.findRequiredViewAsType(source, R.id.ll_top_video, "field 'llTopVideo'", LinearLayout.class);
    target.videoBodyBottom = Utils.findRequiredViewAsType(source, R.id.video_body_bottom, "field 'videoBodyBottom'", RelativeLayout.class);
    // The field name differs from its id: mLoadingView is bound to video_loading_image_view. A
    // rename of either side has to keep this pairing.
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.video_loading_image_view, "field 'mLoadingView'", ImageView.class);
    target.mBtnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'mBtnPlay'", Button.class);
    target.mTextStart = Utils.findRequiredViewAsType(source, R.id.text_start, "field 'mTextStart'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekBar'", SeekBar.class);
    target.mTextDuration = Utils.findRequiredViewAsType(source, R.id.text_duration, "field 'mTextDuration'", TextView.class);
    target.mBtnStop = Utils.findRequiredViewAsType(source, R.id.btn_stop, "field 'mBtnStop'", Button.class);
    target.videoBtnLog = Utils.findRequiredViewAsType(source, R.id.video_btn_log, "field 'videoBtnLog'", Button.class);
    target.videoBtnHWDecode = Utils.findRequiredViewAsType(source, R.id.video_btn_hw_decode, "field 'videoBtnHWDecode'", Button.class);
    target.videoBtnOrientation = Utils.findRequiredViewAsType(source, R.id.video_btn_orientation, "field 'videoBtnOrientation'", ImageView.class);
    target.videoBtnRenderMode = Utils.findRequiredViewAsType(source, R.id.video_btn_rendermode, "field 'videoBtnRenderMode'", Button.class);
    target.llVideoBar = Utils.findRequiredViewAsType(source, R.id.ll_video_bar, "field 'llVideoBar'", LinearLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.toolbar_focus_back = Utils.findRequiredViewAsType(source, R.id.toolbar_focus_back, "field 'toolbar_focus_back'", ImageView.class);
    // Last lookup, so a missing rl_refresh only fails after every other field in this class has
    // already been assigned.
    target.rl_refresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rl_refresh'", BGARefreshLayout.class);
  }

  /**
   * Releases the views so the activity no longer holds them after it is torn down. It is meant to
   * be called once per binding; a second call depends on how the parent binding treats an already
   * cleared target.
   */
  @Override
  public void unbind() {
    // Reads the target into a local before super.unbind(). The fields below can then still be
    // cleared even if the parent drops its own reference to the target.
    VideoShopListDetailActiviy target = this.target;

    // The parent unbinds before this class's fields are nulled, the reverse of the constructor,
    // where the parent bound first.
    super.unbind();
    // Each field assigned in the constructor is set back to null here, in the same order. A field
    // added to the constructor needs a matching line in this list, or the activity keeps a
    // reference to that view.
    target.rlLeftBack = null;
    target.tvTitleRight = null;
    target.hintDoat = null;
    target.tvImgRight = null;
    target.rlHeadBackground = null;
    target.llRootView = null;
    target.mYdlPlayerView = null;
    target.tvOrange = null;
    target.tvGoodsName = null;
    target.ivFlashGoods = null;
    target.tvCach = null;
    target.tvUinit = null;
    target.tvBuy = null;
    target.tvAddShopCart = null;
    target.tvPlayer = null;
    target.tv_phone_number = null;
    target.toolbar = null;
    target.ctb = null;
    target.tabLayout = null;
    target.layoutAppbar = null;
    target.viewPager = null;
    target.fabShoppingCart = null;
    target.tvShoppingCart = null;
    target.ll_fab_top = null;
    target.fab_top = null;
    target.fabSearch = null;
    target.layout = null;
    target.ivGlideInit = null;
    target.videoPlayProgress = null;
    target.rlVideoRoot = null;
    target.easyFlipView = null;
    target.rxTextviewVertical = null;
    target.rlTopVideo = null;
    target.llVideoFlip = null;
    target.videoBody = null;
    target.ivCoupon = null;
    target.bottomLine = null;
    target.bottomSplidng = null;
    target.ivCall = null;
    target.ivGlideInitBottom = null;
    target.videoLoadingImageViewBottom = null;
    target.mBtnPlayBottom = null;
    target.mYdlPlayerViewBottom = null;
    target.mTextStartBottom = null;
    target.mSeekBarBottom = null;
    target.mTextDurationBottom = null;
    target.videoPlayProgressBottom = null;
    target.mBtnStopBottom = null;
    target.videoBtnLogBottom = null;
    target.videoBtnHWDecodeBottom = null;
    target.videoBtnOrientationBottom = null;
    target.videoBtnRenderModeBottom = null;
    target.llVideoBarBottom = null;
    target.rlVideoRootBottom = null;
    target.llTopVideo = null;
    target.videoBodyBottom = null;
    target.mLoadingView = null;
    target.mBtnPlay = null;
    target.mTextStart = null;
    target.mSeekBar = null;
    target.mTextDuration = null;
    target.mBtnStop = null;
    target.videoBtnLog = null;
    target.videoBtnHWDecode = null;
    target.videoBtnOrientation = null;
    target.videoBtnRenderMode = null;
    target.llVideoBar = null;
    target.ivShare = null;
    target.tv_store_name = null;
    target.toolbar_focus_back = null;
    target.rl_refresh = null;
  }
}
