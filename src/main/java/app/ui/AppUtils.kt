/*
 * Static helpers shared by views and the JOSE/JWK code. They find views and the Application, build
 * Material corner treatments and elevation shadows, parse single JWK fields from JSON maps through
 * JSONObjectUtils, read DER certificates, and build "unsupported ..." error messages through
 * joinOptions. The class also implements a Glide lifecycle, a Gson ObjectConstructor and a Tasks
 * Continuation, each with a small fixed behaviour and no state of its own.
 */
package app.ui

import com.google.android.material.shape.CornerTreatment
import com.nimbusds.jose.util.JSONObjectUtils
import com.nimbusds.jose.util.X509CertChainUtils
import com.bumptech.glide.manager.Lifecycle as ListenerLifecycle
import com.bumptech.glide.manager.LifecycleListener as LifecycleCallback
import com.google.android.gms.tasks.Task as Task2
import com.google.android.gms.tasks.Continuation as TaskCallback
import com.nimbusds.jose.Algorithm
import com.nimbusds.jose.JWEAlgorithm as JweAlgorithms
import com.nimbusds.jose.JWSAlgorithm as JwsAlgorithm
import com.nimbusds.jose.EncryptionMethod
import app.coroutines.DimenUtils
import androidx.core.view.ViewCompat
import kotlin.coroutines.intrinsics.intercepted
import com.google.gson.internal.ObjectConstructor as InstanceFactory
import com.google.android.material.shape.RoundedCornerTreatment as PrimaryStrategy
import com.google.android.material.shape.CutCornerTreatment as SecondaryStrategy
import com.google.android.material.shape.MaterialShapeDrawable as ShadowDrawable
import com.nimbusds.jose.jwk.KeyOperation as JwkOperation
import com.nimbusds.jose.jwk.KeyType as JwkType
import com.nimbusds.jose.jwk.KeyUse as JwkUse
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import java.io.ByteArrayInputStream
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.text.ParseException
import java.util.ArrayDeque
import java.util.LinkedHashSet
import java.util.LinkedList
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The instances hold no fields, so each interface method acts on its arguments alone.
 */
class AppUtils : ListenerLifecycle, InstanceFactory<Any>, TaskCallback<Any?, Any?> {
	companion object {
		@JvmStatic
		fun createStrategy(i: Int): CornerTreatment {
			// Only 1 selects cut corners; every other value, including 0 or a negative one, gives
			// rounded corners.
			return when(i) {
				1 -> SecondaryStrategy()
				else -> PrimaryStrategy()
			}
		}

		// Coroutine delay helper
		@JvmStatic
		suspend fun delay(timeMillis: Long) {
			// A zero or negative delay returns at once without suspending.
			if (timeMillis <= 0L) return
			// At Long.MAX_VALUE the call stays suspended unless something else resumes it, such as
			// cancellation; otherwise the context's dispatcher schedules the resume.
			kotlinx.coroutines.delay(timeMillis)
		}

		/**
		 * The binding inflaters' lookup of a required child by id (the same search as findViewRecursive, under the name
		 * the callers pass).
		 */
		@JvmStatic
		fun findChildViewById(id: Int, rootView: View): View? = findViewRecursive(id, rootView)

		@JvmStatic
		fun findViewRecursive(viewId: Int, parentView: View?) : View? {
			// Only the children of parentView are searched, never parentView itself, so a view
			// that is not a ViewGroup returns null even when its own id matches.
			if( parentView is ViewGroup) {
				for(index in 0 until parentView.childCount){
					// findViewById checks the child and its descendants, so the first child in
					// index order that contains a match wins.
					val childView = parentView.getChildAt(index).findViewById<View?>(viewId)
					if(childView != null){
						return childView
					}
				}
			}
			return null
		}

		@JvmStatic
		fun findApplication(context: Context): Application {
			var currentCtx: Context? = context
			// Walks the baseContext chain; an Application is checked before the wrapper test,
			// because Application is itself a ContextWrapper.
			while(true) {
				if (currentCtx is Application) {
					return currentCtx
				}
				// A context that is not a wrapper, including a null baseContext, ends the walk
				// with the exception.
				if (currentCtx !is ContextWrapper) {
					throw IllegalStateException("Could not find an Application in the given context: $context")
				}
				currentCtx = currentCtx.baseContext
			}
		}

		@JvmStatic
		fun joinOptions(options: Collection<*>): String {
			val optionsList = options.toTypedArray()
			val builder = StringBuilder()
			// The first item gets no separator, middle items get ", " and the last gets " or ".
			// For example, [A, B, C] gives "A, B or C", [A, B] gives "A or B", one item gives "A"
			// and an empty collection gives "".
			for (index in optionsList.indices) {
				if(index == 0) {}
				else if(index < optionsList.size - 1) builder.append(", ")
				else if(index == optionsList.size - 1) builder.append(" or ")
				// A null element throws NullPointerException here.
				builder.append(optionsList[index]!!.toString())
			}
			return builder.toString()
		}

		@JvmStatic
		fun Array<Any?>.fillNulls(fromIndex: Int, toIndex: Int) {
			// The range is half-open: fromIndex is cleared and toIndex is not; indices outside the
			// array throw.
			for(i in fromIndex until toIndex) {
				this[i] = null
			}
		}

		@JvmStatic
		@Throws(ParseException::class)
		fun parseAlgorithm(json: Map<String, Any?>): Algorithm? {
			// An absent "alg" returns null instead of failing.
			val algString = JSONObjectUtils.getString(json, "alg") ?: return null
			return Algorithm(algString)
		}

		@JvmStatic
		@Throws(ParseException::class)
		fun parseKeyOps(json: Map<String, Any?>): LinkedHashSet<JwkOperation>? {
			val opsStringList = JSONObjectUtils.getStringList(json, "key_ops") ?: return null
			val ops = LinkedHashSet<JwkOperation>()
			// A null entry is skipped; the LinkedHashSet keeps the first-seen order and drops
			// repeated operations.
			for (opString in opsStringList) {
				if (opString == null) {
					continue
				}
				// Each string must equal the identifier of a known KeyOperation; any other value
				// rejects the whole list with offset 0.
				val op = JwkOperation.values().firstOrNull { opString == it.identifier() } ?:
				throw ParseException("Invalid JWK operation: $opString", 0)
				ops.add(op)
			}
			return ops
		}

		@JvmStatic
		@Throws(ParseException::class)
		fun parseKeyType(json: Map<String, Any?>): JwkType {
			try {
				// KeyType.parse reports bad input as IllegalArgumentException; it is rethrown as
				// ParseException so callers handle the same exception type as the other parsers.
				return JwkType.parse(JSONObjectUtils.getString(json, "kty"))
			} catch (e: IllegalArgumentException) {
				throw ParseException(e.message, 0)
			}
		}

		@JvmStatic
		@Throws(ParseException::class)
		fun parseKeyUse(json: Map<String, Any?>): JwkUse? {
			val use = JSONObjectUtils.getString(json, "use") ?: return null
			// The two standard values map to the shared constants; a blank value is rejected, and
			// any other value becomes a custom KeyUse.
			return if (use == JwkUse.SIGNATURE.value) {
				JwkUse.SIGNATURE
			} else if (use == JwkUse.ENCRYPTION.value) {
				JwkUse.ENCRYPTION
			} else if (use.trim { it <= ' ' }.isEmpty()) {
				throw ParseException("JWK use value must not be empty or blank", 0)
			} else {
				JwkUse(use)
			}
		}

		@JvmStatic
		@Throws(CertificateException::class)
		fun parseCertificate(derEncodedCert: ByteArray?) : X509Certificate? {
			// Null or empty input returns null without creating a CertificateFactory.
			if (derEncodedCert == null || derEncodedCert.isEmpty()) {
				return null
			}
			val cf = CertificateFactory.getInstance("X.509")
			val input = ByteArrayInputStream(derEncodedCert)
			val cert = cf.generateCertificate(input)

			// The factory may return a certificate of another type, and that case is rejected.
			if (cert !is X509Certificate) {
				throw CertificateException("Not a X.509 certificate: " + cert.type)
			}

			return cert
		}

		@JvmStatic
		@Throws(ParseException::class)
		fun parseX5c(json: Map<String, Any?>): List<*>? {
			val ja = JSONObjectUtils.getJSONArray(json, "x5c")
			val list = X509CertChainUtils.toBase64List(ja)
			// An empty chain becomes null, so callers see an empty "x5c" the same as no chain.
			return if (list != null && list.isEmpty()) null else list
		}

		@JvmStatic
		fun updateShadow(child: View) {
			val background = child.background
			// Only MaterialShapeDrawable backgrounds are updated; other backgrounds are left
			// alone.
			if (background is ShadowDrawable) {
				updateShadowOffset(child, background)
			}
		}

		@JvmStatic
		fun updateShadowOffset(target: View, shadowDrawable: ShadowDrawable) {
			// The parent elevation only matters for the overlay colour, so the walk is skipped
			// when the overlay is off.
			if (!shadowDrawable.isElevationOverlayEnabled) {
				return
			}
			var parentElevation = 0f
			var parentView: ViewParent? = target.parent
			// Adds the elevation of every View ancestor up to the first parent that is not a View;
			// for example, a parent at 4f under a grandparent at 2f gives 6f.
			while (parentView is View) {
				parentElevation += ViewCompat.getElevation(parentView as View)
				parentView = parentView.getParent()
			}
			shadowDrawable.setParentAbsoluteElevation(parentElevation)
		}

		@JvmStatic
		fun setShadowElevation(target: View, elevation: Float) {
			val shadowDrawable = target.background
			if (shadowDrawable is ShadowDrawable) {
				shadowDrawable.setElevation(elevation)
			}
		}

		@JvmStatic
		fun unsupportedEncryptionMessage(enc: EncryptionMethod, supportedEnc: Collection<EncryptionMethod?>) = "Unsupported JWE encryption method $enc, must be " + joinOptions(supportedEnc)
		@JvmStatic
		fun unsupportedAlgorithmMessage(alg: JweAlgorithms, supportedAlgs: Collection<JweAlgorithms?>) = "Unsupported JWE algorithm $alg, must be " + joinOptions(supportedAlgs)
		@JvmStatic
		fun unsupportedJwsMessage(alg: JwsAlgorithm, supportedAlgs: Collection<JwsAlgorithm?>) = "Unsupported JWS algorithm $alg, must be " + joinOptions(supportedAlgs)
	}

	override fun removeListener(listener: LifecycleCallback) {}

	override fun addListener(listener: LifecycleCallback) {
		// The listener is started at once and no reference is kept, so removeListener has nothing
		// to undo.
		listener.onStart()
	}

	override fun then(task: Task2<Any?>): Any? {
		// A failed task is only logged; null is returned in both cases, so the error does not
		// reach the next step as an exception.
		if (!task.isSuccessful()) {
			Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException())
		}
		return null
	}

	/**
	 * Each call returns a new empty deque.
	 */
	override fun construct(): Any = ArrayDeque<Any>()
}
