/*
 * Builds the legal mention lines from string resources and build config values. A release build
 * yields one version line. Any other build yields three lines: version plus build type, an
 * install-based date, and the host.
 */
package app.home.mapper

import android.content.Context
import buildconfig.BuildConfig
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import resources.R

class LegalMentionsMapper(
    private val context: Context,
    private val buildConfig: BuildConfig
) {

    fun legalMentions(): List<String> {
        return if (buildConfig.isRelease) {
            val versionCode = context.getString(
                R.string.about_legal_mentions_version_name,
                buildConfig.displayVersion
            )
            listOf(versionCode)
        } else {
            // The lines are in a fixed order. The version string has a space and the build type
            // appended to it, followed by the date from buildDate, then host2.
            listOf(
                context.getString(
                    R.string.about_legal_mentions_version_name,
                    "${buildConfig.displayVersion} ${buildConfig.buildType}"
                ),
                context.getString(
                    R.string.about_legal_mentions_build_date_name,
                    buildDate()
                ),
                context.getString(
                    R.string.about_legal_mentions_host_name,
                    buildConfig.host2
                )
            )
        }
    }

    /**
     * The build carries no date of its own, so this is the time the installed package was last
     * written by the installer, as dd/MM/yyyy HH:mm.
     */
    private fun buildDate(): String {
        // lastUpdateTime is in milliseconds since the epoch, which is the unit the Date
        // constructor takes.
        val installedAt = context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime
        // SimpleDateFormat formats in the device's default time zone, so the same install shows
        // different times in different zones.
        return SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.FRANCE).format(Date(installedAt))
    }

}
