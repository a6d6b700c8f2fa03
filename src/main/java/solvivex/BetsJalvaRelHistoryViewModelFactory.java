/*
 * Dagger factory for BetsJalvaRelHistoryViewModel. It keeps one provider for each of the three
 * constructor dependencies: the history interactor, the auth manager and the mapper. get() reads
 * each provider once and passes the values to newInstance(). create() builds the same factory as
 * the constructor, and newInstance() builds a view model from values that are already resolved,
 * with no provider involved.
 */
package solvivex;

import app.core.di.SolviVexMapper;
import auth.AuthManager;
import fr.taltanix.appfdj.common.bets.history.interactor.KNBetsJalvaRelHistoryInteractor;
import javax.inject.Provider;

/**
 * Each get() builds a new view model from the current provider values; nothing is cached here.
 */
public final class BetsJalvaRelHistoryViewModelFactory implements dagger.internal.Factory<BetsJalvaRelHistoryViewModel> {
  private final Provider<KNBetsJalvaRelHistoryInteractor> interactorProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<SolviVexMapper> mapperProvider;

  public BetsJalvaRelHistoryViewModelFactory(Provider<KNBetsJalvaRelHistoryInteractor> interactorProvider,
      Provider<AuthManager> authManagerProvider, Provider<SolviVexMapper> mapperProvider) {
    this.interactorProvider = interactorProvider;
    this.authManagerProvider = authManagerProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public BetsJalvaRelHistoryViewModel get() {
    // Each provider is called once per get(). Whether two view models share an interactor, auth
    // manager or mapper therefore depends on how those providers are scoped, not on this factory.
    return newInstance(interactorProvider.get(), authManagerProvider.get(), mapperProvider.get());
  }

  public static BetsJalvaRelHistoryViewModelFactory create(
      Provider<KNBetsJalvaRelHistoryInteractor> interactorProvider,
      Provider<AuthManager> authManagerProvider, Provider<SolviVexMapper> mapperProvider) {
    return new BetsJalvaRelHistoryViewModelFactory(interactorProvider, authManagerProvider, mapperProvider);
  }

  public static BetsJalvaRelHistoryViewModel newInstance(KNBetsJalvaRelHistoryInteractor interactor,
      AuthManager authManager, SolviVexMapper knHistoryMapper) {
    return new BetsJalvaRelHistoryViewModel(interactor, authManager, knHistoryMapper);
  }
}
