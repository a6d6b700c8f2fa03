/*
 * Parcelable descriptions of module screens: the ModuleIntent variants wrap an Intent to launch,
 * while ModuleFragment carries a fragment class name and its argument Bundle. Each subclass writes
 * its fields to a Parcel in a fixed order, and its CREATOR reads them back in that same order, so
 * both sides must change together. Equality and hash codes are built by hand from every field, and
 * toString lists them all.
 */
package fr.taltanix.tech.core.android.model

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.util2.BaseParcelableCreator

sealed class ModuleComponent : Parcelable {

    sealed class ModuleIntent : ModuleComponent() {
        /**
         * Each subclass supplies this from its constructor, and it is also the first value each
         * one writes to its parcel.
         */
        abstract val intent: Intent

        /** The intent this module entry wraps, ready for startActivity. */
        fun toIntent(): Intent = intent

        /**
         * Besides the intent it keeps a class name and a module string. Instances rebuilt from a
         * parcel are typed ClassFactory<Any>.
         */
        class ClassFactory<out F>(
            override val intent: Intent,
            val className: String,
            val module: String
        ) : ModuleIntent() {

            companion object CREATOR :
                BaseParcelableCreator<ClassFactory<*>>() {
                /**
                 * Reads intent, className and module in the order writeToParcel wrote them. A null
                 * for any of them fails with IllegalArgumentException from requireNotNull, and a
                 * parcelable that is not an Intent fails the cast with ClassCastException.
                 */
                override fun createFromParcel(source: Parcel, classLoader: ClassLoader?): ClassFactory<Any> {
                    val intent = requireNotNull(source.readParcelable<Parcelable>(classLoader)) { "intent is null" } as Intent
                    return ClassFactory<Any>(
                        intent,
                        requireNotNull(source.readString()) { "className is null" },
                        requireNotNull(source.readString()) { "module is null" }
                    )
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ClassFactory<*>) return false

                if (intent != other.intent) return false
                if (className != other.className) return false
                if (module != other.module) return false

                return true
            }

            /**
             * Uses the usual 31-multiplier fold, so the hash is (intent.hashCode()*31 +
             * className.hashCode())*31 + module.hashCode(). It covers the same three fields that
             * equals compares.
             */
            override fun hashCode(): Int {
                var result = intent.hashCode()
                result = 31 * result + className.hashCode()
                result = 31 * result + module.hashCode()
                return result
            }

            override fun toString(): String {
                return "ClassFactory(intent=$intent, className=$className, module=$module)"
            }

            override fun describeContents(): Int = 0

            /**
             * The field order here is the read order in CREATOR, and the flags are passed on to
             * the nested intent.
             */
            override fun writeToParcel(parcel: Parcel, i: Int) {
                parcel.writeParcelable(intent, i)
                parcel.writeString(className)
                parcel.writeString(module)
            }
        }

        class Activity(
            override val intent: Intent,
            private val module: String
        ) : ModuleIntent() {
            /**
             * Reads the intent with this class's loader, then the module. A null in either throws
             * NullPointerException via !!.
             */
            companion object CREATOR : Parcelable.Creator<Activity> {
                override fun createFromParcel(parcel: Parcel): Activity {
                    return Activity(
                        parcel.readParcelable(Activity::class.java.classLoader)!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Activity?> {
                    return arrayOfNulls(size)
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Activity) return false

                if (intent != other.intent) return false
                if (module != other.module) return false

                return true
            }

            override fun hashCode(): Int {
                var result = intent.hashCode()
                result = 31 * result + module.hashCode()
                return result
            }

            override fun toString(): String {
                return "Activity(intent=$intent, module=$module)"
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(intent, flags)
                parcel.writeString(module)
            }
        }
    }

    /**
     * Unlike the intent variants it carries no Intent, only a fragment class name plus the Bundle
     * of arguments. The module is private and shows only through equals, hashCode and toString.
     */
    class ModuleFragment(
        val arguments: Bundle,
        val className: String,
        private val module: String
    ) : ModuleComponent() {
        companion object CREATOR : Parcelable.Creator<ModuleFragment> {
            /**
             * Reads back the Bundle, className and module in writeToParcel's order. The Bundle is
             * read with this class's loader, and any null throws NullPointerException.
             */
            override fun createFromParcel(parcel: Parcel): ModuleFragment {
                return ModuleFragment(
                    parcel.readBundle(ModuleFragment::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ModuleFragment?> {
                return arrayOfNulls(size)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ModuleFragment) return false

            if (arguments != other.arguments) return false
            if (className != other.className) return false
            if (module != other.module) return false

            return true
        }

        override fun hashCode(): Int {
            var result = arguments.hashCode()
            result = 31 * result + className.hashCode()
            result = 31 * result + module.hashCode()
            return result
        }

        override fun toString(): String {
            return "ModuleFragment(arguments=$arguments, className=$className, module=$module)"
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeBundle(arguments)
            parcel.writeString(className)
            parcel.writeString(module)
        }
    }
}
