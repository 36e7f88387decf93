/*
 * Loads the detail page for the group id in the launching intent and turns the response into one
 * mixed list for the view. subscribe starts with checkUserStatus, which decides whether the
 * new-member section appears and then calls getHoshinoDetail. getHoshinoDetail builds the row list
 * from section markers and data items, and keeps the season, local-product and main-product lists
 * in fields that the getters hand out. The favorite methods come in pairs. The MarkView/product
 * versions write the result into the product and reset the mark when the request fails. The int
 * versions report the outcome through listeners, which must be registered first. Every request is
 * added to one CompositeSubscription, and results arrive on the main thread.
 */
package www.wantu.cn.hitour.presenter.xingye;

import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import www.wantu.cn.hitour.activity.xingye.HoshinoDetailActivity;
import www.wantu.cn.hitour.adapter.xingye.HoshinoDetailContentAdapter;
import www.wantu.cn.hitour.contract.xingye.HoshinoDetailContract;
import www.wantu.cn.hitour.library.utils.ToastUtils;
import www.wantu.cn.hitour.library.view.MarkView;
import www.wantu.cn.hitour.model.http.entity.common.WantuResponse;
import www.wantu.cn.hitour.model.http.entity.xingye.HoshinoDetail;
import www.wantu.cn.hitour.model.http.entity.xingye.HoshinoDetailLocalProducts;
import www.wantu.cn.hitour.model.http.entity.xingye.HoshinoDetailProducts;
import www.wantu.cn.hitour.model.http.entity.xingye.HoshinoDetailResponse;
import www.wantu.cn.hitour.model.http.entity.xingye.UserStatusResponse;
import www.wantu.cn.hitour.model.http.service.ApiClient;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;

public class HoshinoDetailPresenter implements HoshinoDetailContract.Presenter {

	/**
	 * Notified by addFavoriteScene(int) and registered through setAddIsSuccess. It is called
	 * without a null check, so it must be set before that method runs.
	 */
	private OnAddFavoriteBackClickListener onAddFavoriteBackClickListener;
	private OnDeleteFavoriteBackClickListener onDeleteFavoriteBackClickListener;
	/**
	 * Collects every request started here. clear() in unSubscribe unsubscribes them but leaves the
	 * composite usable, so requests started after a later subscribe can still be added.
	 */
	private CompositeSubscription subscriptions;
	private HoshinoDetailActivity activity;
	private HoshinoDetailContract.HoshinoDetailView detailView;
	/**
	 * Becomes true only after a 200 detail response. After that, subscribe() does not reload the
	 * page on later calls, while failed loads are retried on the next subscribe.
	 */
	private boolean alreadyGetData = false;
	/**
	 * Decides whether the equity marker goes into the row list. It is true for a visitor with no
	 * customer id, or for a user whose status shows none of the three growth flags.
	 */
	private boolean showNewMember = false;
	/**
	 * Holds both marker constants and data items, hence Object. The same instance is cleared and
	 * refilled on each successful load and passed to the view each time.
	 */
	private List<Object> dataList = new ArrayList<>();
	private List<HoshinoDetail.SeasonList> seasonLists = new ArrayList<>();
	private List<HoshinoDetailLocalProducts> localProductsList = new ArrayList<>();
	private List<HoshinoDetail.MainProducts> shareList = new ArrayList<>();

	public HoshinoDetailPresenter(HoshinoDetailActivity activity, HoshinoDetailContract.HoshinoDetailView detailView) {
		this.activity = activity;
		this.detailView = detailView;
		this.detailView.setPresenter(this);
		subscriptions = new CompositeSubscription();
	}

	@Override
	public void subscribe() {
		// The intent extra is read on each call, so a retry of the first load still uses the group
		// id the activity was started with.
		if (!alreadyGetData) {
			checkUserStatus(activity.getIntent().getStringExtra("group_id"));
		}
	}

	@Override
	public void unSubscribe() {
		subscriptions.clear();
	}

	@Override
	public void checkUserStatus(final String group_id) {
		// Shown before branching so both paths start with the loading state. getHoshinoDetail
		// shows it again.
		activity.loadingFragment.showMe();
		String customerId = PreferencesHelper.getInstance().getCustomerId();
		// A null or empty customer id skips the status request, and the page loads directly with
		// the new-member section on.
		if (TextUtils.isEmpty(customerId)) {
			showNewMember = true;
			getHoshinoDetail(group_id);
		} else {
			Subscription subscription = ApiClient.xingyeService.getUserStatus(customerId, "4")
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Subscriber<UserStatusResponse>() {
						@Override
						public void onCompleted() {
							// no func
						}

						@Override
						public void onError(Throwable e) {
							activity.loadingFragment.showMe();
							activity.loadingFragment.showFailed();
							activity.loadingFragment.reloadTv.setOnClickListener(new View.OnClickListener() {
								@Override
								@Instrumented
								public void onClick(View v) {
									VdsAgent.onClick(this, v);
									checkUserStatus(group_id);
								}
							});
						}

						@Override
						public void onNext(UserStatusResponse response) {
							// A non-200 code is handled like a network error: a failure screen
							// whose reload restarts at the status check, not at the detail
							// request.
							if (response.code == 200) {
								// If any one flag is true, the section is hidden. For example, a
								// user with only has_flight_order set gets showNewMember false.
								if (response.data.user_growth.has_first_coupon
										|| response.data.user_growth.has_gfit_coupon
										|| response.data.user_growth.has_flight_order) {
									showNewMember = false;
								} else {
									showNewMember = true;
								}
								// Hidden here and shown again at once by getHoshinoDetail, so the
								// overlay stays up until the detail load ends.
								activity.loadingFragment.hideMe();
								getHoshinoDetail(group_id);
							} else {
								activity.loadingFragment.showMe();
								activity.loadingFragment.showFailed();
								activity.loadingFragment.reloadTv.setOnClickListener(new View.OnClickListener() {
									@Override
									@Instrumented
									public void onClick(View v) {
										VdsAgent.onClick(this, v);
										checkUserStatus(group_id);
									}
								});
							}
						}
					});
			subscriptions.add(subscription);
		}
	}

	@Override
	public void getHoshinoDetail(final String group_id) {
		activity.loadingFragment.showMe();
		String customerId = PreferencesHelper.getInstance().getCustomerId();
		// customerId is passed as read, which may be empty for a visitor.
		Subscription subscription = ApiClient.xingyeService.getJapProductData(group_id, "4", customerId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<HoshinoDetailResponse>() {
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
										getHoshinoDetail(group_id);
									}
								});
					}

					@Override
					public void onNext(HoshinoDetailResponse response) {
						// Rows are appended in a fixed order. For example, two main products, no
						// seasons, one article and a new member give: TOP_NAVIGATION, p1, p2,
						// ARTICLE_TITLE, a1, LOCAL_PRODUCTS, EQUITY, SERVICE.
						if (response.code == 200) {
							// Set before building the rows, so the flag is already on when a later
							// subscribe checks it.
							alreadyGetData = true;
							// Clearing first keeps a reload from appending a second copy of every
							// row.
							dataList.clear();
							dataList.add(HoshinoDetailContentAdapter.HOSHINO_DETAIL_TOP_NAVIGATION);
							// A separate list of the main products, kept for getShareDate, so
							// share data does not have to be picked out of the mixed rows.
							shareList.clear();
							shareList.addAll(response.data.main_products);
							dataList.addAll(response.data.main_products);
							seasonLists.clear();
							// A single marker stands for the whole season block, and the items are
							// served from seasonLists through getSeasonList. With no seasons,
							// neither the marker nor any items are added.
							if (response.data.season_list.size() != 0) {
								seasonLists.addAll(response.data.season_list);
								dataList.add(HoshinoDetailContentAdapter.HOSHINO_DETAIL_SEASON_LIST);
							}
							if (response.data.articles.size() != 0) {
								dataList.add(HoshinoDetailContentAdapter.HOSHINO_DETAIL_ARTICLE_TITLE);
								dataList.addAll(response.data.articles);
							}
							localProductsList.clear();
							localProductsList.addAll(response.data.local_products);
							// This marker is added even when local_products is empty, unlike the
							// season and article blocks.
							dataList.add(HoshinoDetailContentAdapter.HOSHINO_DETAIL_LOCAL_PRODUCTS);
							if (showNewMember) {
								dataList.add(HoshinoDetailContentAdapter.HOSHINO_DETAIL_EQUITY);
							}
							dataList.add(HoshinoDetailContentAdapter.HOSHINO_DETAIL_SERVICE);
							detailView.setHoshinoDetail(dataList);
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
											getHoshinoDetail(group_id);
										}
									});
						}
					}
				});
		subscriptions.add(subscription);
	}

	@Override
	public List<HoshinoDetail.SeasonList> getSeasonList() {
		// Returns the field itself, not a copy, so the next successful load clears and refills
		// what the caller holds.
		return seasonLists;
	}

	@Override
	public List<HoshinoDetailLocalProducts> getLocalProducts() {
		return localProductsList;
	}

	@Override
	public void deleteFavoriteScene(final MarkView markView, final HoshinoDetailProducts product) {
		String customerId = PreferencesHelper.getInstance().getCustomerId();
		Subscription subscription = ApiClient.xingyeService.deleteFavoriteProduct(
				product.product_id, "4", customerId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<WantuResponse>() {
					@Override
					public void onCompleted() {
						// no func
					}

					@Override
					public void onError(Throwable e) {
						ToastUtils.getInstance(activity).showShortToast("取消收藏失败!");
						product.is_favorite = 1;
						if (markView != null) {
							markView.setMark(true);
						}
					}

					@Override
					public void onNext(WantuResponse response) {
						if (response.code == 200) {
							product.is_favorite = 0;
							ToastUtils.getInstance(activity).showShortToast("取消收藏成功!");
						} else {
							product.is_favorite = 1;
							ToastUtils.getInstance(activity).showShortToast("取消收藏失败!");
							if (markView != null) {
								markView.setMark(true);
							}
						}
					}
				});
		subscriptions.add(subscription);
	}

	@Override
	public void addFavoriteScene(final MarkView markView, final HoshinoDetailProducts product) {
		String customerId = PreferencesHelper.getInstance().getCustomerId();
		Subscription subscription = ApiClient.xingyeService.addFavoriteProduct(
				product.product_id, "4", customerId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<WantuResponse>() {
					@Override
					public void onCompleted() {
						// no func
					}

					@Override
					public void onError(Throwable e) {
						ToastUtils.getInstance(activity).showShortToast("收藏失败!");
						product.is_favorite = 0;
						if (markView != null) {
							markView.setMark(false);
						}
					}

					@Override
					public void onNext(WantuResponse response) {
						if (response.code == 200) {
							ToastUtils.getInstance(activity).showShortToast("收藏成功!");
							product.is_favorite = 1;
						} else {
							ToastUtils.getInstance(activity).showShortToast("收藏失败!");
							product.is_favorite = 0;
							if (markView != null) {
								markView.setMark(false);
							}
						}
					}
				});
		subscriptions.add(subscription);
	}

	@Override
	public void deleteFavoriteScene(int productId) {
		String customerId = PreferencesHelper.getInstance().getCustomerId();
		Subscription subscription = ApiClient.xingyeService.deleteFavoriteProduct(
				productId, "4", customerId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<WantuResponse>() {
					@Override
					public void onCompleted() {
						// no func
					}

					@Override
					public void onError(Throwable e) {
						ToastUtils.getInstance(activity).showShortToast("取消收藏失败!");
						onDeleteFavoriteBackClickListener.deleteFavorite(false);
					}

					@Override
					public void onNext(WantuResponse response) {
						if (response.code == 200) {
							ToastUtils.getInstance(activity).showShortToast("取消收藏成功!");
							onDeleteFavoriteBackClickListener.deleteFavorite(true);
						} else {
							ToastUtils.getInstance(activity).showShortToast("取消收藏失败!");
							onDeleteFavoriteBackClickListener.deleteFavorite(false);
						}
					}
				});
		subscriptions.add(subscription);
	}

	@Override
	public void addFavoriteScene(int productId) {
		String customerId = PreferencesHelper.getInstance().getCustomerId();
		Subscription subscription = ApiClient.xingyeService.addFavoriteProduct(
				productId, "4", customerId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<WantuResponse>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						ToastUtils.getInstance(activity).showShortToast("收藏失败!");
						onAddFavoriteBackClickListener.addFavorite(false);
					}

					@Override
					public void onNext(WantuResponse response) {
						if (response.code == 200) {
							ToastUtils.getInstance(activity).showShortToast("收藏成功!");
							onAddFavoriteBackClickListener.addFavorite(true);
						} else {
							ToastUtils.getInstance(activity).showShortToast("收藏失败!");
							onAddFavoriteBackClickListener.addFavorite(false);
						}
					}
				});
		subscriptions.add(subscription);
	}

	@Override
	public void setAddIsSuccess(OnAddFavoriteBackClickListener onAddFavoriteBackClickListener) {
		this.onAddFavoriteBackClickListener = onAddFavoriteBackClickListener;
	}

	@Override
	public void setDeleteIsSuccess(OnDeleteFavoriteBackClickListener onDeleteFavoriteBackClickListener) {
		this.onDeleteFavoriteBackClickListener = onDeleteFavoriteBackClickListener;
	}

	@Override
	public List<HoshinoDetail.MainProducts> getShareDate() {
		return shareList;
	}

	/**
	 * Receives true only when the add request returns code 200, and false otherwise.
	 */
	public interface OnAddFavoriteBackClickListener {
		void addFavorite(boolean isSuccess);
	}

	/**
	 * Receives true only when the delete request returns code 200, and false otherwise.
	 */
	public interface OnDeleteFavoriteBackClickListener {
		void deleteFavorite(boolean isSuccess);
	}
}
