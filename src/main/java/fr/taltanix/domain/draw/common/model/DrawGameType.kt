/*
 * Sealed Parcelable marker implemented by MainDrawGameType and AddonDrawGameType, so either enum
 * can pass where a draw game type is expected.
 */
package fr.taltanix.domain.draw.common.model

import android.os.Parcelable

sealed interface DrawGameType : Parcelable
