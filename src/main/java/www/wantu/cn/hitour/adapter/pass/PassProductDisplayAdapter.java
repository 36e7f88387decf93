/*
 * Feeds a ViewPager with one full-size ImageView per url, loading each image through GlideApp with
 * center crop. Pages are created on demand in instantiateItem and removed in destroyItem. The
 * ImageView itself serves as the page's key object.
 */
package www.wantu.cn.hitour.adapter.pass;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import www.wantu.cn.hitour.library.utils.GlideApp;

/**
 * One page per image url; each page is a cropped image.
 */
public class PassProductDisplayAdapter extends PagerAdapter {

    private Context context;
    private List<String> urls;

    public PassProductDisplayAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        // A null url list gives an empty pager.
        return urls == null ? 0 : urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the same ImageView it adds.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // The page fills the pager, and the image is scaled to cover it with the overflow cut off.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideApp.with(context).load(urls.get(position)).centerCrop().into(imageView);
        // The page must be added to the container here; the pager does not add it.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Undoes the addView from instantiateItem for a page the pager no longer keeps.
        container.removeView((View) object);
    }
}
