/*
 * Wraps code and msg with data that maps string keys to lists of RecommendProduct.
 */
package www.wantu.cn.hitour.model.http.entity.product;

import java.util.List;
import java.util.Map;

public class WantuRecommendProducts {
    public int code;
    public String msg;
    public Map<String, List<RecommendProduct>> data;
}
