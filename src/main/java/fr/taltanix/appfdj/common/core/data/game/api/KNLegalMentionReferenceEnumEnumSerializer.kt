package fr.taltanix.appfdj.common.core.data.game.api

import fr.taltanix.appfdj.common.core.utils.HasardCommonEnumSerializer

// Entries without a reference are serialized under their enum name
object KNLegalMentionReferenceEnumEnumSerializer : HasardCommonEnumSerializer<KNLegalMentionReferenceEnum>(
    "KNLegalMentionReferenceEnum",
    KNLegalMentionReferenceEnum.values(),
    KNLegalMentionReferenceEnum.values().map { it.reference ?: it.name }.toTypedArray(),
    KNLegalMentionReferenceEnum.UNKNOWN.ordinal
)
