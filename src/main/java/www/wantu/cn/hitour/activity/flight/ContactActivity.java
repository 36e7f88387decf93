/*
 * Edits a contact's name, phone and email in three text fields and returns the result to the
 * caller without any network call. initData builds editContact from the intent's contact, or from
 * empty strings when none is given, and initView fills the fields from it. The done button runs
 * the three checks in order, then copies the field text back into editContact and returns it with
 * CONTACT_SAVE_CODE. Back finishes without setting a result.
 */
package www.wantu.cn.hitour.activity.flight;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.model.http.entity.common.ContactInfo;

public class ContactActivity extends AppCompatActivity {

    public static int EDIT_CONTACT_CODE = 100;
    public static String CONTACT_ACTIVITY_CONTACT = "contact_activity_contact";
    /**
     * Result code set on a successful save; the contact comes back under CONTACT_ACTIVITY_CONTACT.
     */
    public static int CONTACT_SAVE_CODE = 200;
    public static int CONTACT_CANCLE_CODE = 201;
    @BindView(R.id.header_back_icon_iv)
    ImageView headerBackIconIv;
    @BindView(R.id.header_back_icon_rl)
    RelativeLayout headerBackIconRl;
    @BindView(R.id.header_title_tv)
    TextView headerTitleTv;
    @BindView(R.id.header_right_item_image)
    ImageView headerRightItemImage;
    @BindView(R.id.header_right_item_text)
    TextView headerRightItemText;
    @BindView(R.id.header_right_item)
    LinearLayout headerRightItem;
    @BindView(R.id.header_dividing_line_view)
    View headerDividingLineView;
    @BindView(R.id.contact_name_text_input_layout)
    TextInputLayout contactNameTextInputLayout;
    @BindView(R.id.contact_name_et)
    EditText contactNameEt;
    @BindView(R.id.contact_phone_number_text_input_layout)
    TextInputLayout contactPhoneNumberTextInputLayout;
    @BindView(R.id.contact_phone_number_et)
    EditText contactPhoneNumberEt;
    @BindView(R.id.contact_email_text_input_layout)
    TextInputLayout contactEmailTextInputLayout;
    @BindView(R.id.contact_email_text_et)
    EditText contactEmailTextEt;

    /**
     * The working copy built in initData; the intent's contact is only copied from.
     */
    private ContactInfo editContact;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        ButterKnife.bind(this);
        ActivityUtils.addStatusViewWithColor(this, getResources().getColor(R.color.white),true);
        // initData must come before initView, which reads editContact to fill the text fields.
        initData();
        initView();
        initEvent();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initData() {
        editContact = new ContactInfo();
        ContactInfo origContact = (ContactInfo)getIntent().getSerializableExtra(CONTACT_ACTIVITY_CONTACT);
        if (origContact != null) {
            editContact.CopyContactInfo(origContact);
        } else {
            // Empty strings rather than null give the three fields a defined starting text for a
            // new contact.
            editContact.firstname = "";
            editContact.telephone = "";
            editContact.email = "";
        }
    }

    private void initEvent() {
        headerBackIconRl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Leaving by back sets no result, so the caller gets the default cancelled result
                // and no contact extra.
                finish();
                ActivityUtils.hideSoftKeyboard(ContactActivity.this);
            }
        });

        headerRightItem.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Checks stop at the first failure, so only that field's error is updated, and an
                // error already shown on a later field stays until that field is checked again.
                if(!verifyName()){
                    return;
                }
                if(!verifyTelephone()){
                    return;
                }
                if(!verifyEmail()){
                    return;
                }
                // editContact changes only after all three checks pass, so a failed attempt leaves
                // it as it was loaded.
                editContact.firstname = contactNameEt.getText().toString();
                editContact.telephone = contactPhoneNumberEt.getText().toString();
                editContact.email = contactEmailTextEt.getText().toString();
                saveCustomerContact(editContact);
            }
        });
    }


    private void saveCustomerContact(ContactInfo contact) {

        Intent intent = new Intent();
        intent.putExtra(CONTACT_ACTIVITY_CONTACT, contact);
        // setResult comes before finish so the contact extra reaches the caller.
        setResult(CONTACT_SAVE_CODE, intent);
        finish();
        ActivityUtils.hideSoftKeyboard(ContactActivity.this);
    }

    private void initView() {
        headerTitleTv.setText("联系人信息");
        headerRightItemText.setText("完成");
        contactNameEt.setText(editContact.firstname);
        contactPhoneNumberEt.setText(editContact.telephone);
        contactEmailTextEt.setText(editContact.email);
    }

    /**
     * Only emptiness is checked here: a single space counts as a name.
     */
    private boolean verifyName() {
        String name = contactNameEt.getText().toString();
        if(TextUtils.isEmpty(name)){
            contactNameTextInputLayout.setError("姓名不能为空");
            return false;
        }else{
            // Clearing the error removes a message left from an earlier failed attempt.
            contactNameTextInputLayout.setError(null);
            return true;
        }
    }

    private boolean verifyTelephone() {
        String name = contactPhoneNumberEt.getText().toString();
        if(TextUtils.isEmpty(name)){
            contactPhoneNumberTextInputLayout.setError("电话不能为空");
            return false;
        }else{
            contactPhoneNumberTextInputLayout.setError(null);
            return true;
        }
    }

    /**
     * The same emptiness-only rule applies, so for example "abc" passes with no test of the email
     * format.
     */
    private boolean verifyEmail() {
        String name = contactEmailTextEt.getText().toString();
        if(TextUtils.isEmpty(name)){
            contactEmailTextInputLayout.setError("邮箱不能为空");
            return false;
        }else{
            contactEmailTextInputLayout.setError(null);
            return true;
        }
    }
}
