/*
 * Interface with no members for actions; extending AndroidParcel lets an action be written into a
 * Parcel.
 */
package fr.taltanix.appfdj.common.core.model.common

import fr.taltanix.appfdj.common.core.utils.AndroidParcel

interface KNAction : AndroidParcel
