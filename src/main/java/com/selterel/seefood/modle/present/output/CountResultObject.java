package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

/**
 * Reply carrying only code and message.
 */
public class CountResultObject extends OutPutObject {
}
