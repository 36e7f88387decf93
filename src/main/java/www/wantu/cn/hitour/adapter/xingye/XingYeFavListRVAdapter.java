/*
 * Shows a user's saved favourites as a list with a blank first row and three kinds of cards: two
 * product layouts and an experience layout. getItemViewType picks the kind from each item's
 * fav_type and type, onCreateViewHolder inflates the matching layout, and onBindViewHolder sets
 * margins by position and then fills the card from the same list entry. Each holder measures its
 * image size once and routes taps on the card or its delete button to the single listener set
 * through setOnItemClickListener. Position 0 of the list is shown as the blank row, so entry 0's
 * data is never displayed.
 */
package www.wantu.cn.hitour.adapter.xingye;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.BaseRecyclerViewAdapter;
import www.wantu.cn.hitour.library.constants.WantuConstans;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.library.view.SwipeItemLayout;
import www.wantu.cn.hitour.model.http.entity.xingye.WantuXingyeFav;

/**
 * Holders reach back into this adapter for context, listData and the listener, so those fields are
 * shared by every row.
 */
public class XingYeFavListRVAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {

    /**
     * The list is held by reference, not copied; position n of the list is row n of the view.
     */
    private List<WantuXingyeFav.XingyeFavBean> listData;
    private Context context;
    /**
     * Shared by all holders; it is read when a card or delete button is tapped, not when the
     * holder is created.
     */
    private OnItemClickListener mOnItemClickListener;

    public XingYeFavListRVAdapter(List<WantuXingyeFav.XingyeFavBean> listData, Context context) {
        this.listData = listData;
        this.context = context;
    }

    /**
     * View types are the enum ordinals, so onCreateViewHolder and getItemViewType stay in
     * agreement as long as both compare ordinals.
     */
    private enum VIEW_TYPE {
        TOP_BLANK, PRODUCT, PRODUCT_2, EXPERIENCE
    }

    @Override
    public int getItemViewType(int position) {
        // The first row is always the blank header, whatever entry 0 holds.
        if (position == 0) {
            return VIEW_TYPE.TOP_BLANK.ordinal();
        } else {
            WantuXingyeFav.XingyeFavBean xingyeFavBean = listData.get(position);
            // Items whose fav_type differs from the product constant all fall to the experience
            // card.
            if (xingyeFavBean.fav_type == WantuConstans.XINGYE_FAV_TYPE_PRODUCT) {
                // Only the type strings "15" and "17" get the card with a month range; any other
                // product type, including null, gets the card with an original price.
                if (TextUtils.equals(xingyeFavBean.type, "15")
                        || TextUtils.equals(xingyeFavBean.type, "17")) {
                    return VIEW_TYPE.PRODUCT.ordinal();
                } else {
                    return VIEW_TYPE.PRODUCT_2.ordinal();
                }
            } else {
                //体验
                return VIEW_TYPE.EXPERIENCE.ordinal();
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type inflates its own layout, and the holder constructor binds views and
        // computes image sizes at once, so creation is where per-holder setup lives.
        if (viewType == VIEW_TYPE.TOP_BLANK.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xingye_group_top_blank_vh, parent, false);
            return new TopBlackViewHolder(view, this);
        } else if (viewType == VIEW_TYPE.PRODUCT.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xingye_fav_product_vh, parent, false);
            return new FavProductViewHolder(view, this);
        } else if (viewType == VIEW_TYPE.PRODUCT_2.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xingye_fav_product_2_vh, parent, false);
            return new FavProduct2ViewHolder(view, this);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xingye_fav_experience_vh, parent, false);
            return new FavExperienceViewHolder(view, this);
        }
    }

    /**
     * Margins are set first for every row, then only the branch whose holder class matches fills
     * content; the blank header gets a margin and nothing else.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Entry 0 is fetched for the header row as well, though only its position is used there.
        WantuXingyeFav.XingyeFavBean xingyeFavBean = listData.get(position);

        // Layout params are reused with the holder, so each position branch sets all four margins
        // to overwrite what a previous binding left.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // Order matters: position 1 is tested before the last-row case. With two entries, row 1
        // gets 15dp on top and no 25dp bottom margin; with five, rows 2 and 3 get 10dp on top and
        // row 4 also gets 25dp below.
        if (position == 0) {
            layoutParams.setMargins(0, DensityUtil.dp2px(context, 0), 0, 0);
        } else if (position == 1) {
            layoutParams.setMargins(0, DensityUtil.dp2px(context, 15), 0, 0);
        } else if (position == listData.size() - 1) {
            layoutParams.setMargins(0, DensityUtil.dp2px(context, 10), 0, DensityUtil.dp2px(context, 25));
        } else if (position < listData.size() - 1) {
            layoutParams.setMargins(0, DensityUtil.dp2px(context, 10), 0, 0);
        }

        if (holder instanceof FavProductViewHolder) {
            FavProductViewHolder favProductViewHolder = (FavProductViewHolder) holder;

            // With no cover image the pending load is cleared, so a recycled ImageView does not
            // keep showing the previous item's picture.
            if (xingyeFavBean.cover_image != null) {
                // The holder's pixel width and height go into the URL query, and override makes
                // Glide decode at the same size before centerCrop and 5dp rounded corners.
                String imageUrl = xingyeFavBean.cover_image + "?imageView2/1/w/" + favProductViewHolder.imagesWidth + "/h/" + favProductViewHolder.imagesHeight;
                GlideApp.with(context).load(imageUrl)
                        .override(favProductViewHolder.imagesWidth, favProductViewHolder.imagesHeight)
                        .centerCrop()
                        .transforms(new RoundedCorners(DensityUtil.dp2px(context, 5)))
                        .into(favProductViewHolder.imgIv);
            } else {
                GlideApp.with(context).clear(favProductViewHolder.imgIv);
            }

            favProductViewHolder.nameTv.setText(xingyeFavBean.name);

            // At most the first three tags are joined with "·": ["a","b","c","d"] gives "a·b·c",
            // and an empty list gives an empty string.
            int tag_num = xingyeFavBean.tag.size() > 3 ? 3 : xingyeFavBean.tag.size();
            StringBuffer tagStringBuffer = new StringBuffer();
            for (int i = 0; i < tag_num; i++) {
                if (i != 0) {
                    tagStringBuffer.append("·");
                }
                tagStringBuffer.append(xingyeFavBean.tag.get(i));
            }
            favProductViewHolder.descTv.setText(tagStringBuffer.toString());

            // Any failure while reading the two dates, such as a non-numeric value or a null that
            // becomes "null000", leaves the booking text empty instead of failing the bind.
            try {
                // dates are given in seconds
                Calendar calendar = Calendar.getInstance();
                // Appending "000" turns a seconds string into milliseconds, e.g. "1500000000"
                // becomes 1500000000000; the month then depends on the device's default time zone.
                calendar.setTime(new Date(Long.valueOf(xingyeFavBean.from_date + "000")));
                // Calendar months count from 0, so one is added: January reads as 1.
                int startMonth = calendar.get(Calendar.MONTH) + 1;

                calendar.setTime(new Date(Long.valueOf(xingyeFavBean.to_date + "000")));
                int endMonth = calendar.get(Calendar.MONTH) + 1;

                // Only months are shown, so a range from March to May of different years still
                // reads 3 to 5.
                String dateSubString = startMonth + "月-" + endMonth + "月可订";
                favProductViewHolder.bookingTimeTv.setText(dateSubString);
            } catch (Exception e) {
                favProductViewHolder.bookingTimeTv.setText("");
            }
            // The price is shown as given, with the unit in its own label next to it.
            favProductViewHolder.priceTv.setText(xingyeFavBean.price);
            favProductViewHolder.priceUnitLabelTv.setText("元");
        }

        if (holder instanceof FavProduct2ViewHolder) {
            FavProduct2ViewHolder favProduct2ViewHolder = (FavProduct2ViewHolder) holder;

            if (xingyeFavBean.cover_image != null) {
                String imageUrl = xingyeFavBean.cover_image + "?imageView2/1/w/" + favProduct2ViewHolder.imagesWidth + "/h/" + favProduct2ViewHolder.imagesHeight;
                GlideApp.with(context).load(imageUrl)
                        .override(favProduct2ViewHolder.imagesWidth, favProduct2ViewHolder.imagesHeight)
                        .centerCrop()
                        .transforms(new RoundedCorners(DensityUtil.dp2px(context, 5)))
                        .into(favProduct2ViewHolder.imgIv);
            } else {
                GlideApp.with(context).clear(favProduct2ViewHolder.imgIv);
            }

            favProduct2ViewHolder.nameTv.setText(xingyeFavBean.name);

            int tag_num = xingyeFavBean.tag.size() > 3 ? 3 : xingyeFavBean.tag.size();
            StringBuffer tagStringBuffer = new StringBuffer();
            for (int i = 0; i < tag_num; i++) {
                if (i != 0) {
                    tagStringBuffer.append("·");
                }
                tagStringBuffer.append(xingyeFavBean.tag.get(i));
            }
            favProduct2ViewHolder.descTv.setText(tagStringBuffer.toString());

            // This card puts the currency sign in the same text as the price instead of a separate
            // unit label.
            String priceString = "¥" + xingyeFavBean.price;
            favProduct2ViewHolder.priceTv.setText(priceString);
            // The original price is shown only when it is non-empty and neither "0" nor "99999";
            // otherwise the text is cleared so a recycled row does not keep an old value.
            if (!TextUtils.isEmpty(xingyeFavBean.orig_price)
                    && !TextUtils.equals(xingyeFavBean.orig_price, "0")
                    && !TextUtils.equals(xingyeFavBean.orig_price, "99999")) {
                String oldPriceString = "¥" + xingyeFavBean.orig_price;
                favProduct2ViewHolder.orgPriceTv.setText(oldPriceString);
            } else {
                favProduct2ViewHolder.orgPriceTv.setText("");
            }
        }

        // Experience cards use the same image and tag steps as the product cards, with a shorter
        // image, and have no price.
        if (holder instanceof FavExperienceViewHolder) {
            FavExperienceViewHolder favExperienceViewHolder = (FavExperienceViewHolder) holder;

            if (xingyeFavBean.cover_image != null) {
                String imageUrl = xingyeFavBean.cover_image + "?imageView2/1/w/" + favExperienceViewHolder.imagesWidth + "/h/" + favExperienceViewHolder.imagesHeight;
                GlideApp.with(context).load(imageUrl)
                        .override(favExperienceViewHolder.imagesWidth, favExperienceViewHolder.imagesHeight)
                        .centerCrop()
                        .transforms(new RoundedCorners(DensityUtil.dp2px(context, 5)))
                        .into(favExperienceViewHolder.imgIv);
            } else {
                GlideApp.with(context).clear(favExperienceViewHolder.imgIv);
            }

            favExperienceViewHolder.nameTv.setText(xingyeFavBean.name);

            int tag_num = xingyeFavBean.tag.size() > 3 ? 3 : xingyeFavBean.tag.size();
            StringBuffer tagStringBuffer = new StringBuffer();
            for (int i = 0; i < tag_num; i++) {
                if (i != 0) {
                    tagStringBuffer.append("·");
                }
                tagStringBuffer.append(xingyeFavBean.tag.get(i));
            }
            favExperienceViewHolder.descTv.setText(tagStringBuffer);

            // The booking tag is shown only when pre_sale is exactly 1; GONE removes its space for
            // any other value.
            if (xingyeFavBean.pre_sale == 1) {
                favExperienceViewHolder.bookingTagTv.setVisibility(View.VISIBLE);
            } else {
                favExperienceViewHolder.bookingTagTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null list gives zero rows; any non-empty list yields one blank header row plus a card for
     * each later entry.
     */
    @Override
    public int getItemCount() {
        return listData == null ? 0 : listData.size();
    }

    /**
     * Replaces any previous listener; holders read it at tap time, so setting it after rows exist
     * still takes effect.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Card for the two product types with a bookable month range, a price and a unit label, and a
     * swipe layout holding a delete button.
     */
    static class FavProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_iv)
        ImageView imgIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.booking_time_tv)
        TextView bookingTimeTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.price_unit_label_tv)
        TextView priceUnitLabelTv;
        @BindView(R.id.container_view)
        ConstraintLayout containerView;
        @BindView(R.id.delete_tv)
        TextView deleteTv;
        @BindView(R.id.fav_product_swipe_item_layout)
        SwipeItemLayout favProductSwipeItemLayout;
        /**
         * Image size in pixels, worked out once from dp for this holder and reused on every bind.
         */
        private int imagesWidth, imagesHeight;

        FavProductViewHolder(View view, XingYeFavListRVAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
            // An 88 by 128 dp image, converted with this adapter's context.
            imagesWidth = DensityUtil.dp2px(adapter.context, 88);
            imagesHeight = DensityUtil.dp2px(adapter.context, 128);

            containerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read once and checked, since a row being removed or relaid
                    // reports NO_POSITION, and -1 would fail in list.get.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The tapped row's list entry is passed out, not its position, so the listener
                    // gets the data currently at that row.
                    adapter.mOnItemClickListener.onClick(adapter.listData.get(position));
                }
            });

            deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    adapter.mOnItemClickListener.onDelete(adapter.listData.get(position));
                }
            });
        }
    }

    /**
     * Product card with a current price and a struck-through original price, and a swipe-revealed
     * delete button.
     */
    static class FavProduct2ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_iv)
        ImageView imgIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.org_price_tv)
        TextView orgPriceTv;
        @BindView(R.id.container_view)
        ConstraintLayout containerView;
        @BindView(R.id.delete_tv)
        TextView deleteTv;
        @BindView(R.id.fav_product_swipe_item_layout)
        SwipeItemLayout favProductSwipeItemLayout;
        private int imagesWidth, imagesHeight;

        FavProduct2ViewHolder(View view, XingYeFavListRVAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
            imagesWidth = DensityUtil.dp2px(adapter.context, 88);
            // Square 88dp image, unlike the taller product card.
            imagesHeight = DensityUtil.dp2px(adapter.context, 88);

            containerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Here the position is read twice, once to check it and once to fetch the
                    // entry.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    adapter.mOnItemClickListener.onClick(adapter.listData.get(getAdapterPosition()));
                }
            });

            deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    adapter.mOnItemClickListener.onDelete(adapter.listData.get(getAdapterPosition()));
                }
            });

            // The strike-through flag is added once at creation and kept across recycling; OR-ing
            // keeps the paint's other flags.
            orgPriceTv.getPaint().setFlags(orgPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * Experience card with a booking tag that the bind step shows or hides, and a swipe-revealed
     * delete button.
     */
    static class FavExperienceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_iv)
        ImageView imgIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.booking_tag_tv)
        TextView bookingTagTv;
        @BindView(R.id.container_view)
        ConstraintLayout containerView;
        @BindView(R.id.delete_tv)
        TextView deleteTv;
        @BindView(R.id.fav_experience_swipe_item_layout)
        SwipeItemLayout favExperienceSwipeItemLayout;
        private int imagesWidth, imagesHeight;

        FavExperienceViewHolder(View view, XingYeFavListRVAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
            imagesWidth = DensityUtil.dp2px(adapter.context, 88);
            // The shortest image of the three cards: 88 by 58 dp.
            imagesHeight = DensityUtil.dp2px(adapter.context, 58);

            containerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    adapter.mOnItemClickListener.onClick(adapter.listData.get(getAdapterPosition()));
                }
            });

            deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    adapter.mOnItemClickListener.onDelete(adapter.listData.get(getAdapterPosition()));
                }
            });
        }
    }

    /**
     * Holds the blank first row; it has no views to bind and no click handling.
     */
    static class TopBlackViewHolder extends RecyclerView.ViewHolder {
        TopBlackViewHolder(View view, XingYeFavListRVAdapter adapter) {
            super(view);
        }
    }

    /**
     * Both callbacks receive the list entry of the row that was tapped; the adapter neither
     * removes nor refreshes rows itself.
     */
    public interface OnItemClickListener {
        /**
         * Called for a tap on the card body.
         */
        void onClick(WantuXingyeFav.XingyeFavBean xingyeFavBean);

        /**
         * Called for a tap on the delete button of the swipe layout.
         */
        void onDelete(WantuXingyeFav.XingyeFavBean xingyeFavBean);
    }
}
