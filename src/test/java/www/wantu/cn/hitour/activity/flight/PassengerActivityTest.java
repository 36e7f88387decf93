package www.wantu.cn.hitour.activity.flight;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.filight.FlightDetailRecyclerViewAdapter;

public class PassengerActivityTest extends AppTestBase {

    static View find(View v, Class<?> c) {
        if (c.isInstance(v)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { View r = find(((ViewGroup) v).getChildAt(i), c); if (r != null) return r; }
        return null;
    }

    @Test
    public void addsPassenger() {
        login();
        FlightDetailActivity a = FlightDetailActivityTest.detail("SHA", "BJS", "1", true, "D." + FlightDetailActivityTest.day(1) + ".MU5101.R");
        FlightDetailActivityTest.laid(a, R.id.flight_detail_rv).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.reserve_bt).performClick();
        settle();
        FlightDetailActivityTest.row(a, FlightDetailRecyclerViewAdapter.SelectPassengerViewHolder.class).itemView.findViewById(R.id.add_new_passenger_ll).performClick();
        Intent pi = shadowOf(a).getNextStartedActivityForResult().intent;
        PassengerActivity p = open(PassengerActivity.class, pi);
        RecyclerView rv = FlightListActivityTest.laid(p, R.id.passenger_fields_rl);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            System.out.println("FIELD " + i + " " + rv.findViewHolderForAdapterPosition(i).getClass().getSimpleName());
            FlightListActivityTest.dumpIds(rv.findViewHolderForAdapterPosition(i).itemView, "  ");
        }
        p.findViewById(R.id.header_right_item).performClick();
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        ((EditText) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fields_text_et)).setText("王五");
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.fields_text_et).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + d);
        ((AlertDialog) d).getListView().performItemClick(null, 1, 1);
        settle();
        rv = FlightListActivityTest.laid(p, R.id.passenger_fields_rl);
        System.out.println("rows now " + rv.getAdapter().getItemCount());
        ((EditText) rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.fields_text_et)).setText("E1234567");
        rv.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.fields_text_et).performClick();
        Dialog dd = ShadowDialog.getLatestDialog();
        DatePicker dp = (DatePicker) find(dd.getWindow().getDecorView(), DatePicker.class);
        dp.updateDate(1990, 2, 7);
        ((android.app.AlertDialog) dd).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        rv = FlightListActivityTest.laid(p, R.id.passenger_fields_rl);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) System.out.println("VAL " + ((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.fields_text_et)).getText());
        p.findViewById(R.id.header_right_item).performClick();
        settle();
        System.out.println("TOAST2 " + ShadowToast.getTextOfLatestToast() + " result " + shadowOf(p).getResultCode());
        shadowOf(a).receiveResult(pi, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        settle();
        FlightDetailActivityTest.dumpRows(FlightDetailActivityTest.laid(a, R.id.flight_detail_rv));
    }
}
