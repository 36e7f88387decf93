/*
 * Vertical index bar that draws a list of labels evenly spaced from top to bottom. On touch-down
 * and move, it reports the label under the finger to a listener. Drawing and touch mapping both
 * split the height into equal integer slots of getHeight()/count, so the label drawn in slot i is
 * the one reported for touches in that slot. setIndexList swaps the labels and triggers a redraw.
 */
package www.wantu.cn.hitour.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;

public class IndexView extends ViewGroup {

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] indexList = {"历", "热", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * 事件流监听器
     */
    private OnTouchListener mOnTouchListener;

    public IndexView(Context context) {
        super(context);
        // ViewGroup skips onDraw by default; clearing this flag lets the labels be painted. The
        // other constructors do the same.
        setWillNotDraw(false);
    }

    public IndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public IndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public interface OnTouchListener{
        void onTouch(String letter);
    }

    public void setmOnTouchListener(OnTouchListener mOnTouchListener) {
        this.mOnTouchListener = mOnTouchListener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Consuming every event keeps the later MOVE events of a gesture coming to this view after
        // DOWN.
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mOnTouchListener != null) {
            if ((ev.getAction() == MotionEvent.ACTION_DOWN) || (ev.getAction() == MotionEvent.ACTION_MOVE)) {
                if (indexList != null && indexList.length > 0) {
                    float y = ev.getY();

                    //计算当前点击坐标，对应的字母是什么
                    final int index = (int) (y / (getHeight() / indexList.length));
                    //判断索引值是否符合，需要 0~indexList.length
                    if (index > -1 && index < indexList.length) {
                        mOnTouchListener.onTouch(indexList[index]);
                    }
                }
            }
        }
        // The listener runs before normal dispatch, so the view still receives the event.
        return super.dispatchTouchEvent(ev);
    }

    public void setIndexList(String[] indexList) {
        this.indexList = indexList;
        invalidate();//< 重新绘制
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Paint colour and 10dp text size are reapplied on every draw.
        mPaint.setColor(Color.parseColor("#3183A1"));//< 画笔颜色
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));//< 画笔字体大小10dp

        if (indexList != null && indexList.length > 0) {
            //文字高度 = 控件高度/字母数
            int gap = getHeight()/indexList.length;
            for (int i = 0; i < indexList.length; i++) {
                //找到起始坐标
                float x = getWidth()/2 - mPaint.measureText(indexList[i])/2;//< 控件宽度的中间，减去一个字体宽度的中间，就是字体开始的坐标
                // drawText uses y as the baseline, so label i sits at the bottom of its slot,
                // between gap*i and gap*(i+1).
                float y = gap * (i + 1);//< 每个字母之间间隔
                canvas.drawText(indexList[i], x, y, mPaint);
            }
        }
    }
}
