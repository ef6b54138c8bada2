/*
 * Dagger-style Factory that builds an UploadDocumentWorker.Factory from providers of FileDaos and
 * StringValidator. Each get call constructs a new worker factory.
 */
package com.qualarel.kingspay.worker;

import com.qualarel.kingspay.dao.FileDaos;
import com.qualarel.kingspay.util.helper.StringValidator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UploadDocumentWorkerFactory implements Factory<UploadDocumentWorker.Factory> {
  private final Provider<FileDaos> daosProvider;

  private final Provider<StringValidator> helperProvider;

  public UploadDocumentWorkerFactory(Provider<FileDaos> daosProvider, Provider<StringValidator> helperProvider) {
    this.daosProvider = daosProvider;
    this.helperProvider = helperProvider;
  }

  public static Factory<UploadDocumentWorker.Factory> create(Provider<FileDaos> daosProvider, Provider<StringValidator> helperProvider) {
    return new UploadDocumentWorkerFactory(daosProvider, helperProvider);
  }

  @Override
  public UploadDocumentWorker.Factory get() {
    // The providers are passed on unresolved, so no FileDaos or StringValidator is obtained here.
    return new UploadDocumentWorker.Factory(daosProvider, helperProvider);
  }
}
