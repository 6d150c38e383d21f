/*
 * Strips formatting from the phone, sends it with the company name and tax ID to the view model's
 * repository, then emits on exactly one of its success or error flows.
 */
package app.viewmodels

import timber.log.Timber

class BecomeCorpCoroutine(
    val phone: String,
    val viewModel: BecomeCorpViewModel,
    val companyName: String,
    val taxId: String
) {

    suspend fun invoke() {
        // For example, "+7 (900) 123-45-67" becomes "79001234567".
        val number = phone
            .replace(" ", "")
            .replace("+", "")
            .replace("(", "")
            .replace(")", "")
            .replace("-", "")

        val error = runCatching {
            val name = companyName + " (" + taxId + ")"
            viewModel.profileRepository.confirmCode(name, number)
        }.exceptionOrNull()

        if (error != null) {
            Timber.e(error)
            viewModel.mutableErrors.emit(error)
        } else {
            viewModel.mutableSuccess.emit(Unit)
        }
    }

}
