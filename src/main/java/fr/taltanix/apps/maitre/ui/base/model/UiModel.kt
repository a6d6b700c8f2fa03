/*
 * Models a screen's state as loading, as failed with an ErrorModel.High, or as ready with a
 * payload, and makes each state parcelable through its own nested creator. Error and Ready each
 * write their one model with writeParcelable and read it back with the class loader their creator
 * receives. A restored state always has Parcelable as its type argument.
 */
package fr.taltanix.apps.maitre.ui.base.model

import android.os.Parcel
import android.os.Parcelable

import app.util2.BaseParcelableCreator

sealed class UiModel<T : Parcelable> : Parcelable {

    final override fun describeContents(): Int {
        return 0
    }

    class Loading<T : Parcelable> : UiModel<T>() {

        /**
         * Loading has no fields, so its creator reads nothing and builds a fresh instance.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Nothing to persist
        }

        class LoadingCreator : BaseParcelableCreator<Loading<*>>() {
            override fun createFromParcel(source: Parcel, loader: ClassLoader?): Loading<Parcelable> {
                return Loading()
            }
        }

        companion object {
            @JvmField
            val CREATOR = LoadingCreator()
        }
    }

    class Error<T : Parcelable>(val model: ErrorModel.High) : UiModel<T>() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeParcelable(model, flags)
            }
        }

        class ErrorCreator : BaseParcelableCreator<Error<*>>() {
            override fun createFromParcel(source: Parcel, loader: ClassLoader?): Error<Parcelable> {
                // If the parcel holds a null model, requireNotNull throws IllegalArgumentException
                // rather than building an Error with no model.
                return Error(requireNotNull(source.readParcelable<ErrorModel.High>(loader)) { "model is null" })
            }
        }

        companion object {
            @JvmField
            val CREATOR = ErrorCreator()
        }
    }

    class Ready<T : Parcelable>(val model: T) : UiModel<T>() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeParcelable(model, flags)
            }
        }

        class ReadyCreator : BaseParcelableCreator<Ready<Parcelable>>() {
            override fun createFromParcel(source: Parcel, loader: ClassLoader?): Ready<Parcelable> {
                // This uses the same null check as Error. The payload's class is looked up through
                // the given loader.
                return Ready(requireNotNull(source.readParcelable<Parcelable>(loader)) { "model is null" })
            }
        }

        companion object {
            @JvmField
            val CREATOR = ReadyCreator()
        }
    }
}
