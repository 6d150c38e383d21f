package kotlin.jvm.internal

/**
 * Implementers also expose a Java Class through a(), beyond KDeclarationContainer's members.
 */
interface d_2 : kotlin.reflect.KDeclarationContainer {
	fun a(): Class<*>
}
