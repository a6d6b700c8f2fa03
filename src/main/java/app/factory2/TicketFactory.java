/*
 * Produces DeleteRetailerDataUseCase objects from a RetailerCallback: get() resolves the callback
 * provider on every call and passes the result to newInstance(), which builds a new use case. The
 * same callback type also feeds ScoreFactory and StakeFactory in this package.
 */
package app.factory2;

import app.auth.RetailerCallback;
import dagger.internal.Factory;

public final class TicketFactory implements Factory<DeleteRetailerDataUseCase> {
  private final javax.inject.Provider<RetailerCallback> retailerCallbackProvider;

  public TicketFactory(javax.inject.Provider<RetailerCallback> retailerCallbackProvider) {
    this.retailerCallbackProvider = retailerCallbackProvider;
  }

  public static TicketFactory create(javax.inject.Provider<RetailerCallback> retailerCallbackProvider) {
    return new TicketFactory(retailerCallbackProvider);
  }

  public static DeleteRetailerDataUseCase newInstance(RetailerCallback retailerCallback) {
    return new DeleteRetailerDataUseCase(retailerCallback);
  }

  @Override
  public DeleteRetailerDataUseCase get() {
    return newInstance(retailerCallbackProvider.get());
  }
}
