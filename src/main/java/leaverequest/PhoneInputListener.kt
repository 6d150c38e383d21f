package leaverequest

internal class PhoneInputListener(private val owner: LeaveRequestBottomSheet) : g8.a_2.a_3 {
    /**
     * complete decides whether submit can be enabled; the other values are ignored.
     */
    override fun a(extractedValue: String, formattedValue: String, complete: Boolean) {
        owner.updateSubmitButton(complete)
    }
}
