/*
 * Pairs a tab name with its int tab_id.
 */
package www.wantu.cn.hitour.model.http.entity.product;

public class DistrictTabs {
    public String name;
    public int tab_id;
}
