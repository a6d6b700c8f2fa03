/*
 * Decides, for each tracking SDK, whether it may start given the user's KNTrackers permissions.
 * Each constant supplies its own isSDKEnabled rule, which reads one or two consent fields.
 */
package fr.taltanix.appfdj.common.core.data.tracking

/**
 * enum from trackers permissions by SDK.
 * Each trackers enum instance overrides [isSDKEnabled] function to describe whether the SDK could be initiated, regarding [KNTrackers] data object.
 */
enum class KNSDKTrackersEnum {
    /**
     * Needs advertising consent and statistique exactly OPTIN, so EXEMPT keeps it off.
     */
    ADJUST {
        override fun isSDKEnabled(trackers: KNTrackers): Boolean {
            return trackers.publicitaire && trackers.statistique == KNTrackersStatistiqueStateEnum.OPTIN
        }
    },
    EULERIAN {
        override fun isSDKEnabled(trackers: KNTrackers): Boolean {
            return trackers.publicitaire
        }
    },
    /**
     * Only OPTOUT disables it, so the default KNTrackers(), which is EXEMPT, leaves it enabled.
     */
    PIANO_ANALYTICS {
        override fun isSDKEnabled(trackers: KNTrackers): Boolean {
            return trackers.statistique != KNTrackersStatistiqueStateEnum.OPTOUT
        }
    },
    BATCH {
        override fun isSDKEnabled(trackers: KNTrackers): Boolean {
            return trackers.push
        }
    },
    LANMETIX {
        override fun isSDKEnabled(trackers: KNTrackers): Boolean {
            return trackers.personnalisation
        }
    },
    /**
     * Unlike PIANO_ANALYTICS, the default EXEMPT state disables it.
     */
    SOLRAREN {
        override fun isSDKEnabled(trackers: KNTrackers): Boolean {
            return trackers.statistique == KNTrackersStatistiqueStateEnum.OPTIN
        }
    },
    FIREBASE_ANALYTICS {
        override fun isSDKEnabled(trackers: KNTrackers): Boolean {
            return trackers.publicitaire && trackers.statistique == KNTrackersStatistiqueStateEnum.OPTIN
        }
    };

    open fun isSDKEnabled(trackers: KNTrackers): Boolean {
        return true
    }
}
