/*
 * Parcelable base type for the sections a refine list holds, such as RefineFilterModel.
 */
package fr.taltanix.apps.maitre.refine.models

import android.os.Parcelable

interface RefineItemModel : Parcelable
