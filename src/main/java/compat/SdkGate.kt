/*
 * Creates a DefaultTracker when the runtime reports API level 34 or higher and the BaseGate
 * tracker otherwise, reading the level through reflection so the check also runs where Android's
 * Build class is absent.
 */
package compat

import platform.BaseGate
import tracking.Tracker
import trackers.DefaultTracker

internal open class SdkGate : BaseGate() {

    private object SdkVersion {
        @JvmField
        val sdkInt: Int? = runCatching {
            // Read through reflection; yields null where the field cannot be read.
            val versionClass = Class.forName("android.os.Build\$VERSION")
            val field = versionClass.getField("SDK_INT")
            val value = field.get(null)
            value as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }

    private fun supportsSdk(minSdk: Int): Boolean {
        // An unreadable or non-positive level counts as supported, so DefaultTracker is chosen.
        val sdk = SdkVersion.sdkInt ?: return true
        return sdk >= minSdk
    }

    override fun createTracker(): Tracker {
        return if (supportsSdk(34)) {
            DefaultTracker()
        } else {
            super.createTracker()
        }
    }
}
