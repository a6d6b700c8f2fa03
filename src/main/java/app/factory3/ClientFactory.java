/*
 * Dagger factory for PostRegistrationBannerTracking: get() takes an AnalyticsFacade from the
 * stored provider and passes it to newInstance, which constructs a new tracker on every call.
 */
package app.factory3;

import analytics2.AnalyticsFacade;

public final class ClientFactory implements dagger.internal.Factory {
   /**
    * Holds the analytics provider passed to the constructor, despite the field name.
    */
   private final javax.inject.Provider<AnalyticsFacade> create;

   public ClientFactory(javax.inject.Provider<AnalyticsFacade> analyticsProvider) {
      this.create = analyticsProvider;
   }

   public static ClientFactory create(javax.inject.Provider<AnalyticsFacade> analyticsProvider) {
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
