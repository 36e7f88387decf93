/*
 * Defines the pass list contract. The presenter hands back its data through the getters
 * getAsiaDataList and getTopData, and the view takes a mixed data list together with a list of
 * cover strings.
 */
package www.wantu.cn.hitour.contract.pass;

import java.util.List;

import www.wantu.cn.hitour.library.presenter.BasePresenter;
import www.wantu.cn.hitour.library.view.BaseView;
import www.wantu.cn.hitour.model.http.entity.pass.PassCategory;

public interface PassContract {

    interface View extends BaseView<PassContract.Presenter> {

        void setDataList(List<Object> dataList, List<String> listCovers);
    }

    interface Presenter extends BasePresenter {

        List<Object> getAsiaDataList();


        PassCategory getTopData();
    }

}
