package com.privatix.taxiritm.refactoringScreens.contactUsScreen.presenter

/**
 * State of a request made from the contact screen; only Loading shows the progress.
 */
sealed class ScreenState {
    object Idle : ScreenState()
    object Loading : ScreenState()
    object Success : ScreenState()
    data class Error(val message: String?) : ScreenState()
}
