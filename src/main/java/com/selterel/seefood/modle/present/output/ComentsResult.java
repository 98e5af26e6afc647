/*
 * Holds one moments post: its author, text, image, link, address, creation time and praise state,
 * plus a list of UserComentsResult comments and a list of UserInfoBean users who praised it. Each
 * field carries an @ApiModelProperty note naming a data type that often differs from the Java
 * type, so ids and the timestamp are held as Strings. The class declares no toString of its own.
 * Getters return stored values as they are, and setters replace them without checks.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.common.OutPutObject;
import com.selterel.seefood.modle.enumeration.type.IsPraise;

import java.util.List;

public class ComentsResult extends OutPutObject {
  /**
   * 创建时间
   **/
  @ApiModelProperty(dataType = "Timestamp", notes = "创建时间")
  private String createTime = null;
  /**
   * 是否已经点赞
   **/
  @ApiModelProperty(dataType = "IsPraise", notes = "是否已经点赞")
  private IsPraise isPraise = null;
  /**
   * 地址
   **/
  @ApiModelProperty(dataType = "String", notes = "地址")
  private String momentsAddress = null;
  /**
   * 动态内容
   **/
  @ApiModelProperty(dataType = "String", notes = "动态内容")
  private String momentsContent = null;
  /**
   * 动态ID
   **/
  @ApiModelProperty(dataType = "Long", notes = "动态ID")
  private String momentsId = null;
  /**
   * 动态图片
   **/
  @ApiModelProperty(dataType = "String", notes = "动态图片")
  private String momentsImage = null;
  /**
   * 动态链接
   **/
  @ApiModelProperty(dataType = "String", notes = "动态链接")
  private String momentsLink = null;
  /**
   * 评论列表
   **/
  @ApiModelProperty(dataType = "UserComentsResult", notes = "评论列表")
  private List<UserComentsResult> userCommentsList = null;
  /**
   * 用户头像
   **/
  @ApiModelProperty(dataType = "String", notes = "用户头像")
  private String userIcon = null;
  /**
   * 用户ID
   **/
  @ApiModelProperty(dataType = "Long", notes = "用户ID")
  private String userId = null;
  /**
   *  点赞用户列表
   **/
  @ApiModelProperty(dataType = "UserInfoResult", notes = "点赞用户列表")
  private List<UserInfoBean> userList = null;
  /**
   * 用户昵称
   **/
  @ApiModelProperty(dataType = "String", notes = "用户昵称")
  private String userNickname = null;

  /**
   * createTime is annotated as a Timestamp but stored as a String. Callers must parse it before
   * comparing or formatting, because no conversion happens in this class.
   */
  public String getCreateTime() {
    return createTime;
  }

  /**
   * isPraise is the only field of type IsPraise. It stays null until set, so check for null before
   * comparing it with an IsPraise value.
   */
  public IsPraise getIsPraise() {
    return isPraise;
  }

  public String getMomentsAddress() {
    return momentsAddress;
  }

  public String getMomentsContent() {
    return momentsContent;
  }

  /**
   * momentsId and userId are annotated Long but held as Strings. Turning "42" into a number needs
   * Long.parseLong, which throws NumberFormatException on null or non-numeric text.
   */
  public String getMomentsId() {
    return momentsId;
  }

  public String getMomentsImage() {
    return momentsImage;
  }

  public String getMomentsLink() {
    return momentsLink;
  }

  /**
   * Returns the stored list reference, so edits by the caller change this object. The list is
   * null, not empty, until set.
   */
  public List<UserComentsResult> getUserCommentsList() {
    return userCommentsList;
  }

  public String getUserIcon() {
    return userIcon;
  }

  public String getUserId() {
    return userId;
  }

  /**
   * userList holds UserInfoBean entries, while its annotation names UserInfoResult as the data
   * type.
   */
  public List<UserInfoBean> getUserList() {
    return userList;
  }

  public String getUserNickname() {
    return userNickname;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public void setIsPraise(IsPraise isPraise) {
    this.isPraise = isPraise;
  }

  public void setMomentsAddress(String momentsAddress) {
    this.momentsAddress = momentsAddress;
  }

  public void setMomentsContent(String momentsContent) {
    this.momentsContent = momentsContent;
  }

  public void setMomentsId(String momentsId) {
    this.momentsId = momentsId;
  }

  public void setMomentsImage(String momentsImage) {
    this.momentsImage = momentsImage;
  }

  public void setMomentsLink(String momentsLink) {
    this.momentsLink = momentsLink;
  }

  public void setUserCommentsList(List<UserComentsResult> userCommentsList) {
    this.userCommentsList = userCommentsList;
  }

  public void setUserIcon(String userIcon) {
    this.userIcon = userIcon;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setUserList(List<UserInfoBean> userList) {
    this.userList = userList;
  }

  public void setUserNickname(String userNickname) {
    this.userNickname = userNickname;
  }
}
