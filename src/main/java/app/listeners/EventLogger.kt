package app.listeners

import android.os.Bundle
import android.text.TextUtils
import app.analytics.AppEventSender
import app.analytics.LogChannel
import app.analytics.LogComponent
import app.analytics.MeasurementComponent
import app.analytics.MeasurementManager
import app.analytics.MeasurementService
import app.connector.EventConnector
import app.coroutines.PendingContinuation
import app.crashreport.BundleReceiver
import app.data.location.PlacesDataSource
import app.data.location.UserRepository
import app.json.InstanceFactory
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.Continuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import app.listeners.Response

/**
 * target's type decides which role an instance can fill. Each method casts it to its own type, so
 * calling any other method throws.
 */
class EventLogger : Callback<Any?>, AppEventSender, InstanceFactory, BundleReceiver {
    @JvmField
    val target: Any?

    constructor(target: Any?) {
        this.target = target
    }

    override fun send(bundle: Bundle?, origin: String?) {
        val empty = TextUtils.isEmpty(origin)
        val service = target as MeasurementService
        // Only an empty or null origin is accepted here. Any other origin throws.
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        // Logged with origin "auto" and the current wall-clock time in milliseconds.
        service.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis())
    }

    override fun receive(bundle: Bundle?) {
        (target as EventConnector).logEvent("clx", "_ae", bundle)
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        (target as PendingContinuation<Any?>).resumeWith(Result.failure(t))
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val successful = response.isSuccessful
        val continuation: Continuation<Any?> = target as PendingContinuation<Any?>
        // A non-successful HTTP status resumes with an HttpException. Success resumes with the
        // body, which may be null.
        if (!successful) {
            continuation.resumeWith(Result.failure(HttpException(response)))
        } else {
            continuation.resumeWith(Result.success(response.body()))
        }
    }

    override fun create(): Any? {
        val constructor = target as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke " + constructor + " with no args", e)
        } catch (e: InvocationTargetException) {
            // The cause is the constructor's own exception, not the reflection wrapper.
            throw RuntimeException("Failed to invoke " + constructor + " with no args", e.targetException)
        } catch (e: IllegalAccessException) {
            // An access failure is treated as unreachable and raised as an Error.
            throw AssertionError(e)
        }
    }

    // Picks a log channel from the 1-based level and both flags, then logs with up to three arguments
    fun routeEvent(event: Int, action: String?, args: List<*>, booleanArgument1: Boolean, booleanArgument2: Boolean) {
        // level is zero-based. Event 1 is debug, 2 is error, 4 is verbose and 5 is warning. 3 and
        // all other values are info.
        val level = event - 1
        val component: MeasurementComponent = target as LogComponent
        val logger = component.manager.logger
        MeasurementManager.checkInitialized(logger)
        val result: LogChannel = when (level) {
            0 -> logger.debug
            // The first flag selects the service channel. Otherwise a false second flag selects
            // unmonitored, and a true one the regular channel.
            1 -> when {
                booleanArgument1 -> logger.serviceError
                !booleanArgument2 -> logger.unmonitoredError
                else -> logger.error
            }
            3 -> logger.verbose
            4 -> when {
                booleanArgument1 -> logger.serviceWarning
                !booleanArgument2 -> logger.unmonitoredWarning
                else -> logger.warning
            }
            else -> logger.info
        }
        // Zero or more than three args log only the action. logTwo and logOne take the action
        // last, while logThree takes it first.
        when (args.size) {
            3 -> result.logThree(action, args[0], args[1], args[2])
            2 -> result.logTwo(args[0], args[1], action)
            1 -> result.logOne(args[0], action)
            else -> result.log(action)
        }
    }

    constructor(profileRepository: UserRepository) {
        this.target = profileRepository
    }

    constructor(locationRepository: PlacesDataSource) {
        this.target = locationRepository
    }
}
