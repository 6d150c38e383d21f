/*
 * Bridges two callback styles onto one stored target. As a Retrofit Callback it resumes a
 * coroutine Continuation with the call's outcome, and as a Gson ObjectConstructor it builds
 * objects through a reflective no-arg Constructor. Each method casts target to the type it needs,
 * so an instance only serves the role matching what it was built with.
 */
package app.listeners

import app.data.location.UserRepository
import com.google.gson.internal.ObjectConstructor as InstanceFactory
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.Continuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class EventLogger : Callback<Any?>, InstanceFactory<Any?> {
    @JvmField
    val target: Any?

    constructor(target: Any?) {
        this.target = target
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        (target as Continuation<Any?>).resumeWith(Result.failure(t))
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val successful = response.isSuccessful
        val continuation: Continuation<Any?> = target as Continuation<Any?>
        if (!successful) {
            // A non-2xx response resumes with an HttpException carrying the response instead of
            // returning its body.
            continuation.resumeWith(Result.failure(HttpException(response)))
        } else {
            continuation.resumeWith(Result.success(response.body()))
        }
    }

    override fun construct(): Any? {
        val constructor = target as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke " + constructor + " with no args", e)
        } catch (e: InvocationTargetException) {
            // The constructor's own exception is unwrapped from InvocationTargetException so it
            // becomes the cause.
            throw RuntimeException("Failed to invoke " + constructor + " with no args", e.targetException)
        } catch (e: IllegalAccessException) {
            throw AssertionError(e)
        }
    }

    constructor(profileRepository: UserRepository) {
        this.target = profileRepository
    }
}
