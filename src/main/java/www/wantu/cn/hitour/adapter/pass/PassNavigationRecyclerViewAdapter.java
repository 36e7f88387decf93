/*
 * Renders a row of navigation titles, one cell per string, and keeps one selected index, sign.
 * That cell is drawn red with its underline visible; the others are gray with the underline
 * hidden. A tap sets sign to that cell's position, rebinds every cell through
 * notifyDataSetChanged, then reports position and title to the optional listener. The list is kept
 * by reference, not copied.
 */
package www.wantu.cn.hitour.adapter.pass;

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

/*
 * @Description 通行证列表导航adapter: one title per group; the title at sign is highlighted.
 */
public class PassNavigationRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only to read the two text colours from its resources.
     */
    private Activity activity;
    /**
     * Shared with the caller; outside changes show once the adapter is notified.
     */
    private List<String> navigationList;
    private OnItemClickListener mOnItemClickListener;// 点击导航事件接口
    /**
     * Index of the highlighted title; it starts at 0, so the first title is selected until a tap
     * or setSign changes it.
     */
    private int sign;

    public PassNavigationRecyclerViewAdapter(Activity activity, List<String> navigationList) {
        this.activity = activity;
        this.navigationList = navigationList;
        this.sign = 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pass_navigation_item, parent, false);
        return new NavigationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NavigationViewHolder navigationHolder = (NavigationViewHolder) holder;
        // position is final so the click listener below can use it; it is the position at bind
        // time.
        final String title = navigationList.get(position);
        navigationHolder.navigationText.setText(title);
        // Both branches set the colour and the visibility, so a recycled holder never keeps the
        // previous row's highlight.
        if (position == sign) {
            navigationHolder.navigationText.setTextColor(activity.getResources().getColor(R.color.my_text_red));
            navigationHolder.lineView.setVisibility(View.VISIBLE);
        } else {
            navigationHolder.navigationText.setTextColor(activity.getResources().getColor(R.color.gray));
            navigationHolder.lineView.setVisibility(View.INVISIBLE);
        }
        // Each bind attaches a new listener, replacing the one from the holder's earlier row.
        navigationHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // Reports the click to the analytics agent before the app's own handling.
                VdsAgent.onClick(this, view);
                sign = position;
                // Full refresh: the old highlighted position is not tracked, so every row is
                // rebound to clear its red state.
                notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    // The listener runs after the new selection is already set.
                    mOnItemClickListener.onClick(position, title);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return navigationList == null ? 0 : navigationList.size();
    }

    /**
     * Moves the highlight; the caller notifies the adapter. A sign past the last title highlights
     * none.
     */
    public void setSign(int sign) {
        this.sign = sign;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped position and its title.
     */
    public interface OnItemClickListener {
        void onClick(int position, String title);
    }

    /**
     * The generated binding fills these two fields directly, so they cannot be private.
     */
    static class NavigationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.navigation_text)
        TextView navigationText;
        @BindView(R.id.line_view)
        View lineView;

        NavigationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
