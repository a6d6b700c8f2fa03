/*
 * Produces JackpotBannerMapper objects for injection from six suppliers: an Android Context, a
 * current-date use case, a loto feature gate, an animation threshold provider, and two text
 * factories for jackpot labels and winner descriptions. Nothing is resolved at construction. get()
 * asks each supplier once and forwards the results to the static create, so every call gives a
 * distinct mapper. create can also be called directly when the dependencies are at hand.
 */
package app.bet.mapper3;

import android.content.Context;

import app.util.GetCurrentDateUseCase;

import app.game.config.LotoFeatureGate;

import app.game.config.AnimationThresholdProvider;

import app.draw.text.JackpotLabelFactory;

import app.draw.text.WinnerDescriptionFactory;

import javax.inject.Provider;

import java.util.function.Supplier;

public final class ContextDependencyFactory implements Provider<JackpotBannerMapper> {
    /**
     * All six suppliers are held in create's parameter order. Changing a dependency means updating
     * the constructor, of, get and create together so the positions still match.
     */
    private final Supplier<Context> contextProvider;
    private final Supplier<GetCurrentDateUseCase> clientProvider;
    private final Supplier<LotoFeatureGate> requestProvider;
    private final Supplier<AnimationThresholdProvider> responseProvider;
    private final Supplier<JackpotLabelFactory> cacheProvider;
    private final Supplier<WinnerDescriptionFactory> headerProvider;

    public ContextDependencyFactory(Supplier<Context> contextProvider, Supplier<GetCurrentDateUseCase> clientProvider, Supplier<LotoFeatureGate> requestProvider, Supplier<AnimationThresholdProvider> responseProvider, Supplier<JackpotLabelFactory> cacheProvider, Supplier<WinnerDescriptionFactory> headerProvider) {
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
        this.requestProvider = requestProvider;
        this.responseProvider = responseProvider;
        this.cacheProvider = cacheProvider;
        this.headerProvider = headerProvider;
    }

    public static ContextDependencyFactory of(Supplier<Context> contextProvider, Supplier<GetCurrentDateUseCase> clientProvider, Supplier<LotoFeatureGate> requestProvider, Supplier<AnimationThresholdProvider> responseProvider, Supplier<JackpotLabelFactory> cacheProvider, Supplier<WinnerDescriptionFactory> headerProvider) {
        return new ContextDependencyFactory(contextProvider, clientProvider, requestProvider, responseProvider, cacheProvider, headerProvider);
    }

    @Override
    public JackpotBannerMapper get() {
        // A supplier that throws stops the chain here, and the suppliers after it are not called.
        return create(this.contextProvider.get(), this.clientProvider.get(), this.requestProvider.get(), this.responseProvider.get(), this.cacheProvider.get(), this.headerProvider.get());
    }

    public static JackpotBannerMapper create(Context context, GetCurrentDateUseCase getCurrentDateUseCase, LotoFeatureGate lotoFeatureGate, AnimationThresholdProvider animationThresholdProvider, JackpotLabelFactory jackpotLabelFactory, WinnerDescriptionFactory winnerDescriptionFactory) {
        return new JackpotBannerMapper(context, getCurrentDateUseCase, lotoFeatureGate, animationThresholdProvider, jackpotLabelFactory, winnerDescriptionFactory);
    }
}
