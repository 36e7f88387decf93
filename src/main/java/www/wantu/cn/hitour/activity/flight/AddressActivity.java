/*
 * Edits a mailing address whose fields are defined by the delivery info passed in the intent,
 * validates them, saves the address through the account service and returns it to the caller.
 * onCreate sets up the loading overlay and the subscription holder. initData then copies the
 * incoming address into editAddress and collects the field definitions into paxMetaList. initView
 * gives both objects to the recycler adapter, and verifyAddress reads field values from the same
 * editAddress. A successful save returns with ADDRESS_SAVE_CODE, while leaving through the back
 * dialog finishes without setting a result.
 */
package www.wantu.cn.hitour.activity.flight;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.filight.AddressFieldsRecyclerViewAdapter;
import www.wantu.cn.hitour.library.activity.BaseActivity;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.view.LoadingFragment;
import www.wantu.cn.hitour.model.http.entity.common.CustomerAddress;
import www.wantu.cn.hitour.model.http.entity.common.DeliveryInfo;
import www.wantu.cn.hitour.model.http.entity.common.PaxMetaItem;
import www.wantu.cn.hitour.model.http.entity.common.WantuResponse;
import www.wantu.cn.hitour.model.http.service.ApiClient;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;

public class AddressActivity extends BaseActivity {


    /**
     * Intent extra keys: the address and the add flag go back in the result, while the delivery
     * info and the original address are read from the launching intent.
     */
    public static String ADDRESS_ACTIVITY_ADDRESS = "address_activity_address";
    public static String ADDRESS_ACTIVITY_IS_ADD = "passenger_activity_is_add";
    public static String ADDRESS_ACTIVITY_DELIVERY_INFO = "address_activity_delivery_info";
    public static String ADDRESS_ACTIVITY_ORIG_ADDRESS = "address_activity_orig_address";

    /**
     * These are passed to setResult, so the caller tells a save apart by the result code.
     */
    public static int ADDRESS_SAVE_CODE = 401;
    public static int ADDRESS_CANCLE_CODE = 402;

    @BindView(R.id.header_back_icon_iv)
    ImageView headerBackIconIv;
    @BindView(R.id.header_back_icon_rl)
    RelativeLayout headerBackIconRl;
    @BindView(R.id.header_title_tv)
    TextView headerTitleTv;
    @BindView(R.id.header_right_item_image)
    ImageView headerRightItemImage;
    @BindView(R.id.header_right_item_text)
    TextView headerRightItemText;
    @BindView(R.id.header_right_item)
    LinearLayout headerRightItem;
    @BindView(R.id.header_dividing_line_view)
    View headerDividingLineView;
    @BindView(R.id.address_fields_rl)
    RecyclerView addressFieldsRl;

    /**
     * Holds the save request so onPause can unsubscribe it.
     */
    private CompositeSubscription subscriptions;
    private AddressFieldsRecyclerViewAdapter addressFieldsRecyclerViewAdapter;
    private LoadingFragment loadingFragment;
    /**
     * The working copy: the intent's address is only read through CopyAddress, and all edits and
     * the save request go to this object.
     */
    private CustomerAddress editAddress;
    private DeliveryInfo deliveryInfo;
    /**
     * Field definitions shown as rows and checked in this order by verifyAddress; the adapter gets
     * this same list instance, so it is cleared and refilled rather than replaced.
     */
    private List<PaxMetaItem> paxMetaList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        ActivityUtils.addStatusViewWithColor(this, getResources().getColor(R.color.white), true);
        loadingFragment = ActivityUtils.addOrRestoreFragment(getSupportFragmentManager(), LoadingFragment.newInstance(), R.id.loading_fragment_container);
        subscriptions = new CompositeSubscription();

        // initData must run before initView, because the adapter is built from paxMetaList and
        // editAddress.
        initData();
        initView();
        initEvent();
    }


    @Override
    protected void onPause() {
        // clear unsubscribes a pending save so its callbacks do not run on a paused activity, and
        // it leaves the composite usable for later saves.
        subscriptions.clear();
        super.onPause();
    }


    private void initData() {
        deliveryInfo = (DeliveryInfo) getIntent().getSerializableExtra(ADDRESS_ACTIVITY_DELIVERY_INFO);
        // Always non-null: with no original address the form starts from a fresh CustomerAddress,
        // and its empty customer_id makes the save count as an add.
        editAddress = new CustomerAddress();
        CustomerAddress origAddress = (CustomerAddress)getIntent().getSerializableExtra(ADDRESS_ACTIVITY_ORIG_ADDRESS);
        if (origAddress != null) {
            editAddress.CopyAddress(origAddress);

        }
        paxMetaList = new ArrayList<>();
        initListData();
    }

    private void initListData() {
        paxMetaList.clear();
        // Without delivery info or its field map, the list stays empty, so no rows are shown and
        // verifyAddress accepts the form.
        if(editAddress == null || deliveryInfo == null || deliveryInfo.pax_meta == null){
            return;
        }

        // Row order follows the iteration order of the map's values.
        paxMetaList.addAll(deliveryInfo.pax_meta.values());

    }

    private void initView() {
        headerTitleTv.setText("填写邮寄地址");
        headerRightItemText.setText("完成");
        addressFieldsRl.setLayoutManager(new LinearLayoutManager(this));
        addressFieldsRecyclerViewAdapter = new AddressFieldsRecyclerViewAdapter(this, paxMetaList, editAddress);
        addressFieldsRl.setAdapter(addressFieldsRecyclerViewAdapter);
    }


    private void initEvent() {
        headerBackIconRl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Back asks for confirmation instead of finishing at once, since the edits are not
                // saved.
                showCancelSaveDialog();
            }
        });

        headerRightItem.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Validation shows its own toast, so a failed check just stops here without
                // sending the request.
                if(!verifyAddress()){
                    return;
                }
                saveCustomerAddress(editAddress);
            }
        });
    }


    @SuppressWarnings("unchecked")
    public void saveCustomerAddress(final CustomerAddress address) {
        // Kept so a failed request can put the address back as it was before this attempt.
        final String origCustomerId = address.customer_id;
        // Decided before customer_id is overwritten below. For example, customer_id "" gives isAdd
        // true, and the server is then expected to return the new address_id.
        final boolean isAdd = TextUtils.isEmpty(address.customer_id);
        // The request always carries the logged-in customer's id from preferences.
        address.customer_id = PreferencesHelper.getInstance().getCustomerId();
        loadingFragment.showMe();
        // The request runs on the io scheduler and its callbacks on the main thread, so the
        // overlay and toasts can be used directly in them.
        Subscription subscription = ApiClient.accountService.saveAddress(address)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WantuResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingFragment.hideMe();
                        // Restoring customer_id keeps isAdd correct if the user taps done again.
                        address.customer_id = origCustomerId;
                        Toast toast = Toast.makeText(AddressActivity.this, e.getMessage(), Toast.LENGTH_LONG);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }

                    @Override
                    public void onNext(WantuResponse result) {
                        loadingFragment.hideMe();
                        // Any code other than 200 counts as a rejection: its msg is shown and the
                        // user stays on the form to correct it.
                        if (result.code == 200) {
                            loadingFragment.hideMe();
                            if(isAdd){
                                // For an add, result.data is cast to a string map, and the new
                                // address_id from it is written into the address before the
                                // address is returned.
                                Map<String, String> data = (Map<String, String>)result.data;
                                address.address_id = data.get("address_id");
                            }
                            Intent intent = new Intent();
                            // When called from the done button, address is editAddress, so this
                            // extra carries the new address_id.
                            intent.putExtra(ADDRESS_ACTIVITY_ADDRESS, editAddress);
                            intent.putExtra(ADDRESS_ACTIVITY_IS_ADD, isAdd);
                            // setResult comes before finish so the caller receives the address and
                            // the add flag.
                            setResult(ADDRESS_SAVE_CODE, intent);
                            finish();
                            ActivityUtils.hideSoftKeyboard(AddressActivity.this);
                        } else {
                            address.customer_id = origCustomerId;
                            Toast toast = Toast.makeText(AddressActivity.this, result.msg, Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    private void showCancelSaveDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("当前邮寄地址还未保存，是否退出？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                finish();
                ActivityUtils.hideSoftKeyboard(AddressActivity.this);
            }
        });

        // The negative button only dismisses the dialog and keeps the user on the form.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
            }
        });

        builder.show();
    }


    private boolean verifyAddress() {
        // Fields are checked in list order, and the first missing or malformed one ends the check
        // with a toast, so only one problem is reported per tap.
        for (PaxMetaItem paxMetaItem : paxMetaList) {
            // Null entries from the field map are skipped rather than failing validation.
            if (paxMetaItem == null) {
                continue;
            }
            String fieldValue = editAddress.getValue(paxMetaItem.storage_field);
            if(TextUtils.isEmpty(fieldValue)){
                Toast toast = Toast.makeText(getApplication(), "请输入" + paxMetaItem.label, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                return false;
            }
            if(!TextUtils.isEmpty(paxMetaItem.regex)) {
                // Pattern.matches needs the whole value to match. For example, with the regex
                // \d{6} the value 12345 is rejected and 123456 passes.
                if(!Pattern.matches(paxMetaItem.regex, editAddress.getValue(paxMetaItem.storage_field))) {
                    Toast toast = Toast.makeText(getApplication(), paxMetaItem.label + "不正确", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return false;
                }
            }
        }
        // Reached when every field is filled and matches its regex, including when the list is
        // empty.
        return true;
    }
}
