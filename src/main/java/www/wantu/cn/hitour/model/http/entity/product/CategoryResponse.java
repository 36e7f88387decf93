/*
 * Wraps an int code and msg with a Category payload in data.
 */
package www.wantu.cn.hitour.model.http.entity.product;

public class CategoryResponse {
    public int code;
    public String msg;
    public Category data;
}
