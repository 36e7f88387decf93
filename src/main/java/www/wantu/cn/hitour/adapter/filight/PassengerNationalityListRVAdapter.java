/*
 * Shows a nationality picker in which index headers and nationalities share one list: String
 * entries become header rows and every other entry is read as a PassengerNationality row.
 * getItemViewType picks the row kind by the entry's class, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder fills the row and sends taps to the listener set through
 * setOnItemClickListener. The list is kept by reference, not copied, so later changes to it show
 * after the adapter is notified.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.BaseRecyclerViewAdapter;
import www.wantu.cn.hitour.model.http.entity.flight.PassengerNationality;

/**
 * 国籍选择适配器
 */
public class PassengerNationalityListRVAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;

    /**
     * Mixed list of String headers and PassengerNationality entries; an entry of any other type
     * fails the cast in onBindViewHolder.
     */
    private List<Object> listData;
    private Context context;

    public PassengerNationalityListRVAdapter(List<Object> listData, Context context) {
        this.listData = listData;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The enum ordinal is the view type, so a list ["A", nationality] gives 1 (INDEX_VIEW) at
        // position 0 and 0 (SELECT_NATIONALITY_VIEW) at position 1.
        return listData.get(position) instanceof String ?
                VIEW_TYPE.INDEX_VIEW.ordinal() :
                VIEW_TYPE.SELECT_NATIONALITY_VIEW.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than INDEX_VIEW's ordinal gets the nationality layout.
        if (viewType == VIEW_TYPE.INDEX_VIEW.ordinal()) {
            View indexView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.flight_city_airport_index_view_holder_layout, parent, false);
            return new IndexViewHolder(indexView,this);
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.flight_passenger_nationality_vh, parent, false);
            return new NationalityViewHolder(itemView,this);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof IndexViewHolder) {
            String indexInfo = (String) listData.get(position);
            IndexViewHolder indexViewHolder = (IndexViewHolder) holder;
            // INVISIBLE hides the divider on header rows but keeps its space in the layout.
            indexViewHolder.dividingLineView.setVisibility(View.INVISIBLE);
            // The key "热" is shown as "热门"; any other key, such as a letter, is shown unchanged.
            switch (indexInfo) {
                case "热":
                    indexViewHolder.flightIndexItemTv.setText("热门");
                    break;
                default:
                    indexViewHolder.flightIndexItemTv.setText(indexInfo);
                    break;
            }
        } else {
            final PassengerNationality nationality = (PassengerNationality) listData.get(position);
            NationalityViewHolder nationalityViewHolder = (NationalityViewHolder) holder;
            // For example, title 中国 and value CN show as 中国(CN).
            String info = nationality.title + "(" + nationality.value + ")";
            nationalityViewHolder.nameTv.setText(info);
            // A new listener is set on every bind, so a recycled row reports the item now at its
            // position. The listener field is called without a null check, so it must be set
            // before a row can be tapped.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    mOnItemClickListener.onClick(nationality);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return listData == null ? 0 : listData.size();
    }

    // 自定义监听事件
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    static class IndexViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.flight_index_item_tv)
        TextView flightIndexItemTv;
        @BindView(R.id.dividing_line_view)
        View dividingLineView;

        IndexViewHolder(View itemView, final PassengerNationalityListRVAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class NationalityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;

        NationalityViewHolder(View itemView,
                              PassengerNationalityListRVAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // 自定义监听接口
    public interface OnItemClickListener {
        void onClick(PassengerNationality nationality);
    }

    /**
     * The ordinals serve as the view type ids that getItemViewType returns and onCreateViewHolder
     * compares against.
     */
    private enum VIEW_TYPE {
        SELECT_NATIONALITY_VIEW,
        INDEX_VIEW,
    }
}
