// Stand-in for the pickerview library's callback that gets the picked date, implemented by the app.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
