package app.profile

import com.privatix.taxiritm.data.domain.models.Gender
import com.privatix.taxiritm.data.domain.models.Language

/**
 * The profile as the profile screen shows and edits it. birthDate is in seconds.
 */
data class ProfileModel(
    val name: String,
    val birthDate: Long,
    val email: String,
    val company: String? = null,
    val phone: String,
    val gender: Gender? = null,
    val isNoCall: Boolean = false,
    val id: Int = 0,
    val avatar: String? = null,
    val language: Language? = null
)
