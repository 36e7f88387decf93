/*
 * Drives the pass list screen by fetching the pass card list once and turning it into an ordered
 * row list plus one navigation title per group. Both go to the view through setDataList. The first
 * group is handled apart from the rest: its first pass becomes the top cover returned by
 * getTopData. Its other passes go to AsiaDataList, which is returned by getAsiaDataList, with one
 * "passAsia" marker row each.
 */
package www.wantu.cn.hitour.presenter.pass;

import android.view.View;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import www.wantu.cn.hitour.activity.pass.PassActivity;
import www.wantu.cn.hitour.contract.pass.PassContract;
import www.wantu.cn.hitour.model.http.entity.pass.PassCategory;
import www.wantu.cn.hitour.model.http.entity.pass.PassData;
import www.wantu.cn.hitour.model.http.entity.pass.PassResponse;
import www.wantu.cn.hitour.model.http.entity.pass.PassShowDataMerge;
import www.wantu.cn.hitour.model.http.entity.pass.SellPoint;
import www.wantu.cn.hitour.model.http.service.ApiClient;

public class PassPresenter implements PassContract.Presenter {
    private PassActivity activity;
    private PassContract.View passView;
    /**
     * Holds each request subscription so unSubscribe can cancel it.
     */
    private CompositeSubscription subscriptions;
    //产品页第一个照片
    private PassCategory topPass;
    //产品列表页
    private List<Object> dataList = new ArrayList<>();

    //亚洲
    private List<Object> AsiaDataList = new ArrayList<>();

    //导航标题
    private List<String> navigationList = new ArrayList<>();
    //标记是否已经发送网络请求获取过数据
    private boolean alreadyGetData = false;

    public PassPresenter(PassActivity activity, PassContract.View passView) {
        this.activity = activity;
        this.passView = passView;
        subscriptions = new CompositeSubscription();
        this.passView.setPresenter(this);
    }

    /**
     * 获取通票列表
     */
    private void getPineappleInfo() {
        // The loading overlay is shown before the request; onNext hides it whatever the code.
        activity.loadingFragment.showMe();
        Subscription s = ApiClient.boluoService.getPassCardList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //在主线程中运行
                .subscribe(new Subscriber<PassResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                        // On failure the error message is shown as a long toast, and the overlay
                        // switches to its failed state with a reload button that calls
                        // getPineappleInfo again.
                        Toast toast = Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG);
                        toast.show();
                        VdsAgent.showToast(toast);
                        activity.loadingFragment.showFailed();
                        activity.loadingFragment.reloadTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                getPineappleInfo();
                            }
                        });

                    }

                    @Override
                    public void onNext(PassResponse responseResult) {
                        // Only code 200 marks the data as loaded; other codes leave alreadyGetData
                        // false so the next subscribe refetches.
                        if (responseResult.code == 200) {
                            alreadyGetData = true;
                            // initDataList appends to the lists without clearing them, so it must
                            // run only once per presenter; alreadyGetData enforces that after a
                            // success.
                            initDataList(responseResult.data);

                        }
                        activity.loadingFragment.hideMe();
                    }
                });
        subscriptions.add(s);
    }

    private void initDataList(PassData data) {

        // Every group adds its title, so the navigation titles line up with the groups in order.
        for (int i = 0; i < data.pass_list.size(); i++) {
            //添加导航标题
            navigationList.add(data.pass_list.get(i).title);

            //第一组需要显示顶部cover
            if (i == 0) {
                // Group 0 adds "passTop" instead of a title row. A first group with 4 passes gives
                // the top cover, 3 AsiaDataList entries and 3 "passAsia" markers.
                dataList.add("passTop");
                topPass = data.pass_list.get(0).pass.get(0);

                //从第二个开始是亚洲
                for (int j = 1; j < data.pass_list.get(0).pass.size(); j++) {
                    PassCategory category = data.pass_list.get(i).pass.get(j);
                    AsiaDataList.add(category);
                    dataList.add("passAsia");
                }
            } else {
                //标题
                dataList.add(data.pass_list.get(i).title);
                //item
                if (data.pass_list.get(i).pass != null) {
                    List<PassCategory> pass = data.pass_list.get(i).pass;
                    dataList.addAll(pass);
                }

            }

            //向dataList中添加title和其下的城市通票
            if (data.pass_list.get(i).city_pass != null) {
                // A group's city passes and their title are wrapped into one merge object, which
                // becomes a single row.
                PassShowDataMerge passShowDataMerge = new PassShowDataMerge();
                passShowDataMerge.city_pass_title = data.pass_list.get(i).city_pass_title;
                passShowDataMerge.city_pass = data.pass_list.get(i).city_pass;

                dataList.add(passShowDataMerge);
            }
            //最后一个item不需要后面有一个线
            if (i != data.pass_list.size() - 1) {
                // Separator lines go between groups, not after the last one: 3 groups give 2
                // lines.
                dataList.add("line");
            }
        }

        dataList.add("passInfo");

        for (int i = 0; i < data.sell_point.size(); i++) {
            SellPoint point = data.sell_point.get(i);
            // Selling points are numbered from "1" in list order.
            point.num = String.valueOf(i + 1);
            dataList.add(data.sell_point.get(i));
        }

        dataList.add("passService");
        dataList.add("footer");
        //将数据传递给view中显示
        passView.setDataList(dataList, navigationList);

    }

    @Override
    public void subscribe() {
        // The request is sent only until one succeeds; later subscribes reuse the rows the view
        // already has.
        if (!alreadyGetData) {
            getPineappleInfo();
        }
    }

    @Override
    public void unSubscribe() {
        // clear() cancels pending requests but keeps the composite usable for later subscriptions.
        subscriptions.clear();
    }

    @Override
    public PassCategory getTopData() {
        return topPass;
    }

    @Override
    public List<Object> getAsiaDataList() {
        return AsiaDataList;
    }
}
