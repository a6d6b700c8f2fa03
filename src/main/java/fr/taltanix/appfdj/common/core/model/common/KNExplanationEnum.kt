/*
 * Interface with no members for explanation kinds, which can be parcelled through AndroidParcel.
 */
package fr.taltanix.appfdj.common.core.model.common

import fr.taltanix.appfdj.common.core.utils.AndroidParcel

interface KNExplanationEnum : AndroidParcel
