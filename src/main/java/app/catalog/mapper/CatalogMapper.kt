/*
 * Builds one KNCatalog from a Catalog by handing each section of the source to its own injected
 * mapper and passing the fourteen results to the KNCatalog constructor by name. The mappers are
 * called one after another in a fixed order, but none takes another's output, so each section is
 * converted independently. Most sections are passed in as input; features is the exception.
 */
package app.catalog.mapper

import app.betting.model.Catalog
import fr.taltanix.appfdj.common.core.data.catalog.api.KNCatalog

/**
 * Holds one collaborator per catalog section; the fourteen constructor parameters line up
 * one-to-one with the fourteen KNCatalog arguments built in getCatalog.
 */
class CatalogMapper(
    private val generalPropertiesModelMapper: GeneralMapper,
    private val fdjPropertiesModelMapper: FdjMapper,
    private val stoModelMapper: StoMapper,
    private val illikoLiveModelMapper: IllikoLiveMapper,
    private val instantFactoryModelMapper: InstantFactoryMapper,
    private val leiaModelMapper: LeiaMapper,
    private val deviceModelMapper: DeviceIdsMapper,
    private val urlModelMapper: WebviewsMapper,
    private val apiModelMapper: ServicesMapper,
    private val storeModelMapper: StoreMapper,
    private val rulesModelMapper: RulesMapper,
    private val featureFlippingModelMapper: FeaturesMapper,
    private val configModelMapper: ConfigMapper,
    private val mentionsModelMapper: MentionsMapper
) {
    fun getCatalog(catalog: Catalog): KNCatalog {
        val generalProperties = generalPropertiesModelMapper.mapGeneral(catalog.generalProperties)
        val address = fdjPropertiesModelMapper.toFdj(catalog.fdj)
        val sto = stoModelMapper.toSto(catalog.sto)
        val illikoLive = illikoLiveModelMapper.mapIllikoLive(catalog.illikoLive)
        val instantFactory = instantFactoryModelMapper.mapInstantFactory(catalog.instantFactory)
        val leia = leiaModelMapper.mapLeia(catalog.leia)
        val deviceIds = deviceModelMapper.toDeviceIdsConfigWrapper(catalog.device)
        val url = urlModelMapper.toWebviews(catalog.url)
        val services = apiModelMapper.toServices(catalog.api)
        val store = storeModelMapper.toStores(catalog.store)
        val rules = rulesModelMapper.toRules(catalog.rules)
        // buildFeatures takes no argument, so the features section comes from FeaturesMapper alone
        // and does not change with the Catalog passed in.
        val features = featureFlippingModelMapper.buildFeatures()
        val config = configModelMapper.toConfigWrapper(catalog.config)
        val mentions = mentionsModelMapper.mapMentions(catalog.mentions)
        // Several target names differ from their sources: catalog.url goes to webviews,
        // catalog.api to services, catalog.store to stores and catalog.device to device. The local
        // named address holds the fdj section.
        return KNCatalog(
            general = generalProperties,
            fdj = address,
            sto = sto,
            illikoLive = illikoLive,
            instantFactory = instantFactory,
            leia = leia,
            device = deviceIds,
            webviews = url,
            services = services,
            stores = store,
            rules = rules,
            features = features,
            config = config,
            mentions = mentions
        )
    }
}
