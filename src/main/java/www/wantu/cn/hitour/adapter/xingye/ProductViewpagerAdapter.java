/*
 * Pages through a fixed list of ready-made views. instantiateItem adds the view at a position to
 * the container and returns that same view as the page key. isViewFromObject matches by identity,
 * and destroyItem removes the view again.
 */
package www.wantu.cn.hitour.adapter.xingye;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ProductViewpagerAdapter extends PagerAdapter {

    private Activity activity;
    private List<View> dataList;

    public ProductViewpagerAdapter(Activity activity, List<View> objects) {
        this.activity = activity;
        this.dataList = objects;
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent, so each view in the list must be detached from any
        // other parent before the pager adds it here.
        container.addView(dataList.get(position), 0);
        return dataList.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
