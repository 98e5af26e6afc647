/*
 * Immutable value: all fields are set in a constructor and only read afterwards.
 */
package com.selterel.seefood.modle;

/**
 * One delivery slot of the time picker: id is the day as epoch millis, name the label shown
 * (for example "9:30~10:30" or "立即送达"), time the date and hour range
 * ("yyyy-MM-dd,9:30-10:30"), week the weekday text. An empty time marks a day without delivery;
 * name then holds the notice to show.
 */
public class Pickers {
    private long id;
    private String name;
    private String time;
    private String week;

    public Pickers(long id, String name, String time, String week) {
        this.id = id;
        this.name = name;
        this.time = time;
        this.week = week;
    }

    /**
     * For entries without a weekday text; week is null then.
     */
    public Pickers(long id, String name, String time) {
        this(id, name, time, null);
    }

    /**
     * Entries of the same day share this value, since it marks the day rather than the slot.
     */
    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getWeek() {
        return week;
    }

    /**
     * The wheel shows each entry through toString, so this is the slot label.
     */
    @Override
    public String toString() {
        return name;
    }
}
