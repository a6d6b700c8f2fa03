/*
 * Converts a content slice into a classic carousel proxy or a widget carousel proxy, each wrapped
 * in a KNResult. Both public methods follow the same steps: they resolve the display format with
 * getCarouselFormat, clean the title and subtitle through the helper, then map each item by
 * handing it to an injected mapper for its kind (RTG game, instant game, free, lobby, action). Any
 * carousel exception thrown inside the try block is logged under tag and returned as a failure, so
 * an unsupported format rejects the whole carousel. Items that are empty or whose lobby mapping
 * fails are only dropped from the list.
 */
package fr.taltanix.appfdj.common.drupal.data.mapper

import fr.taltanix.appfdj.common.core.data.common.api.KNCarousel
import fr.taltanix.appfdj.common.core.data.common.api.KNCarouselContent
import fr.taltanix.appfdj.common.core.data.common.api.KNSlice
import fr.taltanix.appfdj.common.core.data.common.api.KNSliceFormatEnum
import fr.taltanix.appfdj.common.core.data.common.api.KNStaticSliceTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNDrupalHelperProtocol
import fr.taltanix.appfdj.common.core.utils.KNLoggerProtocol
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.drupal.data.KNDrupalMapperException
import fr.taltanix.appfdj.common.drupal.data.api.KNRoomDetails
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselTypeEnum
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalItemProxy
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalWidgetCarouselTypeEnum

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNDrupalCarouselMapper(override val di: DI) : KNDrupalCarouselMapperProtocol, DIAware {

   /**
    ** --------------------------------------------------
    *  Injected property
    *  --------------------------------------------------
    */
   private val logger: KNLoggerProtocol by instance()
   /**
    * Each mapper is resolved from di with Kodein's lazy instance() delegate, so it needs a binding
    * there before either mapping method is first called.
    */
   private val drupalActionMapper: KNDrupalActionMapperProtocol by instance()
   private val drupalCarouselInstantGameMapper: KNDrupalCarouselInstantGameMapperProtocol by instance()
   private val drupalCarouselRTGGameMapper: KNDrupalCarouselRTGGameMapperProtocol by instance()
   private val drupalCarouselLobbyMapper: KNDrupalCarouselLobbyMapperProtocol by instance()
   private val drupalCarouselFreeMapper: KNDrupalCarouselFreeMapperProtocol by instance()
   private val drupalHelper: KNDrupalHelperProtocol by instance()

   /**
    ** --------------------------------------------------
    *  Constant
    *  --------------------------------------------------
    */
   val tag: String = "KNDrupalCarouselMapper"

   companion object

   /**
    ** --------------------------------------------------
    *  Class Implementation
    *  --------------------------------------------------
    */

   private fun getCarouselFormat(slice: KNSlice): KNDrupalCarouselTypeEnum {
      // Only these five slice formats are accepted. Any other format throws KNTypeException, which
      // both public methods catch and return as a failure for the entire slice.
      return when (slice.format) {
         KNSliceFormatEnum.CAROUSEL_HIGHLIGHTED_HORIZONTAL -> KNDrupalCarouselTypeEnum.HIGHLIGHTED_HORIZONTAL
         KNSliceFormatEnum.CAROUSEL_PROMOTED_HORIZONTAL -> KNDrupalCarouselTypeEnum.PROMOTED_HORIZONTAL
         KNSliceFormatEnum.CAROUSEL_PROMOTED_VERTICAL -> KNDrupalCarouselTypeEnum.PROMOTED_VERTICAL
         KNSliceFormatEnum.CAROUSEL_GRID_VERTICAL -> KNDrupalCarouselTypeEnum.GRID_VERTICAL
         KNSliceFormatEnum.PROMOTED_GRID_VERTICAL -> KNDrupalCarouselTypeEnum.PROMOTED_GRID_VERTICAL
         else -> throw KNDrupalMapperException.KNCarouselException.KNTypeException("type de carousel non géré")
      }
   }

   /**
    * Picks the game mapper from the game's falconCategory. Only the exact, case-sensitive string
    * "RTG" goes to the RTG mapper, which also receives the carousel type but no room details. Any
    * other value goes to the instant-game mapper, which receives roomDetails instead.
    */
   private fun getCarouselGameProxy(
      carouselType: KNDrupalCarouselTypeEnum, carouselItem: KNCarousel, carouselItemContent: KNCarouselContent.KNCarouselGame,
      sliceName: String?, roomDetails: List<KNRoomDetails>
   ): KNDrupalCarouselItemProxy.KNDrupalGameProxy {
      return if (carouselItemContent.game.falconCategory == "RTG") {
         drupalCarouselRTGGameMapper.toCarouselRTGGameProxy(carouselType, carouselItem, carouselItemContent.game, sliceName)
      } else {
         drupalCarouselInstantGameMapper.toCarouselGameProxy(carouselItem, carouselItemContent.game, sliceName, roomDetails)
      }
   }

   /**
    ** --------------------------------------------------
    *  KNDrupalCarouselMapperProtocol
    *  --------------------------------------------------
    */

   override fun toCarouselProxy(carousel: KNSlice, roomDetails: List<KNRoomDetails>):
   KNResult<KNDrupalItemProxy.KNDrupalCarouselProxy.KNDrupalClassicCarouselProxy, KNDrupalMapperException.KNCarouselException> {
      // Only KNCarouselException is caught here; any other exception thrown by the delegated
      // mappers reaches the caller unchanged.
      return try {
         /// format
         val carouselFormat = this.getCarouselFormat(carousel)
         /// uid, titre et sous-titre
         val uid = carousel.uid ?: ""
         // Title and subtitle go through the helper's cleanupMarkers before they reach the proxy,
         // in the same way as in the widget mapping below.
         val carouselTitle = drupalHelper.cleanupMarkers(carousel.title)
         val carouselSubtitle = drupalHelper.cleanupMarkers(carousel.subtitle)
         /// items
         val carouselItems = carousel.carouselItems?.mapNotNull { carouselItem ->
            // contenu d'un item
            when (val carouselItemContent = carouselItem.content) {
               // contenu d'un item game
               is KNCarouselContent.KNCarouselGame -> this.getCarouselGameProxy(carouselFormat, carouselItem, carouselItemContent, carousel.drupalName, roomDetails)
               // contenu d'un item edito, 2 types
               is KNCarouselContent.KNCarouselEdito -> {
                  // le premier sans template (correspond à un free)
                  if (carouselItemContent.edito.template == null) {
                     // An edito with a null template is mapped as a free item, and its result is
                     // used as it is.
                     this.drupalCarouselFreeMapper.toCarouselFreeProxy(carouselItem, carouselItemContent.edito, carousel.drupalName)
                  } else {
                     // le second c'est lobby
                     val carouselLobbyResult = this.drupalCarouselLobbyMapper.toCarouselLobbyProxy(carouselItem, carouselItemContent.edito, carousel.drupalName)
                     // A failed lobby mapping becomes null, and mapNotNull then removes it. For
                     // example, three items where one lobby mapping fails give a carousel of two
                     // items, and no log entry is written.
                     when (carouselLobbyResult) {
                        is KNResult.KNSuccess -> carouselLobbyResult.value
                        is KNResult.KNFailure -> null
                     }
                  }
               }
               // item sans contenu, ignoré
               null -> null
            }
         } ?: listOf()
         /// lien
         val link = carousel.link?.let { carouselAction ->
            this.drupalActionMapper.toActionProxy(carouselAction)
         }
         // retour
         KNResult.success(
            KNDrupalItemProxy.KNDrupalCarouselProxy.KNDrupalClassicCarouselProxy(uid, carouselFormat, carouselTitle, carouselSubtitle, carouselItems, link)
         )
      } catch (e: KNDrupalMapperException.KNCarouselException) {
         // A classic carousel failure is logged as a warning, while the widget path below logs as
         // an error with the exception attached.
         logger.logWarn(tag, "Erreur lors du mapping d'un carousel : $e")
         KNResult.failure(e)
      }
   }

   override fun toCarouselWidgetProxy(carousel: KNSlice, roomDetails: List<KNRoomDetails>):
   KNResult<KNDrupalItemProxy.KNDrupalCarouselProxy.KNDrupalWidgetCarouselProxy, KNDrupalMapperException.KNCarouselException> {
      return try {
         // A missing staticType returns a failure straight away. Because this is a return and not
         // a throw, the catch block is skipped and nothing is logged.
         val widgetType = carousel.staticType ?: return KNResult.failure(KNDrupalMapperException.KNCarouselException.KNWidgetTypeException("Erreur lors d'un mapping d'un type de widget carousel"))
         val widgetCarouselType = when (widgetType) {
            KNStaticSliceTypeEnum.WIDGET_ILLIKO_GRATTAGE -> KNDrupalWidgetCarouselTypeEnum.WIDGET_ILLIKO_GRATTAGE
            KNStaticSliceTypeEnum.WIDGET_ILLIKO_EXCLU_WEB -> KNDrupalWidgetCarouselTypeEnum.WIDGET_ILLIKO_EXCLU_WEB
            KNStaticSliceTypeEnum.WIDGET_BINGO -> KNDrupalWidgetCarouselTypeEnum.WIDGET_BINGO
            // The when has no else branch, so adding a constant to KNStaticSliceTypeEnum will stop
            // this from compiling until the new value is handled. UNKNOWN throws here and is then
            // caught and logged below.
            KNStaticSliceTypeEnum.UNKNOWN -> throw KNDrupalMapperException.KNCarouselException.KNTypeException("type de widget non géré")
         }
         /// uid et format
         val uid = carousel.uid ?: ""
         // Widgets must still have one of the five carousel formats, so a known widget type with
         // an unsupported format fails as a whole.
         val carouselFormat = this.getCarouselFormat(carousel)
         /// titre et sous-titre
         val carouselTitle = this.drupalHelper.cleanupMarkers(carousel.title)
         val carouselSubtitle = this.drupalHelper.cleanupMarkers(carousel.subtitle)
         /// liste des jeux
         val gameItems = carousel.games?.map { game ->
            val sliceName = carousel.drupalName ?: carousel.title
            this.drupalCarouselInstantGameMapper.toCarouselWidgetGameProxy(sliceName, game, roomDetails)
         } ?: listOf()
         /// retour
         KNResult.success(
            KNDrupalItemProxy.KNDrupalCarouselProxy.KNDrupalWidgetCarouselProxy(widgetCarouselType, uid, carouselFormat, carouselTitle, carouselSubtitle, gameItems)
         )
      } catch (e: KNDrupalMapperException.KNCarouselException) {
         // The exception is passed to the logger as well as being returned in the failure, so the
         // caller gets the same instance that was logged.
         logger.logError(tag, "Erreur lors du mapping d'un widget carousel", e)
         KNResult.failure(e)
      }
   }
}
