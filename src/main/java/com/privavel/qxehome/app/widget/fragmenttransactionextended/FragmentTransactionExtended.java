package com.privavel.qxehome.app.widget.fragmenttransactionextended;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;

/**
 * Replaces what the container shows (the first fragment) with the second fragment, animated and
 * on the back stack, so popBackStack brings the first one back.
 */
public class FragmentTransactionExtended {

    private final FragmentTransaction mFragmentTransaction;
    private final Fragment mSecondFragment;
    private final int mContainerId;

    public FragmentTransactionExtended(Context context, FragmentTransaction fragmentTransaction,
                                       Fragment firstFragment, Fragment secondFragment, int containerID) {
        mFragmentTransaction = fragmentTransaction;
        mSecondFragment = secondFragment;
        mContainerId = containerID;
    }

    /**
     * Every transition type is drawn as a cross-fade, both ways.
     */
    public void addTransition(int transitionType) {
        mFragmentTransaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                android.R.animator.fade_in, android.R.animator.fade_out);
    }

    public void commit() {
        mFragmentTransaction.replace(mContainerId, mSecondFragment);
        mFragmentTransaction.addToBackStack(null);
        mFragmentTransaction.commit();
    }
}
