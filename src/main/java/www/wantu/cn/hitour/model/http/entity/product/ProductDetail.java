/*
 * Models a product detail payload as a tree of nested public-field classes. The top level holds
 * notes and labels, and product_base holds the name, prices, images and tags. picture_text holds a
 * three-level data, groups and items outline, and beside it sit booking notices, landinfo entries,
 * related products, and the flight_info and hotel_info lists. The flight and hotel trees implement
 * Serializable all the way down, while ProductDetail itself and its other nested classes do not.
 */
package www.wantu.cn.hitour.model.http.entity.product;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductDetail {
    public String please_read;
    public String booking_step;
    public String redeem_usage;
    public String buy_label;
    /**
     * A primitive boolean, so it reads false on a freshly constructed instance.
     */
    public boolean disable_label;
    public ExpertShareBean expert_share;
    public String recommend_reason;
    public String type;
    public ProductBaseBean product_base;
    public List<ServiceIncludeBean> service_include;
    public PictureTextBean picture_text;
    public List<BookingNoticeBean> booking_notice;
    public List<LandinfoGroupsBean> landinfo_groups;
    public List<RelatedProduct> related_products;
    public List<FlightInfoBean> flight_info;
    public List<HotelInfoBean> hotel_info;

    /**
     * location_latlng keeps both coordinates in one string. image_h is an int, while land_order
     * and land_order_show are both strings.
     */
    public static class LandinfoGroupsBean {
        public String name;
        public String reason;
        public String land_order;
        public String pass_benefit;
        public String location_latlng;
        public String image_url;
        public int image_h;
        public String en_name;
        public String land_order_show;
    }

    public static class ExpertShareBean {
        public String name;
        public String avatar;
        public String brief;
        public String desc;
    }

    public static class ProductBaseBean {
        public String name;
        public String orig_price;
        public String price;
        public String sold_quantity;
        public String unit_lable;
        /**
         * This is ProductBaseBean.ImagesBean, a different class from HotelsBean.ImagesBean further
         * down, so imports must name the one meant.
         */
        public ImagesBean images;
        /**
         * Elements are TagsBean.TagBean records directly, not the TagsBean wrapper with
         * product_id; RelatedProduct.in_tags uses the same element type.
         */
        public List<TagsBean.TagBean> tags;
        public List<RelatedActivitiesBean> related_activities;

        public static class ImagesBean {
            public String cover_image;
            public List<SlidersBean> sliders;

            public static class SlidersBean {
                public String image_url;
                public String name;
                public String short_desc;
            }
        }

        public static class RelatedActivitiesBean {
            public String back_text;
            public String front_text;
            public String label_color;
        }
    }

    public static class ServiceIncludeBean {
        public String title;
        public String detail;
    }

    public static class PictureTextBean {
        public String title;
        /**
         * type is an int here, while the other type fields in this file are strings.
         */
        public int type;
        public List<DataBean> data;

        /**
         * One entry of picture_text.data. Each entry carries its own groups and each group its own
         * items, so readers walk three list levels.
         */
        public static class DataBean {
            public String the_day;
            public String plan_id;
            public String product_id;
            public String plan_type;
            public String is_online;
            /**
             * display_order is an int at this level but a String in GroupsBean and ItemsBean, so
             * ordering across levels needs conversion.
             */
            public int display_order;
            public boolean is_open;
            public String title;
            public String total_days;
            public List<GroupsBean> groups;

            public static class GroupsBean {
                public String group_id;
                public String plan_id;
                public String display_order;
                public String title;
                public String time;
                public List<ItemsBean> items;

                public static class ItemsBean {
                    public String item_id;
                    public String item_type;
                    public String image_url;
                    /**
                     * image_h is an int, unlike the string image_url beside it.
                     */
                    public int image_h;
                    public String display_order;
                    public String title;
                    public String description;
                    /**
                     * Declared as Object, like recommend_product_id, so the runtime value's type
                     * must be checked before casting.
                     */
                    public Object image_url_2;
                    public String group_id;
                    public Object recommend_product_id;
                }
            }
        }
    }

    public static class BookingNoticeBean {
        public String title;
        public String detail;
    }

    public static class RelatedProduct {
        public String product_id;
        public String name;
        public String image_url;
        public String type;
        public int sale_num;
        public String benefit;
        public String link_url;
        public ShowPricesBean show_prices;
        public List<TagsBean.TagBean> in_tags;
        /**
         * isLeft and isLastLine are primitive booleans that start as false when an instance is
         * constructed.
         */
        public boolean isLeft;
        public boolean isLastLine;
    }

    /**
     * All prices here are strings, so any arithmetic or comparison on them needs parsing first.
     */
    public static class ShowPricesBean {
        public String orig_price;
        public String price;
        public String policy_price;
        public String mark_price;
        public String title;
        public String discount_rule;
    }

    /**
     * Wraps a TagBean with product_id and tag_id; the tag lists above hold the nested TagBean
     * directly.
     */
    public static class TagsBean {
        public String product_id;
        public String tag_id;
        public TagBean tag;

        public static class TagBean {
            public String tag_id;
            public String parent_tag_id;
            public String name;
            public String en_name;
            public String image_url;
            public String display_order;
        }
    }

    /**
     * Java serialization fails on any reachable object whose class is not Serializable. For that
     * reason FlightsBean, SegmentsBean and SegmentBean implement it too, and a new field of a
     * non-serializable type would break serialization of this tree.
     */
    public static class FlightInfoBean implements Serializable {
        public String group_title;
        public String departure_city_code;
        public String departure_city_name;
        public String arrival_timezone;
        public String departure_timezone;
        public String arrival_city_code;
        public String arrival_city_name;
        /**
         * Primitive boolean, false on a new instance.
         */
        public boolean isSelected;
        public List<FlightsBean> flights;

        public static class FlightsBean implements Serializable {
            public String product_id;
            public String departure_city;
            public String departure_city_name;
            public String arrival_city;
            public String arrival_city_name;
            public String departure_time;
            public String arrival_time;
            public String flight_id;
            /**
             * flight_sequence_number is an int, while SegmentBean.sequence is a String.
             */
            public int flight_sequence_number;
            public String recommend_flight;
            public String return_departure_city;
            public String return_departure_time;
            public String return_arrival_city;
            public String return_arrival_time;
            public String return_recommend_flight;
            public String travel_start_date;
            public String travel_end_date;
            public String group_title;
            /**
             * Splits legs into a departure list and a return list.
             */
            public SegmentsBean segments;

            public static class SegmentsBean implements Serializable {
                /**
                 * The key return is a Java keyword and cannot be a field name, so SerializedName
                 * maps departure and return onto these fields. For Gson, every other field is
                 * matched by its own name.
                 */
                @SerializedName("departure")
                public List<SegmentBean> departureSegment;
                /**
                 * Maps the key return, which cannot be used as a Java identifier.
                 */
                @SerializedName("return")
                public List<SegmentBean> returnSegment;

                public static class SegmentBean implements Serializable {
                    public String segment_id;
                    public String flight_id;
                    public String product_id;
                    public String departure_city;
                    public String arrival_city;
                    public String departure_time;
                    public String arrival_time;
                    public String travel_date;
                    public String travel_end_date;
                    public String direction;
                    public String sequence;
                    public String airline_name;
                    public String airline_logo;
                    public String pass_city;
                    public String pass_city_duration;
                    public String transfer_city;
                    public String transfer_city_duration;
                    /**
                     * duration_min and the times are strings, so totals across segments need
                     * parsing first.
                     */
                    public String duration_min;
                    public String recommend_flight;

                    /**
                     * defined
                     */
                    public boolean isFirstDep;
                    /**
                     * Like isFirstDep, these flags are primitive booleans that start as false.
                     */
                    public boolean isFirstRet;
                    public boolean isInfoFirstDep;
                    public boolean isInfoFirstRet;
                }
            }
        }
    }

    /**
     * Serializable, as are HotelsBean and its ImagesBean, so the whole hotel graph can go through
     * Java serialization.
     */
    public static class HotelInfoBean implements Serializable {
        public String group_title;
        public String city_code;
        public String city_name;
        public boolean isSelected;
        public boolean isInfoSelected;
        public List<HotelsBean> hotels;

        public static class HotelsBean implements Serializable {
            public String hotel_id;
            public String product_id;
            public String display_order;
            public String name;
            public String address;
            public String check_in_time;
            public String check_out_time;
            public String latlng;
            public String summary;
            /**
             * has_breakfast and has_wifi are strings rather than booleans, so checks on them
             * compare text.
             */
            public String has_breakfast;
            public String has_wifi;
            public String hotel_stars;
            public String nights_description;
            public String city_code;
            public String phone_no;
            public String nights;
            public String group_title;
            /**
             * An int, while display_order in this class is a String.
             */
            public int hotel_sequence_number;
            public List<ImagesBean> images;

            /**
             * Distinct from ProductBaseBean.ImagesBean; as_cover is text rather than a boolean.
             */
            public static class ImagesBean implements Serializable {
                public String image_id;
                public String hotel_id;
                public String as_cover;
                public String display_order;
                public String image_url;
            }
        }
    }
}
