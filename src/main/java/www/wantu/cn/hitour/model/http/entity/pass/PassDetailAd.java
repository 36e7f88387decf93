/*
 * One highlight item of the pass detail: icon, number, title and brief, all text.
 */
package www.wantu.cn.hitour.model.http.entity.pass;

public class PassDetailAd {

    public String icon;
    public String num;
    public String title;
    public String brief;
}
