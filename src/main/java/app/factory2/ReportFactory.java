/*
 * Produces GetSignatureUseCase objects from four inputs: a ProcessEnrollmentUseCase, a
 * CatalogRepository, a PulseCountDownUseCase and an AuthRepository. get() pulls one value from
 * each provider and passes them to newInstance(), which calls the constructor in the same order,
 * so each call builds a new use case. ProcessEnrollmentUseCase is the type SummaryFactory builds
 * from five device and key use cases, so if that provider is backed by SummaryFactory, one get()
 * here resolves a whole chain of factories.
 */
package app.factory2;

import app.auth.AuthRepository;
import app.catalog.CatalogRepository;
import app.util.PulseCountDownUseCase;
import dagger.internal.Factory;

public final class ReportFactory implements Factory<GetSignatureUseCase> {
  private final javax.inject.Provider<ProcessEnrollmentUseCase> processEnrollmentUseCaseProvider;

  private final javax.inject.Provider<CatalogRepository> catalogRepositoryProvider;

  private final javax.inject.Provider<PulseCountDownUseCase> pulseCountDownUseCaseProvider;

  private final javax.inject.Provider<AuthRepository> authRepositoryProvider;

  public ReportFactory(javax.inject.Provider<ProcessEnrollmentUseCase> processEnrollmentUseCaseProvider,
      javax.inject.Provider<CatalogRepository> catalogRepositoryProvider, javax.inject.Provider<PulseCountDownUseCase> pulseCountDownUseCaseProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider) {
    this.processEnrollmentUseCaseProvider = processEnrollmentUseCaseProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.pulseCountDownUseCaseProvider = pulseCountDownUseCaseProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static ReportFactory create(javax.inject.Provider<ProcessEnrollmentUseCase> processEnrollmentUseCaseProvider,
      javax.inject.Provider<CatalogRepository> catalogRepositoryProvider, javax.inject.Provider<PulseCountDownUseCase> pulseCountDownUseCaseProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider) {
    return new ReportFactory(processEnrollmentUseCaseProvider, catalogRepositoryProvider, pulseCountDownUseCaseProvider, authRepositoryProvider);
  }

  public static GetSignatureUseCase newInstance(ProcessEnrollmentUseCase processEnrollmentUseCase,
      CatalogRepository catalogRepository, PulseCountDownUseCase pulseCountDownUseCase,
      AuthRepository authRepository) {
    return new GetSignatureUseCase(processEnrollmentUseCase, catalogRepository, pulseCountDownUseCase, authRepository);
  }

  /**
   * Providers are resolved in declaration order, enrollment first; a failure in any lookup aborts
   * before GetSignatureUseCase is constructed, leaving no partly built object.
   */
  @Override
  public GetSignatureUseCase get() {
    return newInstance(processEnrollmentUseCaseProvider.get(), catalogRepositoryProvider.get(), pulseCountDownUseCaseProvider.get(), authRepositoryProvider.get());
  }
}
