package app.factory2;

import dagger.internal.Factory;

/**
 * Gathers five use cases into a ProcessEnrollmentUseCase; every get() builds a new one.
 */
public final class SummaryFactory implements Factory<ProcessEnrollmentUseCase> {
  private final vo0.a_2<EnrollCatalogDeviceUseCase> enrollCatalogDeviceUseCaseProvider;

  private final vo0.a_2<GetDevicesUseCase> getDevicesUseCaseProvider;

  private final vo0.a_2<RevokeDeviceUseCase> revokeDeviceUseCaseProvider;

  private final vo0.a_2<GetDeviceIdUseCase> getDeviceIdUseCaseProvider;

  private final vo0.a_2<GetGeneratedKeysUseCase> getGeneratedKeysUseCaseProvider;

  public SummaryFactory(vo0.a_2<EnrollCatalogDeviceUseCase> enrollCatalogDeviceUseCaseProvider,
      vo0.a_2<GetDevicesUseCase> getDevicesUseCaseProvider, vo0.a_2<RevokeDeviceUseCase> revokeDeviceUseCaseProvider,
      vo0.a_2<GetDeviceIdUseCase> getDeviceIdUseCaseProvider,
      vo0.a_2<GetGeneratedKeysUseCase> getGeneratedKeysUseCaseProvider) {
    this.enrollCatalogDeviceUseCaseProvider = enrollCatalogDeviceUseCaseProvider;
    this.getDevicesUseCaseProvider = getDevicesUseCaseProvider;
    this.revokeDeviceUseCaseProvider = revokeDeviceUseCaseProvider;
    this.getDeviceIdUseCaseProvider = getDeviceIdUseCaseProvider;
    this.getGeneratedKeysUseCaseProvider = getGeneratedKeysUseCaseProvider;
  }

  public static SummaryFactory create(vo0.a_2<EnrollCatalogDeviceUseCase> enrollCatalogDeviceUseCaseProvider,
      vo0.a_2<GetDevicesUseCase> getDevicesUseCaseProvider, vo0.a_2<RevokeDeviceUseCase> revokeDeviceUseCaseProvider,
      vo0.a_2<GetDeviceIdUseCase> getDeviceIdUseCaseProvider,
      vo0.a_2<GetGeneratedKeysUseCase> getGeneratedKeysUseCaseProvider) {
    return new SummaryFactory(enrollCatalogDeviceUseCaseProvider, getDevicesUseCaseProvider, revokeDeviceUseCaseProvider, getDeviceIdUseCaseProvider, getGeneratedKeysUseCaseProvider);
  }

  /**
   * Arguments follow the ProcessEnrollmentUseCase constructor order; all five types differ, so a
   * swapped pair fails to compile instead of binding wrongly.
   */
  public static ProcessEnrollmentUseCase newInstance(
      EnrollCatalogDeviceUseCase enrollCatalogDeviceUseCase, GetDevicesUseCase getDevicesUseCase,
      RevokeDeviceUseCase revokeDeviceUseCase, GetDeviceIdUseCase getDeviceIdUseCase,
      GetGeneratedKeysUseCase getGeneratedKeysUseCase) {
    return new ProcessEnrollmentUseCase(enrollCatalogDeviceUseCase, getDevicesUseCase, revokeDeviceUseCase, getDeviceIdUseCase, getGeneratedKeysUseCase);
  }

  @Override
  public ProcessEnrollmentUseCase get() {
    // All five dependencies are obtained in declaration order at each call, before the use case is
    // built.
    return newInstance(enrollCatalogDeviceUseCaseProvider.get(), getDevicesUseCaseProvider.get(), revokeDeviceUseCaseProvider.get(), getDeviceIdUseCaseProvider.get(), getGeneratedKeysUseCaseProvider.get());
  }
}
