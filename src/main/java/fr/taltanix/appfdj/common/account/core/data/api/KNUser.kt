package fr.taltanix.appfdj.common.account.core.data.api

/**
 * All fields default to null so a partial user can be built; firstname and playscan are private,
 * so outside code cannot read them back.
 */
data class KNUser(
    private val firstname     : String?                = null      ,
    val userId        : String?                = null      ,
    private val playscan      : KNPlayscanStatusEnum?  = null      ,
    val balance       : Long?                  = null      ,
    val validationStatus:String?               = null      ,
    /**
     * Indicates whether the bet limit has been initialized (nullable Boolean)
     */
    val betLimitInitialized: Boolean?                     = null,

    /**
     * Region associated with the user (nullable String)
     */
    val region : String?     = null,

)
