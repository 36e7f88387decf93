/*
 * Edits the contact person's name, phone and email and hands the result to the flight-detail
 * presenter. The presenter passes existing data through setContactInfo into editContact, and the
 * three fields are filled from editContact when the view is built and each time the fragment is
 * shown again. The save button clears old errors and checks the fields in order. Only when all
 * three are non-empty does it write them back into editContact and call
 * presenter.saveCustomerContact. setPresenter must be called before the fragment resumes or saves,
 * because onResume restarts the activity without a presenter and the save click dereferences it.
 */
package www.wantu.cn.hitour.fragment.flight;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.contract.flight.FlightDetailContract;
import www.wantu.cn.hitour.library.fragment.BaseFragment;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.model.http.entity.common.ContactInfo;

/**
 * @des 联系人信息
 */
public class ContactFragment extends BaseFragment implements FlightDetailContract.ContactDetailView {
    @BindView(R.id.save_fl)
    FrameLayout saveFl;
    @BindView(R.id.back_head_rl)
    RelativeLayout backHeadRl;
    @BindView(R.id.contact_name_et)
    EditText contactNameEt;
    @BindView(R.id.contact_name_text_input_layout)
    TextInputLayout contactNameTextInputLayout;
    @BindView(R.id.contact_phone_number_et)
    EditText contactPhoneNumberEt;
    @BindView(R.id.contact_phone_number_text_input_layout)
    TextInputLayout contactPhoneNumberTextInputLayout;
    @BindView(R.id.contact_email_text_et)
    EditText contactEmailTextEt;
    @BindView(R.id.contact_email_text_input_layout)
    TextInputLayout contactEmailTextInputLayout;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound views
     * above are only usable between those two calls.
     */
    private Unbinder unbinder;
    /**
     * State shared with the presenter: setContactInfo writes into it, the save click overwrites
     * its three fields, and this same object is passed to saveCustomerContact. It starts as an
     * empty ContactInfo so the form can be filled before any data arrives.
     */
    private ContactInfo editContact = new ContactInfo();

    private FlightDetailContract.Presenter presenter;

    public static ContactFragment newInstance() {
        return new ContactFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Binding must come before initView and initEvent, because both of them touch the bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_contact_info, container, false);
        unbinder = ButterKnife.bind(this, v);
        initView();
        initEvent();

        return v;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only when the fragment becomes visible, the form is reloaded from editContact. Data
        // passed in while it was hidden then shows up, and unsaved typing is replaced.
        if (!hidden) {
            contactNameEt.setText(editContact.firstname);
            contactPhoneNumberEt.setText(editContact.telephone);
            contactEmailTextEt.setText(editContact.email);
        }

        super.onHiddenChanged(hidden);

    }


    private void initView() {
        contactNameEt.setText(editContact.firstname);
        contactPhoneNumberEt.setText(editContact.telephone);
        contactEmailTextEt.setText(editContact.email);

    }

    private void initEvent() {
        backHeadRl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });

        saveFl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Errors from an earlier attempt are cleared first, so only the field failing now
                // shows a message.
                VdsAgent.onClick(this, v);
                contactNameTextInputLayout.setError(null);
                contactPhoneNumberTextInputLayout.setError(null);
                contactEmailTextInputLayout.setError(null);
                // The checks stop at the first empty field. With both name and email empty, only
                // the name error appears.
                if (!verifyName()) {
                    return;
                }

                if (!verifyTelephone()) {
                    return;
                }

                if (!verifyEmail()) {
                    return;
                }

                // Reached only when all three fields are non-empty. TextUtils.isEmpty counts text
                // made only of spaces as non-empty, so such values get through.
                editContact.firstname = contactNameEt.getText().toString();
                editContact.telephone = contactPhoneNumberEt.getText().toString();
                editContact.email = contactEmailTextEt.getText().toString();

                presenter.saveCustomerContact(editContact);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null presenter here means the fragment was recreated without the host setting it
        // again, so the whole activity is restarted instead of running without one.
        if (presenter != null) {
            presenter.subscribe();
        } else {
            ActivityUtils.restartAfterRecycle(getActivity());

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the subscribe in onResume, so the presenter is subscribed only while the
        // fragment is resumed.
        if (presenter != null) {
            presenter.unSubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; calling unbind a second time on the same binding throws.
        unbinder.unbind();
    }

    @Override
    public void setPresenter(FlightDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setContactInfo(ContactInfo contactInfo) {
        editContact.CopyContactInfo(contactInfo);
    }

    /**
     * Sets the field's error text and returns false when the name is empty. verifyTelephone and
     * verifyEmail follow the same pattern for their own fields.
     */
    private boolean verifyName() {
        if (TextUtils.isEmpty(contactNameEt.getText().toString())) {
            contactNameTextInputLayout.setError("姓名不能为空");
            return false;
        }
        return true;
    }

    private boolean verifyTelephone() {
        if (TextUtils.isEmpty(contactPhoneNumberEt.getText().toString())) {
            contactPhoneNumberTextInputLayout.setError("电话不能为空");
            return false;
        }
        return true;
    }

    private boolean verifyEmail() {
        if (TextUtils.isEmpty(contactEmailTextEt.getText().toString())) {
            contactEmailTextInputLayout.setError("邮箱不能为空");
            return false;
        }
        return true;
    }
}
