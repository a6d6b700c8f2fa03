/*
 * Holds the remote feature-flag settings for the app as a single immutable value that Jackson
 * builds from JSON. Each flag is a DeviceConfigBool and has its own default, so a response without
 * a given key still yields a complete object. Some properties carry an explicit @JsonProperty
 * naming the JSON key. Others are matched under the property name alone. The class has no methods
 * of its own; callers read flags by property name.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class FeaturesGlobalRemote(
    val isPromotionsEnabled: DeviceConfigBool = DeviceConfigBool(),
    val isRemoteConfigEnabled: DeviceConfigBool = DeviceConfigBool(),
    val isNewSimulatorEnabled: DeviceConfigBool = DeviceConfigBool(),
    val isAnnounceObteVik2023Enabled: DeviceConfigBool = DeviceConfigBool(),
    val isPromotionSnackbarEnabled: DeviceConfigBool = DeviceConfigBool(),
    val isBetRecapWelriLiaEnabled: DeviceConfigBool = DeviceConfigBool(),
    val isBetWelriLiaEnabled: DeviceConfigBool = DeviceConfigBool(),
    val isDraroLixEnabled: DeviceConfigBool = DeviceConfigBool(),
    @JsonProperty("isScannedTicketsEnabled")
    val isScannedTicketsEnabled: DeviceConfigBool = DeviceConfigBool(),
    @JsonProperty("isAuthenticationEnabled")
    val isAuthenticationEnabled: DeviceConfigBool = DeviceConfigBool(),
    @JsonProperty("isSubscriptionEnabled")
    val isSubscriptionEnabled: DeviceConfigBool = DeviceConfigBool(),
    @JsonProperty("isFavoritesEnabled")
    val isFavoritesEnabled: DeviceConfigBool = DeviceConfigBool(),
    @JsonProperty("isScanEnabled")
    val isScanEnabled: DeviceConfigBool = DeviceConfigBool(),
    @JsonProperty("isGridcheckerEnabled")
    val isGridCheckerEnabled: DeviceConfigBool = DeviceConfigBool(),
    @JsonProperty("isGeoRestrictionEnabled")
    val isGeoRestrictionEnabled: DeviceConfigBool = DeviceConfigBool(),
    @JsonProperty("isLotoEnabled")
    val isLotoEnabled: DeviceConfigBool = DeviceConfigBool(),
    @JsonProperty("isEurodreamsEnabled")
    val isEurodreamsEnabled: DeviceConfigBool = DeviceConfigBool(),
    @JsonProperty("isEumlEnabled")
    val isEumlEnabled: DeviceConfigBool = DeviceConfigBool(),
    @JsonProperty("isKenoEnabled")
    val isKenoEnabled: DeviceConfigBool = DeviceConfigBool(),
    @JsonProperty("isAmigoEnabled")
    val isAmigoEnabled: DeviceConfigBool = DeviceConfigBool(),
    @JsonProperty("isPrestoEnabled")
    val isPrestoEnabled: DeviceConfigBool = DeviceConfigBool(),
    @JsonProperty("isPdvEnabled")
    val isPdvEnabled: DeviceConfigBool = DeviceConfigBool(),
    @JsonProperty("isBAVEnabled")
    val isBAVEnabled: DeviceConfigBool = DeviceConfigBool(),
    @JsonProperty("isBAVDissociatedEnabled")
    val isBAVDissociatedEnabled: DeviceConfigBool = DeviceConfigBool(),
    @JsonProperty("isSelmeFenEnabled")
    val isSelmeFenEnabled: DeviceConfigBool = DeviceConfigBool(),
    @JsonProperty("isValleTroHistoryEnabled")
    val isValleTroHistoryEnabled: DeviceConfigBool = DeviceConfigBool(),
    @JsonProperty("isNewIllikoDetailsEnabled")
    val isNewIllikoDetailsEnabled: DeviceConfigBool = DeviceConfigBool(),
    @JsonProperty("isNewIllikoDetailsSuperJackpot2023Enabled")
    val isNewIllikoDetailsObteVik2023Enabled: DeviceConfigBool = DeviceConfigBool(),
    val isFrontCatalogEnabled: DeviceConfigBool = DeviceConfigBool(),
    val isHomeEventTemplateFullWidthEnabled: DeviceConfigBool = DeviceConfigBool(),
    val isSignUpSimulatorEnabled: DeviceConfigBool = DeviceConfigBool(),
    val isFrontDaldeRelEnabled: DeviceConfigBool = DeviceConfigBool(),
    val isBetBingoLimitEnabled: DeviceConfigBool = DeviceConfigBool(),
    val isFrontConfirmCrossSellEnabled: DeviceConfigBool = DeviceConfigBool(),
    val isC2OLMyDatasEnabled: DeviceConfigBool = DeviceConfigBool(),
    val isWelriLiaCrossSellEnabled: DeviceConfigBool = DeviceConfigBool(),
    val isEventPostRegistrationEnabled: DeviceConfigBool = DeviceConfigBool(),
    val isStatisticsEnabled: DeviceConfigBool = DeviceConfigBool(),
    val isRaffleEnabled: DeviceConfigBool = DeviceConfigBool(),
)
