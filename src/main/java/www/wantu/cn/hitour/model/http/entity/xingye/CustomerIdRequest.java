/*
 * Request body that carries a single customer id string.
 */
package www.wantu.cn.hitour.model.http.entity.xingye;

public class CustomerIdRequest {
    public String customer_id;
}
