/*
 * One product group in the pass discount view, nesting the packages of that group.
 */
package www.wantu.cn.hitour.model.http.entity.pass;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Pass优惠-优惠来源-产品
 */

public class DiscountsProductGroup {

    /**
     * group_id : 227
     * group_show_type : list
     * title : WTsim美国上网卡
     * product_num : 
     * select_num : 
     * package : []
     */

    public String group_id;
    public String group_show_type;
    public String title;
    public String product_num;
    public String select_num;
    /**
     * package is a Java keyword and cannot name a field, so this annotation maps that key onto
     * packageData.
     */
    @SerializedName("package")
    public List<PassPackage> packageData;

    /**
     * Client-side flag that starts false; it has no entry in the key list above.
     */
    public boolean isMore = false;
}
