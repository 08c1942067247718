// Small replacement for the time picker's value: an hour and a minute.
package com.akexorcist.snaptimepicker;

public class TimeValue {
    private final int hour;
    private final int minute;

    public TimeValue(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }
}
