/*
 * Produces ProcessEnrollmentUseCase objects by combining five use cases, each of a type another
 * factory in this package builds: EnrollCatalogDeviceUseCase (MatchFactory), GetDevicesUseCase
 * (LimitFactory), RevokeDeviceUseCase (BetFactory), GetDeviceIdUseCase (WalletFactory) and
 * GetGeneratedKeysUseCase (HistoryFactory). get() resolves the five providers in that order and
 * passes the results to newInstance(), whose parameters follow the constructor's order.
 * ReportFactory takes ProcessEnrollmentUseCase as its first input, so this factory sits in the
 * middle of that chain.
 */
package app.factory2;

import dagger.internal.Factory;

public final class SummaryFactory implements Factory<ProcessEnrollmentUseCase> {
  private final javax.inject.Provider<EnrollCatalogDeviceUseCase> enrollCatalogDeviceUseCaseProvider;

  private final javax.inject.Provider<GetDevicesUseCase> getDevicesUseCaseProvider;

  private final javax.inject.Provider<RevokeDeviceUseCase> revokeDeviceUseCaseProvider;

  private final javax.inject.Provider<GetDeviceIdUseCase> getDeviceIdUseCaseProvider;

  private final javax.inject.Provider<GetGeneratedKeysUseCase> getGeneratedKeysUseCaseProvider;

  /**
   * The constructor only stores the providers, so no dependency is built while the factory itself
   * is created.
   */
  public SummaryFactory(javax.inject.Provider<EnrollCatalogDeviceUseCase> enrollCatalogDeviceUseCaseProvider,
      javax.inject.Provider<GetDevicesUseCase> getDevicesUseCaseProvider, javax.inject.Provider<RevokeDeviceUseCase> revokeDeviceUseCaseProvider,
      javax.inject.Provider<GetDeviceIdUseCase> getDeviceIdUseCaseProvider,
      javax.inject.Provider<GetGeneratedKeysUseCase> getGeneratedKeysUseCaseProvider) {
    this.enrollCatalogDeviceUseCaseProvider = enrollCatalogDeviceUseCaseProvider;
    this.getDevicesUseCaseProvider = getDevicesUseCaseProvider;
    this.revokeDeviceUseCaseProvider = revokeDeviceUseCaseProvider;
    this.getDeviceIdUseCaseProvider = getDeviceIdUseCaseProvider;
    this.getGeneratedKeysUseCaseProvider = getGeneratedKeysUseCaseProvider;
  }

  public static SummaryFactory create(javax.inject.Provider<EnrollCatalogDeviceUseCase> enrollCatalogDeviceUseCaseProvider,
      javax.inject.Provider<GetDevicesUseCase> getDevicesUseCaseProvider, javax.inject.Provider<RevokeDeviceUseCase> revokeDeviceUseCaseProvider,
      javax.inject.Provider<GetDeviceIdUseCase> getDeviceIdUseCaseProvider,
      javax.inject.Provider<GetGeneratedKeysUseCase> getGeneratedKeysUseCaseProvider) {
    return new SummaryFactory(enrollCatalogDeviceUseCaseProvider, getDevicesUseCaseProvider, revokeDeviceUseCaseProvider, getDeviceIdUseCaseProvider, getGeneratedKeysUseCaseProvider);
  }

  public static ProcessEnrollmentUseCase newInstance(
      EnrollCatalogDeviceUseCase enrollCatalogDeviceUseCase, GetDevicesUseCase getDevicesUseCase,
      RevokeDeviceUseCase revokeDeviceUseCase, GetDeviceIdUseCase getDeviceIdUseCase,
      GetGeneratedKeysUseCase getGeneratedKeysUseCase) {
    return new ProcessEnrollmentUseCase(enrollCatalogDeviceUseCase, getDevicesUseCase, revokeDeviceUseCase, getDeviceIdUseCase, getGeneratedKeysUseCase);
  }

  /**
   * Each of the five input types is built by its factory here from an AuthRepository, so one get()
   * may request a repository several times; whether those requests return the same object depends
   * on the provider bindings.
   */
  @Override
  public ProcessEnrollmentUseCase get() {
    return newInstance(enrollCatalogDeviceUseCaseProvider.get(), getDevicesUseCaseProvider.get(), revokeDeviceUseCaseProvider.get(), getDeviceIdUseCaseProvider.get(), getGeneratedKeysUseCaseProvider.get());
  }
}
