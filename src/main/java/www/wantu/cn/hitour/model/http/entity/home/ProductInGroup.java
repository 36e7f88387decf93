/*
 * Holds one product as returned in HomeGroup.products and WantuHisProducts.data, with nested
 * prices, hotel, images, airlines, tags and info. It implements Serializable, so Java
 * serialization writes every nested object too. For that to succeed, each nested object must be
 * serializable at run time, including the PassDetailTitle.PassDetailTitleInfo items in info.
 */
package www.wantu.cn.hitour.model.http.entity.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import www.wantu.cn.hitour.model.http.entity.pass.PassDetailTitle;

public class ProductInGroup implements Serializable {

    public String alias;
    public int sales_num;
    public String min_price;
    public String brief;
    public RefHotelBean ref_hotel;
    public String package_gift;
    public String pass_id;
    public ShowPricesBean show_prices;
    public String name;
    public String summary;
    public String product_id;
    public String benefit;
    public List<ProductImage> images;
    public String type;
    public List<ProductAirline> airlines;
    public List<ProductTag> tags;
    public String image_url;
    /**
     * Primitive flags, so both read false until code sets them.
     */
    public boolean isLeft;

    public boolean isLastLine;
    public List<PassDetailTitle.PassDetailTitleInfo> info;

    public static class ShowPricesBean implements Serializable {
        public String policy_price;
        public String discount_rule;
        public String orig_price;
        public String price;
        public String title;
        public String mark_price;
    }

    public static class RefHotelBean implements Serializable {
        /**
         * Gson reads the JSON key name into nameX, because the annotation overrides the field
         * name.
         */
        @SerializedName("name")
        public String nameX;
        public String star;
    }

}
