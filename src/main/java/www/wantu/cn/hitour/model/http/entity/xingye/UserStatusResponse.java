/*
 * Reply that reports whether the user is logged in, plus growth flags for coupons and flight
 * orders.
 */
package www.wantu.cn.hitour.model.http.entity.xingye;

public class UserStatusResponse {
    public int code;
    public String msg;
    public UserData data;

    /**
     * Nested non-static classes, so a UserGrowth needs a UserData, which in turn needs a
     * UserStatusResponse; every boolean reads false when unset.
     */
    public class UserData{
        public boolean is_logged;
        public UserGrowth user_growth;

        public class UserGrowth{
            public boolean has_gfit_coupon;
            public boolean has_first_coupon;
            public boolean has_flight_order;
        }
    }

}
