package com.selterel.seefood.modle;

import com.selterel.seefood.modle.common.OutPutObject;

/**
 * Reply to a verify code request: code 0 means the SMS was sent.
 */
public class VerifycodeBean extends OutPutObject {
}
