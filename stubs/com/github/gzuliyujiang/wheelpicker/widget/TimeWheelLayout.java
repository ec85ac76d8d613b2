// Stand-in for the wheel picker's TimeWheelLayout; DataProvider holds it, and the profile screen
// picks the birthday on it: year, month and day wheels (platform NumberPickers), the day wheel
// kept within the chosen month.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * The library's TimeWheelLayout picks hours, minutes and seconds; this stub shows year, month and
 * day wheels instead.
 */
public class TimeWheelLayout extends LinearLayout {
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;

    public TimeWheelLayout(Context context) {
        super(context);
        yearWheel = wheel(1900, Calendar.getInstance().get(Calendar.YEAR));
        monthWheel = wheel(1, 12);
        dayWheel = wheel(1, 31);
        NumberPicker.OnValueChangeListener fitDays = (picker, oldValue, newValue) -> fitDays();
        yearWheel.setOnValueChangedListener(fitDays);
        monthWheel.setOnValueChangedListener(fitDays);
        setDefaultValue(2000, 1, 1);
    }

    private NumberPicker wheel(int min, int max) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        addView(picker);
        return picker;
    }

    private void fitDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(yearWheel.getValue(), monthWheel.getValue() - 1, 1);
        dayWheel.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void setDefaultValue(int year, int month, int day) {
        yearWheel.setValue(year);
        monthWheel.setValue(month);
        fitDays();
        dayWheel.setValue(day);
    }

    public int getSelectedYear() {
        return yearWheel.getValue();
    }

    public int getSelectedMonth() {
        return monthWheel.getValue();
    }

    public int getSelectedDay() {
        return dayWheel.getValue();
    }
}
