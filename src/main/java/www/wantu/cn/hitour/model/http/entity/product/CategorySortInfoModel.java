/*
 * A plain key and value string pair with no behavior.
 */
package www.wantu.cn.hitour.model.http.entity.product;

public class CategorySortInfoModel {
    public String key;
    public String value;
}
