/*
 * Defines the product detail contract. The presenter loads and sets the detail data, exposes the
 * ProductDetail, and switches to an item of a day group. The view receives the list along with
 * position state and can be told to scroll.
 */
package www.wantu.cn.hitour.contract.product;

import java.util.List;

import www.wantu.cn.hitour.library.presenter.BasePresenter;
import www.wantu.cn.hitour.library.view.BaseView;
import www.wantu.cn.hitour.model.http.entity.product.ProductDetail;

public interface ProductContract {

    public interface ProductPresenter extends BasePresenter{
        public void getProductDetailData();

        void setProductData();

        public ProductDetail getProduct();

        void switchDayDetail(ProductDetail.PictureTextBean.DataBean dayGroup, int ItemPosition);

    }
    interface ProductView extends BaseView<ProductPresenter> {
        /**
         * Besides the list, passes the current position and day and the first and last visible
         * positions of the group list.
         */
        void setProductDetailData(List<Object> dataList, int curPosition, int curDay, int recyclerGroupFistVisiblePosition, int recyclerGroupLastVisiblePosition);

        /**
         * Takes a group position and an item position within that group.
         */
        void scrollToPosition(int topGroupPosition, int topGroupItemPosition);
    }


}
