package app.factory3;

import analytics2.AnalyticsFacade;

/**
 * Returns a new PostRegistrationBannerTracking on each get(), built from whatever the create
 * provider supplies at that moment.
 */
public final class ClientFactory implements jl.d_2 {
   private final vo0.a_2<AnalyticsFacade> create;

   public ClientFactory(vo0.a_2<AnalyticsFacade> analyticsProvider) {
      this.create = analyticsProvider;
   }

   public static ClientFactory create(vo0.a_2<AnalyticsFacade> analyticsProvider) {
      return new ClientFactory(analyticsProvider);
   }

   public static PostRegistrationBannerTracking newInstance(AnalyticsFacade analytics) {
      return new PostRegistrationBannerTracking(analytics);
   }

   @Override
   public PostRegistrationBannerTracking get() {
      return newInstance(this.create.get());
   }
}
