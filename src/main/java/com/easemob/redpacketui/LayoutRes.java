/*
 * Names every layout the red-packet UI inflates through one class. Each field resolves to a file
 * in res/layout named after its resource, so a new layout needs both its file and a field here. A
 * file removed without its field fails the build.
 */
package com.easemob.redpacketui;

/**
 * Layouts of the red-packet screens, dialogs, list items and widgets. Each field is the id aapt
 * links for the resource of the same name (com.easemob.redpacketui.R); a camelCase name, which a
 * resource file cannot have, is linked as "rp_" and the name in snake case (bankListItem:
 * rp_bank_list_item).
 */
public final class LayoutRes {
    /**
     * Snake-case fields link the file of the same name, with nothing added.
     */
    public static final int add_bank_card_dialog = R.layout.add_bank_card_dialog;
    /**
     * Layout file names may hold only lower-case letters, digits and underscores, which is why
     * camelCase fields go through the rp_ snake-case mapping.
     */
    public static final int bankListItem = R.layout.rp_bank_list_item;
    /**
     * cardSelectItem gives rp_card_select_item: the rule puts an underscore before each capital,
     * lower-cases it and adds rp_ in front.
     */
    public static final int cardSelectItem = R.layout.rp_card_select_item;
    public static final int contact_header_item = R.layout.contact_header_item;
    public static final int contact_item = R.layout.contact_item;
    public static final int dialog_pay_choose = R.layout.dialog_pay_choose;
    public static final int dialog_verify_sms_code_layout = R.layout.dialog_verify_sms_code_layout;
    public static final int dialog_withdraw_pwd = R.layout.dialog_withdraw_pwd;
    /**
     * dividerLayout links rp_divider_layout, a separate file from divider_item below.
     */
    public static final int dividerLayout = R.layout.rp_divider_layout;
    public static final int divider_item = R.layout.divider_item;
    public static final int fragment_ad_packet = R.layout.fragment_ad_packet;
    public static final int fragment_bank_info_layout = R.layout.fragment_bank_info_layout;
    public static final int fragment_base_list = R.layout.fragment_base_list;
    public static final int fragment_bind_card = R.layout.fragment_bind_card;
    public static final int fragment_card_list = R.layout.fragment_card_list;
    public static final int fragment_change = R.layout.fragment_change;
    public static final int fragment_layout_pwd_pay = R.layout.fragment_layout_pwd_pay;
    public static final int fragment_layout_unfold_packet = R.layout.fragment_layout_unfold_packet;
    public static final int fragment_money_detail = R.layout.fragment_money_detail;
    public static final int fragment_packet_detail_layout = R.layout.fragment_packet_detail_layout;
    public static final int fragment_transfer = R.layout.fragment_transfer;
    public static final int fragment_verify_id = R.layout.fragment_verify_id;
    public static final int fragment_withdraw = R.layout.fragment_withdraw;
    public static final int hint_dialog_layout = R.layout.hint_dialog_layout;
    public static final int list_footer_item = R.layout.list_footer_item;
    /**
     * The camelCase run from loadingView to payTypeItem follows the same rule; for example,
     * passwordViewLayout gives rp_password_view_layout.
     */
    public static final int loadingView = R.layout.rp_loading_view;
    public static final int messageView = R.layout.rp_message_view;
    public static final int passwordTextLayout = R.layout.rp_password_text_layout;
    public static final int passwordViewLayout = R.layout.rp_password_view_layout;
    public static final int payTypeItem = R.layout.rp_pay_type_item;
    public static final int popup_tips = R.layout.popup_tips;
    public static final int received_detail_item = R.layout.received_detail_item;
    public static final int received_header_item = R.layout.received_header_item;
    public static final int received_packet_item = R.layout.received_packet_item;
    public static final int received_summary_item = R.layout.received_summary_item;
    /**
     * Fields that already start with rp_ are snake case and link their own name unchanged, not
     * rp_rp_.
     */
    public static final int rp_activity_transfer_detail = R.layout.rp_activity_transfer_detail;
    public static final int rp_activity_web_view = R.layout.rp_activity_web_view;
    public static final int rp_dialog_pay = R.layout.rp_dialog_pay;
    public static final int rp_dialog_tips = R.layout.rp_dialog_tips;
    public static final int rp_fragment_phone_captcha = R.layout.rp_fragment_phone_captcha;
    public static final int rp_fragment_recharge = R.layout.rp_fragment_recharge;
    public static final int rp_fragment_record = R.layout.rp_fragment_record;
    public static final int rp_fragment_send_packet = R.layout.rp_fragment_send_packet;
    public static final int sent_packet_item = R.layout.sent_packet_item;
    public static final int sent_summary_item = R.layout.sent_summary_item;
}
