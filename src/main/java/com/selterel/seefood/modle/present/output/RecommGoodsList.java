/*
 * Holds a list of recommended GoodsResult items, with ApiModelProperty metadata for the API
 * documentation and its own accessors and toString.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.annotion.Builder.Builder;
import com.selterel.seefood.modle.annotion.Data;
import com.selterel.seefood.modle.annotion.ToString;
import com.selterel.seefood.modle.common.ParamObject;

import java.util.List;

/**
 * 推荐商品列表
 */
@ApiModel
@Builder
@Data
@ToString
public class RecommGoodsList extends ParamObject {

	/**
	 * 商品列表
	 */
	@ApiModelProperty(dataType="java.util.List",notes="推荐商品列表")
	private List<GoodsResult> list;

	/**
	 * Returns the stored list itself, so edits made through the result change this object; it is
	 * null until setList is called.
	 */
	public List<GoodsResult> getList() {
		return list;
	}

	public void setList(List<GoodsResult> list) {
		this.list = list;
	}

	@Override
	public String toString() {
		return "RecommGoodsList{" +
				"list=" + list +
				'}';
	}

}
