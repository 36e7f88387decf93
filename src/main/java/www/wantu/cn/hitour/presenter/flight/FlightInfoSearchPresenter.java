/*
 * Loads the departure and destination airports for a flight search screen and hands each one to
 * the view. subscribe calls getDefaultDepDesAirport until both flags are set. That method runs
 * repository lookups on the io scheduler, delivers results on the main thread, and falls back to
 * hard-coded city entries on error. The destination comes from the launching intent's extras when
 * both cityCode and cityName are present; otherwise it comes from the repository.
 * getDepAirportByCode and getDesAirportByCode look up one airport by code. Every subscription
 * joins one CompositeSubscription, which unSubscribe clears.
 */
package www.wantu.cn.hitour.presenter.flight;

import android.app.Activity;
import android.content.Intent;

import hirondelle.date4j.DateTime;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import www.wantu.cn.hitour.contract.flight.FlightInfoSearchContract;
import www.wantu.cn.hitour.model.db.dao.AirportDao;
import www.wantu.cn.hitour.model.http.entity.flight.Airport;
import www.wantu.cn.hitour.model.repository.FlightCityDataRepository;

public class FlightInfoSearchPresenter implements FlightInfoSearchContract.Presenter {
    private Activity activity;
    private AirportDao airportDao;
    private FlightInfoSearchContract.View flightInfoView;
    private CompositeSubscription subscriptions;
    /**
     * Set inside the default-airport callbacks, on success or on fallback, and never reset here.
     * Once both are true, subscribe stops reloading the defaults. Because the callbacks run
     * asynchronously, a second subscribe before they fire starts another load.
     */
    private boolean alreadyGetDepAirport = false,alreadyGetDesAirport = false;
    public FlightInfoSearchPresenter(Activity activity1, FlightInfoSearchContract.View view){
        activity = activity1;
        flightInfoView = view;
        flightInfoView.setPresenter(this);
        // Created once per presenter. clear() unsubscribes current work but leaves the container
        // usable, so a later subscribe can add new work to it.
        subscriptions  = new CompositeSubscription();
        airportDao = new AirportDao(activity1);
    }

    @Override
    public void subscribe() {
        if(!alreadyGetDepAirport || !alreadyGetDesAirport){
            getDefaultDepDesAirport();
        }
    }

    @Override
    public void unSubscribe() {
        subscriptions.clear();
    }

    @Override
    public void getDefaultDepDesAirport() {
        Subscription subscription = FlightCityDataRepository.getSubscribeDefaultDepAirport(airportDao)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Airport>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the departure becomes a city-level Shanghai entry built in
                        // place. The flag is still set, so subscribe will not retry the lookup.
                        Airport airport = new Airport();
                        airport.setAirport_iata_code("SHA");
                        airport.setCity_iata_code("SHA");
                        airport.setAirport_cn_name("所有机场");
                        airport.setCity_cn_name("上海");
                        airport.setIs_city_only_airport(false);
                        airport.setIs_city(true);
                        airport.setIs_domestic(true);
                        flightInfoView.setDepAirport(airport);
                        alreadyGetDepAirport = true;
                    }

                    @Override
                    public void onNext(Airport airport) {
                        flightInfoView.setDepAirport(airport);
                        alreadyGetDepAirport = true;
                    }
                });
        subscriptions.add(subscription);
        // Whoever starts the activity can preset the destination through string extras. cityIata
        // is not checked and may be copied as null.
        Intent intent = activity.getIntent();
        String desCityName = intent.getStringExtra("cityName");
        String desAirportCode = intent.getStringExtra("cityCode");
        String cityIata = intent.getStringExtra("cityIata");
        // The repository is skipped only when both cityCode and cityName are non-null. For
        // example, an intent carrying only cityName still triggers the default destination lookup.
        if(intent.getStringExtra("cityCode") == null || intent.getStringExtra("cityName") == null){
            Subscription subscription4 = FlightCityDataRepository.getSubscribeDefaultDesAirport(airportDao).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Airport>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The fallback destination has different airport and city codes, PEK
                            // and BJS, unlike the departure fallback where both are SHA.
                            Airport airport = new Airport();
                            airport.setAirport_iata_code("PEK");
                            airport.setCity_iata_code("BJS");
                            airport.setAirport_cn_name("所有机场");
                            airport.setCity_cn_name("北京");
                            airport.setIs_city_only_airport(false);
                            airport.setIs_city(true);
                            airport.setIs_domestic(true);
                            flightInfoView.setDesAirport(airport);
                            alreadyGetDesAirport = true;
                        }

                        @Override
                        public void onNext(Airport airport) {
                            flightInfoView.setDesAirport(airport);
                            alreadyGetDesAirport = true;
                        }
                    });
            subscriptions.add(subscription4);
        }else{
            // Builds a city-level entry straight from the extras. No background work runs, and the
            // flag is set before this method returns.
            Airport airport = new Airport();
            airport.setAirport_iata_code(desAirportCode);
            airport.setCity_iata_code(cityIata);
            airport.setAirport_cn_name("所有机场");
            airport.setCity_cn_name(desCityName);
            airport.setIs_city_only_airport(false);
            airport.setIs_city(true);
            airport.setIs_domestic(true);
            flightInfoView.setDesAirport(airport);
            alreadyGetDesAirport = true;
        }
    }

    @Override
    public void getDepAirportByCode(String airportCode,boolean isCity) {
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
                        // The caller's isCity overrides whatever the stored record holds before
                        // the view sees it. onError does nothing, so an unknown code leaves the
                        // current departure as it was.
                        airport.setIs_city(isCity);
                        flightInfoView.setDepAirport(airport);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void getDesAirportByCode(String airportCode,boolean isCity) {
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
                        // Same as the departure lookup: isCity comes from the caller, and a failed
                        // lookup leaves the destination unchanged.
                        airport.setIs_city(isCity);
                        flightInfoView.setDesAirport(airport);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Passes the departure date straight to the view; the presenter keeps no copy.
     */
    public void setDate(DateTime departTime){
        flightInfoView.setDate(departTime);
    }
}
