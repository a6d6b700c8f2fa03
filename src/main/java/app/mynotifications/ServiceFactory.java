/*
 * Builds MyNotificationsRemoteMapper objects from a MyGamesMapper and a PromotionRemoteMapper.
 * get() pulls one value from each supplier, games mapper first, and create combines them into a
 * new remote mapper on every call.
 */
package app.mynotifications;

import app.promo.state.PromotionRemoteMapper;

import javax.inject.Provider;

import java.util.function.Supplier;

import melriria.mygames.mapper.MyGamesMapper;

public final class ServiceFactory implements Provider<MyNotificationsRemoteMapper> {
    private final Supplier<MyGamesMapper> myGamesMapperProvider;
    private final Supplier<PromotionRemoteMapper> promotionRemoteMapperProvider;

    public ServiceFactory(Supplier<MyGamesMapper> myGamesMapperProvider, Supplier<PromotionRemoteMapper> promotionRemoteMapperProvider) {
        this.myGamesMapperProvider = myGamesMapperProvider;
        this.promotionRemoteMapperProvider = promotionRemoteMapperProvider;
    }

    public static ServiceFactory of(Supplier<MyGamesMapper> myGamesMapperProvider, Supplier<PromotionRemoteMapper> promotionRemoteMapperProvider) {
        return new ServiceFactory(myGamesMapperProvider, promotionRemoteMapperProvider);
    }

    /**
     * Being static, this method builds the mapper directly from existing dependencies. The
     * argument order is games mapper then promotion mapper, matching the constructor.
     */
    public static MyNotificationsRemoteMapper create(MyGamesMapper myGamesMapper, PromotionRemoteMapper promotionRemoteMapper) {
        return new MyNotificationsRemoteMapper(myGamesMapper, promotionRemoteMapper);
    }

    @Override
    public MyNotificationsRemoteMapper get() {
        return create(this.myGamesMapperProvider.get(), this.promotionRemoteMapperProvider.get());
    }
}
