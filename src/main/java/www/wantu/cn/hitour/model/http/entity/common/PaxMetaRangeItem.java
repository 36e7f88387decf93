/*
 * One value and title pair, with no behaviour.
 */
package www.wantu.cn.hitour.model.http.entity.common;

public class PaxMetaRangeItem {

    public  String value;
    public  String title;
}
