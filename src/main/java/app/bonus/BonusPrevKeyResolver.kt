package app.bonus

import app.account.AccountProvider
import app.network.TaxiApi
import u0.v0_2

class BonusPrevKeyResolver(val service: TaxiApi,
                           val accountState: AccountProvider
) : v0.a_2<Int, Any>() {

    // Derives the key to reload from the page closest to the anchor position
    override fun b(state: v0_2<Int, Any>): Int? {
        return state.b?.let { page ->
            val prev = state.a(page)?.b

            // Prefer the found page's b key plus one, else its c key minus one; null when both are
            // absent or state.b is null.
            if (prev != null) {
                prev + 1
            } else {
                val next = state.a(page)?.c
                if (next != null) {
                    next - 1
                } else {
                    null
                }
            }
        }
    }
}
