/*
 * One customer report card: title, brief, body content, image and a link URL.
 */
package www.wantu.cn.hitour.model.http.entity.pass;

public class CustomerReport {

    public String brief;
    public String content;
    public String image;
    public String title;
    public String url;
}
