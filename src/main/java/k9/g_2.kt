/*
 * Boxes a Throwable as a failure, and rethrows a failure box's Throwable.
 */
@file:JvmName("g_2")

package k9

fun a(exception: Throwable): f_2.a_2 = f_2.a_2(exception)

fun b(o: Any?) {
	if (o is f_2.a_2) {
		throw o.a
	}
}
