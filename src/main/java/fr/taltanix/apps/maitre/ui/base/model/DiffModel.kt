package fr.taltanix.apps.maitre.ui.base.model

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat
import app.ui.contract.AppBarProvider
import app.util2.BaseParcelableCreator
import app.ext.checkMainThread
import java.io.Serializable
import java.util.WeakHashMap

/**
 * It is a class used to represent data that must be applied one time only.
 */
class DiffModel<T>: Parcelable {
  val value: T?
  val empty: Boolean
  /**
   * Weak keys let a token be collected once nothing else holds it, without removing it here.
   */
  private val tokens = WeakHashMap<AppBarProvider.AppBar, Unit>()

  constructor() {
    value = null
    empty = true
  }

  private constructor(value: T?) {
    this.value = value
    empty = false
  }

  /**
   * Apply the [DiffModel] value one time per [token]: returns true only the first time [token] is
   * added.
   */
  fun addToken(token: AppBarProvider.AppBar): Boolean {
    // WeakHashMap is not synchronized, so token access is kept on the main thread.
    checkMainThread()
    // put returns null only when the key was absent, so this is true only the first time a given
    // token is added.
    return tokens.put(token, Unit) == null
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The empty flag goes first and a value follows only when it is false. Tokens are not
    // parcelled, so a restored instance accepts every token again.
    ParcelCompat.writeBoolean(dest, empty)
    if (empty) {
      return
    }
    dest.writeValue(value)
  }

  companion object CREATOR : BaseParcelableCreator<DiffModel<*>>() {
    override fun createFromParcel(source: Parcel, classLoader: ClassLoader?): DiffModel<*> {
      return when {
        ParcelCompat.readBoolean(source) -> DiffModel<Any?>()
        else -> DiffModel<Any?>(source.readValue(classLoader))
      }
    }

    fun <T : Parcelable> createParcelable(value: T?): DiffModel<T> = DiffModel(value)

    fun <T : Serializable> createSerializable(value: T) = DiffModel(value)

    fun <T : List<Parcelable>> createParcelableList(value: T?): DiffModel<T> = DiffModel(value)
  }
}
