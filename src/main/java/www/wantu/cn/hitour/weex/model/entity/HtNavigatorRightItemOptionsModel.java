/*
 * Right-item text, image kind and text colour for the title bar.
 */
package www.wantu.cn.hitour.weex.model.entity;

public class HtNavigatorRightItemOptionsModel {
    public String text;
    public String imageType;
    public String textColor;
}
