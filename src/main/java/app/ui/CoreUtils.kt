/*
 * Shared state and static helpers. A pair of fragment fields that are cleared together, a lazily
 * created DecimalFormat used by snapToGrid, precondition checks, and wrappers that cast a plain
 * Function2 into a suspend block for launch or withContext. There are also string interleaving and
 * a binary search over a SegmentedBytes directory. Instances serve as a Gson ObjectConstructor
 * that makes new ArrayLists and as a Glide Encoder that writes a ByteBuffer to a file.
 */
package app.ui

import app.capture.DebugLog
import app.capture.TimestampedLabel
import kotlinx.coroutines.Job as ActivityTracker
import kotlinx.coroutines.Job as ApiConfig
import kotlinx.coroutines.CoroutineScope as ContextProvider
import kotlinx.coroutines.CoroutineStart as CoroutineStartMode
import kotlinx.coroutines.launch
import bytes.SegmentedBytes
import com.google.gson.internal.ObjectConstructor as InstanceFactory
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options as EncodeOptions
import com.bumptech.glide.util.ByteBufferUtil as ByteBuffers
import ui.widget.DualImageLayout
import android.util.Log
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CoreUtils : InstanceFactory<Any>, Encoder<ByteBuffer> {
  companion object {
  	@JvmField
  	var fragmentsHolder: TimestampedLabel? = null
  	@JvmField
  	var fragmentData: Any? = null
    @JvmStatic
    fun clearFragmentsData() {
      // Both fields are reset together, so a reader never sees a holder from one session next to
      // data from another.
      fragmentsHolder = null
      fragmentData = null
      DebugLog.logDebugInfo("FragmentsService", "clear fragments data holder");
    }

    @JvmField
    var timeoutMs: Long = 150
    @JvmField
    var thread: Thread? = null
    @JvmField
    var decimalFormat : DecimalFormat? = null
		@JvmField
		var instance : CoreUtils? = null

		@JvmStatic
		fun Throwable.addSuppressedException(exception: Throwable) {
			// Throwable.addSuppressed throws IllegalArgumentException when given the same
			// instance, so self-suppression is skipped.
			if (this !== exception) {
				addSuppressed(exception)
			}
		}

		@JvmStatic
		fun launchCoroutine(
			currentScope : ContextProvider,
			block: Function2<Any?, Continuation<Any?>, Any?>
		) : ApiConfig {
			// The cast relies on block taking its receiver first and its continuation second, as a
			// compiled suspend lambda does.
			@Suppress("UNCHECKED_CAST")
			return currentScope.launch(EmptyCoroutineContext, CoroutineStartMode.DEFAULT, block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
		}

		@JvmStatic
		fun snapToGrid(image: DualImageLayout, range: Float, min: Float): Float {
			if(decimalFormat == null) {
				// English symbols with a '.' separator keep the formatted text parseable by
				// toFloat whatever the default locale is; "#.##" keeps at most two decimals.
				val symbols = DecimalFormatSymbols(Locale.ENGLISH)
				symbols.decimalSeparator = '.'
				decimalFormat = DecimalFormat("#.##", symbols)
			}
			val value = decimalFormat!!.format((min - image.left) / image.width)
			// For example, left 100, width 200 and min 150 give "0.25"; with range 0.5 this is 0.5
			// steps, which rounds to 1, so snapped is 0.5.
			val snapped = Math.round(value.toFloat() / range) * range
			// image.tag must be an Int or a ClassCastException follows; continuing the example,
			// tag 2 gives 2 - 0.5 = 1.5.
			return decimalFormat!!.format((image.tag as Int) - (1.0f - snapped)).toFloat()
		}

		@JvmStatic
		fun checkArgumentMessage(
			errorMessage: String?,
			expression: Boolean
		) {
			if (!expression) {
				throw IllegalArgumentException(errorMessage)
			}
		}

		@JvmStatic
		fun checkArgument(
			expression: Boolean
		) {
			if (!expression) {
				throw IllegalArgumentException()
			}
		}

		@JvmStatic
		fun checkNotNull(reference: Any?) {
			checkNotNullWithMessage(reference, "Argument must not be null")
		}

		@JvmStatic
		fun checkNotNullWithMessage(reference: Any?, errorMessage: String?) {
			if (reference == null) {
				throw NullPointerException(errorMessage)
			}
		}

		@JvmStatic
		fun asyncCoroutine(
			currentScope: ContextProvider,
			extraContext: CoroutineContext = EmptyCoroutineContext,
			start: CoroutineStartMode = CoroutineStartMode.DEFAULT,
			block: Function2<Any?, Continuation<Any?>, Any?>
		) : ActivityTracker {
			// LAZY gives a coroutine that waits for start(); every other mode starts it here.
			@Suppress("UNCHECKED_CAST")
			return currentScope.launch(extraContext, start, block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
		}

		@JvmStatic
		fun interleave(a: String, b: String): String {
			val diff = a.length - b.length
			// a must be as long as b or one character longer; for example, "ace" and "bd" give
			// "abcde".
			if (diff < 0 || diff > 1) throw IllegalArgumentException("Invalid input received")
			val result = StringBuilder(a.length + b.length)
			for (i in b.indices) {
				result.append(a[i])
				result.append(b[i])
			}
			if (a.length > b.length) {
				result.append(a[a.length - 1])
			}
			return result.toString()
		}

		@JvmStatic
		fun buildNavOptions(optionsBuilder: Function1<androidx.navigation.NavOptionsBuilder, Unit>) : androidx.navigation.NavOptions {
			// optionsBuilder runs on a fresh builder and the options it sets are built.
			return androidx.navigation.navOptions(optionsBuilder)
		}

		@JvmStatic
		fun SegmentedBytes.findSegment(index: Int): Int {
			var key = index
			// The search looks for index + 1 among the first segments.size entries of the
			// directory.
			key++
			val lastLevel = segments.size - 1
			var left = 0
			var right = lastLevel
			while (left <= right) {
				val middle = (left + right) ushr 1
				val segmentOffset = directory[middle]
				when {
					// The directory slice must be ascending, or the binary search can miss.
					segmentOffset < key -> left = middle + 1
					segmentOffset > key -> right = middle - 1
					else -> return middle
				}
			}
			// (-left - 1).inv() equals left, the first slot whose value exceeds the key. For
			// example, directory [3, 5, 9] with index 4 finds key 5 at slot 1, while index 5 (key
			// 6) returns 2.
			return (-left - 1).inv()
		}

		// Runs block in the combined context: directly when the context is unchanged,
		// undispatched when only the non-interceptor elements differ, dispatched otherwise
		@JvmStatic
		suspend fun withContext(
			context: CoroutineContext,
			block: Function2<Any?, Continuation<Any?>, Any?>
		): Any? {
			@Suppress("UNCHECKED_CAST")
			return kotlinx.coroutines.withContext(context, block as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
		}
	}

	/**
	 * Each call returns a new empty list.
	 */
	override fun construct(): Any = ArrayList<Any?>()

  override fun encode(
		`object`: ByteBuffer,
		outStream: File,
		options: EncodeOptions
	): Boolean {
		val byteBuffer = `object` as ByteBuffer
		var success = false
		// Only an IOException is caught and turned into false, logged when DEBUG is enabled for
		// the tag; any other exception still propagates.
		try {
			ByteBuffers.toFile(byteBuffer, outStream)
			success = true
		} catch (e: IOException) {
			if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
				Log.d("ByteBufferEncoder", "Failed to write data", e)
			}
		}
		return success
	}
}
