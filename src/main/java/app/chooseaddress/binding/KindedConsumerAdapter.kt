/*
 * Adapts a Kotlin function to RxJava's Consumer and Function, and apply checks the result's type
 * according to kind.
 */
package app.chooseaddress.binding

import com.privatix.taxiritm.data.domain.models.Account
import com.privatix.taxiritm.network.models.autocomplete.objects.SuggestAddress
import io.reactivex.rxjava3.functions.Function as Mapper
import io.reactivex.rxjava3.functions.Consumer as ValueConsumer

class KindedConsumerAdapter(val action: (Any?) -> Any?, val kind: Int) : ValueConsumer<Any>, Mapper<Any, Any> {

  override fun accept(t: Any) {
    action(t)
  }

  /**
   * Kinds 3 to 6 cast to Boolean, SuggestAddress, List or Account, so kind 5 returning a String
   * throws ClassCastException. Any null result throws NullPointerException.
   */
  override fun apply(t: Any): Any = when (kind) {
    0 -> action(t)
    3 -> action(t) as Boolean?
    4 -> action(t) as SuggestAddress?
    5 -> action(t) as List<*>?
    6 -> action(t) as Account?
    else -> action(t)
  }!!

}
