/*
 * Aggregates one destination: base_info details, the current tab's content, related cities, the
 * tab list and hot destinations. BaseInfo is a non-static inner class, so new BaseInfo needs an
 * enclosing District. Its fields are strings except dest_type, which is an int.
 */
package www.wantu.cn.hitour.model.http.entity.product;

import java.util.List;

public class District {
    public BaseInfo base_info;//目的地基本信息
    public DistrictTabInfo tab_info;//目的地下某个 Tab 基本信息
    public List<RelationCities> relation_cities;//关联城市列表
    public List<DistrictTabs> tabs;//Tab 列表
    public List<DistrictHotDests> hot_dests;//热门国外目的地

    public class BaseInfo {
        public String link_url;
        public String dest_code;
        public String fullname;
        public String en_name;
        public String cn_name;
        public String country_code;
        public String pinyin;
        public String currency_code;
        public String continent_id;
        public String description;
        public String pc_image_url;
        public String h5_image_url;
        public String is_hot;
        public int dest_type;
    }
}
