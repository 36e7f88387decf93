/*
 * A titled group of merchant discount cards, held as PassDetailCards, with a background image.
 */
package www.wantu.cn.hitour.model.http.entity.pass;

import java.util.List;

public class DiscountGroup {

    public String title;
    public List<PassDetailCards> cards;
    public String back_image;
    public String brief;
}
