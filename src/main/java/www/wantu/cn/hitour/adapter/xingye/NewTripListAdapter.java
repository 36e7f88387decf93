/*
 * Renders a mixed list in a RecyclerView: Season entries become tappable trip image cards, and two
 * marker strings become a customer service row and a partner banner. getItemViewType maps each
 * entry to an ITEM ordinal, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder loads images with Glide and attaches click handlers. Image sizes are computed
 * once in the constructor from the screen width and are shared by every holder and Glide request.
 * Tapping a trip card opens HoshinoDetailActivity with the card's group id and the list of all
 * seasons.
 */
package www.wantu.cn.hitour.adapter.xingye;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.xingye.HoshinoDetailActivity;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.library.utils.M7Utils;
import www.wantu.cn.hitour.model.http.entity.xingye.HoshinoList;

public class NewTripListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    /**
     * Holds Season objects plus the two marker strings. The adapter keeps the caller's list
     * itself, not a copy, so later edits to it show up once the adapter is notified.
     */
    private List<Object> dataList;
    /**
     * Scratch list that is refilled on every trip tap with the seasons handed to the detail
     * screen.
     */
    private List<HoshinoList.Season> seasonList;

    private int windowWidth;
    private int windowHeight;
    /**
     * Pixel sizes shared by all trip holders and by the Glide requests that fill them.
     */
    private int tripImageWidth;
    private int tripImageHeight;
    private int partnerWidth;
    private int partnerHeight;
    public enum ITEM {
        NEW_TRIP_SERVICE, NEW_TRIP_PARTNERS, NEW_TRIP_DATA
    }

    public NewTripListAdapter(Activity activity, List<Object> objects) {
        seasonList = new ArrayList<>();
        this.activity = activity;
        this.dataList = objects;
        windowWidth = DensityUtil.getScreenWidth(activity);
        windowHeight = DensityUtil.getScreenHeight(activity);
        // Trip cards span the screen width minus 30dp. The height keeps an 11:6 ratio but divides
        // first, so on a 1080px screen at 3x density the width is 1080-90=990 and the height is
        // 990/11*6=540. A width that is not a multiple of 11 loses its remainder before it is
        // scaled.
        tripImageWidth = windowWidth - DensityUtil.dp2px(activity, 30f);
        tripImageHeight = (tripImageWidth / 11 * 6);
        // The partner banner is the screen width minus 10dp and a third of that high, for example
        // 1080-30=1050 by 350.
        partnerWidth = windowWidth - DensityUtil.dp2px(activity, 10f);
        partnerHeight = partnerWidth / 3;
    }

    public static String NEW_TRIP_LIST_SERVICES = "phoneAndOnlineService";
    public static String NEW_TRIP_LIST_PARTNERS = "partners";
    @Override
    public int getItemViewType(int position) {
        // Marker strings are compared by content. Any other string, or an entry that is neither a
        // String nor a Season, falls through to the base adapter's type, which is 0.
        if (dataList.get(position) instanceof String) {
            String str = (String) dataList.get(position);
            if (str.equals("phoneAndOnlineService")) return ITEM.NEW_TRIP_SERVICE.ordinal();
            if (str.equals("partners")) return ITEM.NEW_TRIP_PARTNERS.ordinal();
        }
        if (dataList.get(position) instanceof HoshinoList.Season) return ITEM.NEW_TRIP_DATA.ordinal();
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each view type inflates its own layout, and an unrecognised type yields null.
        if (viewType == ITEM.NEW_TRIP_DATA.ordinal()) {
            View serviceView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_new_trip_list, parent, false);
            return new TripViewHolder(serviceView, this);
        } else if (viewType == ITEM.NEW_TRIP_SERVICE.ordinal()) {
            View serviceView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_new_trip_list_service, parent, false);
            return new TripServiceViewHolder(serviceView);
        } else if (viewType == ITEM.NEW_TRIP_PARTNERS.ordinal()) {
            View partnersView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_new_trip_list_partners, parent, false);
            return new TripPartnersViewHolder(partnersView);
        } else {
            return null;
        }
    }

    static class TripServiceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.phone_service_ll)
        LinearLayout phoneServiceLl;
        @BindView(R.id.online_service_ll)
        LinearLayout onlineServiceLl;

        /**
         * Request code passed to requestPermissions for the call permission, so the activity's
         * onRequestPermissionsResult receives the result under this code.
         */
        private final int REQUEST_CODE = 4097;
        TripServiceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class TripPartnersViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.partner_iv)
        ImageView partnerIv;

        TripPartnersViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class TripViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;

        TripViewHolder(View view, NewTripListAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
            // The card height is fixed once, when the holder is created, from the shared
            // tripImageHeight. This gives every trip image the same ratio before Glide loads into
            // it.
            ViewGroup.MarginLayoutParams imageLayoutParams = (ViewGroup.MarginLayoutParams) image.getLayoutParams();
            imageLayoutParams.height = adapter.tripImageHeight;
            image.setLayoutParams(imageLayoutParams);
        }
    }

    /**
     * Dispatches on the holder's class rather than on the view type. Each branch re-attaches its
     * listeners on every bind, replacing the ones left from the view's previous position.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof TripViewHolder) {
            TripViewHolder viewHolder = (TripViewHolder) holder;
            final HoshinoList.Season data = (HoshinoList.Season) dataList.get(position);
            ViewGroup.MarginLayoutParams itemLayoutParams = (ViewGroup.MarginLayoutParams) viewHolder.itemView.getLayoutParams();
            // Only the first row gets a 15dp top gap. Every other row sets 0 explicitly because a
            // recycled view keeps the margin from its earlier position.
            itemLayoutParams.setMargins(0, position == 0 ? DensityUtil.dp2px(activity, 15f) : 0, 0, 0);
            // The URL carries a resize query with the card's pixel size, and override makes Glide
            // decode at that size. The image is then center-cropped and its corners rounded by
            // 6dp.
            GlideApp.with(activity)
                    .load(data.pc_image_url + "?imageView2/1/w/" + tripImageWidth + "/h/" + tripImageHeight)
                    .override(tripImageWidth, tripImageHeight)
                    .centerCrop()
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(activity, 6f))))
                    .into(viewHolder.image);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(activity, HoshinoDetailActivity.class);
                    intent.putExtra("group_id", data.group_id);
                    // The list is cleared first so repeated taps don't add duplicates. Every entry
                    // before the last two is cast to Season, so dataList must end with exactly the
                    // two marker entries or the cast throws.
                    seasonList.clear();
                    // 列表末尾两项为客服和合作伙伴，不属于行程数据
                    for (int i = 0; i < dataList.size() - 2; i++)
                        seasonList.add((HoshinoList.Season) dataList.get(i));
                    // The extra is the adapter's own ArrayList. Writing it needs each Season to be
                    // serializable as well.
                    intent.putExtra("Hoshino_detail", (Serializable) seasonList);
                    activity.startActivity(intent);
                }
            });
        } else if (holder instanceof TripServiceViewHolder) {
            TripServiceViewHolder viewHolder = (TripServiceViewHolder) holder;
            viewHolder.phoneServiceLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without the call permission, the user is sent to this app's settings page
                    // when Android asks for a rationale; otherwise the system permission prompt is
                    // shown. The number dialog appears only once the permission is granted.
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        //判断是否具有权限；没有授权
                        if (ActivityCompat
                                .shouldShowRequestPermissionRationale(activity, Manifest.permission.CALL_PHONE)) {
                            Toast.makeText(activity, "请授权！", Toast.LENGTH_LONG).show();
                            // 帮跳转到该应用的设置界面，让用户手动授权
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                            intent.setData(uri);
                            activity.startActivity(intent);
                        } else {
                            // 申请权限
                            ActivityCompat
                                    .requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, viewHolder.REQUEST_CODE);
                        }
                    } else {
                        //具有拨打电话权限
                        final String cities[] = {"国内：400-000-0000",
                                "国外：0086-0000-0000-000"};
                        // The dialog lists the two labels, and the label that was tapped decides
                        // which tel URI the ACTION_CALL intent dials.
                        AlertDialog.Builder ad1 = new AlertDialog.Builder(activity);
                        ad1.setTitle("联系乐行");
                        ad1.setItems(cities, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent2 = new Intent();
                                intent2.setAction("android.intent.action.CALL");
                                if (cities[which].equals("国内：400-000-0000")) {
                                    intent2.setData(Uri.parse("tel:4000000000"));// 客服电话
                                } else {
                                    intent2.setData(Uri.parse("tel:008600000000000"));// 客服电话
                                }
                                // The permission is checked again when an item is tapped, because
                                // starting ACTION_CALL without it throws a SecurityException and
                                // it may have been revoked while the dialog was open.
                                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                    activity.startActivity(intent2);
                                }
                            }
                        });

                        ad1.show();// 显示对话框
                    }
                }
            });
            viewHolder.onlineServiceLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    M7Utils.contactCustomerService(activity);
                }
            });

        } else if (holder instanceof TripPartnersViewHolder) {
            TripPartnersViewHolder viewHolder = (TripPartnersViewHolder) holder;
            // The partner banner is a bundled mipmap, scaled to the precomputed banner size and
            // given 6dp rounded corners.
            GlideApp.with(activity)
                    .load(R.mipmap.partner)
                    .override(partnerWidth, partnerHeight)
                    .centerCrop()
                    .transform(new RoundedCorners(DensityUtil.dp2px(activity, 6f)))
                    .into(viewHolder.partnerIv);
        }
    }

    /**
     * A null list counts as empty, so no row is ever bound against it.
     */
    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }
}
