package app.home.mapper

import android.content.Context
import buildconfig.BuildConfig
import resources.R

class LegalMentionsMapper(
    private val context: Context,
    private val buildConfig: BuildConfig
) {

    fun legalMentions(): List<String> {
        // Release builds show only the version line. Other builds show three lines in this order:
        // version with build type, build date, host.
        return if (buildConfig.isRelease()) {
            val versionCode = context.getString(
                R.string.about_legal_mentions_version_name,
                buildConfig.getDisplayVersion()
            )
            listOf(versionCode)
        } else {
            // The build type follows the version after one space.
            listOf(
                context.getString(
                    R.string.about_legal_mentions_version_name,
                    "${buildConfig.getDisplayVersion()} ${buildConfig.getBuildType()}"
                ),
                context.getString(
                    R.string.about_legal_mentions_build_date_name,
                    buildConfig.getConfig().date()
                ),
                context.getString(
                    R.string.about_legal_mentions_host_name,
                    buildConfig.getHost()
                )
            )
        }
    }

}
