/*
 * Adapts a list of CityBaseInfo entries to RecyclerView rows, each showing an English name, city
 * code, Chinese name, latitude and longitude. onCreateViewHolder inflates the row layout, and the
 * ViewHolder constructor fills its view fields through ButterKnife. onBindViewHolder then copies
 * the entry at the row's position into those fields. The adapter keeps the caller's list
 * reference, so later changes to that list show up after a refresh.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.BaseRecyclerViewAdapter;
import www.wantu.cn.hitour.model.http.entity.common.CityBaseInfo;

/**
 * 城市基本信息适配器
 */
public class CityBaseInfoRecyclerViewAdapter extends BaseRecyclerViewAdapter<CityBaseInfoRecyclerViewAdapter.ViewHolder> {
    /**
     * May be null; getItemCount treats null as an empty list.
     */
    private List<CityBaseInfo> cities;

    public CityBaseInfoRecyclerViewAdapter(List<CityBaseInfo> cities) {
        this.cities = cities;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.city_base_info_view_holder_layout, parent, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions run from 0 to getItemCount()-1, so a null list is never read here because its
        // count is 0.
        CityBaseInfo cityBaseInfo = cities.get(position);
        holder.cityNameTv.setText(cityBaseInfo.getEn_name());
        holder.cityCodeTv.setText(cityBaseInfo.getCity_code());
        holder.cnNameTv.setText(cityBaseInfo.getCn_name());
        holder.latTv.setText(cityBaseInfo.getLat());
        holder.lngTv.setText(cityBaseInfo.getLng());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return (null == cities ? 0 : cities.size());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.city_name_tv)
        TextView cityNameTv;
        @BindView(R.id.city_code_tv)
        TextView cityCodeTv;
        @BindView(R.id.cn_name_tv)
        TextView cnNameTv;
        @BindView(R.id.lat_tv)
        TextView latTv;
        @BindView(R.id.lng_tv)
        TextView lngTv;

        ViewHolder(View view, CityBaseInfoRecyclerViewAdapter adapter) {
            super(view);
            // Fills the @BindView fields through the generated ViewBinding class; it must run
            // before onBindViewHolder reads them.
            ButterKnife.bind(this, view);
        }
    }

}
