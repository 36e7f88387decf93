/*
 * Declares the login and registration contracts. LoginView and RegisteredView both take a
 * LoginPresenter, so one presenter type covers account login, WeiXin login by openid and
 * registration, and reports progress, success or failure to each view.
 */
package www.wantu.cn.hitour.contract.my;

import www.wantu.cn.hitour.library.presenter.BasePresenter;
import www.wantu.cn.hitour.library.view.BaseView;

public interface LoginContract {

    interface LoginView extends BaseView<LoginPresenter> {

        void updateLoginProgress();

        void LoginSuccess();

        void LoginFailed(String message);
    }

    interface LoginPresenter extends BasePresenter {

        void goLogin();

        void goRegistered();

        void accountLogin(String userName, String password);

        void weiXinLogin(String openid);

        void registered(String userName, String email, String phone, String password);

    }

    /**
     * Typed on LoginPresenter rather than a presenter of its own, so registration shares the login
     * presenter interface.
     */
    interface RegisteredView extends BaseView<LoginPresenter> {

        void updateRegisteredProgress();

        void registeredSuccess();

        void registeredFailed(String message);
    }


}
