/*
 * Tests the passenger form reached from the booking screen of the flight detail tests. Each test
 * taps add or edit on the booking screen and opens PassengerActivity with the intent that screen
 * started for a result. It then fills the form's field list by row index, presses done in the
 * header and hands the result back with answer, and finally reads the passenger row on the booking
 * screen. How many fields show depends on the route and the ID type: three with an ID card, four
 * once a passport asks for a birth date, and eight on the international route. Validation errors
 * come as toasts and keep the form open.
 */
package www.wantu.cn.hitour.activity.flight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static www.wantu.cn.hitour.activity.flight.FlightActivityTest.tap;
import static www.wantu.cn.hitour.activity.flight.FlightDetailActivityTest.answer;
import static www.wantu.cn.hitour.activity.flight.FlightDetailActivityTest.booking;
import static www.wantu.cn.hitour.activity.flight.FlightDetailActivityTest.row;
import static www.wantu.cn.hitour.activity.flight.FlightDetailActivityTest.rowText;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.filight.FlightDetailRecyclerViewAdapter;

/** Adding and editing a passenger from the booking form. */
public class PassengerActivityTest extends AppTestBase {

    private static RecyclerView fields(PassengerActivity p) {
        return p.findViewById(R.id.passenger_fields_rl);
    }

    /**
     * Rows are addressed by position: 0 is the name, 1 the ID type, 2 the ID number, and 3 the
     * birth date or, on the international route, the nationality.
     */
    private static EditText field(PassengerActivity p, int row) {
        return itemAt(fields(p), row).findViewById(R.id.fields_text_et);
    }

    /** Picks a title in the list dialog a field opens. */
    private static void choose(PassengerActivity p, int row, int choice) {
        // Tapping the ID type field opens a support AlertDialog whose list takes the choice by
        // position; settle lets the field list rebuild for the new type.
        tap(field(p, row));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, choice, choice);
        settle();
    }

    /**
     * Depth-first search of a view tree for the first DatePicker, used on the date dialog's decor
     * view; it returns null when there is none.
     */
    private static DatePicker find(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        // The instanceof test in the loop condition makes a view that is not a ViewGroup run zero
        // iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            DatePicker found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void done(PassengerActivity p) {
        // The done button sits at the right of the header; settle lets its toast or finish take
        // effect before the caller checks.
        tap(p.findViewById(R.id.header_right_item));
        settle();
    }

    @Test
    public void addsAPassengerFollowingTheFieldRules() {
        login();
        FlightDetailActivity a = booking();
        tap(row(a, FlightDetailRecyclerViewAdapter.SelectPassengerViewHolder.class).findViewById(R.id.add_new_passenger_ll));
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        PassengerActivity p = open(PassengerActivity.class, request);
        assertEquals(4, fields(p).getAdapter().getItemCount());
        // An empty form is refused with a toast asking for a Chinese name, so the name is the
        // first field checked.
        done(p);
        assertEquals("请输入中文姓名", ShadowToast.getTextOfLatestToast());

        field(p, 0).setText("王五");
        choose(p, 1, 1); // 护照
        // Two characters are too short for a passport number and bring the format toast.
        field(p, 2).setText("E1");
        done(p);
        assertEquals("证件号码格式不正确", ShadowToast.getTextOfLatestToast());
        field(p, 2).setText("E1234567");
        tap(field(p, 3));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 2 is March and the field reads 1990-03-07.
        find(picker.getWindow().getDecorView()).updateDate(1990, 2, 7);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("1990-03-07", field(p, 3).getText().toString());
        done(p);
        // Hands the form's result to the booking screen, which then shows the new passenger with
        // the 乘机人1· prefix and its ID type and number.
        answer(a, request, p);
        assertEquals("乘机人1·王五", rowText(a, FlightDetailRecyclerViewAdapter.PassengerViewHolder.class, R.id.passenger_name_tv));
        assertEquals("护照 E1234567", rowText(a, FlightDetailRecyclerViewAdapter.PassengerViewHolder.class, R.id.passenger_id_card_info_tv));
    }

    @Test
    public void editsAPassengerAndAnIdCardTakesItsBirthDateFromTheNumber() {
        login();
        FlightDetailActivity a = booking();
        // Selecting the first saved passenger in the grid adds its row to the booking, and tapping
        // that row opens it for editing.
        tap(itemAt(FlightDetailActivityTest.passengerGrid(a), 0));
        tap(row(a, FlightDetailRecyclerViewAdapter.PassengerViewHolder.class).findViewById(R.id.passenger_item_rl));
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        PassengerActivity p = open(PassengerActivity.class, request);
        assertEquals("张三", field(p, 0).getText().toString());
        // With an ID card only three fields show, since the birth date is taken from the number.
        assertEquals(3, fields(p).getAdapter().getItemCount());
        choose(p, 1, 1); // 护照: the birth date is asked for
        assertEquals(4, fields(p).getAdapter().getItemCount());
        choose(p, 1, 0); // 身份证 again
        assertEquals(3, fields(p).getAdapter().getItemCount());

        field(p, 0).setText("张三丰");
        field(p, 2).setText("12345"); // too short for an ID card number
        done(p);
        assertEquals("证件号码格式不正确", ShadowToast.getTextOfLatestToast());
        // A rejected number leaves the form open.
        assertFalse(p.isFinishing());
        field(p, 2).setText("310101198801011234");
        done(p);
        answer(a, request, p);
        assertEquals("乘机人1·张三丰", rowText(a, FlightDetailRecyclerViewAdapter.PassengerViewHolder.class, R.id.passenger_name_tv));
    }

    @Test
    public void anInternationalPassengerPicksTheNationalityFromItsLetter() {
        login();
        FlightDetailActivity a = FlightDetailActivityTest.detail("SHA", "TYO", "1", false, "I." + FlightActivityTest.day(1, "YYYYMMDD") + ".MU501");
        tap(a.findViewById(R.id.booking_flight_fl));
        settle();
        tap(row(a, FlightDetailRecyclerViewAdapter.SelectPassengerViewHolder.class).findViewById(R.id.add_new_passenger_ll));
        PassengerActivity p = open(PassengerActivity.class, shadowOf(a).getNextStartedActivityForResult().intent);
        // Eight fields show for this international route, and row 3 opens the nationality picker
        // inside the form instead of a dialog.
        assertEquals(8, fields(p).getAdapter().getItemCount());
        tap(field(p, 3));
        RecyclerView nationalities = p.findViewById(R.id.nationality_select_fragment_container).findViewById(R.id.list_rv);
        String letter = null;
        View thailand = null;
        // Header rows set the current letter, and country rows under the 热门 (popular) header are
        // skipped. Every other row's name must have, right after its opening parenthesis, the
        // letter it is listed under: 泰国(TH) under T, for example. The name is the assertion
        // message, so a failure names the country.
        for (int i = 0; i < nationalities.getAdapter().getItemCount(); i++) {
            View row = itemAt(nationalities, i);
            android.widget.TextView header = row.findViewById(R.id.flight_index_item_tv);
            if (header != null) {
                letter = header.getText().toString();
            } else if (!"热门".equals(letter)) {
                String name = ((android.widget.TextView) row.findViewById(R.id.name_tv)).getText().toString();
                // every country is listed under the letter of its code
                assertEquals(name, letter, name.substring(name.indexOf('(') + 1, name.indexOf('(') + 2));
                thailand = name.equals("泰国(TH)") ? row : thailand;
            }
        }
        tap(thailand);
        // The field takes the country name without its code.
        assertEquals("泰国", field(p, 3).getText().toString());
    }
}
