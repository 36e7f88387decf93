/*
 * Lists a customer's saved passengers or addresses, plus a row for adding a new one, and reports
 * taps to a listener. dataList mixes CustomerPassenger, CustomerAddress and String entries, and
 * getItemViewType maps each class to a type. onCreateViewHolder turns both the passenger and
 * address types into a PassengerViewHolder and anything else into a ShowAllViewHolder.
 * onBindViewHolder fills the row and attaches click handlers, and passenger rows look up
 * certificate titles in the SaleInfo's pax_meta. setOnItemClickListener must be called before any
 * row is clicked, since every handler calls the listener directly.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.BaseRecyclerViewAdapter;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.model.http.entity.common.CustomerAddress;
import www.wantu.cn.hitour.model.http.entity.common.CustomerPassenger;
import www.wantu.cn.hitour.model.http.entity.common.PaxMetaItem;
import www.wantu.cn.hitour.model.http.entity.common.PaxMetaRangeItem;
import www.wantu.cn.hitour.model.http.entity.common.SaleInfo;

public class FlightPassengerAndAddressRecyclerViewAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {

    /**
     * These are the view-type values returned by getItemViewType and compared in
     * onCreateViewHolder.
     */
    public static int PASSENGER_TYPE = 1;
    public static int ADDRESS_TYPE = 2;
    public static int ADD_NEW = 3;
    private Activity activity;
    /**
     * Entries are a CustomerPassenger, a CustomerAddress or, for the add-new row, a String. Any
     * entry of another class is cast to String when bound, so it must be a String.
     */
    private List<Object> dataList;
    /**
     * Supplies pax_meta, which is searched on each passenger bind for certificate titles, so it
     * must be non-null when a passenger row is bound.
     */
    private SaleInfo saleInfo;

    public FlightPassengerAndAddressRecyclerViewAdapter(Activity context, List<Object> dataList, SaleInfo saleInfo) {
        this.activity = context;
        this.dataList = dataList;
        this.saleInfo = saleInfo;
    }


    @Override
    public int getItemViewType(int position) {
        // The order of the checks decides the type: a passenger gives 1, an address gives 2, and
        // anything else, such as the add-new String, gives 3.
        if (dataList.get(position) instanceof CustomerPassenger) {
            return PASSENGER_TYPE;
        } else if (dataList.get(position) instanceof CustomerAddress) {
            return ADDRESS_TYPE;
        }
        return ADD_NEW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passenger and address rows share one layout, so onBindViewHolder tells them apart by the
        // data type, not by the holder.
        if (viewType == PASSENGER_TYPE || viewType == ADDRESS_TYPE) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.passenger_and_address_item_view_holder_layout, parent, false);

            return new PassengerViewHolder(view, this);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.passenger_and_address_add_item_view_holder_layout, parent, false);

        return new ShowAllViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        //设置顶部和底部间距
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // Margins are set on every bind because holders are reused. Position 0 gets a 20-pixel top
        // margin that is not converted from dp, the last row gets 10dp side margins and an 80dp
        // bottom margin, and all other rows get none. In a one-item list the first branch wins, so
        // that single row gets no bottom margin.
        if (position == 0) {
            params.setMargins(0, 20, 0, 0);
        } else if (position == getItemCount() - 1) {
            params.setMargins(DensityUtil.dp2px(activity, 10), 0, DensityUtil.dp2px(activity, 10), DensityUtil.dp2px(activity, 80));
        } else {
            params.setMargins(0, 0, 0, 0);
        }
        holder.itemView.setLayoutParams(params);

        if (holder instanceof PassengerViewHolder) {
            final PassengerViewHolder passengerViewHolder = (PassengerViewHolder) holder;
            // The click handler captures the position at bind time, and goEdit receives that
            // value.
            passengerViewHolder.editPassengerAndAddressTv.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    mOnItemClickListener.goEdit(position);
                }
            });

            if (dataList.get(position) instanceof CustomerPassenger) {
                final CustomerPassenger passenger = (CustomerPassenger) dataList.get(position);
                passengerViewHolder.passengerAndAddressItemLl.setSelected(passenger.is_selected);

                // If zh_name is empty, first_name and last_name are joined with no separator; for
                // example, a first name "A" and a last name "B" show "AB".
                if (!TextUtils.isEmpty(passenger.zh_name)) {
                    passengerViewHolder.passengerAndAddressNameTv.setText(passenger.zh_name);
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(passenger.first_name).append(passenger.last_name);
                    passengerViewHolder.passengerAndAddressNameTv.setText(stringBuilder.toString());
                }

                // Finds the pax_meta entry whose storage_field is "certificate_type" and parses
                // its JSON range. It then shows the matching item's title, a space and the id
                // number, e.g. "<title> <id_number>". If several range items match, the last one
                // written wins; if none matches, the info text stays empty.
                passengerViewHolder.passengerAndAddressInfoTv.setText("");
                for (PaxMetaItem paxMetaItem : saleInfo.pax_meta.values()) {
                    if (paxMetaItem.storage_field.equals("certificate_type")) {
                        List<PaxMetaRangeItem> paxMetaRangeItems = JSONArray.parseArray(paxMetaItem.range, PaxMetaRangeItem.class);

                        for (PaxMetaRangeItem metaRangeItem : paxMetaRangeItems) {
                            if (metaRangeItem.value.equals(passenger.certificate_type)) {
                                StringBuilder info = new StringBuilder();
                                info.append(metaRangeItem.title).append(" ").append(passenger.id_number);
                                passengerViewHolder.passengerAndAddressInfoTv.setText(info.toString());
                            }
                        }
                    }
                }

                // A tap flips is_selected on the passenger object itself, updates the row's
                // selected state at once and then reports the passenger, so the listener sees the
                // new value.
                passengerViewHolder.passengerAndAddressItemLl.setOnClickListener(new View.OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        passenger.is_selected = !passenger.is_selected;
                        passengerViewHolder.passengerAndAddressItemLl.setSelected(passenger.is_selected);

                        mOnItemClickListener.onClickPassenger(passenger);

                    }
                });

            } else {
                // Any non-passenger entry in this holder is treated as an address.
                final CustomerAddress address = (CustomerAddress) dataList.get(position);
                passengerViewHolder.passengerAndAddressItemLl.setSelected(address.is_selected);
                passengerViewHolder.passengerAndAddressNameTv.setText(address.firstname);

                passengerViewHolder.passengerAndAddressInfoTv.setText(address.address == null ? "" : address.address);

                // Unlike a passenger tap, an address tap leaves is_selected unchanged and only
                // reports the address.
                passengerViewHolder.passengerAndAddressItemLl.setOnClickListener(new View.OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        mOnItemClickListener.onClick(address);
                    }
                });
            }
        } else {

            final ShowAllViewHolder showAllViewHolder = (ShowAllViewHolder) holder;
            // The String "passenger" shows "Add new passenger", and any other String shows "Add
            // new address". Both kinds of row call addNew, which gets no hint of which kind was
            // tapped.
            if (((String) dataList.get(position)).equals("passenger")) {
                showAllViewHolder.addNewTv.setText("增加新的乘机人");
            } else {
                showAllViewHolder.addNewTv.setText("增加新的地址");
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    mOnItemClickListener.addNew();

                }
            });
        }

    }

    public static class ShowAllViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.add_new_rl)
        RelativeLayout addNewRl;

        @BindView(R.id.add_new_tv)
        TextView addNewTv;


        ShowAllViewHolder(View view, FlightPassengerAndAddressRecyclerViewAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public static class PassengerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.passenger_and_address_name_tv)
        TextView passengerAndAddressNameTv;

        @BindView(R.id.edit_passenger_and_address_tv)
        TextView editPassengerAndAddressTv;

        @BindView(R.id.passenger_and_address_info_tv)
        TextView passengerAndAddressInfoTv;

        @BindView(R.id.passenger_and_address_item_ll)
        LinearLayout passengerAndAddressItemLl;

        PassengerViewHolder(View view, FlightPassengerAndAddressRecyclerViewAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * This stays null until setOnItemClickListener runs, and every click handler in this adapter
     * dereferences it.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * These are the callbacks for row taps: onClick for an address row, onClickPassenger after the
     * selection toggle, addNew for the add-new row, and goEdit with the tapped row's position for
     * the edit text.
     */
    public interface OnItemClickListener {

        void onClick(CustomerAddress address);

        void onClickPassenger(CustomerPassenger passenger);

        void addNew();

        void goEdit(int position);

    }

    // 按钮点击事件需要的方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


}
