package www.wantu.cn.hitour.model.http.entity.common;

import android.support.annotation.NonNull;

import java.io.Serializable;

/**
 * 各个输入项的定义
 */
public class PaxMetaItem implements Comparable<PaxMetaItem> , Serializable {
    /**
     * Same value as CustomerPassenger.BIRTH_DATE.
     */
    public static final String STORAGE_FIELD_BIRTH_DATE = "birth_date";
    /**
     * id : shipping_recipent
     * input_type : text
     * input_sub_type :
     * group_title : 收货人
     * group_order : 0
     * meta_type : lead
     * storage_field : merged_fields
     * storage_merge : shipping_recipent
     * default_value : null
     * personal_info : null
     * en_label : SHIP TO
     * label : 收货人
     * hint : 中文
     * regex : ^[^<>\/\\\|\::\s]{2,30}$
     * display_order : 0
     * range : null
     */

    public String id;
    public String input_type;
    public String input_sub_type;
    public String group_title;
    public String group_order;
    public String meta_type;
    public String storage_field;
    public String storage_merge;
    public String default_value;
    public String personal_info;
    public String en_label;
    public String label;
    public String hint;
    public String regex;
    public String display_order;
    public String range; //逗号分割 如：0000:无乘机目的,0200:机票差旅,0500:探亲访友,0600:购物,0900:通贸,1300:留学,1401:旅游,1402:体育赛事,1500:境内转机,9900:其他

    /**
     * Orders items by display_order read as an int. For example, "2" against "5" gives -3, so the
     * first sorts earlier. A null or non-numeric display_order throws NumberFormatException.
     */
    @Override
    public int compareTo(@NonNull PaxMetaItem paxMetaItem) {
        return Integer.parseInt(display_order) - Integer.parseInt(paxMetaItem.display_order);
    }

}
