package www.wantu.cn.hitour.model.http.entity.product;

public class DistrictRequest {
    public String city_code;//城市或城市+国家代码, 国家代码: 1 个字符, 城市代码: 3 个字符
    /**
     * type_id is held as text, for example "2", while CategoryRequest holds it as an int.
     */
    public String type_id;//产品类型：1.跟团游(round)，2.自由行(conf)，3.私家团(personal)，4.邮轮(cruise)，5.一日游(oneday)
    public String dep_area_id;//出发地区域 ID
    public String airline_code;//航空公司代码
    public int tab_id;//Tab ID
    public String sub_city;//子城市
    public String month;//出发月份
    public String hotel_stars;//酒店星级(逗号分割)
    public String direct;//商旅意线路类型(direct 直飞线路，airport 打卡爆款线路)
    /**
     * page and search are ints, so both read 0 when unset.
     */
    public int page;//page
    public int search;//是否搜索此国家 默认为 0， 1 为搜索
    public String has_wifi;//酒店是否有wifi
    public String has_breakfast;//酒店是否有早餐
}
