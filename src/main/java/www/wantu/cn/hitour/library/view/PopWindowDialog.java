/*
 * A promotional pop-up that shows one item in one of three card styles (product, theme or plain)
 * and opens the item's link when tapped. The constructor that takes an Activity and a theme
 * inflates and binds the layout and sizes the product image. initView then fills the texts, loads
 * the cover through Glide with a size suffix on the URL, shows the card chosen by show_type and
 * hides the others. Taps on the button or on any card dismiss the dialog and pass the stored link
 * to UriUtils with the stored Activity, while the close icon only dismisses.
 */
package www.wantu.cn.hitour.library.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.library.utils.UriUtils;
import www.wantu.cn.hitour.model.http.entity.home.WantuPopWindowData;

public class PopWindowDialog extends Dialog{

    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.open_detail_tv)
    TextView openDetailTv;
    @BindView(R.id.product_iv)
    ImageView productIv;
    @BindView(R.id.product_tag_tv)
    TextView productTagTv;
    @BindView(R.id.product_name_tv)
    TextView productNameTv;
    @BindView(R.id.product_price_tv)
    TextView productPriceTv;
    @BindView(R.id.product_org_price_tv)
    TextView productOrgPriceTv;
    @BindView(R.id.product_card_view)
    CardView productCardView;
    @BindView(R.id.theme_iv)
    ImageView themeIv;
    @BindView(R.id.theme_tag_tv)
    TextView themeTagTv;
    @BindView(R.id.theme_name_tv)
    TextView themeNameTv;
    @BindView(R.id.theme_card_view)
    CardView themeCardView;
    @BindView(R.id.common_iv)
    ImageView commonIv;
    @BindView(R.id.common_name_tv)
    TextView commonNameTv;
    @BindView(R.id.common_brief_tv)
    TextView commonBriefTv;
    @BindView(R.id.common_card_view)
    CardView commonCardView;
    @BindView(R.id.product_type_tv)
    TextView productTypeTv;

    /**
     * Set only by the Activity constructor, and used to open the link and to convert dp values in
     * the plain card.
     */
    private Activity activity;
    private String link;
    /**
     * Product and theme covers are requested at imageWidth by imageHeight, a 2:1 box computed in
     * createView.
     */
    private int imageHeight;
    private int imageWidth;

    public PopWindowDialog(@NonNull Context context) {
        super(context);
    }

    public PopWindowDialog(@NonNull Activity context, int themeResId) {
        super(context, themeResId);
        activity = context;
        createView(context);
    }

    protected PopWindowDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void createView(@NonNull Context context){
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.dialog_popwindow, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 76);

        addContentView(view, params);
        ButterKnife.bind(this, view);

        // The image box is 4 dp narrower than the dialog. For 1080 px at density 3, imageWidth =
        // 1080 - 240 = 840, and integer halving gives imageHeight = 420.
        imageWidth = DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 80);
        imageHeight = imageWidth / 2;
        // Only the product image's height is fixed here; the theme image keeps its layout height
        // but is still loaded at the same override size.
        productIv.getLayoutParams().height = imageHeight;
    }

    public void initView(@NonNull Context context, WantuPopWindowData.DataBean dataBean) {
        titleTv.setText(dataBean.title);
        // Stored for openDetail, which parses it when the button or a card is tapped.
        link = dataBean.link;
        openDetailTv.setText(dataBean.button_text);
        // show_type: 1 product, 2 theme, 3 common
        if (dataBean.show_type == 1) {
            productCardView.setVisibility(View.VISIBLE);
            themeCardView.setVisibility(View.GONE);
            commonCardView.setVisibility(View.GONE);

            // The pixel width and height are appended to the cover URL as a query suffix and also
            // passed to override, so the image is requested and decoded at that size. For example,
            // 840 and 420 give the suffix ?imageView2/1/w/840/420.
            String imageUrl =
                    dataBean.cover_image + "?imageView2/1/w/" + imageWidth + "/" + imageHeight;
            GlideApp.with(context)
                    .load(imageUrl)
                    .fitCenter()
                    .override(imageWidth, imageHeight)
                    .into(productIv);

            if (!TextUtils.isEmpty(dataBean.type)) {
                productTypeTv.setVisibility(View.VISIBLE);
                String typeText;
                // A middle dot is appended to the type only when tags follow, so the type and the
                // tag line read as one sequence; without tags the type stands alone.
                if (dataBean.tags != null && dataBean.tags.size() > 0) {
                    typeText = dataBean.type + "·";
                } else {
                    typeText = dataBean.type;
                }
                productTypeTv.setText(typeText);
            } else {
                productTypeTv.setVisibility(View.GONE);
            }

            if (dataBean.tags != null && dataBean.tags.size() > 0) {
                productTagTv.setVisibility(View.VISIBLE);
                StringBuilder builder = new StringBuilder();
                // Each tag is followed by a space, so the text ends with a trailing space; for
                // example, tags a and b give "a b ".
                for (String s : dataBean.tags) {
                    builder.append(s);
                    builder.append(" ");
                }
                productTagTv.setText(builder.toString());
            } else {
                productTagTv.setVisibility(View.GONE);
            }

            productNameTv.setText(dataBean.name);

            // With an empty price, the view keeps whatever text the layout or an earlier call left
            // in it.
            if (!TextUtils.isEmpty(dataBean.price)) {
                String priceText = "¥" + dataBean.price;
                productPriceTv.setText(priceText);
            }

            // An original price of "0" is treated like a missing one and hides the view; any other
            // value is shown struck through.
            if (TextUtils.isEmpty(dataBean.orig_price) || TextUtils.equals(dataBean.orig_price, "0")) {
                productOrgPriceTv.setVisibility(View.GONE);
            } else {
                productOrgPriceTv.setVisibility(View.VISIBLE);
                // The strike-through flag is OR-ed into the existing paint flags, so the flags
                // already set stay in place.
                productOrgPriceTv.getPaint().setFlags(productOrgPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                productOrgPriceTv.setText(dataBean.orig_price);
            }

        }
        // These checks are independent ifs, so a show_type outside 1 to 3 changes no card's
        // visibility.
        if (dataBean.show_type == 2) {
            productCardView.setVisibility(View.GONE);
            themeCardView.setVisibility(View.VISIBLE);
            commonCardView.setVisibility(View.GONE);

            String imageUrl =
                    dataBean.cover_image + "?imageView2/1/w/" + imageWidth + "/" + imageHeight;
            GlideApp.with(context)
                    .load(imageUrl)
                    .fitCenter()
                    .override(imageWidth, imageHeight)
                    .into(themeIv);

            themeNameTv.setText(dataBean.name);
            // The theme card uses sub_name as its tag text.
            themeTagTv.setText(dataBean.sub_name);
        }
        if (dataBean.show_type == 3) {
            // The plain card loads an icon only when a cover exists, as a 60 dp square with 2 dp
            // rounded corners; with no cover, the image view keeps its earlier content.
            if (!TextUtils.isEmpty(dataBean.cover_image)) {
                int imageSize = DensityUtil.dp2px(activity, 60);
                String imageUrl = dataBean.cover_image + "?imageView2/1/w/" + imageSize + "/" + imageSize;
                GlideApp.with(context)
                        .load(imageUrl)
                        .fitCenter()
                        .transforms(new RoundedCorners(DensityUtil.dp2px(activity, 2)))
                        .into(commonIv);
            }
            productCardView.setVisibility(View.GONE);
            themeCardView.setVisibility(View.GONE);
            commonCardView.setVisibility(View.VISIBLE);

            commonNameTv.setText(dataBean.name);
            commonBriefTv.setText(dataBean.sub_name);
        }
    }

    @OnClick({R.id.open_detail_tv, R.id.close_iv, R.id.common_card_view, R.id.product_card_view, R.id.theme_card_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.open_detail_tv:
                dismiss();
                openDetail();
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.common_card_view:
                dismiss();
                openDetail();
                break;
            case R.id.product_card_view:
                dismiss();
                openDetail();
                break;
            case R.id.theme_card_view:
                dismiss();
                openDetail();
                break;
        }
    }

    private void openDetail() {
        // Opens the link saved by initView through UriUtils with the Activity from the
        // constructor, so initView must run before any detail tap.
        Uri uri = Uri.parse(link);
        UriUtils.startActivityFromUri(activity, uri);
        dismiss();
    }
}
