package app.factory3;

import android.content.Context;

import app.home.mapper.LegalMentionsTextMapper;
import app.home.mapper.StakeModelMapper;
import countdown.mapper.CountdownMapper;
import jackpot.ui.JackpotFullRtgUiMapper;

/**
 * Supplies a new RtgBannerMapper on every get() call; nothing is cached here, and all five
 * providers are queried each time.
 */
public final class ContextServiceFactory implements jl.d_2 {
   /**
    * create supplies the Context, clockProvider the CountdownMapper, networkProvider the
    * JackpotFullRtgUiMapper, newInstance the LegalMentionsTextMapper and settingsProvider the
    * StakeModelMapper.
    */
   private final vo0.a_2<Context> create;
   private final vo0.a_2<CountdownMapper> clockProvider;
   private final vo0.a_2<JackpotFullRtgUiMapper> networkProvider;
   private final vo0.a_2<LegalMentionsTextMapper> newInstance;
   private final vo0.a_2<StakeModelMapper> settingsProvider;

   public ContextServiceFactory(vo0.a_2<Context> contextProvider, vo0.a_2<CountdownMapper> countdownMapperProvider, vo0.a_2<JackpotFullRtgUiMapper> jackpotMapperProvider, vo0.a_2<LegalMentionsTextMapper> legalMentionsProvider, vo0.a_2<StakeModelMapper> stakeMapperProvider) {
      this.create = contextProvider;
      this.clockProvider = countdownMapperProvider;
      this.networkProvider = jackpotMapperProvider;
      this.newInstance = legalMentionsProvider;
      this.settingsProvider = stakeMapperProvider;
   }

   public static ContextServiceFactory create(vo0.a_2<Context> contextProvider, vo0.a_2<CountdownMapper> countdownMapperProvider, vo0.a_2<JackpotFullRtgUiMapper> jackpotMapperProvider, vo0.a_2<LegalMentionsTextMapper> legalMentionsProvider, vo0.a_2<StakeModelMapper> stakeMapperProvider) {
      return new ContextServiceFactory(contextProvider, countdownMapperProvider, jackpotMapperProvider, legalMentionsProvider, stakeMapperProvider);
   }

   /**
    * Builds from ready instances without any provider; all five parameter types differ, so swapped
    * arguments fail to compile.
    */
   public static RtgBannerMapper newInstance(Context context, CountdownMapper countdownMapper, JackpotFullRtgUiMapper jackpotMapper, LegalMentionsTextMapper legalMentionsMapper, StakeModelMapper stakeMapper) {
      return new RtgBannerMapper(context, countdownMapper, jackpotMapper, legalMentionsMapper, stakeMapper);
   }

   @Override
   public RtgBannerMapper get() {
      return newInstance(this.create.get(), this.clockProvider.get(), this.networkProvider.get(), this.newInstance.get(), this.settingsProvider.get());
   }
}
