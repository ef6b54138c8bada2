package com.qualarel.kingspay.dagger.fragment;

/**
 * Common supertype of the fragment components; each adds its own inject method.
 */
public interface BaseFragmentComponent {
}
