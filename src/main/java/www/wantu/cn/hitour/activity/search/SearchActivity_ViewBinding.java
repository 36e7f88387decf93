/*
 * Links SearchActivity's annotated fields and click methods to the views in its layout. The
 * constructor looks up each view by ID and writes it into the target's fields. It then attaches
 * debounced click listeners to the clear-history and back views, which call target.clearSearchIv
 * and target.headerBackIconRl. unbind undoes all of this once: it nulls the target's fields and
 * drops both listeners.
 */
package www.wantu.cn.hitour.activity.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.view.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;
    private View clearSearchView;
    private View headerBackIconView;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // Uses the activity's decor view as the root, so every ID is searched in the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the ID is missing or the view has another type; the
        // quoted text names the field in that message.
        target.headerSearchEt = Utils.findRequiredViewAsType(source, R.id.header_search_et, "field 'headerSearchEt'", EditText.class);
        target.searchHistoryLl = Utils.findRequiredViewAsType(source, R.id.search_history_ll, "field 'searchHistoryLl'", TagFlowLayout.class);
        target.clearSearchIv = Utils.findRequiredViewAsType(source, R.id.clear_search_iv, "field 'clearSearchIv'", ImageView.class);
        target.navigationRv = Utils.findRequiredViewAsType(source, R.id.navigation_rv, "field 'navigationRv'", RecyclerView.class);
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'contentRv'", RecyclerView.class);
        target.historyCl = Utils.findRequiredViewAsType(source, R.id.history_cl, "field 'historyCl'", ConstraintLayout.class);
        target.errorLl = Utils.findRequiredViewAsType(source, R.id.error_ll, "field 'errorLl'", LinearLayout.class);
        target.errorMsgTv = Utils.findRequiredViewAsType(source, R.id.error_msg_tv, "field 'errorMsgTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.clear_search_ll, "method 'clearSearchIv'");
        this.clearSearchView = view;
        // The debouncing listener drops a repeat click until the main thread re-enables it, so a
        // quick double tap does not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearSearchIv();
            }
        });
        view = Utils.findRequiredView(source, R.id.header_back_icon_rl, "method 'headerBackIconRl'");
        this.headerBackIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.headerBackIconRl();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing the
        // bindings twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.headerSearchEt = null;
            target.searchHistoryLl = null;
            target.clearSearchIv = null;
            target.navigationRv = null;
            target.contentRv = null;
            target.historyCl = null;
            target.errorLl = null;
            target.errorMsgTv = null;

            // Removing the listeners means the views no longer hold a reference to the activity
            // through these callbacks.
            this.clearSearchView.setOnClickListener(null);
            this.clearSearchView = null;
            this.headerBackIconView.setOnClickListener(null);
            this.headerBackIconView = null;
        }
    }
}
