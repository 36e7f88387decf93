/*
 * Hosts the flight search screen: it adds the search fragment, wires a presenter to it and keeps
 * the chosen travel dates in a local model. On creation it restores the saved depart and return
 * dates, moving them forward when they are no longer ahead of today. A date picker can be slid in;
 * its choice is written to the model, sent to the presenter and the picker removed, and the back
 * key closes it first. Airport choices returned from another screen go to the presenter as
 * departure or destination lookups.
 */
package www.wantu.cn.hitour.activity.flight;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import hirondelle.date4j.DateTime;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.fragment.flight.DatePickerFragment;
import www.wantu.cn.hitour.fragment.flight.FlightFragment;
import www.wantu.cn.hitour.fragment.flight.SelectAirportFragment;
import www.wantu.cn.hitour.library.activity.BaseActivity;
import www.wantu.cn.hitour.library.calendar.DateUtils;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.model.http.entity.flight.AirTicket;
import www.wantu.cn.hitour.model.local.FlightModel;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;
import www.wantu.cn.hitour.presenter.flight.FlightPresenter;

public class FlightActivity extends BaseActivity {

  /**
   * Today's date, taken once in onCreate and used to judge whether saved dates are still ahead.
   */
  private DateTime nowDate;
  FlightFragment flightFragment;
  @BindView(R.id.fragment_background_fl)
  FrameLayout fragmentBackgroundFl;
  @BindView(R.id.blur_bg_iv)
  ImageView blurBgIv;
  @BindView(R.id.container_ll)
  LinearLayout containerLl;
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_flight);
    ButterKnife.bind(this);
    ActivityUtils.addStatusViewWithColor(this, getResources().getColor(R.color.gray_1), true);
    // Reuses a fragment already in the container after recreation instead of adding a second one.
    flightFragment = ActivityUtils.addOrRestoreFragment(getSupportFragmentManager(), FlightFragment.newInstance(), R.id.flight_layout_fragment_container);
    flightPresenter = new FlightPresenter(this,flightFragment);
    model = new FlightModel();
    nowDate = DateUtils.getCurrentDate();
    // An empty saved value means no depart date was stored, and the model's depart date is left as
    // it is.
    if (!PreferencesHelper.getInstance().getDepartDate().equals("")) {
      String sDate = PreferencesHelper.getInstance().getDepartDate();
      // A saved depart date not after today becomes tomorrow.
      if (new DateTime(sDate).gt(nowDate)) {
        model.departDate = new DateTime(sDate);
      } else {
        model.departDate = nowDate.plusDays(1);
      }
    }
    if (!PreferencesHelper.getInstance().getBackDate().equals("")) {
      String sDate = PreferencesHelper.getInstance().getBackDate();
      DateTime date = new DateTime(sDate);
      // The saved return date is kept only if it is after both today and the depart date.
      if (date.gt(nowDate) && date.gt(model.departDate)) {
        model.arriveDate = new DateTime(sDate);
      } else {
        // Builds a cut-off, the last day of the month eleven months from now: a run in month M
        // yields the last day of month M+11.
        DateTime oneYear = new DateTime(DateUtils.formatDate(getOneYear()));
        DateTime oneYearLast = new DateTime(oneYear.getEndOfMonth().format("YYYY-MM-DD"));
        // Both sides are YYYY-MM-DD strings; when the depart date falls on that cut-off, the
        // return date is set equal to it rather than one day past it.
        if (model.departDate.format("YYYY-MM-DD").equals(oneYearLast.toString())) {
          model.arriveDate = model.departDate;
        } else {
          model.arriveDate = model.departDate.plusDays(1);
        }
      }
    }
  }

  /**
   * 获取11个月后的时间
   * @return Date
   */
  public Date getOneYear(){
    Calendar calendar = Calendar.getInstance();
    // Calendar.add rolls into the next year when needed and clamps the day to the target month's
    // length.
    calendar.add(Calendar.MONTH, 11);
    return calendar.getTime();
  }

  FlightPresenter flightPresenter;
  /**
   * Single trip picks one date with cheap-fare hints; otherwise it is a round trip, where isBack
   * makes the picker preselect only the depart date.
   */
  public boolean isSingle = false;
  public boolean isBack = false;
  FlightModel model;

  DatePickerFragment datePickerFragment;
  /**
   * Creates a fresh picker on each call and presets it from the model, filling a missing depart
   * date with tomorrow and, for a round trip outside isBack mode, a missing return date with the
   * day after departure.
   */
  public void addDateFragment(){
    datePickerFragment = DatePickerFragment.newInstance();
    if (model.departDate == null) {
      model.departDate = DateUtils.getCurrentDate().plusDays(1);
    }
    datePickerFragment.setSingleChoice(isSingle);
    datePickerFragment.setShowCheapDate(isSingle);
    if (isSingle) {
      datePickerFragment.setSelectedDate(model.departDate,null);
    }else{
      if (!isBack){
        if (model.arriveDate == null){
          model.arriveDate = model.departDate.plusDays(1);
        }
        datePickerFragment.setSelectedDate(model.departDate,model.arriveDate);
      }else{
        datePickerFragment.setSelectedDate(model.departDate,null);
      }
    }
    datePickerFragment.setOnDateSelectedListener(new DatePickerFragment.OnDateSelectedListener() {
      @Override
      public void onDateSelected(DateTime departDate, DateTime backDate) {
        // The model is updated first so it already holds the picked dates when the presenter is
        // told.
        model.departDate = departDate;
        model.arriveDate = backDate;
        flightPresenter.setDate(departDate,backDate);
        removeFragment();
      }
    });
    ActivityUtils.addFragmentToActivityFromBottom(
        getSupportFragmentManager(), datePickerFragment, R.id.date_picker_layout);
  }

  /**
   * Must follow addDateFragment, since it forwards the list to the picker that call created.
   */
  public void setCheapDateList(List<AirTicket> cheapDateList){
    datePickerFragment.setCheapDate(cheapDateList);
  }

  @Override
  public void onBackPressed() {
    // While the picker occupies its container, back only closes it and the activity stays open.
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.date_picker_layout);
    if (fragment instanceof DatePickerFragment) {
      removeFragment();
    } else {
      super.onBackPressed();
    }

  }

  /**
   * Removes the picker created by the latest addDateFragment call.
   */
  public void removeFragment(){
    ActivityUtils.removeFragmentToActivityToBottom(
        getSupportFragmentManager(), datePickerFragment);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The result code separates a city pick from an airport pick and only sets the isCity fallback
    // used when the extra is absent, true here and false below; the request code chooses departure
    // or destination.
    if (resultCode == SelectAirportFragment.RESULT_CODE_SELECT_CITY) {
      if (requestCode == FlightFragment.REQUEST_CODE_DEP) {
        String code = data.getStringExtra("airportIataCode");
        boolean isCity = data.getBooleanExtra("isCity", true);
        flightPresenter.getDepAirportByCode(code,isCity);
      }
      if (requestCode == FlightFragment.REQUEST_CODE_DES) {
        String code = data.getStringExtra("airportIataCode");
        boolean isCity = data.getBooleanExtra("isCity", true);
        flightPresenter.getDesAirportByCode(code,isCity);
      }
    }
    if (resultCode == SelectAirportFragment.RESULT_CODE_SELECT_AIRPORT) {
      if (requestCode == FlightFragment.REQUEST_CODE_DEP) {
        String code = data.getStringExtra("airportIataCode");
        boolean isCity = data.getBooleanExtra("isCity", false);
        flightPresenter.getDepAirportByCode(code,isCity);
      }
      if (requestCode == FlightFragment.REQUEST_CODE_DES) {
        String code = data.getStringExtra("airportIataCode");
        boolean isCity = data.getBooleanExtra("isCity", false);
        flightPresenter.getDesAirportByCode(code,isCity);
      }
    }
  }
}
