/*
 * One selling point of the pass list: title, brief and a number held as text.
 */
package www.wantu.cn.hitour.model.http.entity.pass;

public class SellPoint {

    public String title;
    public String brief;
    public String num;
}
