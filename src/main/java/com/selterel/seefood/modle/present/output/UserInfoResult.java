package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

/**
 * A user of a moment's like list.
 */
public class UserInfoResult extends OutPutObject {
}
