/*
 * Holds two shared objects in the companion: a Serializable instance and the process-wide
 * RandomProvider, which is picked once from the reported SDK level.
 */
package app.random

import app.platform.PlatformInfo
import privatix.random.ThreadLocalRandomProvider
import java.io.Serializable

abstract class RandomSource {

    companion object {

        @JvmField
        val serializable = SerializedRandomSource()

        // A known SDK level below 34 gets the per-thread java.util.Random provider.
        @JvmField
        val provider: RandomProvider =
            if (PlatformInfo.SdkVersion.value.let { it != null && it < 34 }) {
                PerThreadRandomProvider()
            } else {
                // A null SDK level, or a level of 34 or higher, gets this provider.
                ThreadLocalRandomProvider()
            }
    }

    class SerializedRandomSource : RandomSource(), Serializable
}
