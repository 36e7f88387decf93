/*
 * Binds the NotificationListActivity view fields by resource id and sets the header back layout's
 * click to call target.onViewClicked. The one-argument constructor uses the window's decor view as
 * the source for all lookups. The click view is kept in a field so that unbind can remove its
 * listener. unbind nulls every bound field and the target, so a second call throws
 * IllegalStateException.
 */
package www.wantu.cn.hitour.activity.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class NotificationListActivity_ViewBinding implements Unbinder {
    private NotificationListActivity target;

    private View view2131231417;

    @UiThread
    public NotificationListActivity_ViewBinding(NotificationListActivity target) {
        // Binding needs the content view to be set already, which is why the activity calls
        // ButterKnife.bind after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotificationListActivity_ViewBinding(final NotificationListActivity target, View source) {
        this.target = target;

        View view;
        target.headerBackIconWhiteIv = Utils.findRequiredViewAsType(source, R.id.header_back_icon_white_iv, "field 'headerBackIconWhiteIv'", ImageView.class);
        // The same view is looked up once and used both as a bound field and as a click source;
        // its description names both uses for the error a missing view raises.
        view = Utils.findRequiredView(source, R.id.header_back_icon_white_rl, "field 'headerBackIconWhiteRl' and method 'onViewClicked'");
        target.headerBackIconWhiteRl = Utils.castView(view, R.id.header_back_icon_white_rl, "field 'headerBackIconWhiteRl'", RelativeLayout.class);
        view2131231417 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.headerTitleWhiteTv = Utils.findRequiredViewAsType(source, R.id.header_title_white_tv, "field 'headerTitleWhiteTv'", TextView.class);
        target.headerRl = Utils.findRequiredViewAsType(source, R.id.header_rl, "field 'headerRl'", RelativeLayout.class);
        target.notificationRv = Utils.findRequiredViewAsType(source, R.id.notification_rv, "field 'notificationRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationListActivity target = this.target;
        // The target being null marks bindings that are already cleared, so unbinding twice fails
        // loudly instead of silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerBackIconWhiteIv = null;
        target.headerBackIconWhiteRl = null;
        target.headerTitleWhiteTv = null;
        target.headerRl = null;
        target.notificationRv = null;

        // Detaches the listener so that the view no longer refers to the target through the click
        // callback.
        view2131231417.setOnClickListener(null);
        view2131231417 = null;
    }
}
