/*
 * Keeps, in one untyped field, either a map of annotations keyed by annotation class or a
 * coroutine continuation, so one class can serve both as Jackson's Annotations and as an RxJava
 * SingleObserver. The map methods read the field as a HashMap, and the observer methods read it as
 * a CancellableContinuation, so which methods may be called depends on what was stored. tag
 * affects only toString.
 */
package app.autocomplete

import com.fasterxml.jackson.databind.util.Annotations as AnnotatedElement
import io.reactivex.rxjava3.core.SingleObserver as Annotated
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CancellableContinuation as Continuation
import java.util.HashMap

class AnnotationSet(val tag: Int = 1, var annotations: Any? = null) : AnnotatedElement, Annotated<Any> {

    override fun <A : Annotation> get(annotationClass: Class<A>): A? {
        // A null field yields null. A field holding anything other than a HashMap fails the cast
        // with ClassCastException. Lookup uses the exact class key.
        val storage = annotations as HashMap<Class<out Annotation>, Annotation>? ?: return null
        @Suppress("UNCHECKED_CAST")
        return storage[annotationClass] as A?
    }

    override fun has(annotationClass: Class<*>?): Boolean {
        val storage = annotations as HashMap<Class<out Annotation>, Annotation>? ?: return false
        return storage.containsKey(annotationClass)
    }

    override fun hasOneOf(annotationClasses: Array<Class<out Annotation>>): Boolean {
        val storage = annotations as HashMap<Class<out Annotation>, Annotation>? ?: return false
        // True if at least one given class is a key; an empty array gives false.
        return annotationClasses.any { storage.containsKey(it) }
    }

    override fun size(): Int {
        val storage = annotations as HashMap<Class<out Annotation>, Annotation>?
        return storage?.size ?: 0
    }

    override fun onSuccess(result: Any) {
        (annotations as Continuation<Any?>).resumeWith(Result.success(result))
    }

    /**
     * Resumes the suspended coroutine with a failure, so the code awaiting it throws error.
     */
    override fun onError(error: Throwable) {
        val result = kotlin.Result.failure<Nothing>(error)
        (annotations as Continuation<Any?>).resumeWith(result)
    }

    override fun onSubscribe(handler: Disposable) {
        // Cancelling the coroutine then disposes the RxJava subscription, because SuggestMapper
        // with method 0 calls dispose on its target.
        val callback = SuggestMapper(0, handler)
        @Suppress("UNCHECKED_CAST")
        (annotations as Continuation<Any?>).invokeOnCancellation(callback as (Throwable?) -> Unit)
    }

    /**
     * Only tag 1 prints the map contents, or "[null]" when no map is set; any other tag uses the
     * default Object text.
     */
    override fun toString(): String = when (tag) {
        1 -> {
            val storage = annotations as HashMap<*, *>?
            if (storage == null) "[null]" else storage.toString()
        }
        else -> super.toString()
    }

    companion object {
        /**
         * Merges two annotation sets. If either one is null or empty, the other one is returned. Otherwise a new
         * set holds the annotations of both, where those of `element1` replace those of `element2` with the
         * same annotation type.
         */
        @JvmStatic
        fun merge(element1: AnnotationSet?, element2: AnnotationSet?): AnnotationSet? {
            // The other instance itself is returned, not a copy, when one side has no annotations;
            // both null gives null.
            if (element1 == null || element1.size() == 0) return element2
            if (element2 == null || element2.size() == 0) return element1

            val elements = element1.annotations as HashMap<Class<out Annotation>, Annotation>
            val elements2 = element2.annotations as HashMap<Class<out Annotation>, Annotation>
            val merged = HashMap<Class<out Annotation>, Annotation>()
            // elements2 is written first so that element1 overwrites matching types. For example,
            // element1 {A(x)} and element2 {A(y), B} give {A(x), B}. Keys are recomputed from each
            // annotation's annotationClass rather than taken from the source maps.
            for (cad in elements2.values) merged[cad.annotationClass.java] = cad
            for (cad in elements.values) merged[cad.annotationClass.java] = cad
            return AnnotationSet(1, merged)
        }
    }
}
