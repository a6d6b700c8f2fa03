/*
 * Holds the whole catalog document as one Jackson-bound data class. Each JSON key named in
 * @JsonProperty fills one property, and each nested section is its own Remote type. Most sections
 * default to a freshly built instance, while checkversion, deprecatedVersion and the two privacy
 * version strings default to null, so only those need null checks.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class CatalogRemote(
    @JsonProperty("general")
    val general: GeneralRemote = GeneralRemote(),
    @JsonProperty("fdj")
    val fdj: FDJRemote = FDJRemote(),
    @JsonProperty("sto")
    val sto: STORemote = STORemote(),
    @JsonProperty("aws")
    val aws: AWSRemote = AWSRemote(),
    @JsonProperty("illikoLive")
    val illikoLive: IllikoliveRemote = IllikoliveRemote(),
    @JsonProperty("if")
    val instantFactory: IFRemote = IFRemote(),
    @JsonProperty("leia")
    val leia: LEIARemote = LEIARemote(),
    @JsonProperty("device")
    val device: DeviceIdsConfigWrapperRemote = DeviceIdsConfigWrapperRemote(),
    @JsonProperty("checkversion")
    val checkversion: CheckVersionRemote? = null,
    @JsonProperty("deprecatedVersion")
    val deprecatedVersion: DeprecatedVersionRemote? = null,
    @JsonProperty("privacyCurrentVersion")
    val privacyCurrentVersion: String? = null,
    @JsonProperty("privacyPolicyCurrentVersion")
    val privacyPolicyCurrentVersion: String? = null,
    @JsonProperty("webviews")
    val webviews: WebviewsRemote = WebviewsRemote(),
    @JsonProperty("services")
    val services: ServicesRemote = ServicesRemote(),
    @JsonProperty("stores")
    val stores: StoresRemote = StoresRemote(),
    @JsonProperty("rules")
    val rules: RulesRemote = RulesRemote(),
    @JsonProperty("config")
    val config: ConfigWrapperRemote = ConfigWrapperRemote(),
    @JsonProperty("mentions")
    val mentions: MentionsRemote = MentionsRemote(),
    @JsonProperty("mySpace")
    val mySpace: MySpaceRemote = MySpaceRemote()
)
