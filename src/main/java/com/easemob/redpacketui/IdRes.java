/*
 * Gives the red-packet screens one class through which to name the view ids they look up. An id is
 * not tied to one layout: several layouts may declare the same id, and a lookup returns a matching
 * view under the view it starts from. Which view a field reaches therefore depends on the layout
 * that was inflated.
 */
package com.easemob.redpacketui;

/**
 * Ids of the views the red-packet screens look up (set one). Each field is the id aapt links for the
 * id resource of the same name (com.easemob.redpacketui.R).
 */
public final class IdRes {
    /**
     * Fields are sorted by name in ASCII order, where a capital letter comes before an underscore,
     * so scrollView precedes scroll_container.
     */
    public static final int amount = R.id.amount;
    /**
     * Generated id values are fixed only within one build, so these numbers must not be saved
     * across runs, for example in preferences.
     */
    public static final int btn_all = R.id.btn_all;
    public static final int btn_camera = R.id.btn_camera;
    public static final int btn_confirm = R.id.btn_confirm;
    public static final int btn_dialog_cancel = R.id.btn_dialog_cancel;
    public static final int btn_dialog_confirm = R.id.btn_dialog_confirm;
    public static final int btn_gallery = R.id.btn_gallery;
    public static final int btn_next = R.id.btn_next;
    public static final int btn_small_lqt = R.id.btn_small_lqt;
    public static final int btn_submit_id_card = R.id.btn_submit_id_card;
    public static final int btn_transfer = R.id.btn_transfer;
    public static final int close = R.id.close;
    public static final int confirm = R.id.confirm;
    public static final int content = R.id.content;
    public static final int et_amount = R.id.et_amount;
    public static final int et_transfer_amount = R.id.et_transfer_amount;
    public static final int greeting = R.id.greeting;
    public static final int greeting_nickname = R.id.greeting_nickname;
    public static final int greeting_refresh = R.id.greeting_refresh;
    public static final int iv_clear_number = R.id.iv_clear_number;
    public static final int iv_close = R.id.iv_close;
    public static final int iv_id_card_back = R.id.iv_id_card_back;
    public static final int iv_id_card_front = R.id.iv_id_card_front;
    public static final int iv_transfer_avatar = R.id.iv_transfer_avatar;
    public static final int layout_id_card_info = R.id.layout_id_card_info;
    public static final int layout_id_card_upload = R.id.layout_id_card_upload;
    public static final int messageText = R.id.messageText;
    public static final int pwd_root = R.id.pwd_root;
    /**
     * Removing an id from every layout fails the build at its field, so the field has to go with
     * it.
     */
    public static final int pwd_rst = R.id.pwd_rst;
    public static final int recharge_amount = R.id.recharge_amount;
    public static final int recycler_view = R.id.recycler_view;
    public static final int rl_content = R.id.rl_content;
    public static final int scrollView = R.id.scrollView;
    public static final int scroll_container = R.id.scroll_container;
    public static final int send = R.id.send;
    public static final int tips_anchor = R.id.tips_anchor;
    public static final int toAvatar = R.id.toAvatar;
    public static final int transfer_layout = R.id.transfer_layout;
    public static final int tv_bank_card = R.id.tv_bank_card;
    public static final int tv_dialog_message = R.id.tv_dialog_message;
    public static final int tv_dialog_title = R.id.tv_dialog_title;
    public static final int tv_id_card_name = R.id.tv_id_card_name;
    public static final int tv_id_card_number = R.id.tv_id_card_number;
    public static final int tv_popup_msg = R.id.tv_popup_msg;
    public static final int tv_transfer_name = R.id.tv_transfer_name;
    public static final int tv_verify_hint = R.id.tv_verify_hint;
    public static final int tv_wallet_balance = R.id.tv_wallet_balance;
    public static final int verify_id_layout = R.id.verify_id_layout;
}
