package app.profile

import com.privatix.taxiritm.data.domain.models.Account
import io.reactivex.rxjava3.functions.Function

/**
 * The loaded account as the profile screen shows it.
 */
object AccountToProfileMapper : Function<Account, ProfileModel> {
    override fun apply(account: Account): ProfileModel = ProfileModel(
        name = account.name.orEmpty(),
        birthDate = account.birthDate,
        email = account.email.orEmpty(),
        phone = account.phone ?: account.number.orEmpty(),
        gender = account.gender,
        isNoCall = account.isNocall,
        avatar = account.avatar
    )
}
