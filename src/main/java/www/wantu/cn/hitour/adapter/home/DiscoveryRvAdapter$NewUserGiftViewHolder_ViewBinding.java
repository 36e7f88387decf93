/*
 * Binds the single image view of the new-user gift row and clears it in unbind. A missing id
 * throws during holder construction, before the holder sizes the image.
 */
package www.wantu.cn.hitour.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class DiscoveryRvAdapter$NewUserGiftViewHolder_ViewBinding implements Unbinder {
  private DiscoveryRvAdapter.NewUserGiftViewHolder target;

  @UiThread
  public DiscoveryRvAdapter$NewUserGiftViewHolder_ViewBinding(
      DiscoveryRvAdapter.NewUserGiftViewHolder target, View source) {
    this.target = target;

    target.newUserGiftIv = Utils.findRequiredViewAsType(source, R.id.new_user_gift_iv, "field 'newUserGiftIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryRvAdapter.NewUserGiftViewHolder target = this.target;
    // target is nulled first, so a second unbind throws rather than clearing the field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newUserGiftIv = null;
  }
}
