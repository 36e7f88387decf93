/*
 * Declares the detail screen contract inside a class rather than an interface. Its presenter loads
 * the detail with a token, checks user status, exposes season, local product and share data, and
 * adds or deletes favorite scenes. It uses listener types nested in HoshinoDetailPresenter, so
 * this contract depends on that implementation class.
 */
package www.wantu.cn.hitour.contract.xingye;

import java.util.List;

import www.wantu.cn.hitour.library.presenter.BasePresenter;
import www.wantu.cn.hitour.library.view.BaseView;
import www.wantu.cn.hitour.library.view.MarkView;
import www.wantu.cn.hitour.model.http.entity.xingye.HoshinoDetail;
import www.wantu.cn.hitour.model.http.entity.xingye.HoshinoDetailLocalProducts;
import www.wantu.cn.hitour.model.http.entity.xingye.HoshinoDetailProducts;
import www.wantu.cn.hitour.presenter.xingye.HoshinoDetailPresenter;

public class HoshinoDetailContract {
    public interface HoshinoDetailView extends BaseView<Presenter> {

        public void setHoshinoDetail(List<Object> hoshinoDetailItemList);
    }

    public interface Presenter extends BasePresenter {

        void getHoshinoDetail(String token);

        public List<HoshinoDetail.SeasonList> getSeasonList();

        void checkUserStatus(String token);

        public List<HoshinoDetailLocalProducts> getLocalProducts();

        /**
         * Registers a callback of HoshinoDetailPresenter's own listener type for the add result.
         * setDeleteIsSuccess does the same for delete.
         */
        void setAddIsSuccess(HoshinoDetailPresenter.OnAddFavoriteBackClickListener onAddFavoriteBackClickListener);

        void setDeleteIsSuccess(HoshinoDetailPresenter.OnDeleteFavoriteBackClickListener onDeleteFavoriteBackClickListener);

        List<HoshinoDetail.MainProducts> getShareDate();

        void deleteFavoriteScene(int sceneId);

        /**
         * Add and delete each come in two overloads. One takes only an id, and the other takes the
         * clicked MarkView with the product, which puts that view within the presenter's reach.
         */
        void deleteFavoriteScene(MarkView bInClicked, HoshinoDetailProducts curProduct);

        void addFavoriteScene(int id);

        void addFavoriteScene(MarkView bInClicked, HoshinoDetailProducts data);
    }
}
