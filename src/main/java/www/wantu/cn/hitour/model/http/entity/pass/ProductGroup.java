/*
 * Product-content group of the pass detail, with the same fields as DiscountsProductGroup plus
 * isAsia.
 */
package www.wantu.cn.hitour.model.http.entity.pass;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Pass详情--产品内容
 */

public class ProductGroup {

    public String group_id;
    public String group_show_type;
    public String title;
    public String product_num;
    public String select_num;
    /**
     * The package key is a Java keyword, so this annotation maps it onto packageData.
     */
    @SerializedName("package")
    public List<PassPackage> packageData;
    //    特殊字段---是否是亚洲
    public boolean isAsia = false;
}
