/*
 * Creates a new PromoStateResolver on every get call, with no dependencies. getInstance returns
 * the one shared factory held by the nested ObjectHolder class.
 */
package app.promo.state;

public final class ObjectFactory implements dagger.internal.Factory {
  @Override
  public PromoStateResolver get() {
    return newInstance();
  }

  public static ObjectFactory getInstance() {
    return ObjectHolder.getInstance();
  }

  public static PromoStateResolver newInstance() {
    return new PromoStateResolver();
  }

  private static final class ObjectHolder {
    private static final ObjectFactory instance = new ObjectFactory();

    static ObjectFactory getInstance() {
      return instance;
    }
  }
}
