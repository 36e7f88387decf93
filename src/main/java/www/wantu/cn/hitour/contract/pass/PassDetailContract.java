/*
 * Defines the pass detail contract. The presenter exposes intro, Q and A, price, title and share
 * data through getters, and offers actions to buy and to show products, coupons, cards, discounts
 * and specs. View gets a head image and the assembled list, and ContentListView gets a list with a
 * spec count.
 */
package www.wantu.cn.hitour.contract.pass;

import java.util.List;

import www.wantu.cn.hitour.library.presenter.BasePresenter;
import www.wantu.cn.hitour.library.view.BaseView;
import www.wantu.cn.hitour.model.http.entity.pass.PassDetailData;
import www.wantu.cn.hitour.model.http.entity.pass.PassDetailIntro;
import www.wantu.cn.hitour.model.http.entity.pass.PassDetailQa;
import www.wantu.cn.hitour.model.http.entity.pass.PassDetailTitle;

public interface PassDetailContract {
    interface View extends BaseView<PassDetailContract.Presenter> {

        void loadHeadImg(String img);

        /**
         * Because dataList is typed Object, it can carry the intro, Q and A and title entries in
         * one list. The price and title arrive as separate strings.
         */
        void setData(List<Object> dataList, String introPrice, String title);
    }

    interface Presenter extends BasePresenter {

        void buyPass();

        List<PassDetailIntro> getIntroList();

        List<PassDetailQa> getQaList();


        String getIntroPrice();

        PassDetailTitle getTitleShareInfo();

        PassDetailData.PassDetailShare getShareInfo();

        void showAllProducts();

        void showCoupons();

        void showHappyCards();

        void showMerchantDiscounts();

        void showSpecs();
    }

    interface ContentListView extends BaseView<Presenter> {
        /**
         * The spec count arrives as a String, not a number.
         */
        void setData(List<Object> dataList, String specCount);
    }

}
