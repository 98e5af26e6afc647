/*
 * Maps the drawables the UI draws with to fields of one class, so renaming a drawable file means
 * changing only the right-hand side of its field.
 */
package com.easemob.redpacketui;

/**
 * Icons and images of the red-packet UI. Each field is the id aapt links for the resource of the
 * same name (com.easemob.redpacketui.R); a camelCase name, which a resource file cannot have, is
 * linked as "rp_" and the name in snake case (bankListItem: rp_bank_list_item).
 */
public final class DrawableRes {
    /**
     * Each camelCase pay icon has a Disabled twin that links the same file name with _disabled
     * added; for example, jdIconDisabled links rp_jd_icon_disabled.
     */
    public static final int aliPayIcon = R.drawable.rp_ali_pay_icon;
    public static final int aliPayIconDisabled = R.drawable.rp_ali_pay_icon_disabled;
    /**
     * Snake-case fields link the resource of exactly their own name, with no rp_ added.
     */
    public static final int anyone_avatar = R.drawable.anyone_avatar;
    public static final int balance_disabled_icon = R.drawable.balance_disabled_icon;
    public static final int bank_icon = R.drawable.bank_icon;
    public static final int cert_status_1_left = R.drawable.cert_status_1_left;
    public static final int cert_status_1_right = R.drawable.cert_status_1_right;
    public static final int changeIcon = R.drawable.rp_change_icon;
    public static final int changeIconDisabled = R.drawable.rp_change_icon_disabled;
    /**
     * default_avatar and rp_default_avatar are two separate resources; the rp_ in the second is
     * part of its own name and does not come from the camelCase rule.
     */
    public static final int default_avatar = R.drawable.default_avatar;
    public static final int default_detail_bg = R.drawable.default_detail_bg;
    public static final int group_member_tag = R.drawable.group_member_tag;
    public static final int jdIcon = R.drawable.rp_jd_icon;
    public static final int jdIconDisabled = R.drawable.rp_jd_icon_disabled;
    public static final int member_type_icon = R.drawable.member_type_icon;
    public static final int payTypeTwoIcon = R.drawable.rp_pay_type_two_icon;
    public static final int rand_type_icon = R.drawable.rand_type_icon;
    public static final int rp_default_avatar = R.drawable.rp_default_avatar;
    public static final int rp_edit_pay_balance_icon = R.drawable.rp_edit_pay_balance_icon;
    public static final int rp_pay_alipay = R.drawable.rp_pay_alipay;
    public static final int rp_pay_balance = R.drawable.rp_pay_balance;
    public static final int rp_pay_wechat = R.drawable.rp_pay_wechat;
    public static final int wxPayIcon = R.drawable.rp_wx_pay_icon;
    public static final int wxPayIconDisabled = R.drawable.rp_wx_pay_icon_disabled;
}
