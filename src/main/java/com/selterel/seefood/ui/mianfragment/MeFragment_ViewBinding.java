/*
 * Links a MeFragment-type target to the views inside an inflated layout, and later undoes that
 * link. The constructor looks up each view by its resource id under source and writes it into the
 * matching field on the target. For the clickable views it also attaches a debouncing listener
 * that passes the clicked view to the target's single onClick method, and it keeps its own
 * reference to each of those views. unbind nulls every target field, detaches each listener
 * through those kept references and drops the target, after which this object can't be used again.
 * The constructor must finish before the target reads any bound field, and unbind must run at most
 * once.
 */
package com.selterel.seefood.ui.mianfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selterel.seefood.R;

/**
 * T may be MeFragment or a subclass. The target fields are assigned directly from this class in
 * the same package, so they can't be private.
 */
public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  /**
   * Holds the bound fragment; it is non-null from construction until unbind. unbind reads a null
   * value here as proof that it has already run.
   */
  protected T target;

  /**
   * Each field ending in View holds the same object that the target gets for that id. It is kept
   * here so unbind can still reach the view to remove its click listener after the target's own
   * field has been set to null.
   */
  private View llFavrableView;

  private View llFruitMoneyView;

  private View llRechargeView;

  private View ivMessageView;

  private View ivMyFourSelfView;

  private View rlMyOrderView;

  private View rlMyGameCenterView;

  private View ivAddressView;

  private View rlMyFruitAddressView;

  private View ivFriendDensityView;

  private View rlMyFruitFriendDensityView;

  private View ivMyPersonalTailorView;

  private View rlMyPersonalTailorView;

  private View ivPersonalSettingView;

  private View rlMyFruitPersonalSettingView;

  private View ivShareAppView;

  private View rlMyFruitShareAppView;

  private View ivFeedBackView;

  private View rlMyFeedBackView;

  private View ivContactUsView;

  private View rlMyFruitContactUsView;

  private View iv_zcodeView;

  private View rlMyShopView;

  private View rl_my_fruit_treeView;

  private View iv_wx_bindView;

  /**
   * Must run on the main thread because it calls setOnClickListener on live views. source is the
   * root searched for every id, and target is the fragment whose fields receive the views.
   */
  @UiThread
  public MeFragment_ViewBinding(final T target, View source) {
    // Stored before any lookup. If a lookup below throws, the constructor fails and no binding is
    // returned, but the target fields assigned before that point stay filled.
    this.target = target;

    // A reused scratch variable: each clickable view is fetched once as a plain View, then cast
    // for the target field, remembered here and given a listener, all from this one reference.
    View view;
    // findRequiredView throws IllegalStateException when source has no view with this id. The
    // description string names the field and the method only so that the error message says what
    // failed to bind.
    view = Utils.findRequiredView(source, R.id.ll_favrable, "field 'llFavrable' and method 'onClick'");
    // castView throws IllegalStateException if the found view is not a LinearLayout. Changing this
    // element's type in the layout therefore means changing the field type in MeFragment and the
    // class given here together.
    target.llFavrable = Utils.castView(view, R.id.ll_favrable, "field 'llFavrable'", LinearLayout.class);
    llFavrableView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click from one of
    // these listeners is still being handled, and re-enables clicks on a later main-thread
    // message. This keeps a quick double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener in this constructor calls the same target.onClick with the tapped view.
        // The fragment has to tell the views apart itself, for example by comparing
        // clickedView.getId() with the R.id values bound here.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fruit_money, "field 'llFruitMoney' and method 'onClick'");
    target.llFruitMoney = Utils.castView(view, R.id.ll_fruit_money, "field 'llFruitMoney'", LinearLayout.class);
    llFruitMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recharge, "field 'llRecharge' and method 'onClick'");
    target.llRecharge = Utils.castView(view, R.id.ll_recharge, "field 'llRecharge'", LinearLayout.class);
    llRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Same sequence of find, cast, remember and listen as above, but the required type is
    // ImageView, so the layout element at this id must be an ImageView or a subclass of it.
    view = Utils.findRequiredView(source, R.id.ivMessage, "field 'ivMessage' and method 'onClick'");
    target.ivMessage = Utils.castView(view, R.id.ivMessage, "field 'ivMessage'", ImageView.class);
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_four_self, "field 'ivMyFourSelf' and method 'onClick'");
    target.ivMyFourSelf = Utils.castView(view, R.id.iv_my_four_self, "field 'ivMyFourSelf'", ImageView.class);
    ivMyFourSelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call. No reference to them is kept in this class, because unbind has no listener to
    // remove from them.
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    target.ivMyOrder = Utils.findRequiredViewAsType(source, R.id.iv_my_order, "field 'ivMyOrder'", ImageView.class);
    // castView requires a LinearLayout at this id. The element's actual type, not the field's
    // name, decides what the layout has to contain for binding to succeed.
    view = Utils.findRequiredView(source, R.id.rl_my_order, "field 'rlMyOrder' and method 'onClick'");
    target.rlMyOrder = Utils.castView(view, R.id.rl_my_order, "field 'rlMyOrder'", LinearLayout.class);
    rlMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Lookups run top to bottom. When several ids are missing, only the first one in this sequence
    // is reported, and every target field assigned before it is already set.
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.ivMyFruitRepertory = Utils.findRequiredViewAsType(source, R.id.iv_my_fruit_repertory, "field 'ivMyFruitRepertory'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_game_center, "field 'rlMyGameCenter' and method 'onClick'");
    target.rlMyGameCenter = Utils.castView(view, R.id.rl_my_game_center, "field 'rlMyGameCenter'", LinearLayout.class);
    rlMyGameCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_address, "field 'ivAddress' and method 'onClick'");
    target.ivAddress = Utils.castView(view, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    ivAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // An iv_ id and an rl_ id on the same topic each get their own listener. onClick receives
    // whichever of the two views was tapped, so the fragment sees two different ids for them.
    view = Utils.findRequiredView(source, R.id.rl_my_fruit_address, "field 'rlMyFruitAddress' and method 'onClick'");
    target.rlMyFruitAddress = Utils.castView(view, R.id.rl_my_fruit_address, "field 'rlMyFruitAddress'", RelativeLayout.class);
    rlMyFruitAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_friend_density, "field 'ivFriendDensity' and method 'onClick'");
    target.ivFriendDensity = Utils.castView(view, R.id.iv_friend_density, "field 'ivFriendDensity'", ImageView.class);
    ivFriendDensityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_fruit_friend_density, "field 'rlMyFruitFriendDensity' and method 'onClick'");
    target.rlMyFruitFriendDensity = Utils.castView(view, R.id.rl_my_fruit_friend_density, "field 'rlMyFruitFriendDensity'", RelativeLayout.class);
    rlMyFruitFriendDensityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_personal_tailor, "field 'ivMyPersonalTailor' and method 'onClick'");
    target.ivMyPersonalTailor = Utils.castView(view, R.id.iv_my_personal_tailor, "field 'ivMyPersonalTailor'", ImageView.class);
    ivMyPersonalTailorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.textView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'textView10'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_personal_tailor, "field 'rlMyPersonalTailor' and method 'onClick'");
    target.rlMyPersonalTailor = Utils.castView(view, R.id.rl_my_personal_tailor, "field 'rlMyPersonalTailor'", RelativeLayout.class);
    rlMyPersonalTailorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_personal_setting, "field 'ivPersonalSetting' and method 'onClick'");
    target.ivPersonalSetting = Utils.castView(view, R.id.iv_personal_setting, "field 'ivPersonalSetting'", ImageView.class);
    ivPersonalSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_fruit_personal_setting, "field 'rlMyFruitPersonalSetting' and method 'onClick'");
    target.rlMyFruitPersonalSetting = Utils.castView(view, R.id.rl_my_fruit_personal_setting, "field 'rlMyFruitPersonalSetting'", RelativeLayout.class);
    rlMyFruitPersonalSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_app, "field 'ivShareApp' and method 'onClick'");
    target.ivShareApp = Utils.castView(view, R.id.iv_share_app, "field 'ivShareApp'", ImageView.class);
    ivShareAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_fruit_share_app, "field 'rlMyFruitShareApp' and method 'onClick'");
    target.rlMyFruitShareApp = Utils.castView(view, R.id.rl_my_fruit_share_app, "field 'rlMyFruitShareApp'", RelativeLayout.class);
    rlMyFruitShareAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_feed_back, "field 'ivFeedBack' and method 'onClick'");
    target.ivFeedBack = Utils.castView(view, R.id.iv_feed_back, "field 'ivFeedBack'", ImageView.class);
    ivFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_feed_back, "field 'rlMyFeedBack' and method 'onClick'");
    target.rlMyFeedBack = Utils.castView(view, R.id.rl_my_feed_back, "field 'rlMyFeedBack'", RelativeLayout.class);
    rlMyFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_contact_us, "field 'ivContactUs' and method 'onClick'");
    target.ivContactUs = Utils.castView(view, R.id.iv_contact_us, "field 'ivContactUs'", ImageView.class);
    ivContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_fruit_contact_us, "field 'rlMyFruitContactUs' and method 'onClick'");
    target.rlMyFruitContactUs = Utils.castView(view, R.id.rl_my_fruit_contact_us, "field 'rlMyFruitContactUs'", RelativeLayout.class);
    rlMyFruitContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Fields whose names use underscores are bound the same way as the others. The description
    // strings just quote each field name exactly as it is declared.
    view = Utils.findRequiredView(source, R.id.iv_zcode, "field 'iv_zcode' and method 'onClick'");
    target.iv_zcode = Utils.castView(view, R.id.iv_zcode, "field 'iv_zcode'", ImageView.class);
    iv_zcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvQianming = Utils.findRequiredViewAsType(source, R.id.tv_qianming, "field 'tvQianming'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_shop, "field 'rlMyShop' and method 'onClick'");
    target.rlMyShop = Utils.castView(view, R.id.rl_my_shop, "field 'rlMyShop'", LinearLayout.class);
    rlMyShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Bound as a plain View with no cast, so any element type at this id is accepted. The field
    // only has to be declared as View or a supertype of it.
    target.vHintDota = Utils.findRequiredView(source, R.id.v_hint_dota, "field 'vHintDota'");
    target.tvHontHint = Utils.findRequiredViewAsType(source, R.id.tv_hont_hint, "field 'tvHontHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_fruit_tree, "field 'rl_my_fruit_tree' and method 'onClick'");
    target.rl_my_fruit_tree = Utils.castView(view, R.id.rl_my_fruit_tree, "field 'rl_my_fruit_tree'", RelativeLayout.class);
    rl_my_fruit_treeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Last binding. Once the constructor returns normally, every target field assigned above holds
    // a non-null view, because each required lookup either returns a view or throws.
    view = Utils.findRequiredView(source, R.id.iv_wx_bind, "field 'iv_wx_bind' and method 'onClick'");
    target.iv_wx_bind = Utils.castView(view, R.id.iv_wx_bind, "field 'iv_wx_bind'", ImageView.class);
    iv_wx_bindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and the field writes below use one reference, even
    // though this.target itself is cleared at the end.
    T target = this.target;
    // A second call finds target null and throws IllegalStateException instead of reaching the
    // field writes below. Callers therefore have to pair each binding with at most one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields stops the fragment from holding on to this view hierarchy after
    // it is unbound. Any fragment code that reads these fields after unbind will see null.
    target.llFavrable = null;
    target.llFruitMoney = null;
    target.llRecharge = null;
    target.ivMessage = null;
    target.ivMyFourSelf = null;
    target.tvCash = null;
    target.ivMyOrder = null;
    target.rlMyOrder = null;
    target.textView6 = null;
    target.ivMyFruitRepertory = null;
    target.rlMyGameCenter = null;
    target.ivAddress = null;
    target.rlMyFruitAddress = null;
    target.ivFriendDensity = null;
    target.rlMyFruitFriendDensity = null;
    target.ivMyPersonalTailor = null;
    target.textView10 = null;
    target.rlMyPersonalTailor = null;
    target.ivPersonalSetting = null;
    target.rlMyFruitPersonalSetting = null;
    target.ivShareApp = null;
    target.rlMyFruitShareApp = null;
    target.ivFeedBack = null;
    target.rlMyFeedBack = null;
    target.ivContactUs = null;
    target.rlMyFruitContactUs = null;
    target.iv_zcode = null;
    target.tvName = null;
    target.tvQianming = null;
    target.rlMyShop = null;
    target.vHintDota = null;
    target.tvHontHint = null;
    target.rl_my_fruit_tree = null;
    target.iv_wx_bind = null;

    // Listeners are removed through the references kept in this class because the target fields
    // were just nulled. Each listener captures target, so leaving it set would keep the fragment
    // reachable from the views.
    llFavrableView.setOnClickListener(null);
    llFavrableView = null;
    llFruitMoneyView.setOnClickListener(null);
    llFruitMoneyView = null;
    llRechargeView.setOnClickListener(null);
    llRechargeView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    ivMyFourSelfView.setOnClickListener(null);
    ivMyFourSelfView = null;
    rlMyOrderView.setOnClickListener(null);
    rlMyOrderView = null;
    rlMyGameCenterView.setOnClickListener(null);
    rlMyGameCenterView = null;
    ivAddressView.setOnClickListener(null);
    ivAddressView = null;
    rlMyFruitAddressView.setOnClickListener(null);
    rlMyFruitAddressView = null;
    ivFriendDensityView.setOnClickListener(null);
    ivFriendDensityView = null;
    rlMyFruitFriendDensityView.setOnClickListener(null);
    rlMyFruitFriendDensityView = null;
    ivMyPersonalTailorView.setOnClickListener(null);
    ivMyPersonalTailorView = null;
    rlMyPersonalTailorView.setOnClickListener(null);
    rlMyPersonalTailorView = null;
    ivPersonalSettingView.setOnClickListener(null);
    ivPersonalSettingView = null;
    rlMyFruitPersonalSettingView.setOnClickListener(null);
    rlMyFruitPersonalSettingView = null;
    ivShareAppView.setOnClickListener(null);
    ivShareAppView = null;
    rlMyFruitShareAppView.setOnClickListener(null);
    rlMyFruitShareAppView = null;
    ivFeedBackView.setOnClickListener(null);
    ivFeedBackView = null;
    rlMyFeedBackView.setOnClickListener(null);
    rlMyFeedBackView = null;
    ivContactUsView.setOnClickListener(null);
    ivContactUsView = null;
    rlMyFruitContactUsView.setOnClickListener(null);
    rlMyFruitContactUsView = null;
    iv_zcodeView.setOnClickListener(null);
    iv_zcodeView = null;
    rlMyShopView.setOnClickListener(null);
    rlMyShopView = null;
    rl_my_fruit_treeView.setOnClickListener(null);
    rl_my_fruit_treeView = null;
    iv_wx_bindView.setOnClickListener(null);
    iv_wx_bindView = null;

    // Cleared last. This releases the fragment and makes any later unbind call fail the check at
    // the top of the method.
    this.target = null;
  }
}
