/*
 * Static helper that fetches the activity's support FragmentManager through ActivityModule, with
 * no null check on the result.
 */
package com.qualarel.kingspay.dagger.activity;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

public abstract class ProvideFragmentManagerFactory implements Factory<FragmentManager> {

    public static FragmentManager create(ActivityModule module) {
        return module.getFragmentManager();
    }
}
