/*
 * Serializable pair of TYPE and DATA strings. The fields are public, so they can be set directly
 * or through the setters.
 */
package com.selterel.seefood.modle;

public class StatusCodeBean extends BaseBean {

    public String DATA;
    public String TYPE;

    public String getDATA() {
        return DATA;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setDATA(String DATA) {
        this.DATA = DATA;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    /**
     * TYPE is printed first and in quotes. DATA is printed second and without quotes, so a null
     * DATA shows as DATA=null.
     */
    @Override
    public String toString() {
        return "StatusCodeBean{" +
                "TYPE='" + TYPE + '\'' +
                ", DATA=" + DATA +
                '}';
    }
}
