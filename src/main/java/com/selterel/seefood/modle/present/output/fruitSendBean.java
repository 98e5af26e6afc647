/*
 * Holds display text for one item: titles, content, two description lines, a header image
 * reference and a "nice" value, plus an int content image. Every String getter returns an empty
 * string in place of null, so callers can bind the values to text without null checks. The setters
 * store whatever they receive, null included.
 */
package com.selterel.seefood.modle.present.output;

public class fruitSendBean {
    private String headimg;
    /**
     * contentImage is an int, not a String, so it has no null fallback and reads 0 when unset.
     */
    private int contentImage;
    private String dec;
    private String sendTitle;
    private String sendSubTitle;
    private String sendContent;
    private String descritionContent;
    private String descritionSubContent;
    private String nice;

    public int getContentImage() {
        return contentImage;
    }

    public String getDec() {
        // The fallback applies only on read; the field itself stays null, so any code that reads
        // the field directly bypasses it.
        return dec==null?"":dec;
    }

    public String getDescritionContent() {
        return descritionContent==null?"":descritionContent;
    }

    public String getDescritionSubContent() {
        return descritionSubContent==null?"":descritionSubContent;
    }

    public String getHeadimg() {
        return headimg==null?"":headimg;
    }

    public String getNice() {
        return nice==null?"":nice;
    }

    public String getSendContent() {
        return sendContent==null?"":sendContent;
    }

    public String getSendSubTitle() {
        return sendSubTitle==null?"":sendSubTitle;
    }

    public String getSendTitle() {
        return sendTitle==null?"":sendTitle;
    }

    public void setContentImage(int contentImage) {
        this.contentImage = contentImage;
    }

    public void setDec(String dec) {
        this.dec = dec;
    }

    public void setDescritionContent(String descritionContent) {
        this.descritionContent = descritionContent;
    }

    public void setDescritionSubContent(String descritionSubContent) {
        this.descritionSubContent = descritionSubContent;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setNice(String nice) {
        this.nice = nice;
    }

    public void setSendContent(String sendContent) {
        this.sendContent = sendContent;
    }

    public void setSendSubTitle(String sendSubTitle) {
        this.sendSubTitle = sendSubTitle;
    }

    public void setSendTitle(String sendTitle) {
        this.sendTitle = sendTitle;
    }
}
