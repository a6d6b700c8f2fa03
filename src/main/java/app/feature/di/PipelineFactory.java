/*
 * Builds UserInfoBannerMapper objects from four dependencies: countdown, certification-card and
 * promotion mappers plus a closed-card-list use case. get() resolves each supplier once, in
 * create's parameter order, and create passes the results to the UserInfoBannerMapper constructor,
 * so each call returns a new mapper. of and create are static entry points for building the
 * factory or the mapper without calling get().
 */
package app.feature.di;

import countdown.mapper.CountdownMapper;

import app.certification.card2.CertificationCardMapper;

import app.promotion.mapper.PromotionMapper;

import app.home.usecase.GetClosedCardListUseCase;

import javax.inject.Provider;

import java.util.function.Supplier;

public final class PipelineFactory implements Provider<UserInfoBannerMapper> {
    /**
     * The suppliers are stored unresolved. A dependency that fails to build only surfaces when
     * get() is called, not when this factory is created.
     */
    private final Supplier<CountdownMapper> configProvider;
    private final Supplier<CertificationCardMapper> clientProvider;
    private final Supplier<PromotionMapper> serviceProvider;
    private final Supplier<GetClosedCardListUseCase> parserProvider;

    public PipelineFactory(Supplier<CountdownMapper> configProvider, Supplier<CertificationCardMapper> clientProvider, Supplier<PromotionMapper> serviceProvider, Supplier<GetClosedCardListUseCase> parserProvider) {
        this.configProvider = configProvider;
        this.clientProvider = clientProvider;
        this.serviceProvider = serviceProvider;
        this.parserProvider = parserProvider;
    }

    public static PipelineFactory of(Supplier<CountdownMapper> configProvider, Supplier<CertificationCardMapper> clientProvider, Supplier<PromotionMapper> serviceProvider, Supplier<GetClosedCardListUseCase> parserProvider) {
        return new PipelineFactory(configProvider, clientProvider, serviceProvider, parserProvider);
    }

    public static UserInfoBannerMapper create(CountdownMapper countdownMapper, CertificationCardMapper certificationCardMapper, PromotionMapper promotionMapper, GetClosedCardListUseCase getClosedCardListUseCase) {
        return new UserInfoBannerMapper(countdownMapper, certificationCardMapper, promotionMapper, getClosedCardListUseCase);
    }

    @Override
    public UserInfoBannerMapper get() {
        return create(this.configProvider.get(), this.clientProvider.get(), this.serviceProvider.get(), this.parserProvider.get());
    }
}
