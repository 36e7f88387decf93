/*
 * Wraps the activity's existing title bar views so callers can set the title, back button and
 * right item through chained calls that each return the same builder. The constructor finds each
 * view once from the activity layout, and every later call changes those views directly. Nothing
 * is built: build only hands back the container. The right item is a container holding a text and
 * an image, and each of the two is shown or hidden on its own.
 */
package www.wantu.cn.hitour.weex.component;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.weex.utils.WXResourceUtils;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.utils.GlideApp;

public class ActionBarBuilder {
    private Activity activity;

    View actionBar;
    TextView textTitle;
    RelativeLayout backIcon;
    TextView rightItemText;
    ImageView rightItemImage;
    LinearLayout rightItem;

    public ActionBarBuilder(Activity activity) {
        this.activity = activity;

        actionBar = activity.findViewById(R.id.action_bar_container);

        // Only the container lookup is checked, so a layout without it fails here rather than in a
        // later setter.
        if (actionBar == null) {
            throw new RuntimeException("Cannot find title bar!");
        }

        textTitle = activity.findViewById(R.id.header_title_tv);
        backIcon = activity.findViewById(R.id.header_back_icon_rl);
        rightItem = activity.findViewById(R.id.header_right_item);
        rightItemText = activity.findViewById(R.id.header_right_item_text);
        rightItemImage = activity.findViewById(R.id.header_right_item_image);

    }

    /**
     * Returns the container found in the constructor, with whatever visibility the setters left on
     * it.
     */
    public View build() {
        return actionBar;
    }

    public TextView getTitle() {
        return textTitle;
    }

    public ActionBarBuilder setTitleText(String titleText) {
        TextView tv = getTitle();
        // TextUtils.isEmpty treats null and "" alike, so either one hides the title and clears its
        // text.
        if (!TextUtils.isEmpty(titleText)) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(titleText);
        } else {
            tv.setVisibility(View.GONE);
            tv.setText("");
        }

        return this;
    }

    public ActionBarBuilder hiddenLeftItem() {
        // The padding is in pixels and replaces all four title paddings, leaving 30 px on the left
        // once the back icon is gone.
        textTitle.setPadding(30, 0, 0, 0);
        backIcon.setVisibility(View.GONE);

        return this;
    }

    public ActionBarBuilder hiddenActionBar() {
        actionBar.setVisibility(View.GONE);

        return this;
    }

    public ActionBarBuilder showActionBar() {
        actionBar.setVisibility(View.VISIBLE);

        return this;
    }

    public ActionBarBuilder setLeftItemClickListener(View.OnClickListener listener) {
        backIcon.setOnClickListener(listener);

        return this;
    }

    public ActionBarBuilder setRightItemClickListener(View.OnClickListener listener) {
        rightItem.setOnClickListener(listener);

        return this;
    }

    public ActionBarBuilder setRightItemImage(String imageType) {
        // Every value, "share" or any other, reaches the same branch and loads the share icon. A
        // null value throws here, which setRightItem avoids by checking for null first.
        switch (imageType) {
            case "share":
            default:
                GlideApp.with(activity).load(R.mipmap.share_icon).into(rightItemImage);
                break;
        }

        rightItemImage.setVisibility(View.VISIBLE);

        return this;
    }

    public ActionBarBuilder setRightItemText(String text, String color) {
        rightItemText.setVisibility(View.VISIBLE);
        rightItemText.setText(text);
        // The colour string goes through the Weex colour parser and is only applied together with
        // text.
        rightItemText.setTextColor(WXResourceUtils.getColor(color));

        return this;
    }

    public ActionBarBuilder setRightItem(String text, String color, String image) {
        // The container is shown first, then each part in turn; a null text or image hides that
        // part, so text "Save" with a null image shows only the text.
        rightItem.setVisibility(View.VISIBLE);
        if (text != null) {
            setRightItemText(text, color);
        } else {
            rightItemText.setVisibility(View.GONE);
        }

        if (image != null) {
            setRightItemImage(image);
        } else {
            rightItemImage.setVisibility(View.GONE);
        }

        return this;
    }
}
