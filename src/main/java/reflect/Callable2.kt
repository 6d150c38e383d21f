/*
 * Describes a named callable with parameters, return type, modifiers and visibility. It is invoked
 * by position through call or by a map through callBy.
 */
package reflect

import kotlin.reflect.KVisibility as Visibility

interface Callable2<out R> : Annotated {

    val name: String

    val parameters: List<Any>

    val returnType: Type2

    val typeParameters: List<Any>

    val visibility: Visibility?

    val isAbstract: Boolean

    val isFinal: Boolean

    val isOpen: Boolean

    val isSuspend: Boolean

    fun call(vararg args: Any?): R

    fun callBy(args: Map<Any, Any?>): R
}
