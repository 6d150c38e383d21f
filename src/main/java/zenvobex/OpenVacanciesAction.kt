/*
 * When invoked while the fragment has a context, opens the fixed vacancies page through
 * BrowserLauncher; otherwise it does nothing.
 */
package zenvobex

import app.browser.BrowserLauncher
import com.privatix.taxiritm.ui.new_menu.become_driver.ZenvoBexFragment

internal class OpenVacanciesAction(private val fragment: ZenvoBexFragment) : () -> Unit {
    override fun invoke() {
        val context = fragment.context
        if (context != null) {
            BrowserLauncher.openUrl(context, "https://www.company.example/vakansii/arenda-avto/")
        }
    }
}
