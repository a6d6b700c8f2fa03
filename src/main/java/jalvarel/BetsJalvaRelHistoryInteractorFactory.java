/*
 * Dagger factory that builds a KNBetsJalvaRelHistoryInteractor from the KNDIModuleProtocol its
 * provider returns. Each get asks the provider again and creates a new interactor, so nothing is
 * cached here; create only wraps the provider.
 */
package jalvarel;

import fr.taltanix.appfdj.common.bets.history.interactor.KNBetsJalvaRelHistoryInteractor;
import fr.taltanix.appfdj.common.di.KNDIModuleProtocol;

public final class BetsJalvaRelHistoryInteractorFactory implements dagger.internal.Factory<KNBetsJalvaRelHistoryInteractor> {
  private final javax.inject.Provider<KNDIModuleProtocol> moduleProvider;

  public BetsJalvaRelHistoryInteractorFactory(javax.inject.Provider<KNDIModuleProtocol> moduleProvider) {
    this.moduleProvider = moduleProvider;
  }

  @Override
  public KNBetsJalvaRelHistoryInteractor get() {
    // The module is fetched on every call, so whatever scoping the provider has decides which
    // module is used.
    return provideInteractor(moduleProvider.get());
  }

  public static BetsJalvaRelHistoryInteractorFactory create(javax.inject.Provider<KNDIModuleProtocol> moduleProvider) {
    return new BetsJalvaRelHistoryInteractorFactory(moduleProvider);
  }

  /**
   * This static path needs no factory instance. Creation is delegated to
   * JalvaRelHistoryInteractorFactory.INSTANCE.
   */
  public static KNBetsJalvaRelHistoryInteractor provideInteractor(KNDIModuleProtocol moduleProtocol) {
    // checkNotNullFromProvides throws NullPointerException if createHistoryInteractor returns
    // null, so callers never receive null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(JalvaRelHistoryInteractorFactory.INSTANCE.createHistoryInteractor(moduleProtocol));
  }
}
