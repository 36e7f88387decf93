/*
 * Fragment whose onCreateView adds nothing of its own: it returns whatever view the BaseFragment
 * superclass creates, so its layout and behaviour come entirely from there.
 */
package www.wantu.cn.hitour.fragment.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import www.wantu.cn.hitour.library.fragment.BaseFragment;

public class AddPassengerFragment extends  BaseFragment{
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }
}
