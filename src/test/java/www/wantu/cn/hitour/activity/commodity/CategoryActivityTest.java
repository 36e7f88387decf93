package www.wantu.cn.hitour.activity.commodity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.product.ProductActivity;
import www.wantu.cn.hitour.model.http.entity.product.ProductDetailInfo;

/** A category's products page by page, by tab, filtered, and opening one of them. */
public class CategoryActivityTest extends AppTestBase {

    /** As the home feed's "当地玩乐" tile opens it. */
    private static CategoryActivity openLocalFun() {
        CategoryActivity category = open(CategoryActivity.class, new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class)
                .putExtra("categoryId", "4").putExtra("type", "type_id"));
        waitFor(() -> products(category).getAdapter().getItemCount() > 0);
        return category;
    }

    private static RecyclerView products(CategoryActivity category) {
        return category.findViewById(R.id.category_content_recycler_view);
    }

    private static String heading(CategoryActivity category) {
        return ((TextView) itemAt(products(category), 0).findViewById(R.id.title_text)).getText().toString();
    }

    @Test
    public void pagesThroughTheProductsAndOpensOne() {
        CategoryActivity category = openLocalFun();
        assertEquals("当地玩乐", ((TextView) category.findViewById(R.id.header_title_tv)).getText().toString());
        assertEquals("24种当地体验", heading(category));
        RecyclerView list = products(category);
        // each time the footer row comes into view the next page of 10 is added, until one comes back empty
        for (int shown : new int[]{20, 24}) {
            itemAt(list, list.getAdapter().getItemCount() - 1);
            eventually(() -> assertEquals(shown + 2, list.getAdapter().getItemCount()));
        }
        eventually(() -> assertEquals("已经到最后了", ((TextView) itemAt(list, 25).findViewById(R.id.loading_text)).getText().toString()));

        itemAt(list, 1).performClick();
        ProductActivity product = next(ProductActivity.class);
        assertEquals("1001", product.getIntent().getStringExtra("product_id"));
        assertEquals("东京迪士尼乐园门票", ((ProductDetailInfo) product.getIntent().getSerializableExtra("product_info")).name);
    }

    @Test
    public void aTabShowsItsOwnProducts() {
        CategoryActivity category = openLocalFun();
        RecyclerView tabs = category.findViewById(R.id.category_title_rv);
        assertEquals(6, tabs.getAdapter().getItemCount());
        itemAt(tabs, 4).findViewById(R.id.title_layout).performClick();
        // the "WIFI电话卡" tab: one WIFI and one phone card
        eventually(() -> assertEquals("2种当地体验", heading(category)));
    }

    @Test
    public void filtersByDestinationAndSortsByPrice() {
        CategoryActivity category = openLocalFun();
        category.findViewById(R.id.sort_layout).performClick();
        settle();
        RecyclerView columns = category.findViewById(R.id.type_rv);
        RecyclerView options = category.findViewById(R.id.filter_rv);
        // 目的地: 东京 and 大阪 together
        itemAt(options, 1).performClick();
        itemAt(options, 2).performClick();
        // 排序: price from high to low
        itemAt(columns, 1).performClick();
        itemAt(options, 2).performClick();
        category.findViewById(R.id.search_filter_category_tv).performClick();
        eventually(() -> assertEquals("11种当地体验", heading(category)));
        TextView badge = category.findViewById(R.id.selected_filter_number);
        assertEquals("2", badge.getText().toString());
        assertEquals("¥4800", ((TextView) itemAt(products(category), 1).findViewById(R.id.left_price)).getText().toString());
    }

    @Test
    public void aFailedOrRefusedLoadOffersARetry() {
        CategoryActivity unknown = open(CategoryActivity.class, new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class)
                .putExtra("categoryId", "99").putExtra("type", "type_id"));
        eventually(() -> assertTrue(unknown.loadingFragment.reloadTv.isShown()));
        server.stop();
        CategoryActivity category = open(CategoryActivity.class, new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class)
                .putExtra("categoryId", "4").putExtra("type", "type_id"));
        eventually(() -> assertTrue(category.loadingFragment.reloadTv.isShown()));
    }
}
