/*
 * Creates a new PromotionCriteriaMapper on every get call, with no dependencies. getInstance
 * returns the one shared factory held by the nested InstanceHolder class.
 */
package app.promo.state;

public final class InstanceFactory implements dagger.internal.Factory {
  @Override
  public PromotionCriteriaMapper get() {
    return newInstance();
  }

  public static InstanceFactory getInstance() {
    return InstanceHolder.getInstance();
  }

  public static PromotionCriteriaMapper newInstance() {
    return new PromotionCriteriaMapper();
  }

  private static final class InstanceHolder {
    private static final InstanceFactory instance = new InstanceFactory();
    static InstanceFactory getInstance() {
      return instance;
    }
  }
}
