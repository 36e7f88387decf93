/*
 * Turns airport lookups into RxJava observables that do their work only when subscribed. Four
 * default-airport methods read a saved IATA code and is-city flag from PreferencesHelper. When no
 * code is saved they return a built-in Shanghai or Beijing city entry; otherwise they load the row
 * through AirportDao and stamp the saved flag on it. Three database methods pass a single
 * AirportDao result straight through. The server method fetches the airport list, derives
 * domestic, hot-city and single-airport flags, emits the list or null after comparing with the
 * local count, and then refreshes the database. None of the observables call onCompleted.
 */
package www.wantu.cn.hitour.model.repository;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

import www.wantu.cn.hitour.model.db.dao.AirportDao;
import www.wantu.cn.hitour.model.http.entity.flight.Airport;
import www.wantu.cn.hitour.model.http.entity.flight.HotCity;
import www.wantu.cn.hitour.model.http.entity.flight.WantuAirport;
import www.wantu.cn.hitour.model.http.service.ApiClient;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;

public class FlightCityDataRepository {

    /**
     * Nothing here sets a scheduler, so the preference and DAO reads run on whichever thread
     * subscribes.
     */
    public static Observable<Airport> getDefaultDepAirport(final AirportDao airportDao) {
        return Observable.create(new Observable.OnSubscribe<Airport>() {
            @Override
            public void call(Subscriber<? super Airport> subscriber) {
                String depAirportCode = PreferencesHelper.getInstance().getFlightDepAirport();
                boolean depAirportIsCity = PreferencesHelper.getInstance().getFlightDepAirportIsCity();
                Airport airport = null;
                // An empty or null code means no departure was saved yet. The default is then
                // Shanghai as a whole city: is_city is true, the name is the all-airports label,
                // and SHA is both the airport and the city code.
                if(TextUtils.isEmpty(depAirportCode)) {
                    airport = new Airport();
                    airport.setAirport_iata_code("SHA");
                    airport.setCity_iata_code("SHA");
                    airport.setAirport_cn_name("所有机场");
                    airport.setCity_cn_name("上海");
                    airport.setIs_city_only_airport(false);
                    airport.setIs_domestic(true);
                    airport.setIs_city(true);
                } else {
                    // The flag saved next to the code replaces whatever is_city the database row
                    // holds, since the code alone does not record whether a city or a single
                    // airport was stored.
                    airport = airportDao.getAirportByCode(depAirportCode);
                    airport.setIs_city(depAirportIsCity);
                }
                subscriber.onNext(airport);
            }
        });
    }

    public static Observable<Airport> getDefaultDesAirport(final AirportDao airportDao) {
        return Observable.create(new Observable.OnSubscribe<Airport>() {
            @Override
            public void call(Subscriber<? super Airport> subscriber) {
                String desAirportCode = PreferencesHelper.getInstance().getFlightDesAirport();
                boolean desAirportIsCity = PreferencesHelper.getInstance().getFlightDesAirportIsCity();
                Airport airport = null;
                // With no saved destination the default is Beijing as a city. Unlike the Shanghai
                // default, the airport code PEK differs from the city code BJS, so code that keys
                // on the city code gets BJS.
                if(TextUtils.isEmpty(desAirportCode)) {
                    airport = new Airport();
                    airport.setAirport_iata_code("PEK");
                    airport.setCity_iata_code("BJS");
                    airport.setAirport_cn_name("所有机场");
                    airport.setCity_cn_name("北京");
                    airport.setIs_city_only_airport(false);
                    airport.setIs_domestic(true);
                    airport.setIs_city(true);
                } else {
                    airport = airportDao.getAirportByCode(desAirportCode);
                    airport.setIs_city(desAirportIsCity);
                }
                subscriber.onNext(airport);
            }
        });
    }

    /**
     * Subscription-flow departure default, from the code and is-city flag the status search
     * stored.
     */
    public static Observable<Airport> getSubscribeDefaultDepAirport(final AirportDao airportDao) {
        return Observable.create(new Observable.OnSubscribe<Airport>() {
            @Override
            public void call(Subscriber<? super Airport> subscriber) {
                // Reads the subscription keys, not the flight-search keys, so the two flows keep
                // separate saved choices; the fallback is the same as in getDefaultDepAirport.
                String depAirportCode = PreferencesHelper.getInstance().getSubscribeDepAirport();
                boolean depAirportIsCity = PreferencesHelper.getInstance().getSubscribeDepAirportIsCity();
                Airport airport = null;
                if(TextUtils.isEmpty(depAirportCode)) {
                    airport = new Airport();
                    airport.setAirport_iata_code("SHA");
                    airport.setCity_iata_code("SHA");
                    airport.setAirport_cn_name("所有机场");
                    airport.setCity_cn_name("上海");
                    airport.setIs_city_only_airport(false);
                    airport.setIs_domestic(true);
                    airport.setIs_city(true);
                } else {
                    airport = airportDao.getAirportByCode(depAirportCode);
                    airport.setIs_city(depAirportIsCity);
                }
                subscriber.onNext(airport);
            }
        });
    }

    /**
     * Subscription-flow destination default, from the code and is-city flag the status search
     * stored.
     */
    public static Observable<Airport> getSubscribeDefaultDesAirport(final AirportDao airportDao) {
        return Observable.create(new Observable.OnSubscribe<Airport>() {
            @Override
            public void call(Subscriber<? super Airport> subscriber) {
                // Same fallback as getDefaultDesAirport, but keyed on the subscription
                // preferences.
                String desAirportCode = PreferencesHelper.getInstance().getSubscribeDesAirport();
                boolean desAirportIsCity = PreferencesHelper.getInstance().getSubscribeDesAirportIsCity();
                Airport airport = null;
                if(TextUtils.isEmpty(desAirportCode)) {
                    airport = new Airport();
                    airport.setAirport_iata_code("PEK");
                    airport.setCity_iata_code("BJS");
                    airport.setAirport_cn_name("所有机场");
                    airport.setCity_cn_name("北京");
                    airport.setIs_city_only_airport(false);
                    airport.setIs_domestic(true);
                    airport.setIs_city(true);
                } else {
                    airport = airportDao.getAirportByCode(desAirportCode);
                    airport.setIs_city(desAirportIsCity);
                }
                subscriber.onNext(airport);
            }
        });
    }

    /**
     * Emits the DAO result once, on the subscribing thread; the two lookups below work the same
     * way.
     */
    public static Observable<List<Airport>> getAllAirportsFromDb(final AirportDao airportDao) {
        return Observable.create(new Observable.OnSubscribe<List<Airport>>() {
            @Override
            public void call(Subscriber<? super List<Airport>> subscriber) {
                subscriber.onNext(airportDao.getAllAirport());
            }
        });
    }

    public static Observable<Airport> getAirportFromDbByCode(final AirportDao airportDao, final String airportIataCode) {
        return Observable.create(new Observable.OnSubscribe<Airport>() {
            @Override
            public void call(Subscriber<? super Airport> subscriber) {
                subscriber.onNext(airportDao.getAirportByCode(airportIataCode));
            }
        });
    }

    public static Observable<List<Airport>> getAirportsBySearchWords(final AirportDao airportDao, final String searchWords) {
        return Observable.create(new Observable.OnSubscribe<List<Airport>>() {
            @Override
            public void call(Subscriber<? super List<Airport>> subscriber) {
                subscriber.onNext(airportDao.getAirportsBySearchWords(searchWords));
            }
        });
    }

    /**
     * 从服务器拉取所有机场数据；服务器数据多于本地时发出列表，否则发出null。
     * 服务器数据更多、从未更新或距上次更新满7天时写入本地数据库。
     */
    public static Observable<ArrayList<Airport>> getAllAirportsFromSever(final Context context, final AirportDao airportDao, final int dbAirportsNum) {
        return Observable.create(new Observable.OnSubscribe<ArrayList<Airport>>() {
            @Override
            public void call(final Subscriber<? super ArrayList<Airport>> subscriber) {
                // The request and its result both run on the io scheduler. This keeps the database
                // writes below off the main thread, and the outer subscriber also receives onNext
                // on an io thread unless the caller adds observeOn.
                ApiClient.flightService.getFlightCityAirportList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new Subscriber<WantuAirport>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed request is passed on, and neither the database nor the
                                // saved update time is touched.
                                subscriber.onError(e);
                            }

                            @Override
                            public void onNext(WantuAirport wantuAirport) {
                                // Departure airports are marked domestic and destination airports
                                // non-domestic, and both go into one list with departures first.
                                ArrayList<Airport> depAirportList = wantuAirport.getData().getFrom_airports();
                                ArrayList<Airport> desAirportList = wantuAirport.getData().getTo_airports();
                                ArrayList<Airport> cityList = new ArrayList<>();
                                ArrayList<String> tempCityIataCodeList = new ArrayList<>();
                                ArrayList<String> tempOneAirportCityList = new ArrayList<>();
                                ArrayList<String> hotCityCodeList = new ArrayList<>();
                                for (int i = 0; i < depAirportList.size(); i++) {
                                    Airport airport = depAirportList.get(i);
                                    airport.setIs_domestic(true);
                                    cityList.add(airport);
                                }
                                for (int i = 0; i < desAirportList.size(); i++) {
                                    Airport airport = desAirportList.get(i);
                                    airport.setIs_domestic(false);
                                    cityList.add(airport);
                                }
                                // A city's hot order is its position in the server's hot_cities
                                // list; for hot_cities SHA, BJS, CAN, every airport in BJS gets
                                // hot_order 1.
                                for (HotCity hotCity : wantuAirport.getData().hot_cities) {
                                    hotCityCodeList.add(hotCity.city_iata_code);
                                }
                                // First pass: any city code met a second time is added to
                                // tempOneAirportCityList, so that list holds the cities with more
                                // than one entry. A city with three entries is added twice, which
                                // contains() tolerates.
                                for (int i = 0; i < cityList.size(); i++) {
                                    Airport airport = cityList.get(i);
                                    if (tempCityIataCodeList.contains(airport.getCity_iata_code())) {
                                        tempOneAirportCityList.add(airport.getCity_iata_code());
                                    } else {
                                        tempCityIataCodeList.add(airport.getCity_iata_code());
                                    }
                                    if(hotCityCodeList.contains(airport.getCity_iata_code())) {
                                        airport.setIs_hot_city(true);
                                        airport.setHot_order(hotCityCodeList.indexOf(airport.getCity_iata_code()));
                                    } else {
                                        airport.setIs_hot_city(false);
                                    }
                                }
                                // Second pass: is_city_only_airport is true only for cities whose
                                // code appeared exactly once. For example, it is true for a city
                                // with one entry and false for both entries of a city listed
                                // twice.
                                for (int i = 0; i < cityList.size(); i++) {
                                    Airport airport = cityList.get(i);
                                    if (tempOneAirportCityList.contains(airport.getCity_iata_code())) {
                                        airport.setIs_city_only_airport(false);
                                    } else {
                                        airport.setIs_city_only_airport(true);
                                    }
                                }
                                // Emission depends only on the count. With 300 rows locally and
                                // 320 from the server the list is emitted; with 320 or more
                                // locally null is emitted, even if the contents changed.
                                if (dbAirportsNum < cityList.size()) {
                                    subscriber.onNext(cityList);
                                } else {
                                    subscriber.onNext(null);
                                }
                                Long lastUpdateTime = PreferencesHelper.getInstance().getLastFlightAirportUpdateTime();
                                Long curTime = new Date().getTime();
                                // Seven days is 604,800,000 ms, and the long literal keeps the
                                // product in long arithmetic. A zero time means no refresh was
                                // ever saved.
                                if (dbAirportsNum < cityList.size() || lastUpdateTime == 0 || curTime - lastUpdateTime >= 7 * 24 * 60 * 60 * 1000L) {
                                    // Runs after onNext, so the subscriber may see the list before
                                    // it is stored. Each airport is inserted if absent and then
                                    // updated, so existing rows get the new flags; rows the server
                                    // no longer returns are not removed here.
                                    for (int i = 0; i < cityList.size(); i++) {
                                        Airport airport = cityList.get(i);
                                        airportDao.addAirportIfNotExists(airport);
                                        airportDao.updateAirport(airport);
                                    }
                                    // Saved only after every airport is written, so an exception
                                    // partway through leaves the old time and the next fetch
                                    // refreshes again.
                                    PreferencesHelper.getInstance().saveFlightAirportUpdateTime(curTime);
                                }
                            }
                        });
            }
        });
    }
}
