package www.wantu.cn.hitour.model.http.entity.common;

import java.io.Serializable;

/**
 * ticket_id is held both here and in the nested ticket_type; nothing here keeps the two in step.
 */
public class TicketType implements Serializable {


    /**
     * product_id : be037943-7a64-4210-9b19-b99da2b1056f
     * ticket_id : 1
     * cn_name : 成人
     * en_name : male
     * description :
     * age_range : 12岁以上
     * min_num : 1
     * ticket_type : {"ticket_id":"1","cn_name":"成人","en_name":"adult","description":"独立占床/12岁以上","need_ration_insurance":true}
     * is_independent : 1
     * ticket_unit : 位
     */

    public String product_id;
    public String ticket_id;
    public String cn_name;
    public String en_name;
    public String description;
    public String age_range;
    /**
     * A count stored as a string, for example "1"; parse it before any arithmetic.
     */
    public String min_num;
    public TicketTypeBean ticket_type;
    public String is_independent;
    public String ticket_unit;



    public static class TicketTypeBean implements Serializable{
        /**
         * ticket_id : 1
         * cn_name : 成人
         * en_name : adult
         * description : 独立占床/12岁以上
         * need_ration_insurance : true
         */

        public String ticket_id;
        public String cn_name;
        public String en_name;
        public String description;
        /**
         * A real boolean, unlike string flags such as is_independent in the outer class; it reads
         * false when unset.
         */
        public boolean need_ration_insurance;
    }

}
