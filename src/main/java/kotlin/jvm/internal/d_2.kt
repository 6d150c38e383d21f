package kotlin.jvm.internal

/**
 * Implementers also expose a Java Class through a(), beyond E9.d_2's members.
 */
interface d_2 : E9.d_2 {
	fun a(): Class<*>
}
