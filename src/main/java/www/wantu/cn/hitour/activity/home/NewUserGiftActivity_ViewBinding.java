/*
 * Looks up twelve views of the new-user gift screen in a view tree, stores them in the activity's
 * fields, and clears those fields again on unbind. The one-argument constructor uses the window's
 * decor view as the tree, so it must run after the activity's content view is set. Each lookup is
 * required. A missing view, or one of another class, stops binding with an exception that names
 * the field. Unbinding works once, and a second call throws.
 */
package www.wantu.cn.hitour.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.view.RoundImageView;

public class NewUserGiftActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards is the only sign that the bindings were cleared.
   */
  private NewUserGiftActivity target;

  @UiThread
  public NewUserGiftActivity_ViewBinding(NewUserGiftActivity target) {
    // Binding against the decor view searches the whole window, not just the inflated content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUserGiftActivity_ViewBinding(NewUserGiftActivity target, View source) {
    this.target = target;

    // The string argument only names the field in the error message; the id and the class decide
    // the lookup and the cast.
    target.giftRv = Utils.findRequiredViewAsType(source, R.id.gift_rv, "field 'giftRv'", RecyclerView.class);
    target.anchorRv = Utils.findRequiredViewAsType(source, R.id.anchor_rv, "field 'anchorRv'", RecyclerView.class);
    target.fragmentBackgroundFl = Utils.findRequiredViewAsType(source, R.id.fragment_background_fl, "field 'fragmentBackgroundFl'", FrameLayout.class);
    target.loginFragmentContainer = Utils.findRequiredViewAsType(source, R.id.login_fragment_container, "field 'loginFragmentContainer'", FrameLayout.class);
    target.loadingFragmentContainer = Utils.findRequiredViewAsType(source, R.id.loading_fragment_container, "field 'loadingFragmentContainer'", FrameLayout.class);
    target.resultBgImg = Utils.findRequiredViewAsType(source, R.id.result_bg_img, "field 'resultBgImg'", RoundImageView.class);
    target.resultTitleTv = Utils.findRequiredViewAsType(source, R.id.result_title_tv, "field 'resultTitleTv'", TextView.class);
    target.resultMsgTv = Utils.findRequiredViewAsType(source, R.id.result_msg_tv, "field 'resultMsgTv'", TextView.class);
    target.resultUseTv = Utils.findRequiredViewAsType(source, R.id.result_use_tv, "field 'resultUseTv'", TextView.class);
    target.resultBg = Utils.findRequiredViewAsType(source, R.id.result_bg, "field 'resultBg'", FrameLayout.class);
    target.blurBgIv = Utils.findRequiredViewAsType(source, R.id.blur_bg_iv, "field 'blurBgIv'", ImageView.class);
    target.parentCl = Utils.findRequiredViewAsType(source, R.id.parent_cl, "field 'parentCl'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserGiftActivity target = this.target;
    // Copying target into a local before nulling the field lets the fields below still be cleared,
    // while any repeat call fails here instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the activity no longer holds its views once unbind has
    // run.
    target.giftRv = null;
    target.anchorRv = null;
    target.fragmentBackgroundFl = null;
    target.loginFragmentContainer = null;
    target.loadingFragmentContainer = null;
    target.resultBgImg = null;
    target.resultTitleTv = null;
    target.resultMsgTv = null;
    target.resultUseTv = null;
    target.resultBg = null;
    target.blurBgIv = null;
    target.parentCl = null;
  }
}
