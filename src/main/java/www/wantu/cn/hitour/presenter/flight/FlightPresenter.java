/*
 * Drives the main flight screen. It loads default departure and destination airports, fetches
 * cheap tickets near the departure city and pages them four at a time, loads a cheap-fare
 * calendar, and counts the user's subscribed flights. Each request runs on the io scheduler,
 * delivers on the main thread, and joins one CompositeSubscription that unSubscribe clears. The
 * departure result, from the repository or its hard-coded fallback, chains into getNearbyAirports.
 * That method merges one-way and round-trip tickets into cheapList and calls changeCheapAirport to
 * show a page. The destination comes from intent extras when cityCode and cityName are both set,
 * otherwise from the repository.
 */
package www.wantu.cn.hitour.presenter.flight;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import www.wantu.cn.hitour.activity.flight.FlightActivity;
import www.wantu.cn.hitour.contract.flight.FlightContract;
import www.wantu.cn.hitour.model.db.dao.AirportDao;
import www.wantu.cn.hitour.model.http.entity.flight.AirTicket;
import www.wantu.cn.hitour.model.http.entity.flight.Airport;
import www.wantu.cn.hitour.model.http.entity.flight.FlightCheapAirTicketResponse;
import www.wantu.cn.hitour.model.http.entity.flight.FlightSubscribeResponse;
import www.wantu.cn.hitour.model.http.service.ApiClient;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;
import www.wantu.cn.hitour.model.repository.FlightCityDataRepository;

public final class FlightPresenter implements FlightContract.Presenter {

    private CompositeSubscription subscriptions;
    private AirportDao airportDao;
    private final FlightContract.View flightView;
    /**
     * cheapList holds every ticket merged from the last response that carried any. showCheapList
     * is the page on screen, at most four of those tickets. Both stay null until such a response
     * arrives.
     */
    private List<AirTicket> cheapList,showCheapList;
    /**
     * The two airport flags gate reloads in subscribe. alreadyGetSubscribe is set when the
     * subscribed-flight count loads with code 200.
     */
    private boolean alreadyGetDepAirport = false,alreadyGetDesAirport = false,alreadyGetSubscribe = false;

    private final Activity activity;

    public FlightPresenter(Activity activity, FlightContract.View flightView) {
        this.activity = activity;
        this.flightView = flightView;
        this.flightView.setPresenter(this);
        subscriptions  = new CompositeSubscription();
        airportDao = new AirportDao(activity);
    }

    @Override
    public void subscribe() {
        // Only the airport defaults are gated. The cheap-ticket load is chained from the departure
        // result, so it reruns whenever the defaults do.
        if(!alreadyGetDepAirport || !alreadyGetDesAirport){
            getDefaultDepDesAirport();
        }
    }

    @Override
    public void unSubscribe() {
        subscriptions.clear();
    }

    @Override
    public void getLocation() {

    }

    @Override
    public void getDepAirportByCode(String airportCode,boolean isCity) {
        // Unlike the default departure path, picking a departure by code does not refetch cheap
        // tickets. isCity from the caller overrides the stored value, and an error leaves the view
        // unchanged.
        Subscription subscription = FlightCityDataRepository.getAirportFromDbByCode(airportDao,airportCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Airport>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Airport airport) {
                        airport.setIs_city(isCity);
                        flightView.setDepAirport(airport);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void getDesAirportByCode(String airportCode,boolean isCity) {
        // Destination lookup by code. isCity is taken from the caller, and a failed lookup leaves
        // the current destination in place.
        Subscription subscription = FlightCityDataRepository.getAirportFromDbByCode(airportDao,airportCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Airport>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Airport airport) {
                        airport.setIs_city(isCity);
                        flightView.setDesAirport(airport);
                    }
                });
        subscriptions.add(subscription);
    }


    @Override
    public int getCheapAirportSize() {
        // Returns 0 while cheapList is still null, that is, before any response with tickets has
        // arrived.
        return (cheapList == null) ? 0 : cheapList.size();
    }

    @Override
    public void getDefaultDepDesAirport() {
        Subscription subscription = FlightCityDataRepository.getDefaultDepAirport(airportDao)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Airport>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The fallback departure is a city-level Shanghai entry. Nearby cheap
                        // tickets are still requested for it, so the screen gets data even when
                        // the repository fails.
                        Airport airport = new Airport();
                        airport.setAirport_iata_code("SHA");
                        airport.setCity_iata_code("SHA");
                        airport.setAirport_cn_name("所有机场");
                        airport.setCity_cn_name("上海");
                        airport.setIs_city_only_airport(false);
                        airport.setIs_city(true);
                        airport.setIs_domestic(true);
                        flightView.setDepAirport(airport);
                        alreadyGetDepAirport = true;
                        // Builds the query by joining the stored city code and the departure city
                        // with a pipe. For example, a stored "X" and departure SHA give "X|SHA",
                        // while an empty stored code sends just "SHA".
                        String city = "";
                        if(!PreferencesHelper.getInstance().getCityCode().equals(""))
                            city = PreferencesHelper.getInstance().getCityCode() + "|" + airport.getCity_iata_code();
                        else
                            city = airport.getCity_iata_code();
                        getNearbyAirports(city);
                    }

                    @Override
                    public void onNext(Airport airport) {
                        flightView.setDepAirport(airport);
                        alreadyGetDepAirport = true;
                        // Same query building as the error path, but using the departure the
                        // repository returned.
                        String city = "";
                        if(!PreferencesHelper.getInstance().getCityCode().equals(""))
                            city = PreferencesHelper.getInstance().getCityCode() + "|" + airport.getCity_iata_code();
                        else
                            city = airport.getCity_iata_code();
                        getNearbyAirports(city);
                    }
                });
        subscriptions.add(subscription);
        Intent intent = activity.getIntent();
        String desCityName = intent.getStringExtra("cityName");
        String desAirportCode = intent.getStringExtra("cityCode");
        String cityIata = intent.getStringExtra("cityIata");
        // The repository is used unless both cityCode and cityName extras are present. cityIata is
        // copied without a check and may be null.
        if(intent.getStringExtra("cityCode") == null || intent.getStringExtra("cityName") == null){
            Subscription subscription4 = FlightCityDataRepository.getDefaultDesAirport(airportDao).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Airport>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The fallback destination uses PEK as the airport code and BJS as the
                            // city code.
                            Airport airport = new Airport();
                            airport.setAirport_iata_code("PEK");
                            airport.setCity_iata_code("BJS");
                            airport.setAirport_cn_name("所有机场");
                            airport.setCity_cn_name("北京");
                            airport.setIs_city_only_airport(false);
                            airport.setIs_city(true);
                            airport.setIs_domestic(true);
                            flightView.setDesAirport(airport);
                            alreadyGetDesAirport = true;
                        }

                        @Override
                        public void onNext(Airport airport) {
                            flightView.setDesAirport(airport);
                            alreadyGetDesAirport = true;
                        }
                    });
            subscriptions.add(subscription4);
        }else{
            // The destination is built synchronously from the extras, so its flag is set before
            // this method returns.
            Airport airport = new Airport();
            airport.setAirport_iata_code(desAirportCode);
            airport.setCity_iata_code(cityIata);
            airport.setAirport_cn_name("所有机场");
            airport.setCity_cn_name(desCityName);
            airport.setIs_city_only_airport(false);
            airport.setIs_city(true);
            airport.setIs_domestic(true);
            flightView.setDesAirport(airport);
            alreadyGetDesAirport = true;
        }
    }

    /**
     * Fetches cheap tickets for the pipe-joined city query and turns them into the paged list
     * shown on screen.
     */
    private void getNearbyAirports(final String cityCode) {
        Subscription subscription = ApiClient.flightService.getCheapAirTicket(cityCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FlightCheapAirTicketResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures show the exception message as a long toast; cheapList and the
                        // current page are left untouched.
                        Toast toast = Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }

                    @Override
                    public void onNext(FlightCheapAirTicketResponse flightCheapAirTicketResponse) {
                        // Responses with any other code are ignored, keeping the current page on
                        // screen.
                        if (flightCheapAirTicketResponse.code == 200) {
                            if ((flightCheapAirTicketResponse.data.oneway != null) || (flightCheapAirTicketResponse.data.round_trip != null)) {
                                // Missing lists are replaced with empty ones so the merge loop can
                                // call size() on both.
                                if (flightCheapAirTicketResponse.data.oneway == null)
                                    flightCheapAirTicketResponse.data.oneway = new ArrayList<AirTicket>();
                                if (flightCheapAirTicketResponse.data.round_trip == null)
                                    flightCheapAirTicketResponse.data.round_trip = new ArrayList<AirTicket>();

                                // Fresh lists are created for each response with data, so
                                // changeCheapAirport starts again from the first page.
                                cheapList = new ArrayList<>();
                                showCheapList = new ArrayList<>();
                                int pos = Math.max(flightCheapAirTicketResponse.data.oneway.size(), flightCheapAirTicketResponse.data.round_trip.size());

                                // Interleaves the two lists by index. For example, oneway [a,b,c]
                                // and round_trip [x] give cheapList [a,x,b,c].
                                for (int i = 0; i < pos; ++i) {
                                    if (i < flightCheapAirTicketResponse.data.oneway.size())
                                        cheapList.add(flightCheapAirTicketResponse.data.oneway.get(i));
                                    if (i < flightCheapAirTicketResponse.data.round_trip.size())
                                        cheapList.add(flightCheapAirTicketResponse.data.round_trip.get(i));
                                }
                            }
                            // If both lists were null, the previous cheapList and page are kept,
                            // so this call moves to the next page of the old data. If no earlier
                            // data exists, nothing is shown.
                            if (cheapList != null)
                                changeCheapAirport();
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void changeCheapAirport() {
        if(showCheapList.size() == 0){
            if(cheapList.size() <= 4)
                showCheapList.addAll(cheapList);
            else
                showCheapList.addAll(cheapList.subList(0,4));
        }else{
            // The page position is not stored. It is recovered by finding the last shown ticket in
            // cheapList with indexOf, which compares by equals.
            int pos = cheapList.indexOf(showCheapList.get(showCheapList.size() - 1));
            if(pos == cheapList.size() - 1)
                pos = -1;        //已经是最后一页，回到开头
            showCheapList.clear();
            // Worked example with 10 tickets: the first call shows 0–3; then pos=3 gives
            // subList(4,8); then pos=7, and 11 is not below 10, so subList(8,10); then pos=9
            // resets to -1 and shows 0–3 again.
            if(pos + 4 < cheapList.size())
                showCheapList.addAll(cheapList.subList(pos + 1,pos + 5));
            else
                showCheapList.addAll(cheapList.subList(pos + 1,cheapList.size()));
        }
        flightView.setCheapAirport(showCheapList);
    }

    @Override
    public void getCheapCalendar(String depAirportCode, String desAirportCode, String departDate, String arrivalDate, String adults, String children) {
        // Only the one-way list is passed on, and only with code 200. The activity is cast to
        // FlightActivity, so this presenter must be built with that activity.
        Subscription subscription = ApiClient.flightService.getCheapCalendar(depAirportCode,desAirportCode,departDate,arrivalDate,adults,children)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FlightCheapAirTicketResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast toast = Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }

                    @Override
                    public void onNext(FlightCheapAirTicketResponse flightCheapAirTicketResponse) {
                        if(flightCheapAirTicketResponse.code == 200) {
                            ((FlightActivity)activity).setCheapDateList(flightCheapAirTicketResponse.data.oneway);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void getSubscribeFlightList() {
        // The customer id comes from preferences; the other three request arguments are fixed.
        String customerId = PreferencesHelper.getInstance().getCustomerId();
        Subscription subscription4 = ApiClient.flightService.getSubscribeFlightList(customerId,8,"",1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FlightSubscribeResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures and non-200 responses both show a count of 0 instead of keeping
                        // an older count.
                        flightView.setFlightSubscribeSize(0);
                    }

                    @Override
                    public void onNext(FlightSubscribeResponse flightSubscribeResponse) {
                        if(flightSubscribeResponse.code == 200){
                            alreadyGetSubscribe = true;
                            // The count shown is the size of the returned list.
                            flightView.setFlightSubscribeSize(flightSubscribeResponse.data.size());
                        }else
                            flightView.setFlightSubscribeSize(0);
                    }
                });
        subscriptions.add(subscription4);
    }

    /**
     * Forwards both dates to the view without keeping them.
     */
    public void setDate(DateTime departTime,DateTime backTime){
        flightView.setDate(departTime,backTime);
    }

}
