package app.promo.state;

import promotion.channel.PromotionChannel;
import promotion.offers.PromotionExtender;

public final class CompositeFactory
    implements jl.d_2 {
  private final vo0.a_2<PromotionChannel> firstProvider;

  private final vo0.a_2<PromoStateResolver> secondProvider;

  private final vo0.a_2<PromotionCriteriaMapper> thirdProvider;

  private final vo0.a_2<PromotionExtender> fourthProvider;

  public CompositeFactory(vo0.a_2<PromotionChannel> firstProvider,
      vo0.a_2<PromoStateResolver> secondProvider,
      vo0.a_2<PromotionCriteriaMapper> thirdProvider,
      vo0.a_2<PromotionExtender> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static CompositeFactory create(vo0.a_2<PromotionChannel> firstProvider,
      vo0.a_2<PromoStateResolver> secondProvider,
      vo0.a_2<PromotionCriteriaMapper> thirdProvider,
      vo0.a_2<PromotionExtender> fourthProvider) {
    return new CompositeFactory(firstProvider, secondProvider, thirdProvider,
        fourthProvider);
  }

  /**
   * Usable without a factory instance when all four dependencies are already at hand.
   */
  public static PromotionRemoteMapper createFrom(PromotionChannel channel,
      PromoStateResolver promoStateResolver,
      PromotionCriteriaMapper promotionCriteriaMapper,
      PromotionExtender promotionExtender) {
    return new PromotionRemoteMapper(channel, promoStateResolver,
        promotionCriteriaMapper,
        promotionExtender);
  }

  /**
   * Each call queries all four providers in constructor order and returns a new mapper. No
   * instance is reused between calls.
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
