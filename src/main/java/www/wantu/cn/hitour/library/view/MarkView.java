/*
 * A two-state mark toggle that holds a marked and an unmarked image from one inflated layout and
 * shows one by making the other fully transparent. The initial state comes from a layout
 * attribute, and setMark later switches state with 300 ms fades.
 */
package www.wantu.cn.hitour.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import www.wantu.cn.hitour.R;

public class MarkView extends RelativeLayout {

    private ImageView markedIv;
    private ImageView noMarkIv;

    public boolean isMarked = false;

    public MarkView(Context context) {
        super(context);
    }

    public MarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.MarkView);
        // Index 0 is the first attribute declared in the MarkView styleable, and it defaults to
        // unmarked when the attribute is absent.
        isMarked = a.getBoolean(0, false);
        a.recycle();

        // The images are inflated and looked up only in this constructor, so only views built
        // through it have them set.
        LayoutInflater.from(context).inflate(R.layout.view_mark_view, this);
        markedIv = (ImageView) this.findViewById(R.id.marked_iv);
        noMarkIv = (ImageView) this.findViewById(R.id.no_mark_iv);

        if (isMarked) {
            markedIv.setAlpha(1f);
            noMarkIv.setAlpha(0f);
        } else {
            markedIv.setAlpha(0f);
            noMarkIv.setAlpha(1f);
        }


    }

    public MarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMark(boolean mark) {
        isMarked = mark;
        if (isMarked){
            markedIv.animate().alpha(1f).setDuration(300).start();
            noMarkIv.animate().alpha(0f).setDuration(300).start();
            // Along with the fade, the unmarked image moves to a 0.1 px vertical offset when
            // marking and to -0.1 px when unmarking.
            noMarkIv.animate().translationY(0.1f).setDuration(300).start();
        } else {
            markedIv.animate().alpha(0f).setDuration(300).start();
            noMarkIv.animate().alpha(1f).setDuration(300).start();
            noMarkIv.animate().translationY(-0.1f).setDuration(300).start();
        }
    }
}
