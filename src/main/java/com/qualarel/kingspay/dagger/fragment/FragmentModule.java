/*
 * Holds a Fragment and builds RxPermissions for whatever activity that fragment is attached to
 * when the call is made.
 */
package com.qualarel.kingspay.dagger.fragment;

import androidx.fragment.app.Fragment;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class FragmentModule {

    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    public RxPermissions provideActivityHelper() {
        return new RxPermissions(this.fragment.getActivity());
    }
}
