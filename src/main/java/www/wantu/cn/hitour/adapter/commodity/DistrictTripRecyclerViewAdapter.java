/*
 * Turns a list of DistrictEssentials into fixed-width trip cards showing the name, the type
 * description and a starting price. The card width is worked out once in the constructor from the
 * screen width and the list size, and each TripHolder applies it when it is created. Clicking a
 * card builds a single type_id filter from that item, asks the presenter for district info with
 * it, and then calls the registered click listener, so a listener must be set before any card is
 * clicked.
 */
package www.wantu.cn.hitour.adapter.commodity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.contract.commodity.DistrictContract;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.model.http.entity.product.CategorySortFiltrate;
import www.wantu.cn.hitour.model.http.entity.product.DistrictEssentials;

/**
 * 想去适配器
 */

public class DistrictTripRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;//上下文
    private List<DistrictEssentials> districtEssentialsList;//数据源
    private List<CategorySortFiltrate> resultModelList;
    private DistrictContract.Presenter presenter;
    private int screenWidth;//屏幕宽度
    private int itemWidth;//item宽度
    private OnItemClickListener mOnItemClickListener;

    public DistrictTripRecyclerViewAdapter(Context context, List<DistrictEssentials> districtEssentialsList, DistrictContract.Presenter presenter) {
        this.context = context;
        this.districtEssentialsList = districtEssentialsList;
        this.presenter = presenter;
        screenWidth = DensityUtil.getScreenWidth(this.context);
        // The list must be non-null here because size() is called on it. At density 3 on a 1080px
        // screen, 50dp is 150px, so a single item gets (1080-150)/2 = 465px and two or more items
        // get 930px.
        if (districtEssentialsList.size() < 2) {
            itemWidth = (screenWidth - DensityUtil.dp2px(this.context, 50)) / 2;
        } else {
            itemWidth = screenWidth - DensityUtil.dp2px(context, 50);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.district_trip_layout_item, parent, false);
        return new TripHolder(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TripHolder tripHolder = (TripHolder) holder;
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();// 取控件的LayoutParams参数
        // Margins are reset on every bind because holders are recycled. Without the else branch, a
        // holder that first showed position 0 would keep its 20dp leading margin at other
        // positions.
        if (position == 0) {
            p.setMargins(DensityUtil.dp2px(context, 20), 0, DensityUtil.dp2px(context, 10), 0);
        } else {
            p.setMargins(0, 0, DensityUtil.dp2px(context, 10), 0);
        }
        tripHolder.tripTitle.setText(districtEssentialsList.get(position).name);
        tripHolder.tripInfo.setText(districtEssentialsList.get(position).type_description);
        // The price is shown as the yuan sign, then min_price, then the suffix 起.
        tripHolder.tripPrice.setText("￥" + districtEssentialsList.get(position).min_price + "起");
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero items here, but the constructor has already called size() on
        // it.
        return districtEssentialsList == null ? 0 : districtEssentialsList.size();
    }

    class TripHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.trip_item_layout)
        LinearLayout tripItemLayout;
        @BindView(R.id.trip_title)
        TextView tripTitle;
        @BindView(R.id.trip_info)
        TextView tripInfo;
        @BindView(R.id.trip_price)
        TextView tripPrice;

        public TripHolder(View itemView, DistrictTripRecyclerViewAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The params exist because the view was inflated against its parent. The width comes
            // from the adapter's itemWidth, so every card created by this adapter has the same
            // width.
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            lp.width = adapter.itemWidth;
            itemView.setLayoutParams(lp);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    int position = getAdapterPosition();
                    // The holder can report no position after its item is removed or before the
                    // layout updates; such a click is ignored.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    DistrictEssentials districtEssentials = adapter.districtEssentialsList.get(position);
                    // resultModelList is replaced on every click with one filter: type "type_id",
                    // sort_type "1", and the clicked item's type_id as its only condition.
                    resultModelList = new ArrayList<>();
                    CategorySortFiltrate categorySortFiltrate = new CategorySortFiltrate();
                    categorySortFiltrate.type = "type_id";
                    categorySortFiltrate.sort_type = "1";
                    categorySortFiltrate.condition = new ArrayList<>();
                    categorySortFiltrate.condition.add(districtEssentials.type_id);
                    resultModelList.add(categorySortFiltrate);
                    presenter.getDistrictInfo(resultModelList, 1, 5);
                    // The listener receives the constant 5, not the clicked position.
                    adapter.mOnItemClickListener.onClick(5);
                }
            });
        }

    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
