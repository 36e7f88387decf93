/*
 * Header block of the pass detail page, with images, a sales count and a list of info lines.
 */
package www.wantu.cn.hitour.model.http.entity.pass;

import java.io.Serializable;
import java.util.List;

/**
 * Pass详情---标题
 */

public class PassDetailTitle {
    public String title;
    public String brief;
    public String card_image;
    public String sales_num;
    public String tag_image;
    public String back_image;
    public List<PassDetailTitleInfo> info;

    /**
     * Non-static inner class marked Serializable; each instance is tied to an enclosing
     * PassDetailTitle.
     */
    public class PassDetailTitleInfo implements Serializable{
        public String pass_id;
        public String text;
        public String icon;

        public String id;
        public String sort_order;
    }
}
