/*
 * Builds a PromotionRemoteMapper from four injected providers. get pulls one value from each
 * provider on every call and passes them in the same order to createFrom, so every call constructs
 * a new mapper. create wraps the providers in a new factory, and createFrom builds a mapper
 * directly from values already at hand.
 */
package app.promo.state;

import promotion.channel.PromotionChannel;
import promotion.offers.PromotionExtender;

public final class CompositeFactory
    implements dagger.internal.Factory {
  private final javax.inject.Provider<PromotionChannel> firstProvider;

  private final javax.inject.Provider<PromoStateResolver> secondProvider;

  private final javax.inject.Provider<PromotionCriteriaMapper> thirdProvider;

  private final javax.inject.Provider<PromotionExtender> fourthProvider;

  public CompositeFactory(javax.inject.Provider<PromotionChannel> firstProvider,
      javax.inject.Provider<PromoStateResolver> secondProvider,
      javax.inject.Provider<PromotionCriteriaMapper> thirdProvider,
      javax.inject.Provider<PromotionExtender> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static CompositeFactory create(javax.inject.Provider<PromotionChannel> firstProvider,
      javax.inject.Provider<PromoStateResolver> secondProvider,
      javax.inject.Provider<PromotionCriteriaMapper> thirdProvider,
      javax.inject.Provider<PromotionExtender> fourthProvider) {
    return new CompositeFactory(firstProvider, secondProvider, thirdProvider,
        fourthProvider);
  }

  public static PromotionRemoteMapper createFrom(PromotionChannel channel,
      PromoStateResolver promoStateResolver,
      PromotionCriteriaMapper promotionCriteriaMapper,
      PromotionExtender promotionExtender) {
    return new PromotionRemoteMapper(channel, promoStateResolver,
        promotionCriteriaMapper,
        promotionExtender);
  }

  /**
   * Reads the providers in order, first through fourth, and caches nothing between calls.
   */
  @Override
  public PromotionRemoteMapper get() {
    return createFrom(
        firstProvider.get(),
        secondProvider.get(),
        thirdProvider.get(),
        fourthProvider.get());
  }
}
