package www.wantu.cn.hitour.model.http.entity.product;

public class CategoryRequest {
    public int page;//分页
    public String category_id;//产品二级分类 ID
    public String tab_id;//Tab ID
    public String type;//产品类型(设置为 custom 时，为获取定制玩法)
    /**
     * type_id is an int here but a String in DistrictRequest.
     */
    public int type_id;//产品类型 ID
    public String city_code;//城市 ID
    public String country_code;//国家 ID
    public String month;//出发月份
    public int dep_area_id;//出发地区域 ID
    /**
     * Several star values go in one string, for example "4,5".
     */
    public String hotel_stars;//酒店星级(逗号分割)
    public String direct;//商旅意线路类型(direct 直飞线路，airport 打卡爆款线路)
    public String airline_code;//航空公司代码
    public String has_wifi;//酒店是否有 wifi
    public String has_breakfast;//酒店是否有 早餐

}
