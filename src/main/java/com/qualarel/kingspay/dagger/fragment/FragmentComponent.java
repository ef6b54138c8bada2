package com.qualarel.kingspay.dagger.fragment;

/**
 * BaseFragmentComponent under the name some fragment components extend.
 */
public interface FragmentComponent extends BaseFragmentComponent {
}
