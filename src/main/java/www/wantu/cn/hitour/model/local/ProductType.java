/*
 * Describes a product type by its id, display name, category and font color, all stored as
 * strings.
 */
package www.wantu.cn.hitour.model.local;


public class ProductType {

    public String typeId;
    public String typeName;
    public String category;
    public String fontColor;
}
