/*
 * Shows a product's flight or hotel options as a horizontal tab row over a vertical detail list,
 * with the mode and data taken from the launching intent. initData() reads the extras, marks the
 * first option selected and fills infoDataList. initView() then copies the options into
 * tabDataList and builds both adapters over those same list objects. Tapping an unselected tab
 * moves the single selection flag to it, rebuilds infoDataList in place through setFlightInfo() or
 * setHotelInfo() and refreshes both adapters. Because the adapters keep the list references, the
 * lists are only cleared and refilled, never replaced.
 */
package www.wantu.cn.hitour.activity.product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.product.FlightOrHotelInfoRvAdapter;
import www.wantu.cn.hitour.adapter.product.FlightOrHotelTabRvAdapter;
import www.wantu.cn.hitour.library.activity.BaseActivity;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.model.http.entity.product.ProductDetail;

public class ProductFlightHotelInfoActivity extends BaseActivity {
    /**
     * Intent extra key and mode values; any INFO_TYPE other than TYPE_FLIGHT, such as 2 or 0,
     * takes the hotel branch in both initData() and initView().
     */
    public static final String INFO_TYPE = "info_type";
    public static final int TYPE_FLIGHT = 1;
    public static final int TYPE_HOTEL = 2;
    /**
     * Keys for the serialized option lists; only the one that matches the mode is read.
     */
    public static final String FLIGHT_INFO = "flight_info";
    public static final String HOTEL_INFO = "hotel_info";

    @BindView(R.id.header_back_icon_rl)
    RelativeLayout headerBackIconRl;
    @BindView(R.id.header_title_tv)
    TextView headerTitleTv;
    @BindView(R.id.tab_rv)
    RecyclerView tabRv;
    @BindView(R.id.info_rv)
    RecyclerView infoRv;

    FlightOrHotelTabRvAdapter tabAdapter;
    FlightOrHotelInfoRvAdapter infoAdapter;
    /**
     * Typed as Object because the lists mix bean kinds; infoDataList also holds marker strings
     * between and after the beans.
     */
    List<Object> tabDataList;
    List<Object> infoDataList;

    int infoType = TYPE_FLIGHT;
    List<ProductDetail.FlightInfoBean> flightInfos; //航班信息
    List<ProductDetail.HotelInfoBean> hotelInfos;   //酒店信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_flight_hotel);
        ButterKnife.bind(this);
        ActivityUtils.addStatusViewWithColor(this, getResources().getColor(R.color.white), true);
        // initData() must come first: it creates tabDataList and infoDataList, which initView()
        // fills and hands to the adapters.
        initData();
        initView();
    }

    private void initView() {
        // Only the list for the current mode was loaded and the other stays null, so each branch
        // reads just its own list.
        if(infoType == TYPE_FLIGHT){
            headerTitleTv.setText("全部机票信息");
            if(flightInfos != null)
                tabDataList.addAll(flightInfos);
        }else{
            headerTitleTv.setText("全部酒店信息");
            if(hotelInfos != null)
                tabDataList.addAll(hotelInfos);
        }
        //tab列表
        tabAdapter = new FlightOrHotelTabRvAdapter(this, tabDataList);
        tabAdapter.setOnItemClickListener(new FlightOrHotelTabRvAdapter.OnItemClickListener() {
            @Override
            public void onClickFlightTab(ProductDetail.FlightInfoBean flightInfo) {
                // Re-tapping the selected tab does nothing. Otherwise every flag is cleared before
                // the tapped one is set, so exactly one option stays selected; tapping the third
                // of three moves the flag from the first to the third. Both adapters are notified
                // because the flags and the detail rows both changed.
                if(!flightInfo.isSelected){
                    for (ProductDetail.FlightInfoBean bean : flightInfos) {
                        bean.isSelected = false;
                    }
                    flightInfo.isSelected = true;
                    setFlightInfo();
                    tabAdapter.notifyDataSetChanged();
                    infoAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onClickHotelTab(ProductDetail.HotelInfoBean hotelInfo) {
                if(!hotelInfo.isSelected){
                    for (ProductDetail.HotelInfoBean bean : hotelInfos) {
                        bean.isSelected = false;
                    }
                    hotelInfo.isSelected = true;
                    setHotelInfo();
                    tabAdapter.notifyDataSetChanged();
                    infoAdapter.notifyDataSetChanged();
                }
            }
        });
        tabRv.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        tabRv.setAdapter(tabAdapter);
        //信息列表
        infoAdapter = new FlightOrHotelInfoRvAdapter(this, infoDataList);
        infoRv.setLayoutManager(new LinearLayoutManager(this));
        infoRv.setAdapter(infoAdapter);
    }

    private void initData() {
        tabDataList = new ArrayList<>();
        infoDataList = new ArrayList<>();
        infoType = getIntent().getIntExtra(INFO_TYPE, TYPE_FLIGHT);
        if(infoType == TYPE_FLIGHT){
            // Unchecked cast: the extra must be a serialized List of FlightInfoBean. A null or
            // empty list leaves nothing selected and infoDataList empty.
            flightInfos = (List<ProductDetail.FlightInfoBean>) getIntent().getSerializableExtra(FLIGHT_INFO);
            if(flightInfos !=null && flightInfos.size() > 0){
                //默认选中第一个
                for (ProductDetail.FlightInfoBean bean : flightInfos) {
                    bean.isSelected = false;
                }
                // The beans arrive with whatever flags the sender set, so the loop above clears
                // them all before the first option is chosen.
                flightInfos.get(0).isSelected = true;
                setFlightInfo();
            }
        }else{
            hotelInfos = (List<ProductDetail.HotelInfoBean>) getIntent().getSerializableExtra(HOTEL_INFO);
            if(hotelInfos !=null && hotelInfos.size() > 0){
                //默认选中第一个
                for (ProductDetail.HotelInfoBean bean : hotelInfos) {
                    bean.isSelected = false;
                }
                hotelInfos.get(0).isSelected = true;
                setHotelInfo();
            }
        }
    }

    /**
     * Rebuilds infoDataList from the selected hotel option. Each hotel is numbered by its position
     * and followed by a divider string, except the last, and one closing marker is always
     * appended. Three hotels give hotel0, divider, hotel1, divider, hotel2, "hotel_bottom", six
     * entries in all; with no selected option only the marker remains.
     */
    private void setHotelInfo() {
        infoDataList.clear();
        for (ProductDetail.HotelInfoBean bean : hotelInfos) {
            if(bean.isSelected && bean.hotels != null && bean.hotels.size()>0){
                for (int i = 0; i < bean.hotels.size(); i++) {
                    ProductDetail.HotelInfoBean.HotelsBean hotel = bean.hotels.get(i);
                    hotel.hotel_sequence_number = i;
                    infoDataList.add(hotel);
                    if(i != bean.hotels.size()-1)
                        infoDataList.add("hotel_flight_dividing_line");
                }
            }
        }
        infoDataList.add("hotel_bottom");
    }

    /**
     * Rebuilds infoDataList from the selected flight option. Each flight is numbered by its
     * position and followed by its departure segments, then its return segments, with the first
     * segment of each group flagged. A flight with two departure segments and one return segment
     * adds flight, dep (isFirstDep), dep, ret (isFirstRet). "flight_bottom" always ends the list.
     */
    public void setFlightInfo() {
        infoDataList.clear();
        //遍历航班
        for (ProductDetail.FlightInfoBean bean : flightInfos) {
            if (bean.isSelected && bean.flights != null && bean.flights.size() > 0) { //选中
                for (int i = 0; i < bean.flights.size(); i++) {
                    ProductDetail.FlightInfoBean.FlightsBean oneFlight = bean.flights.get(i);
                    oneFlight.flight_sequence_number = i;
                    infoDataList.add(oneFlight);
                    //去程回程航班区分
                    if (null != oneFlight.segments) {
                        if (null != oneFlight.segments.departureSegment && oneFlight.segments.departureSegment.size() > 0) {
                            oneFlight.segments.departureSegment.get(0).isFirstDep = true;
                            infoDataList.addAll(oneFlight.segments.departureSegment);
                        }
                        if (null != oneFlight.segments.returnSegment && oneFlight.segments.returnSegment.size() > 0) {
                            oneFlight.segments.returnSegment.get(0).isFirstRet = true;
                            infoDataList.addAll(oneFlight.segments.returnSegment);
                        }
                        // The divider sits inside the segments check, so a flight with null
                        // segments gets no divider after it, and the last flight never gets one.
                        if (i != bean.flights.size() - 1) {
                            infoDataList.add("flight_dividing_line");
                        }
                    }
                }
            }
        }
        infoDataList.add("flight_bottom");
    }

    /**
     * The header back arrow closes the screen the same way as the system back key.
     */
    @OnClick(R.id.header_back_icon_rl)
    public void onViewClicked() {
        onBackPressed();
    }

}
