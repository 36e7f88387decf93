/*
 * Shows a scrolling screen of passes built from one mixed list, where each element's class, and
 * for strings its value, picks one of the ITEM row types. getItemViewType maps an element to an
 * ITEM ordinal, and onCreateViewHolder inflates the matching layout into a holder whose annotated
 * fields ButterKnife fills. onBindViewHolder then fills each holder from its list element, or from
 * the presenter for the top and Asia rows. State shared across binds is the image size computed
 * once in the constructor and an identity set that records which city-pass groups are expanded.
 * Clicks open pass details or product pages, contact online service, or place a phone call after a
 * permission check.
 */
package www.wantu.cn.hitour.adapter.pass;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.pass.PassDetailActivity;
import www.wantu.cn.hitour.activity.product.ProductActivity;
import www.wantu.cn.hitour.contract.pass.PassContract;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.library.utils.M7Utils;
import www.wantu.cn.hitour.model.http.entity.pass.PassCategory;
import www.wantu.cn.hitour.model.http.entity.pass.PassShowDataMerge;
import www.wantu.cn.hitour.model.http.entity.pass.SellPoint;

public class PassRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private List<Object> dataList;
    private PassContract.Presenter presenter;
    /**
     * Holds the PassShowDataMerge objects whose card list is expanded, compared by identity rather
     * than equals. The expanded state therefore stays with the data object when a
     * PassListCardHolder is recycled and rebound, and a distinct but equal object starts
     * collapsed.
     */
    private final Set<Object> expandedPasses = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
    /**
     * Pixel size shared by the top, Asia and city-card images, fixed once in the constructor and
     * reused in both the layout params and the image request.
     */
    private int passImageWidth, passImageHeight;
    /**
     * Marker strings placed in dataList to ask for a fixed row; any string not listed here becomes
     * a city-name header.
     */
    public static final String PASS_TOP = "passTop";
    public static final String PASS_ASIA = "passAsia";
    public static final String PASS_LINE = "line";
    public static final String PASS_INFO = "passInfo";
    public static final String PASS_SERVICE = "passService";
    public static final String PASS_FOOTER = "footer";

    public PassRecyclerViewAdapter(Activity activity, List<Object> dataList, PassContract.Presenter presenter) {
        this.activity = activity;
        this.dataList = dataList;
        this.presenter = presenter;
        // Example: if getScreenWidth gives 1080 and dp2px gives 120 for 40 and 300 for 100, the
        // width is 960 and the height is 660.
        passImageWidth = DensityUtil.getScreenWidth(activity) - DensityUtil.dp2px(activity, 40);
        passImageHeight = passImageWidth - DensityUtil.dp2px(activity, 100);
    }

    @Override
    public int getItemViewType(int position) {
        if (dataList.get(position) instanceof String) {
            // Strings are matched by value; other elements are matched by class in the else-if
            // chain below.
            switch ((String) dataList.get(position)) {
                case PASS_TOP:
                    return ITEM.TYPE_TOP.ordinal();
                case PASS_ASIA:
                    return ITEM.TYPE_ASIA.ordinal();
                case PASS_LINE:
                    return ITEM.TYPE_LINE.ordinal();
                case PASS_INFO:
                    return ITEM.TYPE_PASS_INFO_TITLE.ordinal();
                case PASS_SERVICE:
                    return ITEM.TYPE_SERVICE.ordinal();
                case PASS_FOOTER:
                    return ITEM.TYPE_FOOTER.ordinal();
                default:
                    // An unrecognised string is taken as a city name, and onBindViewHolder shows
                    // that string as the header text.
                    return ITEM.TYPE_CITY_NAME.ordinal();

            }
        } else if (dataList.get(position) instanceof PassCategory) {
            return ITEM.TYPE_CITY_CARD.ordinal();
        } else if (dataList.get(position) instanceof PassShowDataMerge) {
            return ITEM.TYPE_CITY_PASS.ordinal();
        } else if (dataList.get(position) instanceof SellPoint) {
            return ITEM.TYPE_PASS_INFO.ordinal();
        }
        // Any other element type falls to the base class, which returns 0, the same value as
        // TYPE_TOP.ordinal().
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each branch compares viewType with the same ordinal() values that getItemViewType
        // returns, so the two methods stay in step when ITEM is reordered.
        if (viewType == ITEM.TYPE_TOP.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_top_item, parent, false);
            return new TopPassHolder(view);
        } else if (viewType == ITEM.TYPE_ASIA.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_asia_item, parent, false);
            return new AsiaPassHolder(view);
        } else if (viewType == ITEM.TYPE_LINE.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_line_item, parent, false);
            return new PassLineHolder(view);
        } else if (viewType == ITEM.TYPE_CITY_NAME.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_city_title_item, parent, false);
            return new PassCityNameHolder(view);
        } else if (viewType == ITEM.TYPE_CITY_CARD.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_city_card_item, parent, false);
            return new PassCityCardHolder(view);
        } else if (viewType == ITEM.TYPE_CITY_PASS.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_list_card_item, parent, false);
            return new PassListCardHolder(view);
        } else if (viewType == ITEM.TYPE_PASS_INFO_TITLE.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_sell_point_item, parent, false);
            return new PassSellPointHolder(view);
        } else if (viewType == ITEM.TYPE_PASS_INFO.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_info_item, parent, false);
            return new PassInfoHolder(view);
        } else if (viewType == ITEM.TYPE_SERVICE.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_service_item, parent, false);
            return new PassServiceHolder(view);
        } else if (viewType == ITEM.TYPE_FOOTER.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wantu_footer_logo_item, parent, false);
            return new PassFooterHolder(view);
        }
        // No holder is made for a view type outside ITEM.
        return null;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are dispatched by class, so the holder chosen in onCreateViewHolder decides
        // which branch binds a position.
        if (holder instanceof TopPassHolder) {
            TopPassHolder topHolder = (TopPassHolder) holder;
            // The top card ignores its dataList element, which is only the PASS_TOP marker, and
            // reads its pass from the presenter.
            final PassCategory model = presenter.getTopData();
            topHolder.titleTv.setText(model.title);
            topHolder.amountRv.setText("月销量" + model.sales_num + "件");
            // The brief is parsed as HTML here and for Asia rows, while the city card sets its
            // brief as plain text.
            topHolder.passBrief.setText(Html.fromHtml(model.brief));
            // The image view is given the shared size before loading, so the laid-out area matches
            // the size that is requested and decoded.
            ViewGroup.MarginLayoutParams cardViewParam = (ViewGroup.MarginLayoutParams) topHolder.briefIv.getLayoutParams();
            cardViewParam.width = passImageWidth;
            cardViewParam.height = passImageHeight;
            topHolder.briefIv.setLayoutParams(cardViewParam);
            // The query suffix asks the image host for a picture of exactly that width and height,
            // and override makes Glide decode at the same size before centerCrop.
            GlideApp.with(activity).load(model.image + "?imageView2/1/w/" + passImageWidth + "/h/" + passImageHeight).override(passImageWidth, passImageHeight).centerCrop().into(topHolder.briefIv);
            topHolder.origPrice.setText("￥" + model.show_price.orig_price);
            // Strike-through is added to the paint's existing flags, so the others are kept.
            topHolder.origPrice.getPaint().setFlags(topHolder.origPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            topHolder.price.setText("￥" + model.show_price.price);
            // The listener captures this bind's model, and each rebind replaces the listener, so a
            // recycled card opens the pass it currently shows.
            topHolder.passTopCv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, PassDetailActivity.class);
                    intent.putExtra("pass_id", model.pass_id);
                    activity.startActivity(intent);
                }
            });
        } else if (holder instanceof AsiaPassHolder) {
            final AsiaPassHolder asiaHolder = (AsiaPassHolder) holder;
            // The Asia pass is read from the presenter's list at position minus one, which
            // requires Asia rows to follow position 0 in presenter order; for example, position 3
            // reads element 2.
            final PassCategory model = (PassCategory) presenter.getAsiaDataList().get(position - 1);
            asiaHolder.titleTv.setText(model.title);
            asiaHolder.amountRv.setText("月销量" + model.sales_num + "件");
            asiaHolder.passBrief.setText(Html.fromHtml(model.brief));
            ViewGroup.MarginLayoutParams cardViewParam = (ViewGroup.MarginLayoutParams) asiaHolder.briefIv.getLayoutParams();
            cardViewParam.width = passImageWidth;
            cardViewParam.height = passImageHeight;
            asiaHolder.briefIv.setLayoutParams(cardViewParam);
            GlideApp.with(activity).load(model.image + "?imageView2/1/w/" + passImageWidth + "/h/" + passImageHeight).override(passImageWidth, passImageHeight).centerCrop().into(asiaHolder.briefIv);
            asiaHolder.origPrice.setText("￥" + model.show_price.orig_price);
            asiaHolder.origPrice.getPaint().setFlags(asiaHolder.origPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            asiaHolder.price.setText("￥" + model.show_price.price);
            asiaHolder.passTopCv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, PassDetailActivity.class);
                    intent.putExtra("pass_id", model.pass_id);
                    activity.startActivity(intent);
                }
            });
        } else if (holder instanceof PassCityNameHolder) {
            PassCityNameHolder cityNameHolder = (PassCityNameHolder) holder;
            // For a header, the marker string is itself the text that is shown.
            String cityName = (String) dataList.get(position);
            cityNameHolder.cityNameTv.setText(cityName);
        } else if (holder instanceof PassCityCardHolder) {
            final PassCityCardHolder cityCardHolder = (PassCityCardHolder) holder;
            final PassCategory model = (PassCategory) dataList.get(position);
            cityCardHolder.cardTitle.setText(model.title);
            // The brief is set as plain text here, unlike the HTML briefs of the top and Asia
            // cards.
            cityCardHolder.briefTv.setText(model.brief);
            ViewGroup.MarginLayoutParams cardViewParam = (ViewGroup.MarginLayoutParams) cityCardHolder.roundIv.getLayoutParams();
            cardViewParam.width = passImageWidth;
            cardViewParam.height = passImageHeight;
            cityCardHolder.roundIv.setLayoutParams(cardViewParam);
            GlideApp.with(activity).load(model.image + "?imageView2/1/w/" + passImageWidth + "/h/" + passImageHeight).override(passImageWidth, passImageHeight).centerCrop().into(cityCardHolder.roundIv);
            cityCardHolder.origPrice.setText("￥" + model.show_price.orig_price);
            cityCardHolder.origPrice.getPaint().setFlags(cityCardHolder.origPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            cityCardHolder.price.setText("￥" + model.show_price.price);
            // The whole row is clickable here, rather than an inner card view.
            cityCardHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, PassDetailActivity.class);
                    intent.putExtra("pass_id", model.pass_id);
                    activity.startActivity(intent);
                }
            });
        } else if (holder instanceof PassListCardHolder) {
            final PassListCardHolder itemHolder = (PassListCardHolder) holder;
            PassShowDataMerge data = (PassShowDataMerge) dataList.get(position);
            itemHolder.title.setText(data.city_pass_title);
            // Rebinding starts from an empty container because a recycled holder may still hold
            // the cards of another group.
            itemHolder.cardListLl.removeAllViews();
            // at most 4 cards are shown while collapsed
            final int size;
            // Example: 7 passes give size 4 and show the toggle, 3 passes give size 3 and hide it,
            // and exactly 4 passes show the toggle with no further cards to add.
            if (data.city_pass.size() > 4) {
                size = 4;
            } else {
                size = data.city_pass.size();
            }
            if (size < 4) {
                itemHolder.addMostLl.setVisibility(View.GONE);
            } else {
                itemHolder.addMostLl.setVisibility(View.VISIBLE);
            }
            // showAll is restored from expandedPasses instead of being kept from the holder's
            // previous use, so the state follows the data.
            itemHolder.showAll = expandedPasses.contains(data);
            itemHolder.addMostTv.setText(itemHolder.showAll ? "收起" : "查看更多");
            itemHolder.addIcon.setImageDrawable(activity.getResources().getDrawable(itemHolder.showAll ? R.mipmap.gray_up_arrow : R.mipmap.down_arrows));
            //初始化View
            if (data.city_pass.size() > 4 && itemHolder.showAll) {
                // An expanded group with more than four passes lists every pass; otherwise only
                // the first size passes are built.
                for (int i = 0; i < data.city_pass.size(); i++) {
                    // Inflating with a null parent leaves the card root's layout_ attributes
                    // unapplied, and addView then gives it the LinearLayout's default parameters.
                    View cardView = LayoutInflater.from(itemHolder.cardListLl.getContext()).inflate(R.layout.pass_city_pass_card_item, null);
                    ImageView passIcon = cardView.findViewById(R.id.pass_icon);
                    TextView cityNameTv = cardView.findViewById(R.id.city_name_tv);
                    TextView briefTv = cardView.findViewById(R.id.brief_tv);
                    TextView priceTv = cardView.findViewById(R.id.price);
                    cityNameTv.setText(data.city_pass.get(i).title);
                    briefTv.setText(data.city_pass.get(i).brief);
                    // The price line appends a buy label to show_price.price.
                    priceTv.setText("¥" + data.city_pass.get(i).show_price.price + " 购买");

                    GlideApp.with(activity).load(data.city_pass.get(i).image).centerCrop().into(passIcon);

                    // The id is copied into a final local for each card so each listener opens its
                    // own product, and concatenating with an empty string sends it as a String
                    // extra.
                    final String productId = data.city_pass.get(i).product_id;
                    cardView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(activity, ProductActivity.class);
                            intent.putExtra("product_id", productId + "");
                            activity.startActivity(intent);

                        }
                    });

                    itemHolder.cardListLl.addView(cardView);
                }
            } else {
                // Collapsed groups, and groups with at most four passes, build only the first size
                // cards.
                for (int i = 0; i < size; i++) {
                    View cardView = LayoutInflater.from(itemHolder.cardListLl.getContext()).inflate(R.layout.pass_city_pass_card_item, null);
                    ImageView passIcon = cardView.findViewById(R.id.pass_icon);
                    TextView cityNameTv = cardView.findViewById(R.id.city_name_tv);
                    TextView briefTv = cardView.findViewById(R.id.brief_tv);
                    TextView priceTv = cardView.findViewById(R.id.price);
                    cityNameTv.setText(data.city_pass.get(i).title);
                    briefTv.setText(data.city_pass.get(i).brief);
                    priceTv.setText("¥" + data.city_pass.get(i).show_price.price + " 购买");

                    GlideApp.with(activity).load(data.city_pass.get(i).image).centerCrop().into(passIcon);

                    final String productId = data.city_pass.get(i).product_id;
                    cardView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(activity, ProductActivity.class);
                            intent.putExtra("product_id", productId + "");
                            activity.startActivity(intent);

                        }
                    });

                    itemHolder.cardListLl.addView(cardView);
                }
            }
            // The toggle captures size and data from this bind and changes the card list in place,
            // without notifying the adapter.
            itemHolder.addMostLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collapsing drops every card, rebuilds the first size cards and removes data
                    // from expandedPasses, so a later bind also shows the group collapsed.
                    if (itemHolder.showAll) {
                        itemHolder.showAll = !itemHolder.showAll;
                        expandedPasses.remove(data);
                        itemHolder.addMostTv.setText("查看更多");
                        itemHolder.addIcon.setImageDrawable(activity.getResources().getDrawable(R.mipmap.down_arrows));
                        itemHolder.cardListLl.removeAllViews();
                        for (int i = 0; i < size; i++) {
                            View cardView = LayoutInflater.from(itemHolder.cardListLl.getContext()).inflate(R.layout.pass_city_pass_card_item, null);
                            ImageView passIcon = cardView.findViewById(R.id.pass_icon);
                            TextView cityNameTv = cardView.findViewById(R.id.city_name_tv);
                            TextView briefTv = cardView.findViewById(R.id.brief_tv);
                            TextView priceTv = cardView.findViewById(R.id.price);
                            cityNameTv.setText(data.city_pass.get(i).title);
                            briefTv.setText(data.city_pass.get(i).brief);
                            priceTv.setText("¥" + data.city_pass.get(i).show_price.price + " 购买");

                            GlideApp.with(activity).load(data.city_pass.get(i).image).centerCrop().into(passIcon);

                            final String productId = data.city_pass.get(i).product_id;
                            cardView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(activity, ProductActivity.class);
                                    intent.putExtra("product_id", productId + "");
                                    activity.startActivity(intent);

                                }
                            });

                            itemHolder.cardListLl.addView(cardView);
                        }
                    } else {
                        // Expanding keeps the four cards already shown, appends the passes from
                        // index 4 onward and records data in expandedPasses; with 7 passes it adds
                        // indexes 4 to 6.
                        itemHolder.showAll = !itemHolder.showAll;
                        expandedPasses.add(data);
                        itemHolder.addMostTv.setText("收起");
                        itemHolder.addIcon.setImageDrawable(activity.getResources().getDrawable(R.mipmap.gray_up_arrow));
                        for (int i = 4; i < data.city_pass.size(); i++) {
                            View cardView = LayoutInflater.from(itemHolder.cardListLl.getContext()).inflate(R.layout.pass_city_pass_card_item, null);
                            ImageView passIcon = cardView.findViewById(R.id.pass_icon);
                            TextView cityNameTv = cardView.findViewById(R.id.city_name_tv);
                            TextView briefTv = cardView.findViewById(R.id.brief_tv);
                            TextView priceTv = cardView.findViewById(R.id.price);
                            cityNameTv.setText(data.city_pass.get(i).title);
                            briefTv.setText(data.city_pass.get(i).brief);
                            priceTv.setText("¥" + data.city_pass.get(i).show_price.price + " 购买");

                            GlideApp.with(activity).load(data.city_pass.get(i).image).centerCrop().into(passIcon);

                            final String productId = data.city_pass.get(i).product_id;
                            cardView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(activity, ProductActivity.class);
                                    intent.putExtra("product_id", productId + "");
                                    activity.startActivity(intent);

                                }
                            });

                            itemHolder.cardListLl.addView(cardView);
                        }
                    }
                }
            });
        } else if (holder instanceof PassInfoHolder) {
            PassInfoHolder infoHolder = (PassInfoHolder) holder;
            // Each SellPoint element fills one row with its num, title and brief.
            SellPoint point = (SellPoint) dataList.get(position);
            infoHolder.numTitle.setText(point.num);
            infoHolder.titleTv.setText(point.title);
            infoHolder.briefTv.setText(point.brief);
        } else if (holder instanceof PassServiceHolder) {
            final PassServiceHolder itemHolder = (PassServiceHolder) holder;
            itemHolder.onlineServiceCv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Online service is handed entirely to M7Utils with the hosting activity.
                    M7Utils.contactCustomerService(activity);
                }
            });
            itemHolder.phoneServiceCv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without CALL_PHONE, the user is sent to this app's settings page when
                    // Android says a rationale should be shown, and is asked for the permission
                    // otherwise. No dialog opens on that tap, so the user must tap again after
                    // granting.
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        //先判断有没有权限
                        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CALL_PHONE)) {
                            Toast.makeText(activity, "请授权！", Toast.LENGTH_LONG).show();
                            //跳转到系统设置权限页面
                            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)));
                        } else {
                            //直接请求权限
                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, itemHolder.REQUEST_CODE);
                        }
                    } else {
                        // Once the permission is held, a dialog lists the two contact numbers.
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle("联系我们");
                        final String[] cities = {"国内：400-000-0000", "国外：0086-0000-0000-000"};
                        builder.setItems(cities, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_CALL);
                                // The chosen label is compared with the first entry to pick the
                                // dial string; any other choice dials the second number.
                                if (cities[which].equals("国内：400-000-0000")) {
                                    intent.setData(Uri.parse("tel:" + "4000000000"));
                                } else {
                                    intent.setData(Uri.parse("tel:" + "008600000000000"));
                                }
                                // The permission is checked again when a number is picked because
                                // it can be revoked while the dialog is open, and starting
                                // ACTION_CALL without it throws a SecurityException.
                                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                                activity.startActivity(intent);
                            }
                        });
                        builder.show();
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Every element of dataList, marker strings included, is one row.
        return dataList.size();
    }


    /**
     * View types are the ordinals of these constants, so their declaration order sets the integers
     * RecyclerView sees; TYPE_TOP is 0.
     */
    public enum ITEM {
        TYPE_TOP, TYPE_ASIA, TYPE_LINE, TYPE_CITY_NAME, TYPE_CITY_CARD, TYPE_CITY_PASS, TYPE_PASS_INFO_TITLE, TYPE_PASS_INFO, TYPE_SERVICE, TYPE_FOOTER
    }

    /**
     * Holds the top card's views, which ButterKnife fills from itemView in the constructor.
     */
    static class TopPassHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pass_brief)
        TextView passBrief;
        @BindView(R.id.brief_iv)
        ImageView briefIv;
        @BindView(R.id.orig_price)
        TextView origPrice;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.pass_top_cv)
        CardView passTopCv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.amount_tv)
        TextView amountRv;

        TopPassHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Has the same views and ids as TopPassHolder, as a separate class so that onBindViewHolder
     * can tell an Asia row from the top row by its type.
     */
    static class AsiaPassHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pass_brief)
        TextView passBrief;
        @BindView(R.id.brief_iv)
        ImageView briefIv;
        @BindView(R.id.orig_price)
        TextView origPrice;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.pass_top_cv)
        CardView passTopCv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.amount_tv)
        TextView amountRv;

        AsiaPassHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Line, sell-point title and footer holders bind no fields, and onBindViewHolder has no branch
     * for them, so their rows show the inflated layout unchanged.
     */
    static class PassLineHolder extends RecyclerView.ViewHolder {

        PassLineHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class PassCityNameHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.city_name_tv)
        TextView cityNameTv;

        PassCityNameHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class PassCityCardHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_title)
        TextView cardTitle;
        @BindView(R.id.brief_tv)
        TextView briefTv;
        @BindView(R.id.round_iv)
        ImageView roundIv;
        @BindView(R.id.orig_price)
        TextView origPrice;
        @BindView(R.id.price)
        TextView price;

        PassCityCardHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class PassListCardHolder extends RecyclerView.ViewHolder {
        /**
         * Whether this holder shows every card; it is reset from expandedPasses on each bind and
         * flipped by the toggle.
         */
        boolean showAll = false;
        @BindView(R.id.card_list_ll)
        LinearLayout cardListLl;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.add_most_ll)
        LinearLayout addMostLl;
        @BindView(R.id.add_most_tv)
        TextView addMostTv;
        @BindView(R.id.add_icon)
        ImageView addIcon;

        PassListCardHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class PassSellPointHolder extends RecyclerView.ViewHolder {
        PassSellPointHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class PassInfoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.num_title)
        TextView numTitle;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.brief_tv)
        TextView briefTv;


        PassInfoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class PassServiceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.online_service_cv)
        CardView onlineServiceCv;
        @BindView(R.id.phone_service_cv)
        CardView phoneServiceCv;
        /**
         * Request code sent with the CALL_PHONE request, which the activity's permission-result
         * callback receives so it can tell this request apart.
         */
        private final int REQUEST_CODE = 4097;

        PassServiceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class PassFooterHolder extends RecyclerView.ViewHolder {

        PassFooterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
