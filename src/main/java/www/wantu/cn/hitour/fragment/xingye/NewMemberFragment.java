/*
 * Shows a new-member screen whose hint text has part of it colored, and whose back control
 * forwards to the hosting activity's back handling. Views are bound by ButterKnife in onCreateView
 * and released in onDestroyView, and initView runs only after binding so hintTv is already set.
 */
package www.wantu.cn.hitour.fragment.xingye;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.xingye.NewMemberActivity;
import www.wantu.cn.hitour.library.fragment.BaseFragment;

public class NewMemberFragment extends BaseFragment {

    @BindView(R.id.hint_tv)
    TextView hintTv;

    private Unbinder unbinder;

    public static NewMemberFragment newInstance() {
        return new NewMemberFragment();
    }

    /**
     * Casts the host to NewMemberActivity, which throws ClassCastException under any other
     * activity.
     */
    @OnClick(R.id.back)
    public void back() {
        ((NewMemberActivity) getActivity()).onBackPressed();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_member, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; unbinder is only set in onCreateView, so this depends on that
        // having run.
        unbinder.unbind();
    }

    private void initView() {
        String str = "优惠券也已放入您的账户中";
        Spannable spannable = new SpannableString(str);
        // Start 9 and end 11 (exclusive) color the characters at indexes 9 and 10, 账户, so these
        // numbers must change whenever the text does.
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.flight_blue)), 9, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hintTv.setText(spannable);
    }
}
