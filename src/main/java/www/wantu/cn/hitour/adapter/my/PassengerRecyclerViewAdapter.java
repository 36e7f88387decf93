/*
 * Lists a copied object list as content rows followed by one footer row, with the view type picked
 * by position. getItemCount adds one for the footer. getItemViewType marks index dataList.size()
 * as the footer, and onCreateViewHolder builds the matching holder from one of two layouts.
 * onBindViewHolder tells the holders apart with instanceof checks and sets fixed texts, without
 * reading position or the list entries.
 */
package www.wantu.cn.hitour.adapter.my;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.BaseRecyclerViewAdapter;
import www.wantu.cn.hitour.contract.my.MyPassengerAddressContract;

public class PassengerRecyclerViewAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder>{

    public static final int CONTENT_TYPE = 0 ;
    public static final int BOTTOM_TYPE = 1 ;

    private Context context;
    private List<Object> dataList = new ArrayList<>();
    private MyPassengerAddressContract.PassengerPresenter presenter;

    public PassengerRecyclerViewAdapter(Context context, MyPassengerAddressContract.PassengerPresenter presenter, List<Object> objectList){
        this.context = context;
        this.presenter = presenter;
        // addAll copies the entries, so the caller's list can change without affecting this
        // adapter. A null objectList throws NullPointerException here.
        dataList.addAll(objectList);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with two entries the count is three, and position 2 equals dataList.size(), so
        // it is the footer while positions 0 and 1 are content rows.
        if (position == dataList.size()) return BOTTOM_TYPE;
        return CONTENT_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (BOTTOM_TYPE == viewType){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_passenger_address, parent, false);
            return new AddViewHolder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_passenger_address, parent, false);
            return new ContentViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Both checks run in turn, but each holder matches only one of these unrelated classes.
        if (holder instanceof AddViewHolder) {
            ((AddViewHolder) holder).addText.setText("444444");
        }
        if (holder instanceof ContentViewHolder) {
            ((ContentViewHolder) holder).name.setText("111111");
        }
    }

    @Override
    public int getItemCount() {
        // The count is always one more than the entries, so an empty list still shows the footer
        // row.
        return dataList.size() + 1;
    }


    /**
     * ButterKnife.bind in the constructor uses the matching binding class to fill addText from the
     * inflated view.
     */
    public static class AddViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.add_text)
        TextView addText;

        public AddViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.info)
        TextView info;

        public ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
