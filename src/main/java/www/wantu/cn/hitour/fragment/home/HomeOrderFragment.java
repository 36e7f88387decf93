/*
 * Embeds the Weex orders page as a fragment. WeexActivity is run inside a LocalActivityManager,
 * and the window of that embedded activity serves as the fragment's view. Resume, pause and
 * destroy are forwarded to the manager, which is rebuilt on every onCreateView.
 */
package www.wantu.cn.hitour.fragment.home;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import www.wantu.cn.hitour.library.fragment.BaseFragment;
import www.wantu.cn.hitour.weex.WeexActivity;
import www.wantu.cn.hitour.weex.WeexEngine;
import www.wantu.cn.hitour.weex.model.RouterModel;

public class HomeOrderFragment extends BaseFragment {

    /**
     * Each instance has its own manager, replaced on each onCreateView.
     */
    private LocalActivityManager manager;

    public static HomeOrderFragment newInstance() {
        return new HomeOrderFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs in single mode, with the host activity as parent.
        manager = new LocalActivityManager(getActivity(),true);
        manager.dispatchCreate(savedInstanceState);


        Intent intent = new Intent(getActivity(), WeexActivity.class);
        // Flags the activity as embedded and routes it to "orders" with no extra parameters.
        intent.putExtra("is_fragment", true);
        WeexEngine weexEngine = WeexEngine.getWeexEngine(getActivity());
        RouterModel routerModel = weexEngine.getRouterModel("orders", new HashMap<String, String>());
        // The page offers no back navigation, while the system back press stays enabled.
        routerModel.canBack = false;
        routerModel.canBackPress = true;
        intent.putExtra("WeexRouterParams", routerModel);

        // The embedded activity's decor view becomes this fragment's view.
        return manager.startActivity("WeexActivity", intent).getDecorView();
    }

    @Override
    public void onResume() {
        super.onResume();
        manager.dispatchResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tells the embedded activity whether the host is finishing.
        manager.dispatchPause(getActivity().isFinishing());
    }

    @Override
    public void onDestroyView() {
        // Destroys the embedded activity and drops the manager, so the next onCreateView starts a
        // fresh one.
        if (manager != null) {
            manager.dispatchDestroy(true);
            manager = null;
        }
        super.onDestroyView();
    }
}
