/*
 * Screen for entering an email address. onCreateView inflates the layout, binds the views and
 * chooses one of two header titles depending on whether the email stored in PreferencesHelper is
 * empty. The finish button validates the typed text with StringUtils.checkEmail: a valid address
 * goes to the presenter's changeEmail and the field is cleared, otherwise a long toast is shown.
 * The back button delegates to the hosting activity, which must be a MyAccountActivity for the
 * cast to succeed.
 */
package www.wantu.cn.hitour.fragment.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.my.MyAccountActivity;
import www.wantu.cn.hitour.contract.my.MyAccountContract;
import www.wantu.cn.hitour.library.fragment.BaseFragment;
import www.wantu.cn.hitour.library.utils.StringUtils;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;

public class BandingMailFragment extends BaseFragment implements MyAccountContract.BandingMailView {

    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.header_title_tv)
    TextView headerTitleTv;

    private MyAccountContract.Presenter presenter;

    @OnClick(R.id.header_back_icon_rl)
    public void headerBackIconRl(){
        ((MyAccountActivity)getActivity()).onBackPressed();
    }

    @OnClick(R.id.finish)
    public void finish(){
        // Only a string that passes checkEmail reaches the presenter, and the field is emptied
        // right after the call.
        if (StringUtils.checkEmail(email.getText().toString())){
            presenter.changeEmail(email.getText().toString());
            email.setText("");
        }else{
            Toast toast = Toast.makeText(getActivity(),"邮箱格式有误",Toast.LENGTH_LONG);
            toast.show();
            // The same Toast instance is shown and then also passed to the GrowingIO SDK's
            // VdsAgent.
            VdsAgent.showToast(toast);
        }
    }

    public static BandingMailFragment newInstance(){
        return  new BandingMailFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_banding_mail_layout, container,false);
        ButterKnife.bind(this,view);

        // Only an exactly empty stored email selects the first title; getEmail must not return
        // null, or equals throws NullPointerException.
        if (PreferencesHelper.getInstance().getEmail().equals("")){
            headerTitleTv.setText("关联邮箱");
        }else{
            headerTitleTv.setText("修改邮箱");
        }

        return view;
    }

    @Override
    public void setPresenter(MyAccountContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
