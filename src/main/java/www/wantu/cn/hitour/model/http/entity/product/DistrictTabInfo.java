/*
 * Holds the content of one destination tab: product summaries with a count kept as text,
 * essentials, blocks, themes, tag groups and sort options.
 */
package www.wantu.cn.hitour.model.http.entity.product;

import java.util.List;

public class DistrictTabInfo {
    public List<ProductsInfo> products;
    public String products_count;
    public List<DistrictEssentials> essentials;
    public List<DistrictBlocks> blocks;
    public List<DistrictTheme> themes;
    public List<TagGroups> tag_groups;
    public List<CategorySortInfo> sorts;
}
