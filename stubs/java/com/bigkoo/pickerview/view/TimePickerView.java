// Stand-in for the pickerview library's time picker: show() opens a dialog with Android's
// DatePicker on the start date; its confirm button hands the picked day (at the start date's time
// of day) to the OnTimeSelectListener, its cancel button closes it.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final Calendar date;
    private final String title;
    private final OnTimeSelectListener listener;

    public TimePickerView(Context context, Calendar date, String title, OnTimeSelectListener listener) {
        this.context = context;
        this.date = date;
        this.title = title;
        this.listener = listener;
    }

    public void show() {
        final DatePicker picker = new DatePicker(context);
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(picker)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        date.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                        listener.onTimeSelect(date.getTime(), null);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
