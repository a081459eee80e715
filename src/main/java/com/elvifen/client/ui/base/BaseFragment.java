/*
 * Base fragment that caches its host as a BaseActivity.
 */
package com.elvifen.client.ui.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    protected BaseActivity mActivity;
    public boolean mIsInit = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host activity is not a BaseActivity.
        mActivity = (BaseActivity) getActivity();
    }
}
