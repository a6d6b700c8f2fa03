/*
 * Produces ClearEnrollmentUseCase objects from a RetailerCallback: get() asks the stored provider
 * for the callback and hands it to newInstance(), which constructs a new use case per call.
 * create() and the public constructor are equivalent ways to build the factory.
 */
package app.factory2;

import app.auth.RetailerCallback;
import dagger.internal.Factory;

public final class ScoreFactory implements Factory<ClearEnrollmentUseCase> {
  private final javax.inject.Provider<RetailerCallback> retailerCallbackProvider;

  public ScoreFactory(javax.inject.Provider<RetailerCallback> retailerCallbackProvider) {
    this.retailerCallbackProvider = retailerCallbackProvider;
  }

  public static ScoreFactory create(javax.inject.Provider<RetailerCallback> retailerCallbackProvider) {
    return new ScoreFactory(retailerCallbackProvider);
  }

  public static ClearEnrollmentUseCase newInstance(RetailerCallback retailerCallback) {
    return new ClearEnrollmentUseCase(retailerCallback);
  }

  @Override
  public ClearEnrollmentUseCase get() {
    return newInstance(retailerCallbackProvider.get());
  }
}
