/*
 * Drives the destination tab of the home screen. It loads navigation areas for the view and,
 * separately, copies the server's destination list into the local database, which search later
 * reads. subscribe starts each of the two loads only until that load has succeeded, with a
 * separate flag for each. Choosing an area goes through initNavsData, which flattens the area into
 * one list of marker strings and destination items. Search reads the database through
 * NavDestinationRepository and shows results on the main thread. All subscriptions share one
 * CompositeSubscription that unSubscribe clears.
 */
package www.wantu.cn.hitour.presenter.home;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import www.wantu.cn.hitour.contract.home.HomeContract;
import www.wantu.cn.hitour.model.db.dao.DestinationDao;
import www.wantu.cn.hitour.model.http.entity.home.Destination;
import www.wantu.cn.hitour.model.http.entity.home.NavArea;
import www.wantu.cn.hitour.model.http.entity.home.WantuNavDestinations;
import www.wantu.cn.hitour.model.http.entity.home.WantuNavs;
import www.wantu.cn.hitour.model.http.service.ApiClient;
import www.wantu.cn.hitour.model.repository.NavDestinationRepository;

public class HomeDestinationPresenter implements HomeContract.DestinationPresenter {
    private final Context context;
    private final HomeContract.DestinationView destinationView;
    private CompositeSubscription subscriptions;
    private DestinationDao destinationDao;
    /**
     * Each flag turns true only after its load succeeds, so a failed load is tried again on the
     * next subscribe.
     */
    private boolean alreadyGetNavData;
    private boolean alreadyGetDestinationListData;
    /**
     * One list instance serves every area. initNavsData clears and refills it, so the view gets
     * the same object each time.
     */
    private List<Object> navsDataList;

    public HomeDestinationPresenter(Context context, HomeContract.DestinationView destinationView) {
        this.alreadyGetNavData = false;
        this.alreadyGetDestinationListData = false;
        this.context = context;
        this.destinationView = destinationView;
        this.destinationView.setPresenter(this);
        subscriptions = new CompositeSubscription();
        destinationDao = new DestinationDao(context);
        navsDataList = new ArrayList<>();
    }

    @Override
    public void subscribe() {
        if (!alreadyGetNavData) {
            getNavigate();
        }
        if (!alreadyGetDestinationListData) {
            getNavSearchList();
        }
    }

    @Override
    public void unSubscribe() {
        subscriptions.clear();
    }

    @Override
    public void getNavSearchList() {
        getNavSearchListFromSever();
    }

    private void getNavSearchListFromSever() {
        // Both subscribeOn and observeOn use the io scheduler, so onNext and its database writes
        // run off the main thread, and the view is never touched here.
        Subscription subscription = ApiClient.homeService.getNavDestinations()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<WantuNavDestinations>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WantuNavDestinations wantuNavDestinations) {
                        // Each destination is written to the database in server order.
                        List<Destination> destinations = wantuNavDestinations.data;
                        List<String> countryList = new ArrayList<>();
                        for (int i = 0; i < destinations.size(); i++) {
                            Destination destination = destinations.get(i);
                            // store each country once as its own searchable entry
                            if (!countryList.contains(destination.country_code)) {
                                Destination country = new Destination();
                                country.country_code = destination.country_code;
                                // The country code also fills city_code, and the country names
                                // fill en_name and cn_name, so the country row carries the same
                                // fields a city row does.
                                country.city_code = destination.country_code;
                                country.en_name = destination.country_name;
                                country.country_name = destination.country_name;
                                country.cn_name = destination.country_cn_name;
                                country.country_cn_name = destination.country_cn_name;

                                countryList.add(country.country_code);
                                // The country row is written just before the first destination of
                                // that country.
                                destinationDao.updatedestination(country);
                            }
                            destinationDao.updatedestination(destination);
                        }

                        // This is set only after every row has been written.
                        alreadyGetDestinationListData = true;
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void getNavigate() {
        Subscription subscription = ApiClient.homeService.getNavs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WantuNavs>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure shows the exception message in a long toast, and the flag
                        // stays false.
                        Toast.makeText(context,e.getMessage(),Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(WantuNavs wantuNavs) {
                        // A missing or empty area list changes nothing and leaves the flag false.
                        if (wantuNavs.data != null && wantuNavs.data.size() > 0) {
                            for (int i = 0; i < wantuNavs.data.size(); i++) {
                                // Only the first area is marked selected, which matches the
                                // content built from data.get(0) below.
                                wantuNavs.data.get(i).selected = i == 0 ? true : false;
                            }
                            destinationView.showNavArea(wantuNavs.data);
                            initNavsData(wantuNavs.data.get(0));
                            alreadyGetNavData = true;
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void initNavsData(NavArea navArea) {
        // The result is the hot title marker, the area's hots, the divider marker, its subs, then
        // the bottom marker. An area with no hots still gets all three markers.
        navsDataList.clear();
        navsDataList.add("hot_title_destination");
        navsDataList.addAll(navArea.hots);
        navsDataList.add("dividing_line_destination");
        navsDataList.addAll(navArea.subs);
        navsDataList.add("bottom_destination");
        destinationView.showDestinationNav(navsDataList);
    }

    @Override
    public void getSearchResult(String searchWords) {
        Subscription subscription = NavDestinationRepository.getDestinationsBySearchWords(destinationDao, searchWords)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Destination>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Search failures are reported as a long toast with the exception message.
                        Toast.makeText(context,e.getMessage(),Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(List<Destination> destinations) {
                        // The list goes to the view unchanged, even when it is empty.
                        destinationView.searchResult(destinations);
                    }
                });
        subscriptions.add(subscription);
    }

}
