/*
 * Presenter for the order list page, holding the view and a CompositeSubscription that
 * unSubscribe() clears. subscribe() calls getOrderList() while alreadyGetOrderList is false.
 * getSearchResult() queries destinations matching the search words through the repository and the
 * destination DAO, on the io scheduler, with delivery on the main thread.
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
import www.wantu.cn.hitour.model.http.entity.order.Order;
import www.wantu.cn.hitour.model.repository.NavDestinationRepository;

/**
 * description: 我的订单页的Presenter
 * <p>
 */
public class HomeOrderListPresenter implements HomeContract.OrderListPresenter {
    private final Context context;
    private final HomeContract.OrderListView orderListView;
    private CompositeSubscription subscriptions;
    private boolean alreadyGetOrderList = false;
    private List<Object> navsDataList;
    private DestinationDao destinationDao;

    public HomeOrderListPresenter(Context context, HomeContract.OrderListView orderListView) {
        this.context = context;
        this.orderListView = orderListView;
        this.orderListView.setPresenter(this);
        subscriptions = new CompositeSubscription();
        // The DAO is built from the context passed in and is used only for destination searches.
        destinationDao = new DestinationDao(context);
        navsDataList = new ArrayList<>();
    }

    @Override
    public void subscribe() {
        // Nothing in this class sets alreadyGetOrderList, so every subscribe() reaches
        // getOrderList().
        if (!alreadyGetOrderList) {
            getOrderList();
        }
    }

    @Override
    public void unSubscribe() {
        subscriptions.clear();
    }

    public void getSearchResult(String searchWords) {
        // The search runs off the main thread; a failure shows its message in a long toast.
        Subscription subscription = NavDestinationRepository.getDestinationsBySearchWords(destinationDao, searchWords)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Destination>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(List<Destination> destinations) {

                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void getOrderList() {

    }

    @Override
    public void setOrderList(int orderId) {

    }

    @Override
    public void cancelOrder(Order order) {

    }

    @Override
    public void payOrder(Order order) {

    }

}
