package app.delegates

import android.os.Bundle
import android.text.TextUtils
import app.analytics.AppEventSender
import app.analytics.AppEventTask
import app.analytics.MeasurementHost
import app.analytics.MeasurementManager
import app.dispatch.DispatchListener
import app.events.DispatchEvent
import app.mapping.FieldAppender
import app.providers.LocationProvider
import app.scopes.ScopeOwner
import kotlin.reflect.KProperty

/**
 * Property holder. [kind] selects how [toString] behaves; [value] holds the delegated value,
 * the measurement host or the list of dispatch listeners.
 */
class PropertyHolder : PropertyDelegate<Any?, Any?>, AppEventSender {
    /**
     * 0 makes toString describe a not-null property. 2 starts value as an empty list. 3 is set by
     * the location constructor.
     */
    @JvmField
    val kind: Int

    @JvmField
    var value: Any? = null

    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.value = value
    }

    constructor(manager: LocationProvider) {
        this.kind = 3
        this.value = manager
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Only kind 2 gets an initial list, which applyAll needs to iterate. Other kinds start
            // with a null value until one is set.
            2 -> value = ArrayList<Any?>()
        }
    }

    override fun getValue(instance: Any?, property: KProperty<*>): Any? {
        // A null value means not yet set. The read fails with the property's name instead of
        // returning null.
        return value
            ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")
    }

    fun setValue(property: KProperty<*>, value: Int?) {
        this.value = value
    }

    override fun send(bundle: Bundle?, origin: String?) {
        val empty = TextUtils.isEmpty(origin)
        // value must be a MeasurementHost here. An empty or null origin logs an error and drops
        // the event.
        val host = value as MeasurementHost
        if (empty) {
            val manager = host.manager
            if (manager != null) {
                val logger = manager.logger
                MeasurementManager.checkInitialized(logger)
                logger.error.logOne("_err", "AppId not known when logging event")
            }
            return
        }
        // The event is handed to the host's scheduler, so this call returns before it is logged.
        host.scheduler().post(AppEventTask(this, origin, bundle))
    }

    fun applyAll(event: DispatchEvent?, instance: Any?, parent: ScopeOwner) {
        val listeners = value as List<*>
        val size = listeners.size
        for (index in 0 until size) {
            val listener = listeners[index] as DispatchListener
            // Each listener gets a freshly opened and reset scope, so it does not see state left
            // by the previous one.
            val scope = parent.openScope(parent.key)
            scope.reset()
            listener.dispatch(scope, event, instance)
        }
    }

    override fun toString(): String =
        when (kind) {
            0 -> FieldAppender.appendClosing(
                StringBuilder("NotNullProperty("),
                if (value != null) "value=" + value else "value not initialized yet",
                ')'
            )
            else -> super.toString()
        }
}
