/*
 * Base adapter that holds one AdapterView-style item click listener and lets subclasses pass a
 * holder's click on to it. A subclass calls onItemHolderClick from its own view click handler.
 * setOnItemClickListener must have been called first, because the dispatch throws
 * IllegalStateException when no listener is set.
 */
package www.wantu.cn.hitour.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;

/**
 * 描述：自定义一个通用RecyclerViewAdapter基类，方便管理
 */

@SuppressWarnings("unused")
public abstract class BaseRecyclerViewAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    /**
     * 点击事件
     */
    private AdapterView.OnItemClickListener onItemClickListener;


    /**
     * 设置条目点击监听事件
     *
     * @param onItemClickListener 条目点击响应事件
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 触发相应事件
     *
     * @param holder 触发者
     */
    protected void onItemHolderClick(RecyclerView.ViewHolder holder) {
        if (onItemClickListener != null) {
            // The parent argument is always null, so listeners must not rely on it; position and
            // id are read from the holder at click time.
            onItemClickListener.onItemClick(null, holder.itemView, holder.getAdapterPosition(), holder.getItemId());
        } else {
            throw new IllegalStateException("Please call setOnItemClickListener method set the click event listeners");
        }
    }
}
