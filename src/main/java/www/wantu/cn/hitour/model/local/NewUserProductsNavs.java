/*
 * Holds one navigation entry's title, its location index and whether it is selected.
 */
package www.wantu.cn.hitour.model.local;

public class NewUserProductsNavs {
    public String title;
    public int location;
    public boolean isSelected;
}
