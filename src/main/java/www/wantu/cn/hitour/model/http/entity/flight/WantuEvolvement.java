/*
 * Envelope of code, msg and a list of FlightNotification change entries, which hold only data.
 */
package www.wantu.cn.hitour.model.http.entity.flight;

import java.util.List;

public class WantuEvolvement {

    public int code;
    public String msg;
    public List<FlightNotification> data; // 格式化好的航班变动

    public static class FlightNotification { // 单个航班变动

        public String time; // 时间
        public String flight_tip; // 航班状态
        public String hint; // 航班提示
        /**
         * An int holds at most 2147483647, so it fits a count in seconds since the epoch, but a
         * millisecond count would overflow it.
         */
        public int timestamp; // 时间戳
        public boolean isFirst; // 是否为最新一次变动时间
        public boolean isLast; // 是否为最旧一次变动时间
    }
}
