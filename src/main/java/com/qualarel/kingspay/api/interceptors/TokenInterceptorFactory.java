/*
 * Supplies TokenInterceptor instances for dependency injection, taking the AuthorizationDao each
 * one needs from an injected provider.
 */
package com.qualarel.kingspay.api.interceptors;

import com.qualarel.kingspay.dao.AuthorizationDao;

import dagger.internal.Factory;

public final class TokenInterceptorFactory implements Factory<TokenInterceptor> {

  private final javax.inject.Provider<AuthorizationDao> authorizationDaoProvider;

  public TokenInterceptorFactory(javax.inject.Provider<AuthorizationDao> authorizationDaoProvider) {
    this.authorizationDaoProvider = authorizationDaoProvider;
  }

  public static Factory<TokenInterceptor> create(
      javax.inject.Provider<AuthorizationDao> authorizationDaoProvider) {
    return new TokenInterceptorFactory(authorizationDaoProvider);
  }

  @Override
  public TokenInterceptor get() {
    // Each call builds a new interceptor and fetches the DAO from the provider at that moment, so
    // the provider's scoping decides whether interceptors share a DAO.
    return new TokenInterceptor(authorizationDaoProvider.get());
  }
}
