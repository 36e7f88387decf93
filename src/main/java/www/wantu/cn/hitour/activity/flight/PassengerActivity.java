/*
 * Lets the user fill in or edit one flight passenger against form rules from a SaleInfo passed in
 * the intent, then saves it through the account service and hands the result back to the caller.
 * initData reads the extras and copies any original passenger into editPassenger. initListData
 * then turns the current ticket type's rule ids into sorted PaxMetaItem rows for a two-column
 * grid. Adapter callbacks rebuild the rows when the ticket type changes, open a bottom nationality
 * panel, and hide or restore the birth-date row as the ID certificate is chosen. The header's
 * right item runs verifyPassenger and then saveCustomerPassenger; success finishes with
 * PASSENGER_SAVE_CODE and the saved passenger, while the header back icon asks before leaving.
 */
package www.wantu.cn.hitour.activity.flight;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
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
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.filight.PassengerFieldsRecyclerViewAdapter;
import www.wantu.cn.hitour.fragment.flight.PassengerNationalitySelectFragment;
import www.wantu.cn.hitour.library.activity.BaseActivity;
import www.wantu.cn.hitour.library.constants.WantuConstans;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.view.LoadingFragment;
import www.wantu.cn.hitour.model.http.entity.common.CustomerPassenger;
import www.wantu.cn.hitour.model.http.entity.common.PaxMetaItem;
import www.wantu.cn.hitour.model.http.entity.common.SaleInfo;
import www.wantu.cn.hitour.model.http.entity.common.TicketType;
import www.wantu.cn.hitour.model.http.entity.common.WantuResponse;
import www.wantu.cn.hitour.model.http.entity.flight.PassengerNationality;
import www.wantu.cn.hitour.model.http.service.ApiClient;
import www.wantu.cn.hitour.model.local.SaveFlightPassengerData;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;

public class PassengerActivity extends BaseActivity {
    @BindView(R.id.header_dividing_line_view)
    View headerDividingLineView;
    @BindView(R.id.header_back_icon_iv)
    ImageView headerBackIconIv;
    @BindView(R.id.header_back_icon_rl)
    RelativeLayout headerBackIconRl;
    @BindView(R.id.header_title_tv)
    TextView headerTitleTv;
    @BindView(R.id.header_right_item)
    LinearLayout headerRightItem;
    @BindView(R.id.header_right_item_image)
    ImageView headerRightItemImage;
    @BindView(R.id.header_right_item_text)
    TextView headerRightItemText;

    @BindView(R.id.passenger_fields_rl)
    RecyclerView passengerFieldsRl;

    /**
     * Result code that saveCustomerPassenger passes to setResult after a successful save.
     */
    public static int PASSENGER_SAVE_CODE = 301;
    public static int PASSENGER_CANCLE_CODE = 302;

    /**
     * Intent keys shared with the caller: SALE_INFO and ORIG_PASSENGER are read in initData, while
     * PASSENGER and IS_ADD are written into the result intent.
     */
    public static String PASSENGER_ACTIVITY_SALE_INFO = "passenger_activity_sale_info";
    public static String PASSENGER_ACTIVITY_PASSENGER = "passenger_activity_passenger";
    public static String PASSENGER_ACTIVITY_IS_ADD = "passenger_activity_is_add";
    public static String PASSENGER_ACTIVITY_ORIG_PASSENGER = "passenger_activity_orig_passenger";

    private CompositeSubscription subscriptions;
    private LoadingFragment loadingFragment;
    private PassengerNationalitySelectFragment nationalitySelectFragment;

    private String trip_type;
    private boolean is_domestic;
    private String routing_id;
    private String from_routing_id;

    private SaleInfo saleInfo;
    /**
     * The birth-date row and the index it held in the sorted list; both are kept so the row can be
     * hidden for ID certificates and later put back in the same place.
     */
    private PaxMetaItem birthItem = null;
    private int birthItemLocation;
    /**
     * The working passenger handed to the adapter and read by verifyPassenger and
     * saveCustomerPassenger; it is filled from the intent's passenger through CopyPassenger.
     */
    private CustomerPassenger editPassenger;
    private TicketType currentTicketType;
    /**
     * Typed as Object, but only PaxMetaItem rows are added here, which is why selectIdCard checks
     * instanceof.
     */
    private List<Object> dataList;

    private PassengerFieldsRecyclerViewAdapter fieldsRecyclerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passenger);
        ButterKnife.bind(this);
        ActivityUtils.addStatusViewWithColor(this, getResources().getColor(R.color.white), true);
        loadingFragment = ActivityUtils.addOrRestoreFragment(getSupportFragmentManager(), LoadingFragment.newInstance(), R.id.loading_fragment_container);
        subscriptions = new CompositeSubscription();
        // initData must run before initView, because the adapter is built from dataList,
        // editPassenger and saleInfo.
        initData();
        initView();
        initEvent();
    }

    @Override
    protected void onPause() {
        // Cancels a save that is still running, so its onNext never runs and the activity neither
        // sets a result nor finishes from it.
        subscriptions.clear();
        super.onPause();
    }

    private void initData() {
        trip_type = getIntent().getStringExtra("trip_type");
        // A missing extra counts as domestic.
        is_domestic = getIntent().getBooleanExtra("is_domestic", true);
        routing_id = getIntent().getStringExtra("routing_id");
        from_routing_id = getIntent().getStringExtra("from_routing_id");
        saleInfo = (SaleInfo) getIntent().getSerializableExtra(PASSENGER_ACTIVITY_SALE_INFO);
        editPassenger = new CustomerPassenger();
        CustomerPassenger origPassenger = (CustomerPassenger) getIntent()
                .getSerializableExtra(PASSENGER_ACTIVITY_ORIG_PASSENGER);
        // Without an original passenger, editPassenger stays the freshly constructed one.
        if (origPassenger != null) {
            editPassenger.CopyPassenger(origPassenger);
        }
        dataList = new ArrayList<>();
        initListData();
    }

    private void initListData() {
        dataList.clear();
        // With no SaleInfo the list stays empty and no ticket type is chosen.
        if (saleInfo != null) {
            boolean isNotIdCard = !TextUtils.equals(editPassenger.certificate_type, "ID");
            if (!TextUtils.isEmpty(editPassenger.ticket_id)) {
                // The ticket type comes from the passenger's own ticket_id, falling back to the
                // "2" key when it is empty.
                currentTicketType = saleInfo.ticket_types.get(editPassenger.ticket_id);
            } else {
                currentTicketType = saleInfo.ticket_types.get("2");
            }
            // The ticket type's rule ids decide which pax_meta entries become rows.
            List<String> ruleIds = saleInfo.pax_rule.id_map.get(currentTicketType.ticket_id);
            List<PaxMetaItem> metaItems = new ArrayList<>();
            for (String id : ruleIds) {
                metaItems.add(saleInfo.pax_meta.get(id));
                // While building the rows, the birth-date item is remembered, and a nationality
                // field creates the selection panel from that item's range.
                if (TextUtils.equals(saleInfo.pax_meta.get(id).storage_field, "birth_date")) {
                    birthItem = saleInfo.pax_meta.get(id);
                }
                if (TextUtils.equals(saleInfo.pax_meta.get(id).storage_field, "nationality")) {
                    initNationalityFragment(saleInfo.pax_meta.get(id).range);
                }
            }
            // Sorted by PaxMetaItem's own comparison, so the row order does not depend on the rule
            // list order.
            Collections.sort(metaItems);
            dataList.addAll(metaItems);
            // The index is taken after sorting but before any removal. For example, with sorted
            // rows [name, birth, id], birthItemLocation is 1, and a later restore inserts the row
            // back at 1.
            birthItemLocation = dataList.indexOf(birthItem);
            // With an ID card the birth date comes from the ID number, so the field is hidden
            if (!isNotIdCard && dataList.contains(birthItem)) {
                dataList.remove(birthItem);
            }
        }
    }

    private void initNationalityFragment(String nationalityRange) {
        nationalitySelectFragment = PassengerNationalitySelectFragment.newInstance(nationalityRange);
    }

    private void initView() {
        headerTitleTv.setText("乘机人信息");
        headerRightItemText.setText("完成");
        // Two rows share each line of the grid.
        passengerFieldsRl.setLayoutManager(new GridLayoutManager(this, 2));
        fieldsRecyclerViewAdapter = new PassengerFieldsRecyclerViewAdapter(this, dataList, editPassenger, saleInfo);
        passengerFieldsRl.setAdapter(fieldsRecyclerViewAdapter);
        fieldsRecyclerViewAdapter.setOnItemClickListener(new PassengerFieldsRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void selectTicketType() {
                // Rebuilds the rows from editPassenger.ticket_id, so a new type takes effect only
                // once it is stored there. A full refresh is used because the set of rows may
                // change entirely.
                initListData();
                fieldsRecyclerViewAdapter.notifyDataSetChanged();
            }

            @Override
            public void selectNationality() {
                showNationalityFragment();
            }

            @Override
            public void selectIdCard(boolean isIdCard) {
                // Choosing ID removes the birth-date row and records where it was; choosing
                // another certificate puts it back at that index if it is missing.
                if (isIdCard) {
                    for (Object data : dataList) {
                        if (data instanceof PaxMetaItem) {
                            PaxMetaItem metaItem = (PaxMetaItem) data;
                            if (TextUtils.equals(metaItem.storage_field, "birth_date")) {
                                birthItem = metaItem;
                            }
                        }
                    }
                    // Removing the row shifts every row after it up by one, so the recorded index
                    // is the position for the remove notification and for a later reinsertion.
                    if (birthItem != null && dataList.contains(birthItem)) {
                        birthItemLocation = dataList.indexOf(birthItem);
                        dataList.remove(birthItem);
                        fieldsRecyclerViewAdapter.notifyItemRemoved(birthItemLocation);
                    }
                } else {
                    // birthItemLocation >= 0 guards against indexOf having returned -1 when the
                    // row was not in the list.
                    if (birthItem != null && birthItemLocation >= 0 && !dataList.contains(birthItem)) {
                        dataList.add(birthItemLocation, birthItem);
                        fieldsRecyclerViewAdapter.notifyItemInserted(birthItemLocation);
                    }
                }
            }
        });
    }

    private void initEvent() {
        // The header back icon asks for confirmation, whereas the system back key goes through
        // onBackPressed without a dialog.
        headerBackIconRl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showCancelSaveDialog();
            }
        });
        headerRightItem.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Nothing is sent unless every rule field passes verifyPassenger.
                if (verifyPassenger()) {
                    saveCustomerPassenger();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While the nationality panel is visible, back only hides it and the activity stays open.
        if (nationalitySelectFragment != null && nationalitySelectFragment.isAdded() &&
                !nationalitySelectFragment.isHidden()) {
            hideNationalityFragment();
            return;
        }
        super.onBackPressed();
    }

    public void showNationalityFragment() {
        // The panel is null when the rules had no nationality field, and then the tap does
        // nothing.
        if (nationalitySelectFragment != null) {
            // The first call adds the panel into its container from the bottom; later calls show
            // the existing, hidden instance.
            if (!nationalitySelectFragment.isAdded()) {
                ActivityUtils.addFragmentToActivityFromBottom(getSupportFragmentManager(),
                        nationalitySelectFragment, R.id.nationality_select_fragment_container);
            } else {
                ActivityUtils.showFragment(getSupportFragmentManager(), nationalitySelectFragment);
            }
        }
    }

    public void hideNationalityFragment() {
        if (nationalitySelectFragment != null && nationalitySelectFragment.isAdded()) {
            ActivityUtils.hideFragment(getSupportFragmentManager(), nationalitySelectFragment);
        }
    }

    public void selectedNationality(PassengerNationality nationality) {
        hideNationalityFragment();
        // The same title is stored in both nationality fields, and the grid is refreshed so the
        // row shows it.
        editPassenger.nationality = nationality.title;
        editPassenger.nationality_cn = nationality.title;
        fieldsRecyclerViewAdapter.notifyDataSetChanged();
    }

    public void saveCustomerPassenger() {
        // The request object is built fresh from editPassenger through CopyPassenger, and only
        // that object gets the server's ids.
        final CustomerPassenger passenger = new CustomerPassenger();
        passenger.CopyPassenger(editPassenger);
        // An empty customer_passenger_id marks a new passenger; this flag decides which fields the
        // response fills in and is returned to the caller.
        final boolean isAdd = TextUtils.isEmpty(passenger.customer_passenger_id);
        passenger.customer_id = PreferencesHelper.getInstance().getCustomerId();
        SaveFlightPassengerData data = new SaveFlightPassengerData();
        data.passenger = passenger;
        data.channel = "0";
        // Domestic trips with trip_type "2" send from_routing_id, other domestic trips send
        // routing_id, and foreign trips always send routing_id with the foreign product type.
        if (is_domestic) {
            data.product_type = WantuConstans.PRODUCT_TYPE_FLIGHT_DOMESTIC;
            if ("2".equals(trip_type)) {
                data.routing_id = from_routing_id;
            } else {
                data.routing_id = routing_id;
            }
        } else {
            data.routing_id = routing_id;
            data.product_type = WantuConstans.PRODUCT_TYPE_FLIGHT_FOREIGN;
        }
        // The loading view is hidden again in both onNext and onError.
        loadingFragment.showMe();
        Subscription subscription = ApiClient.accountService.saveFlightPassenger(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WantuResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingFragment.hideMe();
                        // On a failed request the user sees the throwable's message and stays on
                        // the form.
                        Toast toast = Toast.makeText(PassengerActivity.this, e.getMessage(), Toast.LENGTH_LONG);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(WantuResponse wantuResponse) {
                        loadingFragment.hideMe();
                        if (wantuResponse.code == 200) {
                            // The response data is expected to be a string map; a new passenger
                            // takes customer_passenger_id and ticket_id from it and is marked
                            // selected, while an edited one only takes ticket_id.
                            Map<String, String> map = (Map<String, String>) wantuResponse.data;
                            if (isAdd) {
                                passenger.is_selected = true;
                                passenger.customer_passenger_id = map.get("customer_passenger_id");
                                passenger.ticket_id = map.get("ticket_id");
                            } else {
                                passenger.ticket_id = map.get("ticket_id");
                            }

                            // Birth date is taken from digits 7-14 (yyyyMMdd) of the ID number
                            if (TextUtils.equals(passenger.certificate_type, "ID")) {
                                // Safe to cut because verifyPassenger requires an ID number of at
                                // least 14 characters. Example: "XXXXXX19900307XXXX" gives
                                // "19900307", which becomes "1990-03-07".
                                String birthday = passenger.id_number.substring(6, 14);
                                // The year goes through parseInt, so leading zeros are dropped,
                                // while month and day keep their two-digit text.
                                int year = Integer.parseInt(birthday.substring(0, 4));
                                String month = birthday.substring(4, 6);
                                String day = birthday.substring(6);
                                passenger.birth_date = year + "-" + month + "-" + day;
                            }

                            Intent intent = new Intent();
                            intent.putExtra(PASSENGER_ACTIVITY_PASSENGER, passenger);
                            intent.putExtra(PASSENGER_ACTIVITY_IS_ADD, isAdd);
                            // The caller gets the saved passenger and whether it was added, under
                            // PASSENGER_SAVE_CODE.
                            setResult(PASSENGER_SAVE_CODE, intent);
                            finish();
                            // The keyboard is hidden after finish so it does not stay open over
                            // the previous screen.
                            ActivityUtils.hideSoftKeyboard(PassengerActivity.this);
                        } else {
                            // A non-200 code shows the server's message and leaves the form open
                            // for correction.
                            Toast toast = Toast.makeText(PassengerActivity.this, wantuResponse.msg, Toast.LENGTH_SHORT);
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
        builder.setMessage("当前联系人还未保存，是否退出？");
        // Confirming finishes without calling setResult, so the caller gets the default cancelled
        // result and nothing is saved.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                finish();
                ActivityUtils.hideSoftKeyboard(PassengerActivity.this);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                // Cancel only closes the dialog and keeps the form.
                VdsAgent.onClick(this, dialog, which);
            }
        });
        builder.show();
    }

    /**
     * Returns false when the ticket type has no rule list. Each rule field must be non-empty, and
     * if the item has a regex, the whole value must match it. The first failing field shows a
     * toast and stops the check. With certificate type "ID", the birth-date field is not checked
     * and the ID number needs at least 14 characters.
     */
    private boolean verifyPassenger() {
        // Uses the ticket type chosen by the last initListData, so the rules checked match the
        // rows shown.
        List<String> ruleIds = saleInfo.pax_rule.id_map.get(currentTicketType.ticket_id);
        if (ruleIds != null) {
            for (String id : ruleIds) {
                PaxMetaItem item = saleInfo.pax_meta.get(id);
                // Read inside the loop so each field and the certificate type come from the
                // passenger's current values.
                Map<String, String> map = editPassenger.fieldsValueMap();
                boolean isIdCard = TextUtils.equals(map.get("certificate_type"), "ID");
                // When the certificate is ID, the birth-date rule is skipped entirely, since that
                // row is hidden and the date is filled from the ID number on save.
                if (!isIdCard || !TextUtils.equals(item.storage_field, "birth_date")) {
                    if (TextUtils.isEmpty(map.get(item.storage_field))) {
                        if (!isIdCard || !TextUtils.equals(item.storage_field, "birth_date")) {
                            Toast toast = Toast.makeText(getApplication(), "请输入" + item.label, Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                            return false;
                        }
                    } else {
                        // Runs before the regex, so with ID an ID number of 13 characters is
                        // rejected even if the regex would accept it, which keeps the substring in
                        // saveCustomerPassenger in range.
                        if (isIdCard && TextUtils.equals(item.storage_field, "id_number")
                                && map.get(item.storage_field).length() < 14) {
                            Toast toast = Toast.makeText(getApplication(), item.label + "格式不正确", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                            return false;
                        }
                        if (!TextUtils.isEmpty(item.regex)) {
                            if (!Pattern.matches(item.regex, map.get(item.storage_field))) {
                                Toast toast = Toast.makeText(getApplication(), item.label + "格式不正确", Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                                return false;
                            }
                        }
                    }
                }
            }
        } else {
            return false;
        }
        return true;
    }
}
