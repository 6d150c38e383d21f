package app.profile

/**
 * Submit is enabled only while the mask reports the value complete. Both string values are
 * ignored.
 */
class FormattedValueListener(val screen: EditProfileSheet) : g8.a_2.a_3{
    override fun a(extractedValue: String, formattedValue: String, isComplete: Boolean) {
        screen.updateSubmitButton(isComplete)
    }


}
