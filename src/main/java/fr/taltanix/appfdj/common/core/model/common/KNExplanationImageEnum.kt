/*
 * Interface with no members for explanation image kinds, which can be parcelled through
 * AndroidParcel; KNImageModel carries one.
 */
package fr.taltanix.appfdj.common.core.model.common

import fr.taltanix.appfdj.common.core.utils.AndroidParcel

interface KNExplanationImageEnum : AndroidParcel
