/*
 * Tests the new-user gift screen: its list, a product row that opens the product screen, and
 * claiming the gift. A claim while logged out opens the login dialog. Once logged in,
 * loginResult(true) makes the dialog's report, the claim goes through, and a result panel shows
 * until its button closes it. A second claim is refused with a toast, and the home feed then has
 * one row fewer than the nine the splash test counts while the gift is on offer.
 */
package www.wantu.cn.hitour.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static www.wantu.cn.hitour.fragment.home.HomeDiscoveryFragmentTest.home;
import static www.wantu.cn.hitour.fragment.home.HomeDiscoveryFragmentTest.tap;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.product.ProductActivity;

public class NewUserGiftActivityTest extends AppTestBase {

    @Test
    public void claimingTheGiftNeedsLoginAndSucceedsOnce() {
        NewUserGiftActivity gift = open(NewUserGiftActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewUserGiftActivity.class));
        RecyclerView list = gift.findViewById(R.id.gift_rv);
        // the gift, two group headings with their 4 and 3 products, the bottom
        assertEquals(11, list.getAdapter().getItemCount());
        // Row 2 is the first product, right under the first heading.
        Intent product = tap(itemAt(list, 2));
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("1001", product.getStringExtra("product_id"));

        // This view is kept and clicked again below, so both claims go through the gift row at
        // position 0.
        View receive = itemAt(list, 0).findViewById(R.id.receive_tv);
        receive.performClick();
        settle();
        assertTrue(gift.dialogLoginFragment.isVisible());
        login();
        gift.loginResult(true); // what the login dialog reports once the user has logged in
        settle();
        assertFalse(gift.dialogLoginFragment.isVisible());
        assertEquals(View.VISIBLE, gift.findViewById(R.id.result_bg).getVisibility());
        assertEquals("领取成功，优惠券已放入您的账户",
                ((TextView) gift.findViewById(R.id.result_msg_tv)).getText().toString());
        gift.findViewById(R.id.result_use_tv).performClick();
        assertEquals(View.GONE, gift.findViewById(R.id.result_bg).getVisibility());

        receive.performClick();
        settle();
        // A repeat claim only gets the already-claimed toast, and the result panel stays hidden.
        assertEquals("您已领取过新人礼包", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, gift.findViewById(R.id.result_bg).getVisibility());

        // the feed offers the gift no more
        RecyclerView feed = home().findViewById(R.id.discovery_rv);
        // Eight rows, against nine while the gift was still offered.
        assertEquals(8, feed.getAdapter().getItemCount());
    }
}
