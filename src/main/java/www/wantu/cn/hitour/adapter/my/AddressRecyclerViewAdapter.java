/*
 * Lists the entries of a copied object list and adds one footer row after them, using two view
 * types for content rows and the footer. getItemCount and getItemViewType agree that the footer
 * sits at index dataList.size(), one past the last entry. The holders it creates and checks with
 * instanceof are the nested classes of PassengerRecyclerViewAdapter, so those are the types
 * onBindViewHolder matches.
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

public class AddressRecyclerViewAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder>{

    public static final int CONTENT_TYPE = 0 ;
    public static final int BOTTOM_TYPE = 1 ;

    private Context context;
    private List<Object> dataList = new ArrayList<>();
    private MyPassengerAddressContract.AddressPresenter presenter;

    public AddressRecyclerViewAdapter(Context context, MyPassengerAddressContract.AddressPresenter presenter, List<Object> objectList){
        this.context = context;
        this.presenter = presenter;
        // The entries are copied into the adapter's own list, so later changes to objectList do
        // not show here. A null objectList makes addAll throw NullPointerException.
        dataList .addAll(objectList);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with three entries the count is four, and only position 3 equals
        // dataList.size() and becomes the footer. With an empty list, position 0 is the footer and
        // the only row.
        if (position == dataList.size()) return BOTTOM_TYPE;
        return CONTENT_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (BOTTOM_TYPE == viewType){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_passenger_address, parent, false);
            return new PassengerRecyclerViewAdapter.AddViewHolder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_passenger_address, parent, false);
            return new PassengerRecyclerViewAdapter.ContentViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Neither branch reads position. The footer gets fixed text, and each content row gets the
        // same fixed name while info keeps its inflated text.
        if (holder instanceof PassengerRecyclerViewAdapter.AddViewHolder) {
            ((PassengerRecyclerViewAdapter.AddViewHolder) holder).addText.setText("333333");
        }
        if (holder instanceof PassengerRecyclerViewAdapter.ContentViewHolder) {
            ((PassengerRecyclerViewAdapter.ContentViewHolder) holder).name.setText("111111");
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so even an empty list gives a count of one.
        return dataList.size() + 1;
    }


    /**
     * The binding class for this holder fills addText during ButterKnife.bind in the constructor.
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
