/*
 * Holds one hot destination: its code, Chinese and English names, type, a want_to_num count kept
 * as text, and a cover image.
 */
package www.wantu.cn.hitour.model.http.entity.product;

public class DistrictHotDests {
    public String dest_code;
    public String dest_cn_name;
    public String dest_en_name;
    public String type;
    public String want_to_num;
    public String cover_url;
}
