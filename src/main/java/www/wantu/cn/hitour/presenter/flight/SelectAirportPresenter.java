/*
 * Loads the airport list for a flight airport picker and turns it into the grouped, indexed rows
 * the view shows, and it also handles airport search and saving history picks. subscribe starts a
 * load from the local database. Those rows are shown at once, and a server fetch is started either
 * way with the local row count; its result redraws the list. setListData keeps one airport per
 * city, splits domestic from international, sorts by pinyin initial and builds letter headers,
 * with history and hot sections placed in front. All Rx work runs on the io scheduler, delivers on
 * the main thread and is held in one CompositeSubscription that unSubscribe clears.
 */
package www.wantu.cn.hitour.presenter.flight;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import www.wantu.cn.hitour.contract.flight.SelectAirportContract;
import www.wantu.cn.hitour.model.db.dao.AirportDao;
import www.wantu.cn.hitour.model.http.entity.flight.Airport;
import www.wantu.cn.hitour.model.repository.FlightCityDataRepository;

public final class SelectAirportPresenter implements SelectAirportContract.Presenter {

    private final Context context;
    private final SelectAirportContract.View selectAirportView;
    /**
     * Holds every Rx subscription started here, so unSubscribe can cancel pending database,
     * network and search work together.
     */
    private CompositeSubscription subscriptions;
    private AirportDao airportDao;
    private Comparator cityAirportComparator;
    private Comparator cityAirportHistoryTimeComparator;
    private Comparator cityHotAirportOrderComparator;
    /**
     * Turns true once the database returned rows or the server returned a list; while it is true,
     * subscribe skips reloading.
     */
    private boolean alreadyGetData;

    public SelectAirportPresenter(Context context, SelectAirportContract.View selectAirportView) {
        this.alreadyGetData = false;
        this.context = context;
        this.selectAirportView = selectAirportView;
        this.selectAirportView.setPresenter(this);
        subscriptions = new CompositeSubscription();
        cityAirportComparator = new Comparator<Airport>() {
            @Override
            public int compare(Airport o1, Airport o2) {
                // A null pinyin counts as empty. An airport with no pinyin sorts before any
                // airport that has one, and two empty ones compare equal.
                String p1 = o1.getCity_pinyin() == null ? "" : o1.getCity_pinyin();
                String p2 = o2.getCity_pinyin() == null ? "" : o2.getCity_pinyin();
                if (p1.equals("") && p2.equals("")) {
                    return 0;
                } else if (p1.equals("") && !p2.equals("")) {
                    return -1;
                } else if (!p1.equals("") && p2.equals("")) {
                    return 1;
                }
                // Only the first letter is compared, so two cities with the same initial compare
                // equal. Collections.sort is stable, so such ties keep their input order.
                String s1 = p1.trim().toUpperCase().substring(0, 1);
                String s2 = p2.trim().toUpperCase().substring(0, 1);
                int c = s1.compareTo(s2);
                if (c == 0) {
                    return s1.compareTo(s2);
                } else {
                    return c;
                }
            }
        };
        cityAirportHistoryTimeComparator = new Comparator<Airport>() {
            @Override
            public int compare(Airport o1, Airport o2) {
                // A larger history_time sorts first, so the most recently used airport leads the
                // history section.
                long c = o1.getHistory_time() - o2.getHistory_time();
                if (c > 0) {
                    return -1;
                } else if (c < 0) {
                    return 1;
                }
                return 0;
            }
        };
        cityHotAirportOrderComparator = new Comparator<Airport>() {
            @Override
            public int compare(Airport o1, Airport o2) {
                // Ascending hot_order: the lowest value is shown first in the hot section.
                long c = o1.getHot_order() - o2.getHot_order();
                if (c > 0) {
                    return 1;
                } else if (c < 0) {
                    return -1;
                }
                return 0;
            }
        };
        this.airportDao = new AirportDao(context);
    }
    @Override
    public void subscribe() {
        // A failed load, or an empty local result followed by a failed server call, leaves the
        // flag false, so the next subscribe tries again.
        if (!alreadyGetData) {
            getAirportData();
        }
    }

    @Override
    public void unSubscribe() {
        // clear unsubscribes every held subscription but keeps the composite usable, so a later
        // subscribe can add new ones.
        subscriptions.clear();
    }

    @Override
    public void getAirportData() {
        getAirportDataFromDb();
    }

    @Override
    public void saveHistoryCity(Airport airport) {
        // This is a direct DAO call on the caller's thread. Nothing here refreshes the list
        // already shown.
        airportDao.updateHistoryCity(airport);
    }

    @Override
    public void getAirportsBySearchWords(String searchWords) {
        Subscription subscription = FlightCityDataRepository.getAirportsBySearchWords(airportDao,searchWords)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Airport>>() {

                    @Override
                    public void onCompleted() {

                    }

                    // Search errors are ignored, so the view keeps its previous search result.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Airport> airports) {
                        List<Airport> cityList = new ArrayList<>();
                        if (airports != null && airports.size() > 0) {
                                // haveData records city codes already seen. haveCity records
                                // cities that already got a synthetic city row, so a city with
                                // three matching airports still yields one row.
                                ArrayList<String> haveData = new ArrayList<>();
                                ArrayList<String> haveCity = new ArrayList<>();
                                for (int i = 0; i < airports.size(); i++){
                                    if (!haveData.contains(airports.get(i).getCity_iata_code())){
                                        haveData.add(airports.get(i).getCity_iata_code());
                                    }else {
                                        // A city code seen for the second time means the city has
                                        // several matching airports, so a city row is built once
                                        // from that airport. Example: [PEK(BJS), SHA(SHA),
                                        // NAY(BJS)] gives one BJS city row copied from NAY, and
                                        // the list becomes [BJS city, PEK, SHA, NAY].
                                        if (!haveCity.contains(airports.get(i).getCity_iata_code())){
                                            Airport city = new Airport();
                                            city.setIs_city(true);
                                            city.setIs_city_only_airport(false);
                                            city.setCity_iata_code(airports.get(i).getCity_iata_code());
                                            city.setCity_cn_name(airports.get(i).getCity_cn_name());
                                            city.setCity_pinyin(airports.get(i).getCity_pinyin());
                                            city.setCity_en_name(airports.get(i).getCity_en_name());

                                            city.setAirport_cn_name(airports.get(i).getAirport_cn_name());
                                            city.setAirport_iata_code(airports.get(i).getAirport_iata_code());

                                            city.setIs_domestic(airports.get(i).getIs_domestic());
                                            city.setIs_history(airports.get(i).is_history());
                                            city.setHistory_time(airports.get(i).getHistory_time());
                                            cityList.add(city);
                                            haveCity.add(airports.get(i).getCity_iata_code());
                                        }
                                    }
                                }

                            // City rows go in front of the airport matches, in the order their
                            // cities first repeated. The emitted list itself is changed.
                            airports.addAll(0,cityList);
                        }
                        // Reached also for a null or empty result, so the view receives those
                        // values as they are.
                        selectAirportView.displaySearchResult(airports);
                    }
                });
        subscriptions.add(subscription);

    }

    private void getAirportDataFromDb() {
        Subscription subscription = FlightCityDataRepository.getAllAirportsFromDb(airportDao)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Airport>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // If reading the database fails, the server is asked with a local count of
                        // 0.
                        getAirportDataFromServer(null);
                    }

                    @Override
                    public void onNext(List<Airport> airports) {
                        // 查询到数据
                        if (airports != null && airports.size() > 0) {
                            // Only a non-empty local result marks the data as loaded; an empty
                            // table relies on the server call below.
                            alreadyGetData = true;
                        }
                        // The server is queried after every local read, and its reply later
                        // redraws the list. The local rows are shown right away by setListData.
                        getAirportDataFromServer(airports);
                        setListData(airports);
                    }
                });
        subscriptions.add(subscription);
    }

    private void getAirportDataFromServer(List<Airport> airports) {
        // A null local list is sent as count 0.
        Subscription subscription = FlightCityDataRepository.getAllAirportsFromSever(context, airportDao, (airports == null ? 0 : airports.size()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Airport>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A server failure is only logged; whatever the database already showed
                        // stays on screen.
                        Log.d("e",String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(List<Airport> airports) {
                        // Any non-null server list, even an empty one, marks the data as loaded.
                        // setListData ignores an empty list, so the view keeps what it had.
                        if (airports != null) {
                            alreadyGetData = true;
                            //  重新展示机场城市列表
                            setListData(airports);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Does nothing for null or empty input, leaving the view unchanged.
     */
    private void setListData(List<Airport> airportList) {
        if (airportList != null && airportList.size() > 0) {
            ArrayList<Airport> domestic = new ArrayList<>();
            ArrayList<Airport> international = new ArrayList<>();
            ArrayList<String> haveData = new ArrayList<>();
            ArrayList<String> haveCity = new ArrayList<>();
            for (int i = 0; i < airportList.size(); i++) {
                Airport airport = airportList.get(i);
                // Only the first airport of each city code is kept. Later ones put the code into
                // haveCity. Example: PEK then NAY under BJS keeps PEK and adds BJS to haveCity,
                // which later marks PEK as not the city's only airport.
                if (!haveData.contains(airport.getCity_iata_code())) {
                    haveData.add(airport.getCity_iata_code());
                    if (airport.is_domestic()) {
                        domestic.add(airport);
                    } else {
                        international.add(airport);
                    }
                } else {
                    // A city with three airports adds its code twice. This list is only checked
                    // with contains, so the repeats have no effect.
                    haveCity.add(airport.getCity_iata_code());
                }
            }

            // Sorting before grouping lets getCityListAndIndexListData add each letter header
            // once, right before its first airport.
            Collections.sort(domestic, cityAirportComparator);
            Collections.sort(international, cityAirportComparator);
            ArrayList<Object> domesticList = new ArrayList<>();
            ArrayList<Object> internationalList = new ArrayList<>();
            ArrayList<String> domesticIndex = new ArrayList<>();
            ArrayList<String> internationalIndex = new ArrayList<>();
            getCityListAndIndexListData(domestic, haveCity, domesticList, domesticIndex);
            getCityListAndIndexListData(international, haveCity, internationalList, internationalIndex);
            String[] indexTitles1 = new String[domesticIndex.size()];
            domesticIndex.toArray(indexTitles1);

            String[] indexTitles2 = new String[internationalIndex.size()];
            internationalIndex.toArray(indexTitles2);
            // The view receives two mixed lists of header strings, nested lists and Airport rows,
            // along with matching index titles.
            selectAirportView.setCityListData(domesticList, internationalList, indexTitles1, indexTitles2);
        }
    }

    /**
     * Appends into cityList and indexlist, which the caller owns. The Airport objects are changed
     * in place through setIs_city_only_airport.
     */
    @SuppressWarnings("unchecked")
    private void getCityListAndIndexListData(ArrayList<Airport> airportList,
                                             ArrayList<String> cityIataCode,
                                             ArrayList<Object> cityList,
                                             ArrayList<String> indexlist) {
        String title = "";
        ArrayList<Airport> airports = new ArrayList<>();
        ArrayList<Airport> hotCity = new ArrayList<>();
        for (int i = 0; i < airportList.size(); i++) {
            Airport airport = airportList.get(i);
            // cityIataCode holds cities that have more than one airport, so the flag is false for
            // those and true for every other city.
            if (cityIataCode.contains(airport.getCity_iata_code())) {
                airport.setIs_city_only_airport(false);
            } else {
                airport.setIs_city_only_airport(true);
            }
            // Airports with a null or empty pinyin still get the flag, but they are left out of
            // the list and the history and hot sections.
            if (airport.getCity_pinyin() != null
                    && airport.getCity_pinyin().length() > 0) {
                // 首字母分类
                title = airport.getCity_pinyin().substring(0, 1).toUpperCase();
                // Because the input is sorted by initial, this check adds each header once. It
                // works because header titles are the only Strings in cityList at this point.
                if (!cityList.contains(title) && !title.equals("")) {
                    cityList.add(title);
                    indexlist.add(title);
                }
                // 历史
                if (airport.is_history()) {
                    airports.add(airport);
                }
                // 热门城市
                if (airport.is_hot_city()) {
                    hotCity.add(airport);
                }
                // 添加城市item
                cityList.add(airport);
            }
        }
        // Hot and history sections are inserted at index 0 after the letter groups. History goes
        // in last, so the final order is the history header, the history list, the hot header, the
        // hot list, then the letter groups, and indexlist follows the same order.
        if (hotCity.size() > 0) {
            Collections.sort(hotCity, cityHotAirportOrderComparator);
            // The whole hot list is a single element of cityList, placed after its header.
            cityList.add(0, hotCity);
            cityList.add(0, "热");
            indexlist.add(0, "热");
        }

        if (airports.size() > 0) {
            int max = 5;
            Collections.sort(airports, cityAirportHistoryTimeComparator);
            List<Airport> airportList1 = new ArrayList<>();
            // With 3 history entries, index is 2 and all 3 are kept. With more than 5, entries 0
            // through 4 of the newest-first list are kept.
            int index = airports.size() <= max ? airports.size() - 1 : max - 1;
            // Walking backwards and inserting at 0 keeps the newest-first order in airportList1.
            for (int i = index; i >= 0; i--) {
                airportList1.add(0, airports.get(i));
            }
            // 将历史拆分显示
            cityList.add(0, airportList1);
            // History is inserted after the hot section, so it ends up at the very top.
            cityList.add(0, "历");
            indexlist.add(0, "历");
        }
    }

}
