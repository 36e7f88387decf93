package www.wantu.cn.hitour.model.http.entity.flight;

/**
 * desc   : 退改签
 */
public class FlightRule {


    /**
     * Every field is a string, including ids and fees.
     */
    public String rule_id; // 规则id
    public String ticket_id; // 机票 id
    public String routing_id; //routing_id 路由ID
    public String ticket_name; //规则描述

    public String refund;           /// 退
    public String change;          /// 改
    public String endorse;        ///签
    public String baggage;      ///行李

    /**
     * refund_formula and change_formula are fee text and are not evaluated here.
     */
    public String refund_formula;        //退票手续费
    public String change_formula;    //改签手续费
    public String other;         //其它说明
    /**
     * direction tells outbound rules apart from return rules for the same routing_id.
     */
    public String direction;          /// 去程回程
    public String external_key;       /// 业务关键词
    public String status;         // 状态

}
