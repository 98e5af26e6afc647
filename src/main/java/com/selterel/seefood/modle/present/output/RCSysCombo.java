/*
 * Describes a recommended combo defined by the system: its square, large and medium images, its
 * name, price, shelf and recommend flags, its id and the goods it holds. Apart from the goods list
 * and a boolean selection flag, every value is a string that starts null, so the price and the two
 * flags reach callers unparsed. It extends no base class, and it is the element type of
 * RCSysComboList.
 */
package com.selterel.seefood.modle.present.output;

import java.util.List;

/**
 * 推荐商品套餐（系统）
 */
public class RCSysCombo {
    /**
     * 方形图片
     */
    private String comboDimageF=null;
    /**
     * 大图片
     */
    private String comboImageD=null;
    /**
     * 中图片
     */
    private String comboImageM=null;
    /**
     * 套餐名称
     */
    private String comboName=null;
    /**
     * 套餐价格
     */
    private String comboPrice=null;
    /**
     * 商品集
     */
    private List<GoodsInfoResult> goodsList=null;
    /**
     * 是否上架
     */
    private String ifShelves=null;
    /**
     * 是否推荐
     */
    private String isRecommend = null;
    /**
     * 套餐id
     */
    private String sysComboId=null;
    /**
     * 是否选中
     */
    private boolean isCheck=false;

    public RCSysCombo() {
    }

    public String getComboDimageF() {
        return comboDimageF;
    }

    public String getComboImageD() {
        return comboImageD;
    }

    public String getComboImageM() {
        return comboImageM;
    }

    public String getComboName() {
        return comboName;
    }

    public String getComboPrice() {
        return comboPrice;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned reference
     * show up in this combo; it is null until setGoodsList is called.
     */
    public List<GoodsInfoResult> getGoodsList() {
        return goodsList;
    }

    /**
     * ifShelves and isRecommend are strings, not booleans, so callers must compare them against
     * whatever text values the source sends.
     */
    public String getIfShelves() {
        return ifShelves;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public String getSysComboId() {
        return sysComboId;
    }

    /**
     * isCheck starts false; under JavaBeans naming, isCheck and setCheck form a boolean property
     * named check.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setComboDimageF(String comboDimageF) {
        this.comboDimageF = comboDimageF;
    }

    public void setComboImageD(String comboImageD) {
        this.comboImageD = comboImageD;
    }

    public void setComboImageM(String comboImageM) {
        this.comboImageM = comboImageM;
    }

    public void setComboName(String comboName) {
        this.comboName = comboName;
    }

    public void setComboPrice(String comboPrice) {
        this.comboPrice = comboPrice;
    }

    public void setGoodsList(List<GoodsInfoResult> goodsList) {
        this.goodsList = goodsList;
    }

    public void setIfShelves(String ifShelves) {
        this.ifShelves = ifShelves;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setSysComboId(String sysComboId) {
        this.sysComboId = sysComboId;
    }

    @Override
    public String toString() {
        return "RCSysCombo{" +
                "comboDimageF='" + comboDimageF + '\'' +
                ", comboImageD='" + comboImageD + '\'' +
                ", comboImageM='" + comboImageM + '\'' +
                ", comboName='" + comboName + '\'' +
                ", comboPrice='" + comboPrice + '\'' +
                ", goodsList=" + goodsList +
                ", ifShelves='" + ifShelves + '\'' +
                ", isRecommend='" + isRecommend + '\'' +
                ", sysComboId='" + sysComboId + '\'' +
                '}';
    }
}
