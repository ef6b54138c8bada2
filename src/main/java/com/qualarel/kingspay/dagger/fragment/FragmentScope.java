/*
 * A javax.inject scope annotation whose RUNTIME retention keeps it visible to reflection.
 */
package com.qualarel.kingspay.dagger.fragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
