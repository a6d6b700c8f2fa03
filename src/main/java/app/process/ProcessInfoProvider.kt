/*
 * Builds ProcessInfo report entries for Android processes. getAppProcesses asks ActivityManager
 * for running processes, keeps those with the app's uid, and flags the one named like the
 * application's process as default. getCurrentProcess picks the entry with its own pid, or builds
 * one from the platform-reported name.
 */
package app.process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import report.Report.Session.Event.Application.ProcessInfo

object ProcessInfoProvider {

    /**
     * Omitted arguments become 0 for pid and importance and false for the default flag.
     */
    fun buildProcessInfo(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isDefaultProcess: Boolean = false,
    ): ProcessInfo {
        return ProcessInfo.builder()
            .setProcessName(processName)
            .setPid(pid)
            .setImportance(importance)
            .setIsDefaultProcess(isDefaultProcess)
            .build()
    }

    /**
     * isDefaultProcess is left to its false default.
     */
    fun createProcessInfo(
        processName: String,
        pid: Int,
        importance: Int,
    ): ProcessInfo = buildProcessInfo(processName, pid, importance)

    /**
     * Before Android P this yields an empty string, and a null name on P and later is also mapped
     * to empty.
     */
    private fun getProcessName(): String = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> android.os.Process.myProcessName()
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P       -> Application.getProcessName() ?: ""
        else                                                 -> ""
    }

    fun getAppProcesses(context: Context): List<ProcessInfo> {
        val uid = context.applicationInfo.uid
        val packageName = context.applicationInfo.processName
         // If the cast fails, am is null and the result is an empty list.
         val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

        return am?.runningAppProcesses
            .orEmpty()
            .filterNotNull()
            .filter { it.uid == uid }
            .map { process ->
                ProcessInfo.builder()
                    .setProcessName(process.processName)
                    .setPid(process.pid)
                    .setImportance(process.importance)
                    .setIsDefaultProcess(process.processName == packageName)
                    .build()
            }
    }

    fun getCurrentProcess(context: Context): ProcessInfo {
        val pid = android.os.Process.myPid()
        // With no pid match, as when the process list is empty, the fallback has importance 0 and
        // isDefaultProcess false.
        return getAppProcesses(context).firstOrNull { it.pid == pid }
            ?: buildProcessInfo(getProcessName(), pid)
    }

}
