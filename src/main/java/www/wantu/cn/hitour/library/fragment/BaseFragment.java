/*
 * Base fragment that passes visibility and lifecycle changes to the VdsAgent analytics agent, so
 * subclasses are tracked without extra code.
 */
package www.wantu.cn.hitour.library.fragment;

import android.support.v4.app.Fragment;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

@Instrumented
public class BaseFragment extends Fragment {

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each override calls super first, so the fragment's own state is updated before the agent
        // records the event.
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        VdsAgent.setFragmentUserVisibleHint(this, visible);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }
}
