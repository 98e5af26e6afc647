/*
 * Describes one stock in-or-out movement of a product at a warehouse as a Serializable bean with
 * snake_case fields. Each field's name repeats the name given in its ApiModelProperty annotation,
 * so the names used in output match the Java fields one to one. The getters and setters only read
 * and write the fields. The direction of the movement is the HouseType enum; quantities are a
 * Double and every other value is a String.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.enumeration.type.HouseType;

import java.io.Serializable;

/**
 * Every field type is a String, a Double or an enum, and all of these are serializable, so a whole
 * instance can go through Java serialization.
 */
public class StockInfo implements Serializable{

    @ApiModelProperty(name = "goods_name",dataType = "时间",notes = "商品名称")
    private String goods_name;
    @ApiModelProperty(name = "house_remark",dataType = "时间",notes = "出入库原因")
    private String house_remark;
    @ApiModelProperty(name = "convert_id",dataType = "时间",notes = "库存信息Id")
    private String convert_id;
    /**
     * A Double so the same field can hold either a piece count or a fractional weight, for example
     * 2.0 items or 0.35 of the base unit; it stays null until set.
     */
    @ApiModelProperty(name = "goods_count",dataType = "时间",notes = "商品数量/重量")
    private Double goods_count;
    @ApiModelProperty(name = "goods_image",dataType = "时间",notes = "商品图片")
    private String goods_image;
    /**
     * Typed as the HouseType enum, so only that enum's constants, or null, can mark a record as an
     * inbound or outbound movement.
     */
    @ApiModelProperty(name = "house_type",dataType = "时间",notes = "出入库标志")
    private HouseType house_type;
    @ApiModelProperty(name = "goods_id",dataType = "时间",notes = "商品id")
    private String goods_id;
    /**
     * Held as a String, so this class does no price arithmetic or rounding; callers parse it if
     * they need a number.
     */
    @ApiModelProperty(name = "unit_price",dataType = "时间",notes = "商品价格")
    private String unit_price;
    /**
     * Names the unit that goods_count is measured in, which is how a reader tells a count from a
     * weight.
     */
    @ApiModelProperty(name = "base_unit",dataType = "时间",notes = "基础单位")
    private String base_unit;
    @ApiModelProperty(name = "warehouse_id",dataType = "时间",notes = "仓库id")
    private String warehouse_id;
    /**
     * Kept as text with no parsing, so its format is whatever the producer wrote.
     */
    @ApiModelProperty(name = "convert_time",dataType = "时间",notes = "出入库时间")
    private String convert_time;

    public String getBase_unit() {
        return base_unit;
    }

    public String getConvert_id() {
        return convert_id;
    }

    public String getConvert_time() {
        return convert_time;
    }

    public Double getGoods_count() {
        return goods_count;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getHouse_remark() {
        return house_remark;
    }

    public HouseType getHouse_type() {
        return house_type;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public String getWarehouse_id() {
        return warehouse_id;
    }

    public void setBase_unit(String base_unit) {
        this.base_unit = base_unit;
    }

    public void setConvert_id(String convert_id) {
        this.convert_id = convert_id;
    }

    public void setConvert_time(String convert_time) {
        this.convert_time = convert_time;
    }

    /**
     * Accepts null, which leaves the quantity unknown rather than zero.
     */
    public void setGoods_count(Double goods_count) {
        this.goods_count = goods_count;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setHouse_remark(String house_remark) {
        this.house_remark = house_remark;
    }

    public void setHouse_type(HouseType house_type) {
        this.house_type = house_type;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public void setWarehouse_id(String warehouse_id) {
        this.warehouse_id = warehouse_id;
    }
}
