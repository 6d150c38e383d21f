/*
 * Holds the suspended state of GetTariffsUseCaseImpl.invoke between resumptions: a step label, the
 * last resumed result and a cached use case.
 */
package domain.tariffs

import app.usecases.GetTariffsUseCaseImpl
import coroutines.internal.ContinuationImpl
import coroutines.Continuation

class GetTariffsContinuation(
    val useCase: GetTariffsUseCaseImpl,
    continuation: Continuation<in GetTariffsContinuation>?,
) : ContinuationImpl(continuation as Continuation<Any?>?) {
    var cachedUseCase: GetTariffsUseCaseImpl? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the resume flag so that invoke continues from the saved label
        this.label = this.label or Int.MIN_VALUE
        // Re-enters invoke with this object as its continuation, so invoke can read the stored
        // label and result.
        return useCase.invoke(null, null, null, this)
    }
}
