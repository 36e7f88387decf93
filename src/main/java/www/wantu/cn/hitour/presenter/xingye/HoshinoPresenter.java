/*
 * Fetches the list screen data once and splits it between two views: the season part goes to the
 * new-list view and the tour-group part to the trip-list view. The constructor registers itself as
 * presenter on both views, so they can call back into it. A success sets alreadyGetData, which
 * keeps subscribe from fetching again. A failure or non-200 code shows a failure screen whose
 * reload calls getHoshinoList again. unSubscribe clears the pending request.
 */
package www.wantu.cn.hitour.presenter.xingye;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import www.wantu.cn.hitour.activity.xingye.HoshinoListActivity;
import www.wantu.cn.hitour.contract.xingye.HoshinoContract;
import www.wantu.cn.hitour.model.http.entity.xingye.HoshinoResponse;
import www.wantu.cn.hitour.model.http.service.ApiClient;

public final  class HoshinoPresenter implements HoshinoContract.Presenter {

	/**
	 * Set only after a 200 response, so subscribe fetches again after failed loads but not after a
	 * success.
	 */
	private boolean alreadyGetData = false;
	/**
	 * clear() rather than unsubscribe, so the composite accepts the next request after the screen
	 * subscribes again.
	 */
	private CompositeSubscription subscriptions;
	private HoshinoContract.NewListView newListView;
	private HoshinoContract.TripListView tripListView;
	private HoshinoListActivity activity;

	public HoshinoPresenter(HoshinoListActivity activity,
						   HoshinoContract.NewListView newListView,
						   HoshinoContract.TripListView tripListView) {
		this.activity = activity;
		this.newListView = newListView;
		this.tripListView = tripListView;
		this.newListView.setPresenter(this);
		this.tripListView.setPresenter(this);
		subscriptions = new CompositeSubscription();
	}

	@Override
	public void subscribe() {
		if (!alreadyGetData) {
			getHoshinoList();
		}
	}

	@Override
	public void unSubscribe() {
		subscriptions.clear();
	}

	@Override
	public void getHoshinoList() {
		activity.loadingFragment.showMe();
		// The request takes no arguments, so every retry fetches the same data.
		Subscription subscription = ApiClient.xingyeService.getJapProductData()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<HoshinoResponse>() {
					@Override
					public void onCompleted() {
						// no func
					}

					@Override
					public void onError(Throwable e) {
						activity.loadingFragment.showMe();
						activity.loadingFragment.showFailed();
						activity.loadingFragment.reloadTv.setOnClickListener(
								new View.OnClickListener() {
									@Override
									@Instrumented
									public void onClick(View v) {
										VdsAgent.onClick(this, v);
										getHoshinoList();
									}
								});
					}

					@Override
					public void onNext(HoshinoResponse response) {
						if (response.code == 200) {
							alreadyGetData = true;
							// Both views are filled from the same response before the overlay
							// hides, so neither tab is shown half loaded.
							newListView.setNewListData(response.data.season);
							tripListView.setTripListData(response.data.tour_group);
							activity.loadingFragment.hideMe();
						} else {
							activity.loadingFragment.showMe();
							activity.loadingFragment.showFailed();
							activity.loadingFragment.reloadTv.setOnClickListener(
									new View.OnClickListener() {
										@Override
										@Instrumented
										public void onClick(View v) {
											VdsAgent.onClick(this, v);
											getHoshinoList();
										}
									});
						}
					}
				});
		subscriptions.add(subscription);
	}
}
