/*
 * Describes one input field: label and English label, input type and subtypes, regex, range,
 * default value, hint, storage target, grouping and display order. Every value is a String,
 * including the order fields.
 */
package www.wantu.cn.hitour.model.http.entity.product;

public class RecommendProductFields {
    public String label;
    public String input_type;
    public String input_sub_type;
    public String meta_type;
    public String regex;
    public String default_value;
    public String hint;
    public String id;
    public String range;
    public String storage_field;
    public String storage_merge;
    public String group_title;
    public String group_order;
    public String display_order;
    public String en_label;
    public String personal_info;
}
