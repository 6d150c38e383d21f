/*
 * Lets one Kotlin function act as an RxJava Consumer, which drops the result, or as a Function,
 * which returns it; a null result makes apply throw NullPointerException.
 */
package app.chooseaddress.binding

import io.reactivex.rxjava3.functions.Function as Mapper
import io.reactivex.rxjava3.functions.Consumer as ValueConsumer

class IndexedConsumerAdapter(val action: (Any?) -> Any?, val kind: Int) : ValueConsumer<Any>, Mapper<Any, Any> {

  override fun accept(t: Any) {
    action(t)
  }

  override fun apply(t: Any): Any = when (kind) {
    else -> action(t)
  }!!

}
