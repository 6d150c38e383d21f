/*
 * Starts every finish-panel collector at once, each in its own child coroutine of the caller's
 * scope. They run concurrently, and all of them are cancelled with that scope.
 */
package com.privatix.taxiritm.ui.main.orderstate.panel.finish

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Launches one collector per view-model flow in the given scope.
internal fun CoroutineScope.observeState(fragment: PanelFinishFragment) {
    // Each collect suspends until its flow completes, so calling the collectors in sequence would
    // hold back every later one.
    launch { collectAddresses(fragment) }
    launch { collectBonuses(fragment) }
    launch { collectEvents(fragment) }
    launch { fragment.collectPassengerLayout() }
    launch { fragment.collectExtraOptions() }
    launch { fragment.collectCount() }
    launch { fragment.collectComment() }
    launch { fragment.collectStatus() }
    launch { fragment.collectNote() }
    launch { collectFromText(fragment) }
    launch { collectIsCorporate(fragment) }
    launch { collectToText(fragment) }
    launch { collectUseBonuses(fragment) }
}
