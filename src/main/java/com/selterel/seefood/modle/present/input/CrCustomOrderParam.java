package com.selterel.seefood.modle.present.input;

import com.selterel.seefood.modle.common.ParamObject;

/**
 * Body of creating a custom order; no screen fills it.
 */
public class CrCustomOrderParam extends ParamObject {
}
