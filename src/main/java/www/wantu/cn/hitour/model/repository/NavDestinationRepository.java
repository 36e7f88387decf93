/*
 * Provides local destination queries and a server refresh as RxJava observables that do their work
 * when subscribed. The three database methods each emit one DestinationDao result. The server
 * method fetches the navigation destinations on the io scheduler; when their number differs from
 * the local count passed in, it emits the list and writes it to the database, and otherwise it
 * emits null. None of them call onCompleted.
 */
package www.wantu.cn.hitour.model.repository;

import android.content.Context;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

import www.wantu.cn.hitour.model.db.dao.DestinationDao;
import www.wantu.cn.hitour.model.http.entity.home.Destination;
import www.wantu.cn.hitour.model.http.entity.home.WantuNavDestinations;
import www.wantu.cn.hitour.model.http.service.ApiClient;

public class NavDestinationRepository {

    /**
     * Emits the DAO result once, on the subscribing thread; the two lookups below work the same
     * way.
     */
    public static Observable<List<Destination>> getAllDestinationsFromDb(final DestinationDao destinationDao) {
        return Observable.create(new Observable.OnSubscribe<List<Destination>>() {
            @Override
            public void call(Subscriber<? super List<Destination>> subscriber) {
                subscriber.onNext(destinationDao.getAllDestination());
            }
        });
    }

    public static Observable<Destination> getDestinationFromDbByCode(final DestinationDao destinationDao, final String destinationIataCode) {
        return Observable.create(new Observable.OnSubscribe<Destination>() {
            @Override
            public void call(Subscriber<? super Destination> subscriber) {
                subscriber.onNext(destinationDao.getdestinationByCode(destinationIataCode));
            }
        });
    }

    public static Observable<List<Destination>> getDestinationsBySearchWords(final DestinationDao destinationDao, final String searchWords) {
        return Observable.create(new Observable.OnSubscribe<List<Destination>>() {
            @Override
            public void call(Subscriber<? super List<Destination>> subscriber) {
                subscriber.onNext(destinationDao.getDestinationsBySearchWords(searchWords));
            }
        });
    }

    /**
     * 从服务器拉取所有目的地；数量与本地不同时发出列表并更新本地数据库，否则发出null。
     */
    public static Observable<List<Destination>> getAllDestinationsFromSever(final Context context, final DestinationDao destinationDao, final int dbDestinationsNum) {
        return Observable.create(new Observable.OnSubscribe<List<Destination>>() {
            @Override
            public void call(final Subscriber<? super List<Destination>> subscriber) {
                // Both the request and its handling run on io, so the database writes and the
                // outer onNext happen off the main thread.
                ApiClient.homeService.getNavDestinations()
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new Subscriber<WantuNavDestinations>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Request errors go straight to the outer subscriber, and the
                                // database is not changed.
                                subscriber.onError(e);
                            }

                            @Override
                            public void onNext(WantuNavDestinations wantuDestinations) {
                                List<Destination> destinationList = wantuDestinations.data;
                                // Any size difference counts, so 40 local rows against 38 from the
                                // server also emits and writes. An equal size with changed
                                // contents emits null and writes nothing.
                                if(dbDestinationsNum != destinationList.size()) {
                                    subscriber.onNext(destinationList);
                                    // Writes happen after the list is emitted, each row through
                                    // updatedestination; no row is removed here.
                                    for(int i = 0; i < destinationList.size(); i ++) {
                                        Destination destination = destinationList.get(i);
                                        destinationDao.updatedestination(destination);
                                    }
                                } else {
                                    subscriber.onNext(null);
                                }
                            }
                        });
            }
        });
    }
}
