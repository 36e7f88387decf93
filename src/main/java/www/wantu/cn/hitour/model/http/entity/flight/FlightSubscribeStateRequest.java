package www.wantu.cn.hitour.model.http.entity.flight;

public class FlightSubscribeStateRequest {
    //必须字段
    public int type = 1; // 删除状态:1删除，2恢复
    public String channel; // 后台订阅渠道（固定：integration-国内机票）
    /**
     * An int, so it is 0 when not set.
     */
    public int customer_id; //后台订阅人员ID

    //搜索字段
    public String flight_no; // 航班号
    public String share_flight_no; // 实际执飞航班号
    public String pre_flight_no; // 前序航班号
    public String date; // 2017-09-24 格式(必须传flight_no,才能有效)
    /**
     * Stays 0 unless set, which the list above names as unknown.
     */
    public int source;  // 航班来源：0 未知,1 携程,2 微领,3 飞常准,4 携程
    public int id_type = 1; //用户身份：1用户ID（默认），2用户手机

    public String departure; //出发地代码
    public String arrival; //到达地代码

}
