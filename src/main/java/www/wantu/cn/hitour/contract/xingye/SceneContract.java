/*
 * Defines the scene contract. The presenter gets the scene, gets a scene map for a position, and
 * adds or deletes the current scene as a favorite. The view shows the data list with that scene,
 * shows a map image by URL and is told to update its mark view.
 */
package www.wantu.cn.hitour.contract.xingye;

import java.util.List;

import www.wantu.cn.hitour.library.presenter.BasePresenter;
import www.wantu.cn.hitour.library.view.BaseView;
import www.wantu.cn.hitour.model.http.entity.xingye.WantuXingyeScene;

public interface SceneContract {
    public interface ScenePresenter extends BasePresenter{
        void getScene();

        /**
         * Takes longitude first, then latitude.
         */
        void getSceneMap(double longitude, double latitude);

        void deleteFavorite(WantuXingyeScene.DataBean.Scene curXingyeScene);

        void addFavorite(WantuXingyeScene.DataBean.Scene curXingyeScene);
    }
    public interface SceneView extends BaseView<ScenePresenter> {

        void showScene(List<Object> dataList, WantuXingyeScene.DataBean.Scene curXingyeScene);

        void showSceneMap(String imgUrl);

        void notifyMarkView();
    }
}
