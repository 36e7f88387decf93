/*
 * Drives a destination navigation list in which one mixed list holds marker strings, hot
 * destinations and navigation groups; each element's class, and for strings its value, picks the
 * row type. getItemViewType maps elements to five types, onCreateViewHolder inflates one layout
 * per type, and onBindViewHolder fills only hot tiles and navigation groups. The hot tile size is
 * computed once in the constructor from the screen width and reused for layout params, the image
 * URL and the Glide override. Under a GridLayoutManager, hot tiles take half a row, and taps on a
 * tile or a sub-destination label go to one OnItemClickListener.
 */
package www.wantu.cn.hitour.adapter.home;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.BaseRecyclerViewAdapter;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.library.view.FluidLayout;
import www.wantu.cn.hitour.model.http.entity.home.NavDestination;
import www.wantu.cn.hitour.model.http.entity.home.NavHotDestination;

public class NavsRvAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {
    /**
     * Elements are String markers, NavHotDestination or NavDestination, and their list order is
     * their row order.
     */
    private ArrayList<Object> dataList;

    private int navRvWidth;//导航页面的总宽度;
    private int navHotWidth;//热门目的地的封面宽度
    private int navHotHeight;//热门目的地封面高度

    private Context context;

    public static final int TYPE_HOT_TITLE = 1;
    public static final int TYPE_HOT = 2;
    public static final int TYPE_NAV = 3;
    public static final int TYPE_DIVIDING_LINE = 4;//分割线
    public static final int TYPE_BOTTOM = 5;//底部

    /**
     * Marker strings placed in dataList. getItemViewType compares them by value, and any other
     * string, HOT_TITLE included, becomes a title row.
     */
    public static final String DIVIDING_LINE = "dividing_line_destination";// 热门目的地底部分割线
    public static final String BOTTOM = "bottom_destination"; // 热门目的地底部文字
    public static final String HOT_TITLE = "hot_title_destination";// 热门目的地(title)

    public NavsRvAdapter(Context context, ArrayList<Object> dataList) {
        this.dataList = dataList;
        this.context = context;
        // Example: on a 1080 px screen where dp2px(175) gives 525 and dp2px(10) gives 30,
        // navRvWidth is 555 and navHotWidth is (555 - 30) / 2 = 262 after integer division.
        // navHotHeight is then 262 / 95 * 60 ≈ 165.47, truncated to 165, which keeps the cover at
        // a 95:60 ratio.
        this.navRvWidth = DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 175);
        this.navHotWidth = (navRvWidth - DensityUtil.dp2px(context, 10)) / 2;
        this.navHotHeight = (int) ((navHotWidth / 95.0f) * 60.0f);
    }

    @Override
    public int getItemViewType(int position) {
        if (dataList.get(position) instanceof String) {
            String string = (String) dataList.get(position);
            if (TextUtils.equals(string, DIVIDING_LINE)) {// 分割线
                return TYPE_DIVIDING_LINE;
            } else if (TextUtils.equals(string, BOTTOM)) {//底部
                return TYPE_BOTTOM;
            } else {// 热门目的地(title)
                return TYPE_HOT_TITLE;
            }
        } else if (dataList.get(position) instanceof NavHotDestination) {
            return TYPE_HOT;
        } else if (dataList.get(position) instanceof NavDestination) {
            return TYPE_NAV;
        }
        // Elements of any other class take the superclass's type; unless that is one of 1 to 5,
        // onCreateViewHolder returns null for it.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HOT_TITLE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.destination_nav_title_vh, parent, false);
            return new TitleViewHolder(view, this);
        } else if (viewType == TYPE_HOT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.destination_nav_hot_vh, parent, false);
            return new HotViewHolder(view, this);
        } else if (viewType == TYPE_NAV) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.destination_navs_vh, parent, false);
            return new NavViewHolder(view, this);
        } else if (viewType == TYPE_DIVIDING_LINE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.destination_navs_dividing_line_vh, parent, false);
            return new DividingLineViewHolder(view, this);
        } else if (viewType == TYPE_BOTTOM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.destination_nav_bottom_vh, parent, false);
            return new BottomViewHolder(view, this);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only hot tiles and navigation groups are filled here; title, dividing-line and bottom
        // holders stay as inflated.
        if (holder instanceof HotViewHolder) {
            final HotViewHolder hotHolder = (HotViewHolder) holder;
            final NavHotDestination hotDestination = (NavHotDestination) dataList.get(position);

            //设置大小
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // The tile size is forced on every bind, overriding the layout's own size so the cell
            // matches the requested image size.
            layoutParams.width = navHotWidth;
            layoutParams.height = navHotHeight;
            holder.itemView.setLayoutParams(layoutParams);

            hotHolder.hotCnName.setText(hotDestination.title);
            hotHolder.hotCityCode.setText(hotDestination.code);

            if (hotDestination.image_url != null) {//设置imageView显示
                // The query string carries the tile's pixel width and height, e.g.
                // ?imageView2/1/w/262/h/165 for the sizes traced in the constructor. override has
                // Glide decode at that same size before centerCrop and the 2 dp rounded corners.
                String url = hotDestination.image_url
                        + "?imageView2/1/w/" + navHotWidth + "/h/" + navHotHeight;
                GlideApp.with(context)
                        .load(url)
                        .override(navHotWidth, navHotHeight)
                        .centerCrop()
                        .transform(new RoundedCorners(DensityUtil.dp2px(context, 2)))
                        .into(hotHolder.hotIv);
            } else {
                // Clearing the request and the drawable keeps a recycled holder from showing, or
                // later receiving, the previous tile's cover.
                GlideApp.with(context).clear(hotHolder.hotIv);
                hotHolder.hotIv.setImageDrawable(null);
            }

            // A new listener is attached on each bind and captures this position's hotDestination.
            // The listener field has no null check, so it must be set before tiles can be tapped.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    mOnItemClickListener.onClickHot(hotDestination);
                }
            });
        }
        if (holder instanceof NavViewHolder) {//设置导航位置及数据
            NavViewHolder navHolder = (NavViewHolder) holder;
            final NavDestination nav = (NavDestination) dataList.get(position);

            navHolder.navsTitleTv.setText(nav.title);

            // Recycled holders still carry the labels of their last group, so those are removed
            // before this group's subs are added. A null or empty subs list leaves the container
            // empty.
            navHolder.navContainer.removeAllViews();
            if (nav.subs != null && nav.subs.size() > 0) {
                for (final NavDestination sub : nav.subs) {
                    TextView view = new TextView(context);
                    view.setText(sub.title);
                    view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    view.setTextColor(ContextCompat.getColor(context, R.color.gray_4));
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            mOnItemClickListener.onClickNav(sub);
                        }
                    });
                    navHolder.navContainer.addView(view);

                    //设置TextView的间距
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    // Margins are set after addView because the label has no layout params until
                    // the container gives it some, and the cast needs FluidLayout to hand out
                    // MarginLayoutParams. Each label gets 10 dp above and below and 15 dp on its
                    // right.
                    params.setMargins(0, DensityUtil.dp2px(context, 10), DensityUtil.dp2px(context, 15), DensityUtil.dp2px(context, 10));
                }
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The span lookup is installed only if a GridLayoutManager is already on the RecyclerView
        // when the adapter attaches; other layout managers keep their own layout.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    // With a span count of 6, a hot tile takes 3 spans, so two fit in one row, and
                    // every other row type takes all 6.
                    return type == TYPE_HOT ? 3 : 6;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public static class HotViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.hot_iv)
        ImageView hotIv;
        @BindView(R.id.hot_cn_name)
        TextView hotCnName;
        @BindView(R.id.hot_city_code)
        TextView hotCityCode;

        HotViewHolder(View view, NavsRvAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;


        TitleViewHolder(View view, NavsRvAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class NavViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.navs_title_tv)
        TextView navsTitleTv;
        @BindView(R.id.nav_container_fluid_layout)
        FluidLayout navContainer;

        NavViewHolder(View view, NavsRvAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds a dividing-line row; it has no view fields and onBindViewHolder leaves it as inflated.
     */
    public static class DividingLineViewHolder extends RecyclerView.ViewHolder {
        DividingLineViewHolder(View view, NavsRvAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class BottomViewHolder extends RecyclerView.ViewHolder {
        BottomViewHolder(View view, NavsRvAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    private OnItemClickListener mOnItemClickListener;

    /**
     * onClickHot receives a tapped tile's NavHotDestination and onClickNav a tapped
     * sub-destination's NavDestination; a group's own title sends nothing.
     */
    public interface OnItemClickListener {
        void onClickHot(NavHotDestination hot);

        void onClickNav(NavDestination nav);
    }

}
