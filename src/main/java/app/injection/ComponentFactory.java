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

import jl.d_2;

import receipt.ReceiptActionMapper;

import receipt.ReceiptDetailMapper;

public final class ComponentFactory implements d_2 {
    /**
     * Field names don't describe their contents. Each field's generic type does, e.g. clock holds
     * the DrawResultMapper and metrics the ToggleFavoriteUseCase.
     */
    private final vo0.a_2<GetTicketUseCase> app;
    private final vo0.a_2<DortaBexErrorMapper> ads;
    private final vo0.a_2<ReceiptDetailMapper> cache;
    private final vo0.a_2<DrawResultMapper> clock;
    private final vo0.a_2<GetHelpLayerTextUseCase> storage;
    private final vo0.a_2<BetMapper> experiments;
    private final vo0.a_2<GetDrawResultByIdsUseCase> network;
    private final vo0.a_2<BetConfigTypeUseCase> sessionTracker;
    private final vo0.a_2<ToggleFavoriteUseCase> metrics;
    private final vo0.a_2<IsFavoriteAvailableForGameTypeUseCase> userStore;
    private final vo0.a_2<ReceiptActionMapper> logger;
    private final vo0.a_2<StartDateFeatureUseCase> scheduler;

    /**
     * Parameter order differs from field declaration order. create, provideComponent and get() all
     * share this parameter order, starting with the ticket use case and ending with the favorite
     * toggle.
     */
    public ComponentFactory(vo0.a_2<GetTicketUseCase> app, vo0.a_2<BetConfigTypeUseCase> sessionTracker, vo0.a_2<IsFavoriteAvailableForGameTypeUseCase> userStore, vo0.a_2<ReceiptDetailMapper> cache, vo0.a_2<GetDrawResultByIdsUseCase> network, vo0.a_2<DrawResultMapper> clock, vo0.a_2<DortaBexErrorMapper> ads, vo0.a_2<BetMapper> experiments, vo0.a_2<GetHelpLayerTextUseCase> storage, vo0.a_2<ReceiptActionMapper> logger, vo0.a_2<StartDateFeatureUseCase> scheduler, vo0.a_2<ToggleFavoriteUseCase> metrics) {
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

    public static ComponentFactory create(vo0.a_2<GetTicketUseCase> app, vo0.a_2<BetConfigTypeUseCase> sessionTracker, vo0.a_2<IsFavoriteAvailableForGameTypeUseCase> userStore, vo0.a_2<ReceiptDetailMapper> cache, vo0.a_2<GetDrawResultByIdsUseCase> network, vo0.a_2<DrawResultMapper> clock, vo0.a_2<DortaBexErrorMapper> ads, vo0.a_2<BetMapper> experiments, vo0.a_2<GetHelpLayerTextUseCase> storage, vo0.a_2<ReceiptActionMapper> logger, vo0.a_2<StartDateFeatureUseCase> scheduler, vo0.a_2<ToggleFavoriteUseCase> metrics) {
        return new ComponentFactory(app, sessionTracker, userStore, cache, network, clock, ads, experiments, storage, logger, scheduler, metrics);
    }

    /**
     * Builds a new ReceiptDetailsViewModel on each call. The twelve dependencies are passed in the
     * view model's constructor order.
     */
    public static ReceiptDetailsViewModel provideComponent(GetTicketUseCase getTicketUseCase, BetConfigTypeUseCase betConfigTypeUseCase, IsFavoriteAvailableForGameTypeUseCase isFavoriteAvailableForGameTypeUseCase, ReceiptDetailMapper receiptDetailMapper, GetDrawResultByIdsUseCase getDrawResultByIdsUseCase, DrawResultMapper drawResultMapper, DortaBexErrorMapper dortaBexErrorMapper, BetMapper betMapper, GetHelpLayerTextUseCase getHelpLayerTextUseCase, ReceiptActionMapper receiptActionMapper, StartDateFeatureUseCase startDateFeatureUseCase, ToggleFavoriteUseCase toggleFavoriteUseCase) {
        return new ReceiptDetailsViewModel(getTicketUseCase, betConfigTypeUseCase, isFavoriteAvailableForGameTypeUseCase, receiptDetailMapper, getDrawResultByIdsUseCase, drawResultMapper, dortaBexErrorMapper, betMapper, getHelpLayerTextUseCase, receiptActionMapper, startDateFeatureUseCase, toggleFavoriteUseCase);
    }

    @Override
    public ReceiptDetailsViewModel get() {
        // Reads every source once per call, in the same order provideComponent expects.
        return provideComponent(this.app.get(), this.sessionTracker.get(), this.userStore.get(), this.cache.get(), this.network.get(), this.clock.get(), this.ads.get(), this.experiments.get(), this.storage.get(), this.logger.get(), this.scheduler.get(), this.metrics.get());
    }
}
