package app.chooseaddress.binding

import com.privatix.taxiritm.data.dto.ServerResponse
import io.reactivex.rxjava3.functions.Function as Mapper
import io.reactivex.rxjava3.functions.Consumer as ValueConsumer

class ResponseAdapter(val action: (Any?) -> Any?, val kind: Int) : ValueConsumer<Any>, Mapper<Any, Any> {

  override fun accept(t: Any) {
    action(t)
  }

  /**
   * Kind 3 must yield a list. Any other kind must yield a ServerResponse.
   */
  override fun apply(t: Any): Any = when (kind) {
    3 -> action(t) as List<*>?
    else -> action(t) as ServerResponse<*>?
  }!!

}
