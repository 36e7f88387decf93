/*
 * A non-cancelable notice dialog with a title, a body and one confirm button whose click is passed
 * to a listener supplied by the caller. Only the constructor that takes an Activity and a theme
 * inflates the layout and binds the three text views, so initDialog and the confirm click work on
 * dialogs built that way. Callers fill the texts through initDialog, which also stores the
 * listener, before showing the dialog.
 */
package www.wantu.cn.hitour.library.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.utils.DensityUtil;

public class NoticeDialog extends Dialog{

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;

    private OnConfirmListener mOnItemClickListener;
    private Activity activity;

    public NoticeDialog(@NonNull Context context) {
        super(context);
    }

    public NoticeDialog(@NonNull Activity context, int themeResId) {
        super(context, themeResId);
        activity = context;
        createView(context);
    }

    protected NoticeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void createView(@NonNull Context context){
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.dialog_notice, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The content width is the screen width less 96 dp, which leaves 48 dp on each side. For
        // example, 1080 px at density 3 gives 1080 - 288 = 792 px.
        params.width = DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 96);

        addContentView(view, params);
        // Fills the annotated text fields and hooks up the confirm click, which initDialog and
        // onViewClicked depend on.
        ButterKnife.bind(this, view);
    }

    /**
     * A null or empty string leaves the layout's own text in place, so callers pass only the texts
     * they want to replace.
     */
    public void initDialog(String title, String content, String buttonText, OnConfirmListener listener) {
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            contentTv.setText(content);
        }
        if (!TextUtils.isEmpty(buttonText)) {
            confirmTv.setText(buttonText);
        }

        // After this, back presses and outside touches no longer dismiss the dialog, and the
        // confirm click does not dismiss it either, so the listener decides when it closes.
        setCancelable(false);
        setOnItemClickListener(listener);
    }

    /**
     * 设置item点击事件
     */
    public void setOnItemClickListener(OnConfirmListener listener) {
        this.mOnItemClickListener = listener;
    }

    @OnClick(R.id.confirm_tv)
    public void onViewClicked() {
        mOnItemClickListener.confirm();
    }

    public interface OnConfirmListener {
        /**
         * 确定
         */
        void confirm();
    }
}
