/*
 * Aggregates twenty configuration values into one immutable data class; instantFactory and leia
 * share the GameProviderConfig type, and only privacyCurrentVersion, deprecatedVersion and
 * checkVersion may be null, so callers must handle their absence.
 */
package app.betting.model

data class Catalog(
    val fdj: FdjProperties,
    val sto: StoConfig,
    val aws: AwsConfig,
    val illikoLive: IllikoLive,
    val instantFactory: GameProviderConfig,
    val leia: GameProviderConfig,
    val device: DeviceIdsConfigWrapper,
    val generalProperties: GeneralProperties,
    val gamesProperties: GamesProperties,
    val url: Url,
    val api: Api,
    val rules: Rules,
    val mentions: Mentions,
    val store: Store,
    val privacyCurrentVersion: String?,
    val privacyPolicyCurrentVersion: String,
    val myspace: MySpaceConfig,
    val config: ConfigWrapper,
    val deprecatedVersion: DeprecatedVersion?,
    val checkVersion: CheckVersion?
)
