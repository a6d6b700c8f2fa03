/*
 * Constructs a ReceiptDetailsViewModel from twelve injected use cases and mappers. The constructor
 * stores one provider per dependency. get() resolves all twelve on every call and passes them
 * through the static provideComponent, which calls the view model constructor directly, with no
 * module and no null check. Each get() therefore yields a new view model built from fresh provider
 * lookups. Code that already holds the twelve values can call provideComponent on its own.
 */
package app.injection;

import app.betinfo.GetTicketUseCase;

import app.betinfo.GetHelpLayerTextUseCase;

import app.bet.grid3.DrawResultMapper;

import app.dortabex.DortaBexErrorMapper;

import app.bet.mapping.BetMapper;

import app.draw.usecase.GetDrawResultByIdsUseCase;

import app.feature.StartDateFeatureUseCase;

import bet.config.BetConfigTypeUseCase;

import bet.favorite.usecase.IsFavoriteAvailableForGameTypeUseCase;

import bet.favorite.usecase.ToggleFavoriteUseCase;

import dagger.internal.Factory;

import receipt.ReceiptActionMapper;

import receipt.ReceiptDetailMapper;

public final class ComponentFactory implements Factory {
    /**
     * Field names don't follow their types: app holds GetTicketUseCase, ads the error mapper,
     * cache the receipt detail mapper, clock the draw result mapper, storage the help layer text
     * use case, experiments the BetMapper, network the draw-result-by-ids use case, sessionTracker
     * the bet config type use case, metrics the toggle use case, userStore the favorite
     * availability use case, logger the receipt action mapper and scheduler the start date use
     * case.
     */
    private final javax.inject.Provider<GetTicketUseCase> app;
    private final javax.inject.Provider<DortaBexErrorMapper> ads;
    private final javax.inject.Provider<ReceiptDetailMapper> cache;
    private final javax.inject.Provider<DrawResultMapper> clock;
    private final javax.inject.Provider<GetHelpLayerTextUseCase> storage;
    private final javax.inject.Provider<BetMapper> experiments;
    private final javax.inject.Provider<GetDrawResultByIdsUseCase> network;
    private final javax.inject.Provider<BetConfigTypeUseCase> sessionTracker;
    private final javax.inject.Provider<ToggleFavoriteUseCase> metrics;
    private final javax.inject.Provider<IsFavoriteAvailableForGameTypeUseCase> userStore;
    private final javax.inject.Provider<ReceiptActionMapper> logger;
    private final javax.inject.Provider<StartDateFeatureUseCase> scheduler;

    /**
     * Parameters come in the view model constructor's order, which differs from the field
     * declaration order. create, get and provideComponent all keep this same order.
     */
    public ComponentFactory(javax.inject.Provider<GetTicketUseCase> app, javax.inject.Provider<BetConfigTypeUseCase> sessionTracker, javax.inject.Provider<IsFavoriteAvailableForGameTypeUseCase> userStore, javax.inject.Provider<ReceiptDetailMapper> cache, javax.inject.Provider<GetDrawResultByIdsUseCase> network, javax.inject.Provider<DrawResultMapper> clock, javax.inject.Provider<DortaBexErrorMapper> ads, javax.inject.Provider<BetMapper> experiments, javax.inject.Provider<GetHelpLayerTextUseCase> storage, javax.inject.Provider<ReceiptActionMapper> logger, javax.inject.Provider<StartDateFeatureUseCase> scheduler, javax.inject.Provider<ToggleFavoriteUseCase> metrics) {
        this.app = app;
        this.sessionTracker = sessionTracker;
        this.userStore = userStore;
        this.cache = cache;
        this.network = network;
        this.clock = clock;
        this.ads = ads;
        this.experiments = experiments;
        this.storage = storage;
        this.logger = logger;
        this.scheduler = scheduler;
        this.metrics = metrics;
    }

    public static ComponentFactory create(javax.inject.Provider<GetTicketUseCase> app, javax.inject.Provider<BetConfigTypeUseCase> sessionTracker, javax.inject.Provider<IsFavoriteAvailableForGameTypeUseCase> userStore, javax.inject.Provider<ReceiptDetailMapper> cache, javax.inject.Provider<GetDrawResultByIdsUseCase> network, javax.inject.Provider<DrawResultMapper> clock, javax.inject.Provider<DortaBexErrorMapper> ads, javax.inject.Provider<BetMapper> experiments, javax.inject.Provider<GetHelpLayerTextUseCase> storage, javax.inject.Provider<ReceiptActionMapper> logger, javax.inject.Provider<StartDateFeatureUseCase> scheduler, javax.inject.Provider<ToggleFavoriteUseCase> metrics) {
        return new ComponentFactory(app, sessionTracker, userStore, cache, network, clock, ads, experiments, storage, logger, scheduler, metrics);
    }

    public static ReceiptDetailsViewModel provideComponent(GetTicketUseCase getTicketUseCase, BetConfigTypeUseCase betConfigTypeUseCase, IsFavoriteAvailableForGameTypeUseCase isFavoriteAvailableForGameTypeUseCase, ReceiptDetailMapper receiptDetailMapper, GetDrawResultByIdsUseCase getDrawResultByIdsUseCase, DrawResultMapper drawResultMapper, DortaBexErrorMapper dortaBexErrorMapper, BetMapper betMapper, GetHelpLayerTextUseCase getHelpLayerTextUseCase, ReceiptActionMapper receiptActionMapper, StartDateFeatureUseCase startDateFeatureUseCase, ToggleFavoriteUseCase toggleFavoriteUseCase) {
        return new ReceiptDetailsViewModel(getTicketUseCase, betConfigTypeUseCase, isFavoriteAvailableForGameTypeUseCase, receiptDetailMapper, getDrawResultByIdsUseCase, drawResultMapper, dortaBexErrorMapper, betMapper, getHelpLayerTextUseCase, receiptActionMapper, startDateFeatureUseCase, toggleFavoriteUseCase);
    }

    @Override
    public ReceiptDetailsViewModel get() {
        // Providers are resolved left to right in constructor order, ending with metrics. All
        // twelve types differ, so swapping two arguments fails to compile. If a provider throws,
        // the providers after it are not called.
        return provideComponent(this.app.get(), this.sessionTracker.get(), this.userStore.get(), this.cache.get(), this.network.get(), this.clock.get(), this.ads.get(), this.experiments.get(), this.storage.get(), this.logger.get(), this.scheduler.get(), this.metrics.get());
    }
}
