package com.selterel.seefood.modle.present.input;

import com.selterel.seefood.modle.common.ParamObject;

/**
 * One goods entry of PresentParam; no screen fills it.
 */
public class GoodsParam extends ParamObject {
}
