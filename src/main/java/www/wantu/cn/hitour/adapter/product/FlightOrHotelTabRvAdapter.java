/*
 * Shows one tab label for each hotel or flight entry in a shared list and reports taps back by
 * entry type. onBindViewHolder sets each label's margins from its position, and its text and
 * selected state from the entry. The holder's click handler reads the same list at the tapped
 * position and calls the registered listener. setOnItemClickListener needs to be called before a
 * hotel or flight tab is tapped, because the handler calls the listener without checking it.
 */
package www.wantu.cn.hitour.adapter.product;

import android.app.Activity;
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
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.model.http.entity.product.ProductDetail;

public class FlightOrHotelTabRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Holds both hotel and flight entries, so every read checks the entry's runtime type.
	 */
	private List<Object> dataList;
	private Activity activity;
	private OnItemClickListener mOnItemClickListener;

	/**
	 * The list is stored as given, not copied, so the adapter and its caller share the same
	 * entries.
	 */
	public FlightOrHotelTabRvAdapter(Activity activity, List<Object> dataList) {
		this.dataList = dataList;
		this.activity = activity;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.flight_hotel_tab_vh, parent, false);

		TabHolder tabHolder=new TabHolder(view, this);
		return tabHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		TabHolder tabHolder= (TabHolder) holder;
		// The cast assumes the label's parent layout supplies margin-capable params.
		ViewGroup.MarginLayoutParams layoutParams= (ViewGroup.MarginLayoutParams) tabHolder.tabTv.getLayoutParams();

		//根据滑动item的位置，设置距离
		if(position==0){  //当tab滑动到第一个时要有往左边20dp的距离设置，当tab项滑动到中间时要有往右边滑动10dp的距离
			// For example, the first tab gets 20dp on the left and 10dp on the right. The last tab
			// gets 20dp on the right only. The others get 10dp on the right. With a single entry,
			// position 0 is also the last one, but this branch runs first, so that tab ends with
			// 10dp on the right. Every branch sets all four margins, because recycled views keep
			// the margins from their last bind.
			layoutParams.setMargins(DensityUtil.dp2px(activity,20),0,DensityUtil.dp2px(activity,10),0);
		}else if(position==dataList.size()-1){
			layoutParams.setMargins(0,0,DensityUtil.dp2px(activity,20),0);
		}else{
			layoutParams.setMargins(0,0,DensityUtil.dp2px(activity,10),0);
		}
		// Setting the params again makes the changed margins take effect.
		tabHolder.tabTv.setLayoutParams(layoutParams);

		// Only hotel and flight entries get their text and selection set here.
		if(dataList.get(position) instanceof ProductDetail.HotelInfoBean){ //此时tab是酒店的数据实体

			ProductDetail.HotelInfoBean bean= (ProductDetail.HotelInfoBean) dataList.get(position);
			tabHolder.tabTv.setText(bean.group_title);
			if (bean.isSelected) {  //改变选择状态
				tabHolder.tabTv.setSelected(true);
			}else {
				tabHolder.tabTv.setSelected(false);
			}
		}else if(dataList.get(position) instanceof ProductDetail.FlightInfoBean){

			ProductDetail.FlightInfoBean bean= (ProductDetail.FlightInfoBean) dataList.get(position);
			tabHolder.tabTv.setText(bean.group_title);
			if (bean.isSelected) {  //改变选择状态
				tabHolder.tabTv.setSelected(true);
			}else {
				tabHolder.tabTv.setSelected(false);
			}
		}

	}

	@Override
	public int getItemCount() {
		// A null list shows no tabs.
		return dataList == null ? 0 : dataList.size();
	}

	public void setOnItemClickListener(OnItemClickListener listener){
		this.mOnItemClickListener=listener;
	}

	public interface OnItemClickListener{
		void onClickHotelTab(ProductDetail.HotelInfoBean hotelInfoBean);

		void onClickFlightTab(ProductDetail.FlightInfoBean flightListBean);
	}

	static class TabHolder extends RecyclerView.ViewHolder{

		@BindView(R.id.tab_tv)
		TextView tabTv;

		TabHolder(View itemView, final FlightOrHotelTabRvAdapter adapter) {
			super(itemView);
			ButterKnife.bind(this,itemView);
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View view) {
					VdsAgent.onClick(this, view);
					// The holder may have no position while its item is being removed or laid out.
					// Returning here avoids indexing the list with -1.
					if (getAdapterPosition() == RecyclerView.NO_POSITION) {
						return;
					}
					// The same type check as in binding decides which listener method gets the
					// entry.
					if(adapter.dataList.get(getAdapterPosition()) instanceof ProductDetail.HotelInfoBean){
						ProductDetail.HotelInfoBean bean= (ProductDetail.HotelInfoBean) adapter.dataList.get(getAdapterPosition());
						adapter.mOnItemClickListener.onClickHotelTab(bean);
					}else if(adapter.dataList.get(getAdapterPosition()) instanceof ProductDetail.FlightInfoBean){

						ProductDetail.FlightInfoBean bean= (ProductDetail.FlightInfoBean) adapter.dataList.get(getAdapterPosition());
						adapter.mOnItemClickListener.onClickFlightTab(bean);
					}
				}
			});
		}
	}
}
