/*
 * Shows the new-user gift product categories as a row of tabs, each drawn selected when its
 * entry's isSelected flag is true. A tapped entry is passed to the listener set through
 * setOnItemClickListener. Selection lives in the data objects, so moving the highlight means
 * changing isSelected on the entries and binding again.
 */
package www.wantu.cn.hitour.adapter.home;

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
import www.wantu.cn.hitour.model.local.NewUserProductsNavs;

public class NewUserGiftProductsNavRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<NewUserProductsNavs> dataList;
    private Activity activity;

    private int current;

    public NewUserGiftProductsNavRvAdapter(Activity activity, List<NewUserProductsNavs> dataList) {
        this.dataList = dataList;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_user_gift_nav_layout_item, parent, false);
        return new NavHolder(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NavHolder navHolder = (NavHolder) holder;
        final NewUserProductsNavs nav = dataList.get(position);
        // Selection is set on every bind, so a recycled item never keeps the previous entry's
        // state.
        navHolder.itemView.setSelected(nav.isSelected);
        navHolder.nameTv.setText(nav.title);
        // A fresh listener per bind captures this entry. The listener field has no null check, so
        // it must be set before taps arrive.
        navHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                mOnItemClickListener.onClick(nav);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items.
        return dataList == null ? 0 : dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Holds the tab's name label and indicator view; the adapter argument is not kept.
     */
    static class NavHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.indicator_view)
        View indicatorView;

        NavHolder(View view, NewUserGiftProductsNavRvAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onClick(NewUserProductsNavs nav);
    }
}
