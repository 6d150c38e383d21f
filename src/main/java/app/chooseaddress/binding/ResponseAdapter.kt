package app.chooseaddress.binding

import com.privatix.taxiritm.data.dto.ServerResponse
import functional.Mapper
import functional.ValueConsumer

class ResponseAdapter(val action: (Any?) -> Any?, val kind: Int) : ValueConsumer<Any?>, Mapper<Any?, Any?> {

  override fun accept(t: Any?) {
    action(t)
  }

  /**
   * Kind 3 must yield a list. Any other kind must yield a ServerResponse or null.
   */
  override fun apply(t: Any?) = when (kind) {
    3 -> action(t) as List<*>?
    else -> action(t) as ServerResponse<*>?
  }

}
