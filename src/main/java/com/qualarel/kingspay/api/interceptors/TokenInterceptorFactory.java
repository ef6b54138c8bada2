package com.qualarel.kingspay.api.interceptors;

import com.qualarel.kingspay.dao.AuthorizationDao;

import j.c.b;

public final class TokenInterceptorFactory implements b<TokenInterceptor> {

  private final l.a.a_2<AuthorizationDao> authorizationDaoProvider;

  public TokenInterceptorFactory(l.a.a_2<AuthorizationDao> authorizationDaoProvider) {
    this.authorizationDaoProvider = authorizationDaoProvider;
  }

  public static b<TokenInterceptor> create(
      l.a.a_2<AuthorizationDao> authorizationDaoProvider) {
    return new TokenInterceptorFactory(authorizationDaoProvider);
  }

  /**
   * Each call reads the DAO from the provider again and builds a new TokenInterceptor; nothing is
   * cached.
   */
  @Override
  public TokenInterceptor get() {
    return new TokenInterceptor(authorizationDaoProvider.get());
  }
}
