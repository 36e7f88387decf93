/*
 * Hosts the flight-information search screen. It installs the search fragment and a presenter
 * bound to it, holds a FlightModel whose departDate is seeded from a stored subscribe date, and
 * slides a single-choice date picker in and out over date_picker_layout. A picked date is written
 * to model.departDate and then pushed to the presenter. Airport or city results from the selection
 * screen go to the presenter's departure or destination lookup, chosen by request code.
 * addDateFragment must run before removeDateFragment, because removal acts on the picker that was
 * last stored.
 */
package www.wantu.cn.hitour.activity.flight;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;

import hirondelle.date4j.DateTime;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.fragment.flight.DatePickerFragment;
import www.wantu.cn.hitour.fragment.flight.FlightInfoSearchFragment;
import www.wantu.cn.hitour.fragment.flight.SelectAirportFragment;
import www.wantu.cn.hitour.library.activity.BaseActivity;
import www.wantu.cn.hitour.library.calendar.DateUtils;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.model.local.FlightModel;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;
import www.wantu.cn.hitour.presenter.flight.FlightInfoSearchPresenter;

public class FlightInformationSearchActivity extends BaseActivity {

    /**
     * Shared search state. Its departDate stays null after onCreate when no subscribe date is
     * stored.
     */
    FlightModel model;

    /**
     * Picker created by the latest addDateFragment call. removeDateFragment, and through it the
     * Back key and a date pick, act on this instance.
     */
    private DatePickerFragment datePickerFragment;
    //机票搜索碎片层
    private FlightInfoSearchFragment flightInfoSearchFragment;
    //机票搜索逻辑层
    private FlightInfoSearchPresenter presenter;

    //最小日期（当前日期前两天）
    private DateTime minDate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before binding and before the fragment is added, because the fragment
        // container id must already exist in the view tree.
        setContentView(R.layout.activity_flight_info_search);
        ButterKnife.bind(this);


        ActivityUtils.addStatusViewWithColor(this,getResources().getColor(R.color.flight_blue),true);

        //创建碎片对象
        //将碎片对象与activity绑定在一起
        flightInfoSearchFragment = ActivityUtils.addOrRestoreFragment(getSupportFragmentManager(), FlightInfoSearchFragment.newInstance(), R.id.flight_info_layout_fragment_container);
        //创建presenter逻辑层并与碎片绑定
        presenter = new FlightInfoSearchPresenter(FlightInformationSearchActivity.this,flightInfoSearchFragment);

        /**
         * 初始化机票信息对象
         */
        model = new FlightModel();

        minDate = DateUtils.getCurrentDate().minusDays(2);
        DateTime minDate2 = DateUtils.getCurrentDate();
        // Only a non-empty stored subscribe date seeds departDate; otherwise the model's date is
        // left unset here.
        if (!PreferencesHelper.getInstance().getSubscribeDate().equals("")){

            String subscribeDate = PreferencesHelper.getInstance().getSubscribeDate();
            // This parsed copy serves only the comparison below; departDate receives its own
            // freshly parsed DateTime.
            DateTime subscribeDateTime2 = new DateTime(subscribeDate);
            // Dates are compared by calendar day. A stored date on or after today is kept, and
            // anything earlier falls back to today.
            if (minDate2.numDaysFrom(subscribeDateTime2) >= 0){
                // If the stored date is three days after today, numDaysFrom returns 3 and the
                // stored date is kept; if it is one day before today, the result is -1 and today
                // is used instead.
                model.departDate = new DateTime(subscribeDate);
            }else {
                model.departDate = minDate2;
            }

        }

    }

    @Override
    public void onBackPressed() {
        // When the date picker currently fills date_picker_layout, Back closes it instead of
        // leaving the screen.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.date_picker_layout);
        if ( fragment instanceof DatePickerFragment ) {
            removeDateFragment();
        } else {
            super.onBackPressed();
        }
    }

    //往activity中添加日期选择器
    public void addDateFragment(){
        //创建日期选择碎片
        datePickerFragment = DatePickerFragment.newInstance();
        // Fills the date left null by onCreate, so the picker always opens with a selected day.
        if ( model.departDate == null ){
            model.departDate = DateUtils.getCurrentDate();
        }
        datePickerFragment.setActivity(DatePickerFragment.RETURN_ACTIVITY_INFO_SEARCH);
        //日期选择控件最小日期，控件中只显示这个日期之后的信息
        datePickerFragment.setMinDate(DateUtils.getCurrentDate().minusDays(2));
        //设置为单次选择，false 为范围选择
        datePickerFragment.setSingleChoice(true);
        datePickerFragment.setShowCheapDate(false);
        //用model中已存在的日期进行初始化
        datePickerFragment.setSelectedDate(model.departDate,null);
        //设置日期选择控件回调接口
        datePickerFragment.setOnDateSelectedListener(new DatePickerFragment.OnDateSelectedListener() {
            // Runs on a pick. It updates the model first, then the presenter's displayed date,
            // then slides the picker away.
            @Override
            public void onDateSelected(DateTime departDate, DateTime backDate) {
                //将日期选择碎片当中的日期赋值给机票出发日期
                model.departDate = departDate;
                //将控件当中的日期显示出来
                presenter.setDate(departDate);

                //删除日期选择碎片
                removeDateFragment();
            }
        });

        //将日期选择碎片添加进activity
        ActivityUtils.addFragmentToActivityFromBottom(getSupportFragmentManager(),datePickerFragment,R.id.date_picker_layout);
    }

    public void removeDateFragment(){
        // Removes the picker stored by the latest addDateFragment call.
        ActivityUtils.removeFragmentToActivityToBottom(getSupportFragmentManager(),datePickerFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The two result codes mark a city pick versus an airport pick. They differ only in the
        // isCity default used when the extra is absent: true in this block, false in the next. Any
        // other result or request code is ignored.
        if (resultCode == SelectAirportFragment.RESULT_CODE_SELECT_CITY){
            if ( requestCode == FlightInfoSearchFragment.REQUEST_CODE_DEP ){
                String iataCode = data.getStringExtra("airportIataCode");
                boolean isCity = data.getBooleanExtra("isCity", true );
                presenter.getDepAirportByCode(iataCode,isCity);
            }
            if ( requestCode == FlightInfoSearchFragment.REQUEST_CODE_DES ){
                String iataCode = data.getStringExtra("airportIataCode");
                boolean isCity = data.getBooleanExtra("isCity", true );
                presenter.getDesAirportByCode(iataCode,isCity);
            }
        }
        if (resultCode == SelectAirportFragment.RESULT_CODE_SELECT_AIRPORT){
            if ( requestCode == FlightInfoSearchFragment.REQUEST_CODE_DEP ){
                String iataCode = data.getStringExtra("airportIataCode");
                boolean isCity = data.getBooleanExtra("isCity", false );
                presenter.getDepAirportByCode(iataCode,isCity);
            }
            if ( requestCode == FlightInfoSearchFragment.REQUEST_CODE_DES ){
                String iataCode = data.getStringExtra("airportIataCode");
                boolean isCity = data.getBooleanExtra("isCity", false );
                presenter.getDesAirportByCode(iataCode,isCity);
            }
        }
    }
}
