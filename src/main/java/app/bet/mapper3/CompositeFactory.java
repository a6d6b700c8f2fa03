/*
 * Creates BetRecapModelMapper objects for injection from seven dependencies: option, recap and
 * grid mappers, a common-grid converter, two game feature checkers and a loto-tracking use case.
 * Each supplier is stored unresolved and read once per get() call. get() feeds the values to the
 * static create method, so every call builds a fresh mapper. Callers that already hold the
 * dependencies can call create directly, and of is a static shortcut for the constructor.
 */
package app.bet.mapper3;

import app.betinfo.IsLotoTrackingEnabledUseCase;

import app.bet.grid3.BetOptionMapper;

import app.bet.mapping.CommonBetGridToBetGridMapper;

import games.featureflags.GrandLotoFeatureChecker;

import games.featureflags.KenoFeatureChecker;

import app.bet.recap2.BetRecapGridMapper;

import javax.inject.Provider;

import java.util.function.Supplier;

public final class CompositeFactory implements Provider<BetRecapModelMapper> {
    /**
     * The seven suppliers follow the order of create's parameters. Adding a dependency means
     * changing the constructor, of, get and create together so that the positions still line up.
     */
    private final Supplier<BetOptionMapper> dataProvider;
    private final Supplier<BetRecapMapper> entryProvider;
    private final Supplier<BetRecapGridMapper> signatureProvider;
    private final Supplier<CommonBetGridToBetGridMapper> configProvider;
    private final Supplier<GrandLotoFeatureChecker> settingsProvider;
    private final Supplier<KenoFeatureChecker> optionsProvider;
    private final Supplier<IsLotoTrackingEnabledUseCase> mapperProvider;

    public CompositeFactory(Supplier<BetOptionMapper> dataProvider, Supplier<BetRecapMapper> entryProvider, Supplier<BetRecapGridMapper> signatureProvider, Supplier<CommonBetGridToBetGridMapper> configProvider, Supplier<GrandLotoFeatureChecker> settingsProvider, Supplier<KenoFeatureChecker> optionsProvider, Supplier<IsLotoTrackingEnabledUseCase> mapperProvider) {
        this.dataProvider = dataProvider;
        this.entryProvider = entryProvider;
        this.signatureProvider = signatureProvider;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.optionsProvider = optionsProvider;
        this.mapperProvider = mapperProvider;
    }

    public static CompositeFactory of(Supplier<BetOptionMapper> dataProvider, Supplier<BetRecapMapper> entryProvider, Supplier<BetRecapGridMapper> signatureProvider, Supplier<CommonBetGridToBetGridMapper> configProvider, Supplier<GrandLotoFeatureChecker> settingsProvider, Supplier<KenoFeatureChecker> optionsProvider, Supplier<IsLotoTrackingEnabledUseCase> mapperProvider) {
        return new CompositeFactory(dataProvider, entryProvider, signatureProvider, configProvider, settingsProvider, optionsProvider, mapperProvider);
    }

    @Override
    public BetRecapModelMapper get() {
        // Suppliers are invoked left to right. If one throws, the ones after it are not called and
        // no mapper is made.
        return create(this.dataProvider.get(), this.entryProvider.get(), this.signatureProvider.get(), this.configProvider.get(), this.settingsProvider.get(), this.optionsProvider.get(), this.mapperProvider.get());
    }

    public static BetRecapModelMapper create(BetOptionMapper betOptionMapper, BetRecapMapper betRecapMapper, BetRecapGridMapper betRecapGridMapper, CommonBetGridToBetGridMapper commonBetGridToBetGridMapper, GrandLotoFeatureChecker grandLotoFeatureChecker, KenoFeatureChecker kenoFeatureChecker, IsLotoTrackingEnabledUseCase isLotoTrackingEnabledUseCase) {
        return new BetRecapModelMapper(betOptionMapper, betRecapMapper, betRecapGridMapper, commonBetGridToBetGridMapper, grandLotoFeatureChecker, kenoFeatureChecker, isLotoTrackingEnabledUseCase);
    }
}
