package com.qualarel.kingspay.dagger.fragment;

/**
 * Empty marker type; it declares no members.
 */
public interface FragmentScope {
}
