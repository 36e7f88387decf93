/*
 * Link, image, title and description passed on to the share helper.
 */
package www.wantu.cn.hitour.weex.model.entity;

public class HtToolsShareOptionsModel {
    public String url;
    public String image;
    public String title;
    public String description;
}
