/*
 * Exposes id, on/off state and start time of the map activity, all as text; callers compare
 * onOffType with "on" themselves and turn startTime into a number with Long.parseLong.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

/**
 * The running map activity; onOffType is "on" or "off", startTime epoch millis as text.
 */
public class MapActivityInfo extends OutPutObject {
    private String mapActivityId;
    private String onOffType;
    private String startTime;

    public String getMapActivityId() {
        return mapActivityId;
    }

    public String getOnOffType() {
        return onOffType;
    }

    public String getStartTime() {
        return startTime;
    }
}
