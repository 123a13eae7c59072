/*
 * Lets fragments swap what a container of the host activity shows, through its support
 * FragmentManager.
 */
package com.velrivo.colorfulminds.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

public class BaseFragment extends Fragment {

    /**
     * Replaces what the container shows. With addToBackStack, Back brings the previous fragment
     * back.
     */
    public void showFragment(Fragment fragment, int containerId, String tag, boolean addToBackStack, boolean allowStateLoss) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(containerId, fragment, tag);
        // The tag also names the back-stack entry.
        if (addToBackStack)
            transaction.addToBackStack(tag);
        // commit throws once the activity has saved its state; commitAllowingStateLoss still goes
        // through, but the change can be lost if the activity is recreated.
        if (allowStateLoss)
            transaction.commitAllowingStateLoss();
        else
            transaction.commit();
    }
}
