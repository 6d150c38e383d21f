package app.data.location

import E8.d_2
import E8.k_2
import O8.e_2
import O8.h_2
import R8.l_2
import R8.m_2
import androidx.lifecycle.B_2
import bonus.BonusItem
import com.privatix.taxiritm.data.domain.models.Account
import com.privatix.taxiritm.network.models.cards.objects.Card
import com.privatix.taxiritm.network.models.favorites.objects.FavoriteItem
import java.io.File
import app.ui.payment.PaymentMethodWrapper
import u0.l0_2

interface UserRepository {

    /**
     * May return null, so callers must check before observing the card list.
     */
    fun getCards(): B_2<List<Card>>?

    fun obtainProfile(): m_2

    suspend fun confirmCode(code: String, value: String)

    fun deleteCard(cardId: Int): h_2

    fun saveAddress(address: Account)

    fun deleteAdress(address: Account): h_2

    fun obtainToken(): e_2

    /**
     * All five card fields are passed as plain non-null strings.
     */
    fun insertCard(cardNumber: String, expDate: String, cvc: String, name: String, fingerprint: String): h_2

    suspend fun wrapCards(cards: List<Card>): List<PaymentMethodWrapper>

    fun refresh(): h_2

    fun uploadFile(file: File): l_2

    fun obtainAddresses(): m_2

    fun deleteItem(id: Int): h_2

    fun submit(value: String): h_2

    /**
     * May return null, so callers must check before use.
     */
    fun getFavorites(): k_2<*>?

    fun getPagingFlow(): d_2<l0_2<BonusItem>>

    fun updateAddress(address: Account): h_2

    /**
     * Null and an empty list are separate outcomes that callers must both handle.
     */
    suspend fun findFavorites(): List<FavoriteItem>?

    fun clearTokenFromSilo()

    /**
     * May return null, so callers must check before observing.
     */
    fun getPagingLd(): B_2<*>?

    fun reload(): h_2

    fun obtainAccount(): m_2

    suspend fun obtainPaymentMethods(): List<PaymentMethodWrapper>
}
