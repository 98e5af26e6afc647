/*
 * Describes one game: its id, name, status, type, links and artwork, description and rules, the
 * issue it belongs to, how many people have played, and the best scores for the day and for the
 * issue. It can also hold a list of further GameParam objects, so one instance may carry a whole
 * list of games. All values are strings except the two best scores, which are doubles and read 0.0
 * until set.
 */
package com.selterel.seefood.modle.present.input;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.annotion.Data;
import com.selterel.seefood.modle.common.ParamObject;

import java.util.List;

@ApiModel
@Data
public class GameParam extends ParamObject {
    private String id;
    @ApiModelProperty(dataType = "String", notes = "第几期", required = true)
    private String name;
    @ApiModelProperty(dataType = "String", notes = "游戏状态0-开启1关闭", required = true)
    private String status;
    @ApiModelProperty(dataType = "Integer", notes = "游戏类型", required = true)
    private String type;
    @ApiModelProperty(dataType = "String", notes = "游戏地址", required = false)
    private String url;
    @ApiModelProperty(dataType = "String", notes = "banner", required = false)
    private String banner;
    @ApiModelProperty(dataType = "String", notes = "icon", required = false)
    private String icon;
    @ApiModelProperty(dataType = "String", notes = "游戏介绍", required = false)
    private String detial;
    @ApiModelProperty(dataType = "String", notes = "游戏规则", required = false)
    private String rule;
    @ApiModelProperty(dataType = "Integer", notes = "游戏所属期", required = false)
    private String issue_id;
    @ApiModelProperty(dataType = "Integer", notes = "游戏已玩过人数", required = false)
    private String play_count;
    /**
     * A primitive double, so an unset score reads 0.0, not null, and cannot be told apart from a
     * real score of zero.
     */
    @ApiModelProperty(dataType = "java.math.BigDecimal", notes = "游戏今日最高成绩", required = false)
    private double day_max;
    @ApiModelProperty(dataType = "java.math.BigDecimal", notes = "游戏当期最高成绩", required = false)
    private double issue_max;
    /**
     * Nests more GameParam objects, so each entry can itself hold a list; the field name begins
     * with a capital letter, which shapes the setter below.
     */
    private List<GameParam> Datas;

    public String getBanner() {
        return banner;
    }

    public List<GameParam> getDatas() {
        return Datas;
    }

    public double getDay_max() {
        return day_max;
    }

    public String getDetial() {
        return detial;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getIssue_id() {
        return issue_id;
    }

    public double getIssue_max() {
        return issue_max;
    }

    public String getName() {
        return name;
    }

    public String getPlay_count() {
        return play_count;
    }

    public String getRule() {
        return rule;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    /**
     * The parameter is lowercase datas and the field is Datas, so the plain assignment reaches the
     * field without this; giving both the same name would assign the parameter to itself and leave
     * the field unchanged.
     */
    public void setDatas(List<GameParam> datas) {
        Datas = datas;
    }

    public void setDay_max(double day_max) {
        this.day_max = day_max;
    }

    public void setDetial(String detial) {
        this.detial = detial;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIssue_id(String issue_id) {
        this.issue_id = issue_id;
    }

    public void setIssue_max(double issue_max) {
        this.issue_max = issue_max;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlay_count(String play_count) {
        this.play_count = play_count;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Leaves out Datas, so nested games never appear in the text and printing cannot recurse
     * through them. The two scores print as decimals inside quotes, for example day_max='0.0' when
     * unset.
     */
    @Override
    public String toString() {
        return "GameParam{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", status='" + status + '\'' +
                ", type='" + type + '\'' +
                ", url='" + url + '\'' +
                ", banner='" + banner + '\'' +
                ", icon='" + icon + '\'' +
                ", detial='" + detial + '\'' +
                ", rule='" + rule + '\'' +
                ", issue_id='" + issue_id + '\'' +
                ", play_count='" + play_count + '\'' +
                ", day_max='" + day_max + '\'' +
                ", issue_max='" + issue_max + '\'' +
                '}';
    }
}
