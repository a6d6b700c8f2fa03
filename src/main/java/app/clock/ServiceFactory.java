/*
 * Supplies ElapsedClock instances for Dagger: create always returns one shared factory kept in a
 * holder class, while each get call builds a fresh clock.
 */
package app.clock;

public final class ServiceFactory implements dagger.internal.Factory<ElapsedClock> {
  @Override
  public ElapsedClock get() {
    return newService();
  }

  public static ServiceFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ElapsedClock newService() {
    return new ElapsedClock();
  }

  private static final class InstanceHolder {
    private static final ServiceFactory INSTANCE = new ServiceFactory();

    static ServiceFactory getInstance() {
      return INSTANCE;
    }
  }
}
