/*
 * Finds the fragment's map-screen views in the inflated layout, stores each in a field of the
 * fragment, and sends clicks on eight of them to the fragment's one onClick method. The
 * constructor does every lookup at once; if an id is missing from source or its view has the wrong
 * type, the Butter Knife Utils call throws, and the quoted field text names the culprit in the
 * message. Each clickable view is also kept in a private field of this binder, so unbind can
 * detach its listener after the fragment's own fields are nulled. unbind is meant to run once,
 * after construction; a second call throws.
 */
package com.selterel.seefood.ui.mianfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.selterel.seefood.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * T lets the same binder fill a subclass of FruitMapFragment, since every assignment goes through
 * the target's inherited fields.
 */
public class FruitMapFragment_ViewBinding<T extends FruitMapFragment> implements Unbinder {
  /**
   * The fragment being filled; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Second reference to the clickable view, needed because unbind nulls target.rlMapDuoyu before
   * it removes listeners.
   */
  private View rlMapDuoyuView;

  private View ivSearchView;

  private View ivScanView;

  private View ivDownArrowView;

  private View llLocationView;

  private View rlMapVideoTxtView;

  private View rlFragmentMapView;

  /**
   * The only clicked view with no matching fragment field (tv_map_video), so this is the sole
   * reference unbind can use to clear its listener.
   */
  private View onClickView;

  /**
   * Runs on the UI thread with source as the root view searched; it must complete before any bound
   * field is read.
   */
  @UiThread
  public FruitMapFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Temporary holder reused for each view that needs both a typed field and a listener.
    View view;
    target.llPanicBuying = Utils.findRequiredViewAsType(source, R.id.ll_panic_buying, "field 'llPanicBuying'", LinearLayout.class);
    target.tvMapDuoyu = Utils.findRequiredViewAsType(source, R.id.tv_map_duoyu, "field 'tvMapDuoyu'", TextView.class);
    target.ivMapDuoyu = Utils.findRequiredViewAsType(source, R.id.iv_map_duoyu, "field 'ivMapDuoyu'", ImageView.class);
    // Found untyped first, then cast, because the same View object is needed twice: once as a
    // RelativeLayout for the field, once as the plain view that receives the listener.
    view = Utils.findRequiredView(source, R.id.rl_map_duoyu, "field 'rlMapDuoyu' and method 'onClick'");
    target.rlMapDuoyu = Utils.castView(view, R.id.rl_map_duoyu, "field 'rlMapDuoyu'", RelativeLayout.class);
    rlMapDuoyuView = view;
    // Butter Knife's debouncing listener drops a click that lands while an earlier one is still
    // being handled; all eight listeners call the same onClick, passing the clicked view as p0 so
    // the fragment can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the final constructor argument captured by the anonymous class, not
        // this.target, so clearing this.target does not stop the call; removing the listener in
        // unbind does.
        target.onClick(p0);
      }
    });
    target.expandLayout = Utils.findRequiredViewAsType(source, R.id.expand_layout, "field 'expandLayout'", ExpandableLayout.class);
    target.ivCircle = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'ivCircle'", ImageView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.rlSearchGuide = Utils.findRequiredViewAsType(source, R.id.rl_search_guide, "field 'rlSearchGuide'", RelativeLayout.class);
    target.rlStoreGuide = Utils.findRequiredViewAsType(source, R.id.rl_store_guide, "field 'rlStoreGuide'", RelativeLayout.class);
    target.rlEntertainmentGuide = Utils.findRequiredViewAsType(source, R.id.rl_entertainment_guide, "field 'rlEntertainmentGuide'", RelativeLayout.class);
    target.tvJump1 = Utils.findRequiredViewAsType(source, R.id.tv_jump_1, "field 'tvJump1'", TextView.class);
    target.tvJump2 = Utils.findRequiredViewAsType(source, R.id.tv_jump_2, "field 'tvJump2'", TextView.class);
    target.tvJump4 = Utils.findRequiredViewAsType(source, R.id.tv_jump_4, "field 'tvJump4'", TextView.class);
    target.flGuideView = Utils.findRequiredViewAsType(source, R.id.fl_guide_view, "field 'flGuideView'", FrameLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tvLocationAddress = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tvLocationAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onClick'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down_arrow, "field 'ivDownArrow' and method 'onClick'");
    target.ivDownArrow = Utils.castView(view, R.id.iv_down_arrow, "field 'ivDownArrow'", ImageView.class);
    ivDownArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onClick'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FrameLayout.class);
    // The map view is bound like any other view; this class does nothing about its lifecycle.
    target.mvMap = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mvMap'", MapView.class);
    target.ivMapVideoTxt = Utils.findRequiredViewAsType(source, R.id.iv_map_video_txt, "field 'ivMapVideoTxt'", TextView.class);
    target.ivMapVideoIv = Utils.findRequiredViewAsType(source, R.id.iv_map_video_iv, "field 'ivMapVideoIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_map_video_txt, "field 'rlMapVideoTxt' and method 'onClick'");
    target.rlMapVideoTxt = Utils.castView(view, R.id.rl_map_video_txt, "field 'rlMapVideoTxt'", RelativeLayout.class);
    rlMapVideoTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fragment_map, "field 'rlFragmentMap' and method 'onClick'");
    target.rlFragmentMap = Utils.castView(view, R.id.rl_fragment_map, "field 'rlFragmentMap'", RelativeLayout.class);
    rlFragmentMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlInvitationFriend = Utils.findRequiredViewAsType(source, R.id.rl_invitation_friend, "field 'rlInvitationFriend'", FrameLayout.class);
    target.tvInvitationFriend = Utils.findRequiredViewAsType(source, R.id.tv_invitation_friend, "field 'tvInvitationFriend'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.rlLocation = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
    // Only a listener is attached here, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_map_video, "method 'onClick'");
    onClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases every view reference the constructor created so the fragment no longer holds the old
   * view tree.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binder already cleared has a null target, so a second unbind fails here before touching
    // any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Fragment fields are cleared first; any fragment code that reads them after this point sees
    // null.
    target.llPanicBuying = null;
    target.tvMapDuoyu = null;
    target.ivMapDuoyu = null;
    target.rlMapDuoyu = null;
    target.expandLayout = null;
    target.ivCircle = null;
    target.tvVideo = null;
    target.recycler_view = null;
    target.rlSearchGuide = null;
    target.rlStoreGuide = null;
    target.rlEntertainmentGuide = null;
    target.tvJump1 = null;
    target.tvJump2 = null;
    target.tvJump4 = null;
    target.flGuideView = null;
    target.llSearch = null;
    target.tvLocationAddress = null;
    target.ivSearch = null;
    target.ivScan = null;
    target.ivDownArrow = null;
    target.llLocation = null;
    target.layout = null;
    target.mvMap = null;
    target.ivMapVideoTxt = null;
    target.ivMapVideoIv = null;
    target.rlMapVideoTxt = null;
    target.rlFragmentMap = null;
    target.rlInvitationFriend = null;
    target.tvInvitationFriend = null;
    target.ivLocation = null;
    target.rlLocation = null;

    // These fields are never null at this point: the constructor sets all eight or throws, and a
    // throwing constructor leaves no binder to unbind.
    rlMapDuoyuView.setOnClickListener(null);
    rlMapDuoyuView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    ivDownArrowView.setOnClickListener(null);
    ivDownArrowView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    rlMapVideoTxtView.setOnClickListener(null);
    rlMapVideoTxtView = null;
    rlFragmentMapView.setOnClickListener(null);
    rlFragmentMapView = null;
    onClickView.setOnClickListener(null);
    onClickView = null;

    // Cleared last so the null check above only trips after a full, successful unbind.
    this.target = null;
  }
}
