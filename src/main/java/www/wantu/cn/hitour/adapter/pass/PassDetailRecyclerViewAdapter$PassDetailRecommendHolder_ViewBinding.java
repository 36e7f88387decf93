/*
 * Looks up the Recommend holder's title text, nested list and navigation layout by id in the item
 * view, stores them in the holder, and clears them on unbind(). Binding happens once per holder,
 * in the constructor, and unbind() is the only place that releases the references.
 */
package www.wantu.cn.hitour.adapter.pass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

/**
 * Binds the annotated views of PassDetailRecommendHolder by id.
 * unbind() undoes it and may run only once.
 */
public class PassDetailRecyclerViewAdapter$PassDetailRecommendHolder_ViewBinding implements Unbinder {
    private PassDetailRecyclerViewAdapter.PassDetailRecommendHolder target;

    @UiThread
    public PassDetailRecyclerViewAdapter$PassDetailRecommendHolder_ViewBinding(PassDetailRecyclerViewAdapter.PassDetailRecommendHolder target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        // recommend_rv must be a RecyclerView in this layout; any other class there fails the cast
        // check at bind time.
        target.recommendRv = Utils.findRequiredViewAsType(source, R.id.recommend_rv, "field 'recommendRv'", RecyclerView.class);
        target.recommendNavigationLl = Utils.findRequiredViewAsType(source, R.id.recommend_navigation_ll, "field 'recommendNavigationLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PassDetailRecyclerViewAdapter.PassDetailRecommendHolder target = this.target;
        // The guard fires on a second call, because the line below has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.recommendRv = null;
        target.recommendNavigationLl = null;
    }
}
