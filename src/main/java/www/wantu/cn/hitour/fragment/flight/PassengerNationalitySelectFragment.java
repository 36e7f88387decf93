/*
 * Shows a country list for choosing a passenger's nationality, built from a JSON array string
 * passed as a fragment argument. initData parses the string into PassengerNationality items and
 * fills dataList with a String header for each letter, followed by that letter's countries. Items
 * with a non-zero sort are also copied into a "热" block at the top, and indexList holds the same
 * headers for the side IndexView. Touching an index letter scrolls to its header row; tapping a
 * country or the back header calls into the host PassengerActivity, so the fragment only works
 * inside that activity.
 */
package www.wantu.cn.hitour.fragment.flight;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.flight.PassengerActivity;
import www.wantu.cn.hitour.adapter.filight.PassengerNationalityListRVAdapter;
import www.wantu.cn.hitour.library.fragment.BaseFragment;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.view.IndexView;
import www.wantu.cn.hitour.model.http.entity.flight.PassengerNationality;

//国家选择页面
public class PassengerNationalitySelectFragment extends BaseFragment {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_head_rl)
    RelativeLayout backHeadRl;
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.index_view)
    IndexView indexView;
    private LinearLayoutManager layoutManager;
    private PassengerNationalityListRVAdapter nationalityListRVAdapter;

    private List<Object> dataList;

    private Unbinder unbinder;
    private String nationalitiesString;
    private List<String> indexList;

    public PassengerNationalitySelectFragment() {
        // Required empty public constructor
    }

    private static final String ARG_PARAM_NATIONALITIES = "nationality";

    /**
     * The JSON string is stored under ARG_PARAM_NATIONALITIES and read back in onCreateView, which
     * calls getArguments() without a null check, so instances need to come from here.
     */
    public static PassengerNationalitySelectFragment newInstance(String nationalityString) {
        PassengerNationalitySelectFragment fragment = new PassengerNationalitySelectFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_NATIONALITIES, nationalityString);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_passenger_nationality_select, container, false);
        unbinder = ButterKnife.bind(this, v);
        // From KITKAT on, the header height is set to 120dp plus the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            backHeadRl.getLayoutParams().height = DensityUtil.dp2px(getActivity(),120f) + ActivityUtils.getStatusBarHeight(getActivity());
        }
        nationalitiesString = getArguments().getString(ARG_PARAM_NATIONALITIES);
        initData();
        initView();
        initEvent();
        return v;
    }

    private void initData(){
        List<PassengerNationality> nationalityList;
        try{
            nationalityList = JSONArray.parseArray(nationalitiesString, PassengerNationality.class);
        }
        catch (Exception e){
            nationalityList = new ArrayList<>();
        }
        indexList = new ArrayList<>();
        dataList = new ArrayList<>();
        if(nationalityList == null || nationalityList.size() == 0)
            return;

        List<PassengerNationality> hotNationalities = new ArrayList<>();
        // Orders hot items by ascending sort, mapping the long difference to -1, 0 or 1; for
        // example, sorts 3 and 1 give a difference of 2, so the item with sort 1 comes first.
        Comparator ciAlphabetOrder = new Comparator<PassengerNationality>() {
            @Override
            public int compare(PassengerNationality lhs, PassengerNationality rhs) {
                long sort = lhs.sort - rhs.sort;
                return sort > 0 ? 1 : sort < 0 ? -1 : 0;
            }};

        // A header is added the first time its letter is seen, so items end up under the right
        // header only if this natural order groups them by the first letter of value.
        Collections.sort(nationalityList);
        for (int i=0; i< nationalityList.size(); i++) {
            PassengerNationality nationality = nationalityList.get(i);
            if(nationality.value == null || nationality.value.length() <= 0)
                continue;

            // The header key is the upper-cased first character of value, e.g. "china" gives "C";
            // items with a null or empty value were already skipped.
            String key = nationality.value.substring(0, 1).toUpperCase();

            if (!dataList.contains(key) && !key.equals(""))
            {
                dataList.add(key);
                indexList.add(key);
            }

            // Items with a non-zero sort appear twice: in the hot block and again under their
            // letter.
            if(nationality.sort != 0)
                hotNationalities.add(nationality);
            dataList.add(nationality);
        }
        if(hotNationalities.size() > 0){
            // 按 sort 值排序
            Collections.sort(hotNationalities, ciAlphabetOrder);
            // Hot items are inserted at index 0 and then the "热" header in front of them, giving
            // header, hot items, then the letter groups; the index gets the same header at its
            // front.
            dataList.addAll(0, hotNationalities);
            dataList.add(0, "热");
            indexList.add(0, "热");
        }
    }

    private void initView(){
        indexView.setIndexList(indexList.toArray(new String[indexList.size()]));

        layoutManager = new LinearLayoutManager(getActivity());
        listRv.setLayoutManager(layoutManager);
        nationalityListRVAdapter = new PassengerNationalityListRVAdapter(dataList, getActivity());
        listRv.setAdapter(nationalityListRVAdapter);
        nationalityListRVAdapter.setOnItemClickListener(new PassengerNationalityListRVAdapter.OnItemClickListener() {
            @Override
            public void onClick(PassengerNationality nationality) {
                ((PassengerActivity)getActivity()).selectedNationality(nationality);
            }
        });
    }

    private void initEvent(){
        backHeadRl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                ((PassengerActivity)getActivity()).hideNationalityFragment();
            }
        });
        indexView.setmOnTouchListener(new IndexView.OnTouchListener() {
            @Override
            public void onTouch(String id) {
                // Headers are the only String rows, so indexOf finds the header row for a touched
                // letter; an id that is not in dataList does nothing.
                if(dataList.indexOf(id) >= 0) {
                    layoutManager.scrollToPositionWithOffset(dataList.indexOf(id), 0);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
