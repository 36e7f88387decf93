/*
 * Fills a grid with coupon cells from a list of Order50Coupon entries, showing no more than the
 * first four. Each cell shows the coupon's discount as a whole number and its use_desc text. Each
 * cell's inner layout is sized to half the screen width, which is measured once in the
 * constructor. getView keeps a ViewHolder in each row's tag so a recycled row skips the id
 * lookups.
 */
package www.wantu.cn.hitour.adapter.xingye;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.model.http.entity.xingye.CouponInfo;

public class CouponGridAdapter extends BaseAdapter {
    @Override
    public Object getItem(int i) {
        return i;
    }
    @Override
    public long getItemId(int i) {
        return i;
    }


    Context                             context;
    List<CouponInfo.Order50Coupon>      dataList;

    /**
     * Full screen width, read once; getView halves it for each cell.
     */
    private int                         itemWidth;

    public class ViewHolder {
        TextView priceTv,infoTv;
        LinearLayout couponLl;
    }

    public CouponGridAdapter(Context context, List<CouponInfo.Order50Coupon> dataList) {
        this.context         = context;
        this.dataList        = dataList;
        itemWidth = DensityUtil.getScreenWidth(context);
    }

    @Override
    public int getCount() {
        if (dataList == null){
            return 0;
        }else{
            // Caps the count at four, so a list of 6 coupons shows 4 cells and indexes above 3 are
            // never requested.
            if (dataList.size() > 4){
                return 4;
            }else{
                return dataList.size();
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ViewHolder holder;
        // A new row inflates the layout and caches its three views in a ViewHolder stored as the
        // row's tag; a recycled row reads that holder back.
        if(rowView==null){
            holder  = new ViewHolder();
            rowView = LayoutInflater.from(context).inflate(R.layout.adapter_new_member_coupon, parent, false);
            holder.priceTv = (TextView) rowView.findViewById(R.id.price_tv);
            holder.infoTv = (TextView) rowView.findViewById(R.id.info_tv);
            holder.couponLl = (LinearLayout) rowView.findViewById(R.id.coupon_ll);
            rowView.setTag(holder);
        }else{
            holder  = (ViewHolder) rowView.getTag();
        }

        //调整间隔
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.couponLl.getLayoutParams();
        // Half the screen width, for example 540 px on a 1080 px screen. It is set on every call
        // because the row may be recycled.
        layoutParams.width      = itemWidth/2;
        holder.couponLl.setLayoutParams(layoutParams);

        //赋值
        int price  = (int) Float.parseFloat(dataList.get(position).discount);
        holder.priceTv.setText(price+"");
        holder.infoTv.setText(dataList.get(position).use_desc);

        return rowView;
    }
}
