/*
 * Shows a horizontal strip of days, one cell per DateTime in data. Each cell has its weekday, day
 * number and, when tripType is "1", a lowest price looked up by date. The cell whose day of month
 * equals that of currentTime is drawn with white text on the rounded background. Other cells are
 * white with weekend numbers in blue. A tap passes the cell's DateTime to the listener set through
 * setOnDateAdapterListener.
 */
package www.wantu.cn.hitour.adapter.filight;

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

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.calendar.DateUtils;

/**
 * 国内机票日历适配器
 *
 */

public class FlightHeaderDateAdapter extends RecyclerView.Adapter<FlightHeaderDateAdapter.FlightDateItemHolder>
        implements View.OnClickListener{

    private Context context;
    private ArrayList<DateTime> data;
    private DateTime currentTime;
    private String tripType;
    /**
     * Parallel to priceList: the price at index i belongs to the date string at index i, so
     * priceList must be at least as long.
     */
    private List<String> dateList;
    private List<String> priceList;

    public FlightHeaderDateAdapter(Context context,ArrayList<DateTime> data,DateTime currentTime,List<String> dateList,List<String> priceList,String tripType) {
        this.context = context;
        this.data = data;
        this.currentTime = currentTime;
        this.dateList  = dateList;
        this.priceList = priceList;
        this.tripType = tripType;
    }

    @Override
    public FlightDateItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.date_item, parent, false);
        // Each cell takes a sixth of the parent's measured width, so a 1080 px parent gives 180 px
        // cells and six fit across. This assumes the parent was already measured when the holder
        // is created.
        view.getLayoutParams().width = parent.getMeasuredWidth() / 6;
        return new FlightDateItemHolder(view);
    }

    @Override
    public void onBindViewHolder(FlightDateItemHolder holder, int position) {
        holder.title.setText(DateUtils.changeWeek(data.get(position)));
        holder.content.setText(data.get(position).getDay() + "");
        // The pattern yields strings like "YYYY-MM-DD" with zero padding, which must match the
        // form used in dateList for any price to be found.
        String currentDate = data.get(position).format("YYYY-MM-DD");//比较时的日期
        if(tripType.equals("1")){
            if(dateList.contains(currentDate)){
                // The first equal entry wins. For example, with dateList ["A","B"], priceList
                // ["320","410"] and currentDate "B", the loop stops at i = 1 and shows "¥ 410".
                for(int i = 0; i < dateList.size(); i++ ){
                    if(dateList.get(i).equals(currentDate)){
                        holder.cheapPrice.setText("¥ "+priceList.get(i));
                        break;
                    }
                }
            }else{//显示默认价格
                holder.cheapPrice.setText("￥--");
            }
        }else{
            // Only this branch changes visibility. Any tripType other than "1", including
            // different case, hides the price.
            holder.cheapPrice.setVisibility(View.GONE);
        }


        // Compares only the Integer day-of-month values, with equals rather than ==, so month and
        // year play no part in choosing the highlighted cell.
        if(currentTime.getDay().equals(data.get(position).getDay())){
            holder.title.setTextColor(-1);
            holder.content.setTextColor(-1);
            holder.dateLayout.setBackgroundResource(R.drawable.date_item_bg_radius_4dp);
            holder.cheapPrice.setTextColor(-1);
        }else{
            // date4j numbers Sunday as 1 and Saturday as 7, so weekend day numbers are drawn blue.
            if(data.get(position).getWeekDay()==1||data.get(position).getWeekDay()==7){
                holder.content.setTextColor(context.getResources().getColor(R.color.flight_blue));
            }else{
                // This is opaque black (0xFF000000) as an ARGB int. Likewise, -1 above is opaque
                // white.
                holder.content.setTextColor(-16777216);
            }
            holder.dateLayout.setBackgroundResource(R.color.white);
            holder.cheapPrice.setTextColor(context.getResources().getColor(R.color.gray_6));
            holder.title.setTextColor(context.getResources().getColor(R.color.hint_gray));
        }

        holder.dateLayout.setOnClickListener(this);
        // The tag carries the cell's DateTime, so the single shared click listener can tell cells
        // apart without knowing the position.
        holder.dateLayout.setTag(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // With no listener set, a tap does nothing beyond the VdsAgent call.
        if(itemListener!=null){
            itemListener.onDateAdapterClick((DateTime) v.getTag());
        }
    }


    public void setOnDateAdapterListener(DateAdapterListener itemListener){
        this.itemListener = itemListener;
    }
    private DateAdapterListener itemListener;

    public interface DateAdapterListener{
        public void onDateAdapterClick(DateTime time);
    }

    static class FlightDateItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)//星期
                TextView title;
        @BindView(R.id.content)//几号
                TextView content;
        @BindView(R.id.date_layout)
        LinearLayout dateLayout;
        @BindView(R.id.cheap_price)
        TextView cheapPrice;//便宜价格

        FlightDateItemHolder(View view) {
            super(view);
            // This creates the FlightDateItemHolder_ViewBinding, which fills the four annotated
            // fields. They are null until this returns.
            ButterKnife.bind(this, view);
        }
    }

}
