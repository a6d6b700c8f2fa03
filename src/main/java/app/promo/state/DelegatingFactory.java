/*
 * Builds a PromotionRemoteHolder around the mapper taken from the injected provider. get asks the
 * provider again on each call and passes the result to createFrom, which constructs a new holder
 * every time.
 */
package app.promo.state;

public final class DelegatingFactory
    implements dagger.internal.Factory {
  private final javax.inject.Provider<PromotionRemoteMapper> provider;

  public DelegatingFactory(javax.inject.Provider<PromotionRemoteMapper> provider) {
    this.provider = provider;
  }

  public static DelegatingFactory create(
      javax.inject.Provider<PromotionRemoteMapper> provider) {
    return new DelegatingFactory(provider);
  }

  public static PromotionRemoteHolder createFrom(
      PromotionRemoteMapper promotionRemoteMapper) {
    return new PromotionRemoteHolder(promotionRemoteMapper);
  }

  @Override
  public PromotionRemoteHolder get() {
    return createFrom(provider.get());
  }
}
