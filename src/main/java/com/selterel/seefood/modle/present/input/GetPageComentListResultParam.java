package com.selterel.seefood.modle.present.input;

import com.selterel.seefood.modle.common.ParamObject;

/**
 * Body of the paged moment list of the old endpoint; no screen fills it.
 */
public class GetPageComentListResultParam extends ParamObject {
}
