package com.qualarel.kingspay.dagger.fragment;

import androidx.fragment.app.Fragment;

import util.connection.core.Connection;

public class FragmentModule {

    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * getActivity() returns null while the fragment is detached.
     */
    public Connection provideActivityHelper() {
        return new Connection(this.fragment.getActivity());
    }
}
