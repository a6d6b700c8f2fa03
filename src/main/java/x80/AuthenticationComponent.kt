package x80

import fr.taltanix.tech.core.network.OkHttpGlideModule

/**
 * Member injection for the Glide module that puts the referer on image requests. Factory.create()
 * takes no arguments.
 */
interface AuthenticationComponent {

    fun inject(okHttpGlideModule: OkHttpGlideModule)

    interface Factory {
        fun create(): AuthenticationComponent
    }
}
