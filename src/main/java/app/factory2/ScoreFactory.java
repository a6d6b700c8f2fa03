package app.factory2;

import app.auth.RetailerCallback;
import dagger.internal.Factory;

/**
 * Each get() makes a new ClearEnrollmentUseCase; create() likewise returns a new factory every
 * time.
 */
public final class ScoreFactory implements Factory<ClearEnrollmentUseCase> {
  private final vo0.a_2<RetailerCallback> retailerCallbackProvider;

  public ScoreFactory(vo0.a_2<RetailerCallback> retailerCallbackProvider) {
    this.retailerCallbackProvider = retailerCallbackProvider;
  }

  public static ScoreFactory create(vo0.a_2<RetailerCallback> retailerCallbackProvider) {
    return new ScoreFactory(retailerCallbackProvider);
  }

  public static ClearEnrollmentUseCase newInstance(RetailerCallback retailerCallback) {
    return new ClearEnrollmentUseCase(retailerCallback);
  }

  @Override
  public ClearEnrollmentUseCase get() {
    // The RetailerCallback is obtained at each get() rather than captured when the factory is
    // built.
    return newInstance(retailerCallbackProvider.get());
  }
}
