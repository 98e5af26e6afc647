package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

/**
 * One customer label of CustLabelList; no screen reads its fields.
 */
public class CustLabelResult extends OutPutObject {
}
