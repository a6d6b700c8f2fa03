/*
 * Dagger factory for GamesHomeViewModel that holds fifteen providers, one per constructor
 * argument. The constructor and create only store them. get resolves every provider in turn and
 * forwards the results to provideServiceBundle, which calls the view model constructor in the same
 * order. Only that order links a field to a constructor slot, so the parameter lists, the fields
 * and both forwarding calls must change together.
 */
package app.di3;

import app.betinfo.GetBetValueTwoUseCase;
import app.betinfo.GetBetValueUseCase;
import app.feature.di.HomeTrackingActions;
import app.feature.di.UserInfoBannerMapper;
import app.catalog.GameReferenceAccessor;
import app.game.config.IsJDOMEnabledUseCase;
import app.home.usecase.DismissClosedCardUseCase;
import app.home.usecase.GetUserPromotionOrCertificationUseCase;
import app.registration.HasBeenRegisteredUseCase;
import app.registration.RegistrationStatusUseCase;
import app.slices.SlicesViewModelDelegate;
import app.usecases.GetRegistrationPageUseCase;
import app.usecases.GetObteVikAmountUseCase;
import app.variation.usecase.TraceVariationClickUseCase;
import app.variation.usecase.TraceVariationImpressionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceBundleProvider implements Factory<GamesHomeViewModel> {
  /**
   * Field names do not follow their types: session holds HomeTrackingActions and retrofit holds
   * GetObteVikAmountUseCase. Read the generic type to know what each provider supplies.
   */
  private final Provider<HomeTrackingActions> session;

  private final Provider<GetRegistrationPageUseCase> client;

  private final Provider<GetObteVikAmountUseCase> retrofit;

  private final Provider<GetBetValueUseCase> cookies;

  private final Provider<GetBetValueTwoUseCase> cookieStore;

  private final Provider<GameReferenceAccessor> apiService;

  private final Provider<SlicesViewModelDelegate> converter;

  private final Provider<GetUserPromotionOrCertificationUseCase> interceptor;

  private final Provider<RegistrationStatusUseCase> repository;

  private final Provider<HasBeenRegisteredUseCase> dataSource;

  private final Provider<TraceVariationImpressionUseCase> analytics;

  private final Provider<TraceVariationClickUseCase> tracker;

  private final Provider<UserInfoBannerMapper> settings;

  private final Provider<DismissClosedCardUseCase> preferences;

  private final Provider<IsJDOMEnabledUseCase> config;

  /**
   * Stores the providers without calling them, so building this factory creates no dependency.
   * Resolution waits until get.
   */
  public ServiceBundleProvider(Provider<HomeTrackingActions> session,
      Provider<GetRegistrationPageUseCase> client, Provider<GetObteVikAmountUseCase> retrofit,
      Provider<GetBetValueUseCase> cookies, Provider<GetBetValueTwoUseCase> cookieStore,
      Provider<GameReferenceAccessor> apiService, Provider<SlicesViewModelDelegate> converter,
      Provider<GetUserPromotionOrCertificationUseCase> interceptor,
      Provider<RegistrationStatusUseCase> repository, Provider<HasBeenRegisteredUseCase> dataSource,
      Provider<TraceVariationImpressionUseCase> analytics,
      Provider<TraceVariationClickUseCase> tracker, Provider<UserInfoBannerMapper> settings,
      Provider<DismissClosedCardUseCase> preferences, Provider<IsJDOMEnabledUseCase> config) {
    this.session = session;
    this.client = client;
    this.retrofit = retrofit;
    this.cookies = cookies;
    this.cookieStore = cookieStore;
    this.apiService = apiService;
    this.converter = converter;
    this.interceptor = interceptor;
    this.repository = repository;
    this.dataSource = dataSource;
    this.analytics = analytics;
    this.tracker = tracker;
    this.settings = settings;
    this.preferences = preferences;
    this.config = config;
  }

  @Override
  public GamesHomeViewModel get() {
    // Calls get on all fifteen providers left to right on every invocation, so a new
    // GamesHomeViewModel is built each time and any reuse depends on the providers themselves. An
    // exception from one provider stops the chain before the later providers are resolved.
    return provideServiceBundle(session.get(), client.get(), retrofit.get(), cookies.get(), cookieStore.get(), apiService.get(), converter.get(), interceptor.get(), repository.get(), dataSource.get(), analytics.get(), tracker.get(), settings.get(), preferences.get(), config.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same fifteen providers in the
   * same order.
   */
  public static ServiceBundleProvider create(Provider<HomeTrackingActions> session,
      Provider<GetRegistrationPageUseCase> client, Provider<GetObteVikAmountUseCase> retrofit,
      Provider<GetBetValueUseCase> cookies, Provider<GetBetValueTwoUseCase> cookieStore,
      Provider<GameReferenceAccessor> apiService, Provider<SlicesViewModelDelegate> converter,
      Provider<GetUserPromotionOrCertificationUseCase> interceptor,
      Provider<RegistrationStatusUseCase> repository, Provider<HasBeenRegisteredUseCase> dataSource,
      Provider<TraceVariationImpressionUseCase> analytics,
      Provider<TraceVariationClickUseCase> tracker, Provider<UserInfoBannerMapper> settings,
      Provider<DismissClosedCardUseCase> preferences, Provider<IsJDOMEnabledUseCase> config) {
    return new ServiceBundleProvider(session, client, retrofit, cookies, cookieStore, apiService, converter, interceptor, repository, dataSource, analytics, tracker, settings, preferences, config);
  }

  /**
   * Builds the view model directly from already resolved values, so it can be used without
   * providers. Position, not name, decides the constructor slot: the eighth argument, a
   * GetUserPromotionOrCertificationUseCase named interceptor, goes to the eighth constructor
   * parameter.
   */
  public static GamesHomeViewModel provideServiceBundle(HomeTrackingActions session,
      GetRegistrationPageUseCase client, GetObteVikAmountUseCase retrofit, GetBetValueUseCase cookies,
      GetBetValueTwoUseCase cookieStore, GameReferenceAccessor apiService, SlicesViewModelDelegate converter,
      GetUserPromotionOrCertificationUseCase interceptor, RegistrationStatusUseCase repository,
      HasBeenRegisteredUseCase dataSource, TraceVariationImpressionUseCase analytics,
      TraceVariationClickUseCase tracker, UserInfoBannerMapper settings,
      DismissClosedCardUseCase preferences, IsJDOMEnabledUseCase config) {
    // No argument is checked here, so what happens on null is decided by the view model
    // constructor.
    return new GamesHomeViewModel(session, client, retrofit, cookies, cookieStore, apiService, converter, interceptor, repository, dataSource, analytics, tracker, settings, preferences, config);
  }
}
