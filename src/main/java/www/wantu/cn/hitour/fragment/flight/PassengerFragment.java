/*
 * Edits one passenger's fields in a RecyclerView whose rows are the PaxMetaItem entries that the
 * SaleInfo rule lists for the passenger's ticket type. setPassengerAndRule has to run before the
 * view is created or shown, because initListData leaves the list empty while saleInfo is null. The
 * adapter holds editPassenger and the same dataList object, so both are refilled in place and
 * never replaced. Rows are rebuilt on creation, each time the fragment is shown again, and when
 * the adapter reports a ticket type choice; the ID card callback removes or reinserts only the
 * birth date row. The save button runs verifyPassenger over the same rule keys.
 */
package www.wantu.cn.hitour.fragment.flight;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.taobao.weex.WXEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.filight.PassengerFieldsRecyclerViewAdapter;
import www.wantu.cn.hitour.contract.flight.FlightDetailContract;
import www.wantu.cn.hitour.library.fragment.BaseFragment;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.model.http.entity.common.CustomerPassenger;
import www.wantu.cn.hitour.model.http.entity.common.PaxMetaItem;
import www.wantu.cn.hitour.model.http.entity.common.SaleInfo;
import www.wantu.cn.hitour.model.http.entity.common.TicketType;

/*
* 联系人编辑页
* */
public class PassengerFragment extends BaseFragment implements FlightDetailContract.PassengerDetailView {

    @BindView(R.id.save_fl)
    FrameLayout saveFl;
    @BindView(R.id.back_head_rl)
    RelativeLayout backHeadRl;
    @BindView(R.id.passenger_fields_rl)
    RecyclerView passengerFieldsRl;

    private Unbinder unbinder;
    /**
     * One instance for the fragment's whole life: setPassengerAndRule copies into it, so the
     * adapter built in initView keeps pointing at the object being edited.
     */
    private CustomerPassenger editPassenger = new CustomerPassenger();

    private FlightDetailContract.Presenter presenter;
    /**
     * Rows given to the adapter; it is cleared and refilled rather than reassigned, so
     * notifyDataSetChanged shows the new contents.
     */
    private List<Object> dataList = new ArrayList<>();
    /**
     * The PaxMetaItem whose storage_field is birth_date, kept with its index in the full sorted
     * list so the row can be put back at the same place after selectIdCard removed it.
     */
    private PaxMetaItem birthItem = null;
    private int birthItemLocation;
    private PassengerFieldsRecyclerViewAdapter fieldsRecyclerViewAdapter;
    private SaleInfo saleInfo;
    private TicketType currentTicketType;
    private String[] currentSelectItems;


    public PassengerFragment() {
        // Required empty public constructor
    }

    public static PassengerFragment newInstance() {
        PassengerFragment fragment = new PassengerFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_passenger, container, false);
        unbinder = ButterKnife.bind(this, v);

        // From KITKAT on, the header height is set to 100dp plus the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            backHeadRl.getLayoutParams().height = DensityUtil.dp2px(getActivity(),100f) + ActivityUtils.getStatusBarHeight(getActivity());
        }

        //初始化联系人字段数据
        initListData();
        //初始化View
        initView();
        //init Event
        initEvent();
        return v;
    }

    /**
     * Rows come from the rule: ticket_id picks the TicketType, or key "2" when the passenger has
     * none; id_map gives that type's field keys, each key maps to a PaxMetaItem through pax_meta,
     * and the items are then sorted by PaxMetaItem's natural order.
     */
    private void initListData(){
        dataList.clear();
        if(editPassenger == null || saleInfo == null)
            return;
        // isAdult is false only for certificate_type "ID", and in that case the birth date row is
        // dropped at the end, after its position has been recorded.
        boolean isAdult = !TextUtils.equals(editPassenger.certificate_type, "ID");
        if(!TextUtils.isEmpty(editPassenger.ticket_id)){
            currentTicketType = saleInfo.ticket_types.get(editPassenger.ticket_id);
        }
        else {
            currentTicketType = saleInfo.ticket_types.get("2");
        }
        List<String> itemsKey = saleInfo.pax_rule.id_map.get(currentTicketType.ticket_id);
        List<PaxMetaItem> dataList1 = new ArrayList<>();
        if(itemsKey != null) for (String key : itemsKey) {
            dataList1.add(saleInfo.pax_meta.get(key));
            // birthItem is not reset on entry, so when no key matches it still holds an earlier
            // item, and indexOf then records -1.
            if(TextUtils.equals(saleInfo.pax_meta.get(key).storage_field, "birth_date")){
                birthItem = saleInfo.pax_meta.get(key);
            }
        }
        Collections.sort(dataList1);
        dataList.addAll(dataList1);
        // The index is taken before any removal so that selectIdCard can reinsert at the original
        // place; for example, sorted rows name, birth_date, passport give 1.
        birthItemLocation = dataList.indexOf(birthItem);
        if(!isAdult && dataList.contains(birthItem)){
            dataList.remove(birthItem);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each time the fragment is shown again the rows are rebuilt and the adapter is given the
        // current passenger, which picks up any passenger or rule set through setPassengerAndRule
        // while it was hidden.
        if(!hidden){
            initListData();
            fieldsRecyclerViewAdapter.setPassenger(editPassenger);
            fieldsRecyclerViewAdapter.notifyDataSetChanged();
        }
        super.onHiddenChanged(hidden);
    }

    private void initView(){
        passengerFieldsRl.setLayoutManager(new LinearLayoutManager(getActivity()));
        fieldsRecyclerViewAdapter = new PassengerFieldsRecyclerViewAdapter(getActivity(), dataList, editPassenger, saleInfo);
        passengerFieldsRl.setAdapter(fieldsRecyclerViewAdapter);
        fieldsRecyclerViewAdapter.setOnItemClickListener(new PassengerFieldsRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void selectTicketType() {
                // Different ticket types carry different field keys, so the whole list is rebuilt
                // rather than patched.
                initListData();
                fieldsRecyclerViewAdapter.notifyDataSetChanged();
            }

            @Override
            public void selectIdCard(boolean isNormalIdCard) {
                // A normal ID card hides the birth date row: its current index is stored first,
                // then the row is removed with a single-row notification.
                if(isNormalIdCard){
                    for (Object item : dataList) {
                        if(item instanceof PaxMetaItem) {
                            PaxMetaItem paxItem = (PaxMetaItem) item;
                            if (TextUtils.equals(paxItem.storage_field,"birth_date")) {
                                birthItem = paxItem;
                            }
                        }
                    }
                    if(birthItem != null && dataList.contains(birthItem)) {
                        birthItemLocation = dataList.indexOf(birthItem);
                        dataList.remove(birthItem);
                        fieldsRecyclerViewAdapter.notifyItemRemoved(birthItemLocation);
                    }
                }
                else {
                    // Any other certificate brings the row back at the stored index, but only when
                    // it is not already shown; a stored -1 prevents the insert.
                    if(birthItem != null && birthItemLocation >= 0 && !dataList.contains(birthItem)) {
                        dataList.add(birthItemLocation, birthItem);
                        fieldsRecyclerViewAdapter.notifyItemInserted(birthItemLocation);
                    }
                }
            }

            @Override
            public void selectNationality() {
            }
        });
    }

    private void initEvent(){
        backHeadRl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                showCancelSaveDialog();
            }
        });
        saveFl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                verifyPassenger();
            }
        });
    }

    /**
     * Checks editPassenger against currentTicketType's keys in id_map order and stops at the first
     * failure with a toast naming that field's label; it also returns false when the type has no
     * key list. An empty value fails as missing, and a non-empty value must match the item's regex
     * over the whole string, as Pattern.matches requires.
     */
    private boolean verifyPassenger(){
        List<String> itemsKey = saleInfo.pax_rule.id_map.get(currentTicketType.ticket_id);
        if(itemsKey != null){
            for (String key : itemsKey) {
                PaxMetaItem paxMetaItem = saleInfo.pax_meta.get(key);
                // fieldsValueMap is called for each key, and values are looked up by the item's
                // storage_field.
                Map<String, String> attr = editPassenger.fieldsValueMap();
                // With certificate_type "ID" the birth date field is not required, which matches
                // the row being hidden in that case.
                if(TextUtils.equals(attr.get("certificate_type"), "ID") && TextUtils.equals(paxMetaItem.storage_field, "birth_date")){
                    continue;
                }
                else if(TextUtils.isEmpty(attr.get(paxMetaItem.storage_field))){
                    Toast toast = Toast.makeText(WXEnvironment.getApplication(), "请输入" + paxMetaItem.label, Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return false;
                }
                else if(!TextUtils.isEmpty(paxMetaItem.regex) && !Pattern.matches(paxMetaItem.regex, attr.get(paxMetaItem.storage_field))){
                    Toast toast = Toast.makeText(WXEnvironment.getApplication(), paxMetaItem.label + "格式不正确", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return false;
                }
            }
        }
        else {
            return false;
        }
        return true;
    }

    /*弹出放弃/保存窗口*/
    private void showCancelSaveDialog() {
        // Asks whether to leave the unsaved passenger; both buttons run only the VdsAgent hook,
        // and the dialog closes itself on either one.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("当前联系人还未保存，是否退出？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
            }
        });
        builder.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // presenter stays null until setPresenter runs; the check skips subscribing in that case,
        // and onPause skips unsubscribing the same way.
        if (null != presenter) {
            presenter.subscribe();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != presenter) {
            presenter.unSubscribe();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound view fields, and calling it a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void setPresenter(FlightDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setPassengerAndRule(CustomerPassenger passenger, SaleInfo rule) {
        // editPassenger keeps its identity, so the adapter's reference stays valid, while the rule
        // is stored by reference; neither reaches the screen until initListData runs, either at
        // view creation or when the fragment is shown again.
        this.editPassenger.CopyPassenger(passenger);
        this.saleInfo = rule;
    }

}
