/*
 * Defines the account settings contract. One Presenter binds a phone with a code, changes the
 * email or password, and requests picture or sent verification codes. View receives phone, mail
 * and password values, and the three other views share that Presenter without adding methods to
 * BaseView.
 */
package www.wantu.cn.hitour.contract.my;

import www.wantu.cn.hitour.library.presenter.BasePresenter;
import www.wantu.cn.hitour.library.view.BaseView;

public interface MyAccountContract {

    interface View extends BaseView<Presenter> {

        void setPhone(String phone);

        void setMail(String mail);

        void setPassword(String pwd);
    }

    interface Presenter extends BasePresenter {
        void bandingPhone(String phone, String code);

        void changeEmail(String email);

        void getPictureVerificationCode(String id);

        void getSendVerifyCode(String phone, String type);

        /**
         * Takes the new password twice, as newPassword and confirmPassword, along with the old
         * one.
         */
        void changePassword(String oldPassword, String newPassword, String confirmPassword);
    }

    interface BandingPhoneView extends BaseView<Presenter> {


    }

    interface BandingMailView extends BaseView<Presenter> {



    }

    interface SettingPasswordView extends BaseView<Presenter> {



    }
}
