/*
 * Body of PassDetailResponse, gathering each section of the pass detail page, from the title and
 * highlights to products, discounts, Q&A and share text.
 */
package www.wantu.cn.hitour.model.http.entity.pass;

import java.util.List;

/**
 * Pass详情
 */
public class PassDetailData {

    public PassDetailTitle title;
    public List<PassDetailAd> ad;
    public List<PassDetailCustomerChat> customer_chat;
    public List<CustomerReport> customer_report;
    public List<PassDetailQa> qa;

    //    产品内容
    public List<ProductGroup> product_group;
    //    停留信息
    public List<PassDetailIntro> intro;
    //    最佳使用指南
    public List<PassDetailHowToUse> how_to_use;
    //    店务优惠
    public PassDetailDiscounts discounts;
    //    产品内容
    public PassDetailDataProducts products;
    public PassDetailShare share;


    /**
     * Non-static inner class, so creating one with new needs an enclosing PassDetailData.
     */
    public class PassDetailShare{
        public String title;
        public String brief;
    }

    /**
     * isEnd has no data key. It marks the last guide entry and starts false, the same value a
     * boolean field gets by default.
     */
    public class PassDetailHowToUse{
        public String title;
        public String brief;

        //        特殊字段---是否是最后一个
        public boolean isEnd = false;
    }
}
