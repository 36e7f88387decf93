/*
 * Fills a grid of cheap air-ticket cells from a list of AirTicket, showing at most the first four.
 * getView inflates a cell once, caches its subviews in a ViewHolder stored as the view's tag, and
 * reuses it for recycled views. Each call sets the cell to half of a computed width, shortens long
 * city names, formats the discount and shows either a one-way date with weekday or a round-trip
 * date range.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hirondelle.date4j.DateTime;

import java.math.BigDecimal;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.calendar.DateUtils;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.model.http.entity.flight.AirTicket;

/**
 * 特价机票数据适配器
 */

public class FlightCheapGridAdapter extends BaseAdapter {
    private List<AirTicket> dataList;
    private Context context;
    /**
     * Width shared by the two cells of a row: the screen width minus 40dp and 14dp. For example, a
     * 1080px screen with 40dp as 120px and 14dp as 42px gives 918, so each cell gets 459px.
     */
    private int itemWidth;

    public FlightCheapGridAdapter(Context context, List<AirTicket> dataList) {
        this.dataList = dataList;
        this.context = context;
        itemWidth = DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context,40) - DensityUtil.dp2px(context,14);
    }

    @Override
    public int getCount() {
        if (dataList == null) {
            return 0;
        } else {
            // Caps the grid at four cells, so a list of ten tickets shows only the first four.
            return dataList.size() > 4 ? 4 : dataList.size();
        }

    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the ticket.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_flight_cheap_airport, parent, false);
            viewHolder.itemLl = (LinearLayout) convertView.findViewById(R.id.item_ll);
            viewHolder.depCity = (TextView) convertView.findViewById(R.id.dep_city_tv);
            viewHolder.arrCity = (TextView) convertView.findViewById(R.id.arr_city_tv);
            viewHolder.price = (TextView) convertView.findViewById(R.id.price_tv);
            viewHolder.tagIv = (ImageView) convertView.findViewById(R.id.tag_iv);
            viewHolder.cheapDate = (TextView) convertView.findViewById(R.id.cheap_date_tv);
            viewHolder.discountTv = (TextView) convertView.findViewById(R.id.discount_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The width is reset on every call because a recycled cell may come from another position.
        // The cast holds only while item_ll is laid out directly in the AbsListView parent.
        AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) viewHolder.itemLl.getLayoutParams();
        layoutParams.width = itemWidth / 2;
        viewHolder.itemLl.setLayoutParams(layoutParams);

        String depCity_name = dataList.get(position).from_city_name;
        String arrCity_name = dataList.get(position).to_city_name;

        // Shortening applies when both names have at least 4 characters or their lengths sum to at
        // least 7. Then any name longer than 4 becomes its first 3 characters plus "...". With
        // "乌鲁木齐" (4) and "哈尔滨" (3) the sum is 7, but neither name is over 4, so both stay whole.
        // With "布宜诺斯艾利斯" (7) and "北京" (2), the first becomes "布宜诺...".
        if (dataList.get(position).from_city_name.length() >= 4 && dataList.get(position).to_city_name.length() >= 4
                || dataList.get(position).from_city_name.length() + dataList.get(position).to_city_name.length() >= 7) {
            if (dataList.get(position).from_city_name.length() > 4) {
                depCity_name = dataList.get(position).from_city_name.substring(0, 3) + "...";
            }
            if (dataList.get(position).to_city_name.length() > 4) {
                arrCity_name = dataList.get(position).to_city_name.substring(0, 3) + "...";
            }
        }

        viewHolder.depCity.setText(depCity_name);
        viewHolder.arrCity.setText(arrCity_name);
        viewHolder.price.setText(dataList.get(position).floor_price);
        // Multiplies the decimal string by 10 and keeps 2 decimals with rounding mode 4
        // (ROUND_HALF_UP). For example, "0.85" becomes 8.50, then the double 8.5, then "8.5折".
        String discount = new BigDecimal(dataList.get(position).discount).multiply(new BigDecimal(Double.toString(10))).divide(new BigDecimal("1"),2,4).doubleValue() + "折";
        // A discount of 0 or 1 would read "0.0折" or "10.0折", so the label is hidden in those
        // cases. It is set visible again in the other branch because recycled cells may have
        // hidden it.
        if (Float.parseFloat(dataList.get(position).discount) == 0 || Float.parseFloat(dataList.get(position).discount) == 1) {
            viewHolder.discountTv.setVisibility(View.GONE);
        } else {
            viewHolder.discountTv.setVisibility(View.VISIBLE);
            viewHolder.discountTv.setText(discount);
        }
        // The date4j pattern "M月D日" prints month and day without padding, for example 3月5日.
        DateTime dateTime = new DateTime(dataList.get(position).from_date);

        // Trip type "1" gets the one-way arrow and a departure date with its weekday. Any other
        // value gets the return arrow and a range from from_date to ret_date, such as
        // "3月5日-3月12日".
        if (dataList.get(position).trip_type.equals("1")) {
            viewHolder.tagIv.setImageDrawable(context.getResources().getDrawable(R.mipmap.cheap_single_arrow));
            String date = dateTime.format("M月D日") + "," + DateUtils.changeWeek(dateTime);

            viewHolder.cheapDate.setText(date);
        } else {
            viewHolder.tagIv.setImageDrawable(context.getResources().getDrawable(R.mipmap.cheap_retrun_arrow));
            DateTime dateTime2 = new DateTime(dataList.get(position).ret_date);
            String date = dateTime.format("M月D日") + "-" + dateTime2.format("M月D日");
            viewHolder.cheapDate.setText(date);
        }

        return convertView;
    }

    /**
     * Caches the subview lookups so a recycled cell skips findViewById.
     */
    public class ViewHolder {
        TextView depCity, arrCity, cheapDate, price,discountTv;
        ImageView tagIv;
        LinearLayout itemLl;
    }

}
