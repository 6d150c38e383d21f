/*
 * Looks up, through a Hilt entry point on the application, the set of booleans bound for the
 * fragment getContext fix and reduces it to one answer that callers can get from any context.
 */
package app.fragment.compat

import android.content.Context
import dagger.hilt.internal.Preconditions as Checks
import dagger.hilt.android.internal.Contexts as AppContexts
import dagger.hilt.EntryPoints as EntryPointAccessor

object FragmentContextFix {
    @JvmStatic
    fun isFragmentGetContextFixDisabled(context: Context): Boolean {
        val flagBinder =
            EntryPointAccessor.get(
                AppContexts.getApplication(context.applicationContext),
                FlagProvider::class.java
            ) as FlagProvider
        val flags: Set<Boolean> = flagBinder.flags
        // checkState throws IllegalStateException when two or more values are bound, so only a set
        // of size 0 or 1 reaches the return.
        Checks.checkState(
            flags.size <= 1,
            "Cannot bind the flag @DisableFragmentGetContextFix more than once."
        )
        // Without a bound flag the fix counts as disabled.
        return if (flags.isEmpty()) true else flags.iterator().next()
    }

    interface FlagProvider {
        val flags: Set<Boolean>
    }
}
