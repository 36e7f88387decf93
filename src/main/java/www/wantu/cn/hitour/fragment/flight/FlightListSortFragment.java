/*
 * Shows the sort menu for the flight list and keeps a separate sort choice for the outbound list
 * (goSort) and the return list (backSort), with currentListType choosing which slot is read or
 * written. Tapping an option stores its SORT_BY_ constant in the current slot, asks the presenter
 * to sort with it, and redraws the highlight. The presenter can also set the list type, set the
 * chosen sort, or reset both slots. Those calls change only fields, and the highlight catches up
 * when the menu is next shown through onHiddenChanged.
 */
package www.wantu.cn.hitour.fragment.flight;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.flight.FlightListActivity;
import www.wantu.cn.hitour.contract.flight.FlightListContract;
import www.wantu.cn.hitour.library.fragment.BaseFragment;

public class FlightListSortFragment extends BaseFragment implements FlightListContract.FlightSortView {

    @BindView(R.id.sort_header_rl)
    RelativeLayout sortHeaderRl;
    @BindView(R.id.intelligent_sort_ll)
    LinearLayout intelligentSortLl;
    @BindView(R.id.price_sort_low_to_high_ll)
    LinearLayout priceSortLowToHighLl;
    @BindView(R.id.price_sort_high_to_low_ll)
    LinearLayout priceSortHighToLowLl;
    @BindView(R.id.time_sort_early_to_late_ll)
    LinearLayout timeSortEarlyToLateLl;
    @BindView(R.id.time_sort_late_to_early_ll)
    LinearLayout timeSortLateToEarlyLl;
    private Unbinder unbinder;
    @BindView(R.id.hide_sort_tv)
    ImageView hideSortTv;

    private FlightListContract.Presenter presenter;

    /**
     * Values passed to presenter.sortFlightList and matched case by case in setSelectedItem.
     */
    public final static int SORT_BY_DEFAULT = 1;
    public final static int SORT_BY_PRICE_LOW_TO_HIGH = 2;
    public final static int SORT_BY_PRICE_HIGH_TO_LOW = 3;
    public final static int SORT_BY_TIME_EARLY_TO_LATE = 4;
    public final static int SORT_BY_TIME_LATE_TO_EARLY = 5;

    // 1 = outbound list, otherwise return list
    private int currentListType = 1;
    /**
     * Separate slots let each list keep its own order; for example, choosing price low-to-high on
     * the outbound list leaves the return list at SORT_BY_DEFAULT.
     */
    private int goSort = SORT_BY_DEFAULT;
    private int backSort = SORT_BY_DEFAULT;

    public FlightListSortFragment() {
        // Required empty public constructor
    }

    public static FlightListSortFragment newInstance() {
        FlightListSortFragment mFlightListSortFragment = new FlightListSortFragment();
        return mFlightListSortFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flight_list_sort_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initEvents();
        initView();
        return view;
    }

    private void initView() {
        // Matches the SORT_BY_DEFAULT starting value of both slots before any sync has run.
        intelligentSortLl.setSelected(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only a menu that is becoming visible is re-synced, which applies any presenter calls
        // made while it was hidden.
        if (!hidden) {
            setSelectedItem();
        }
        super.onHiddenChanged(hidden);
    }

    private void initEvents() {
        // Tapping the header closes the menu through the host activity without changing any sort.
        sortHeaderRl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // Reports the click to the GrowingIO SDK before the handler runs.
                VdsAgent.onClick(this, view);
                ((FlightListActivity) getActivity()).hideSortFragment();
            }
        });

        intelligentSortLl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Each option follows the same steps: write its constant into the slot for the
                // current list, sort that list through the presenter, then redraw the highlight.
                if (currentListType == 1) {
                    goSort = SORT_BY_DEFAULT;
                    presenter.sortFlightList(goSort);
                } else {
                    backSort = SORT_BY_DEFAULT;
                    presenter.sortFlightList(backSort);
                }

                // The highlight is redrawn from the stored field, not the tapped view, so it
                // matches the value just sent to the presenter.
                setSelectedItem();
            }
        });

        priceSortLowToHighLl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (currentListType == 1) {
                    goSort = SORT_BY_PRICE_LOW_TO_HIGH;
                    presenter.sortFlightList(goSort);
                } else {
                    backSort = SORT_BY_PRICE_LOW_TO_HIGH;
                    presenter.sortFlightList(backSort);
                }
                setSelectedItem();
            }
        });

        priceSortHighToLowLl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (currentListType == 1) {
                    goSort = SORT_BY_PRICE_HIGH_TO_LOW;
                    presenter.sortFlightList(goSort);
                } else {
                    backSort = SORT_BY_PRICE_HIGH_TO_LOW;
                    presenter.sortFlightList(backSort);
                }
                setSelectedItem();
            }
        });

        timeSortEarlyToLateLl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (currentListType == 1) {
                    goSort = SORT_BY_TIME_EARLY_TO_LATE;
                    presenter.sortFlightList(goSort);
                } else {
                    backSort = SORT_BY_TIME_EARLY_TO_LATE;
                    presenter.sortFlightList(backSort);
                }
                setSelectedItem();
            }
        });

        timeSortLateToEarlyLl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (currentListType == 1) {
                    goSort = SORT_BY_TIME_LATE_TO_EARLY;
                    presenter.sortFlightList(goSort);
                } else {
                    backSort = SORT_BY_TIME_LATE_TO_EARLY;
                    presenter.sortFlightList(backSort);
                }
                setSelectedItem();
            }
        });
    }

    @Override
    public void setPresenter(FlightListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound views, so setSelectedItem must not run after this.
        unbinder.unbind();
    }

    @Override
    public void setSelectedSortItem(int sortType) {
        if (currentListType == 1) {
            goSort = sortType;
        } else {
            backSort = sortType;
        }
    }

    @Override
    public void setCurrentListType(int listType) {
        this.currentListType = listType;
    }

    @Override
    public void resetSortView() {
        currentListType = 1;
        goSort = SORT_BY_DEFAULT;
        backSort = SORT_BY_DEFAULT;
    }

    /**
     * Public and touches bound views, so call it only between onCreateView and onDestroyView.
     */
    public void setSelectedItem() {
        int currentSort;
        if (currentListType == 1) {
            currentSort = goSort;
        } else {
            currentSort = backSort;
        }

        // Each known constant selects exactly one option; for example, currentListType 2 with
        // backSort 4 selects only timeSortEarlyToLateLl. An unknown value matches no case and
        // leaves the highlight as it was.
        switch (currentSort) {
            case SORT_BY_DEFAULT:
                intelligentSortLl.setSelected(true);
                priceSortLowToHighLl.setSelected(false);
                priceSortHighToLowLl.setSelected(false);
                timeSortEarlyToLateLl.setSelected(false);
                timeSortLateToEarlyLl.setSelected(false);
                break;
            case SORT_BY_PRICE_LOW_TO_HIGH:
                intelligentSortLl.setSelected(false);
                priceSortLowToHighLl.setSelected(true);
                priceSortHighToLowLl.setSelected(false);
                timeSortEarlyToLateLl.setSelected(false);
                timeSortLateToEarlyLl.setSelected(false);
                break;
            case SORT_BY_PRICE_HIGH_TO_LOW:
                intelligentSortLl.setSelected(false);
                priceSortLowToHighLl.setSelected(false);
                priceSortHighToLowLl.setSelected(true);
                timeSortEarlyToLateLl.setSelected(false);
                timeSortLateToEarlyLl.setSelected(false);
                break;
            case SORT_BY_TIME_EARLY_TO_LATE:
                intelligentSortLl.setSelected(false);
                priceSortLowToHighLl.setSelected(false);
                priceSortHighToLowLl.setSelected(false);
                timeSortEarlyToLateLl.setSelected(true);
                timeSortLateToEarlyLl.setSelected(false);
                break;
            case SORT_BY_TIME_LATE_TO_EARLY:
                intelligentSortLl.setSelected(false);
                priceSortLowToHighLl.setSelected(false);
                priceSortHighToLowLl.setSelected(false);
                timeSortEarlyToLateLl.setSelected(false);
                timeSortLateToEarlyLl.setSelected(true);
                break;
        }

    }
}
