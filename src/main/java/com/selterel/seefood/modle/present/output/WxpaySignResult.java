package com.selterel.seefood.modle.present.output;

/**
 * WeChat pay signing reply of the video call, the same fields as WxSignResult.
 */
public class WxpaySignResult extends WxSignResult {
}
