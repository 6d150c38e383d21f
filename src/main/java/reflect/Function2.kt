/*
 * Extends Callable2 and Function with flags describing function modifiers.
 */
package reflect

interface Function2<out R> : Callable2<R>, Function<R> {

    override val isSuspend: Boolean

    val isExternal: Boolean

    val isInfix: Boolean

    val isInline: Boolean

    val isOperator: Boolean
}
