/*
 * Fills the shared NotchBenchmarkHolder fields with the activity's notch height and the device
 * benchmark level. Each value is computed only while its field still holds -1.
 */
package app.task

import android.app.Activity
import com.tencent.qqmini.sdk.core.utils.DeviceUtil
import com.tencent.qqmini.sdk.utils.ImmersiveUtils
import java.lang.ref.WeakReference

internal class NotchAndBenchmarkTask(@JvmField val activityRef: WeakReference<Activity>) : Runnable {
    override fun run() {
        // The weak reference keeps the task from holding the activity alive; if it is collected,
        // nothing runs.
        val activity = activityRef.get() ?: return
        // -1 means not yet measured, so later runs skip the lookup.
        if (NotchBenchmarkHolder.notchHeight == -1) {
            val notchHeight = ImmersiveUtils.getNotchHeight(activity, activity)
            NotchBenchmarkHolder.notchHeight = notchHeight
        }
        if (NotchBenchmarkHolder.benchmarkLevel == -1) {
            NotchBenchmarkHolder.benchmarkLevel = DeviceUtil.getDeviceBenchmarkLevel()
        }
    }
}
