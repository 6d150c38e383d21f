package app.order.usecase

import android.content.Context
import app.order2.ProfileRepository
import org.threeten.bp.Instant as Moment
import org.threeten.bp.LocalDateTime as DateTime
import org.threeten.bp.ZoneId as Zone
import app.domain.CanMakeOrderUseCase
import com.privatix.taxiritm.R
import com.privatix.taxiritm.data.domain.models.Account
import com.privatix.taxiritm.data.domain.models.CorporateData
import com.privatix.taxiritm.data.domain.models.order.CountType
import com.privatix.taxiritm.network.models.ResponseCodes
import com.privatix.taxiritm.network.models.RoutePointDTO
import java.util.Date

class CanMakeOrderUseCaseImpl(
    private val context : Context,
    private val repository : ProfileRepository
) : CanMakeOrderUseCase {

    /**
     * Checks run in order and the first failure is returned, so a missing start address is
     * reported before any corporate limit.
     */
    override suspend fun canMakeOrder(
        orderType: CountType,
        firstPoint: RoutePointDTO?, lastPoints: List<RoutePointDTO>,
        account: Account, orderTime : Date?, number : String?
    ): CanMakeOrderUseCase.Result {

        if(firstPoint == null) {
            val error = context.getString(R.string.error)
            val humanError = ResponseCodes.getHumanError(context, ResponseCodes.ORDER_ERROR_NO_ADDRESS)
            return CanMakeOrderUseCase.Result.Error(error, humanError)
        }

        // FIXED orders need at least one destination and skip the corporate checks. Other
        // non-corporate types pass with a start point alone.
        if (orderType == CountType.FIXED) {
            if (lastPoints.isEmpty()) {
                val error = context.getString(R.string.error)
                val humanError = ResponseCodes.getHumanError(context, ResponseCodes.ORDER_ERROR_NO_ADDRESS)
                return CanMakeOrderUseCase.Result.Error(error, humanError)
            }

            return CanMakeOrderUseCase.Result.Ok
        }

        if (orderType == CountType.CORPORATE) {
            // Corporate limits are fetched anew on every call using the account's corporate
            // secret.
            val response = repository.loadCorporateResponse(account.corporateData.secret)
            val corporateData = CorporateData.parse(account.corporateData.secret, response)

            // A null orderTime stays null here rather than becoming the current time.
            val orderTimeProfit = orderTime?.let { DateTime.ofInstant(Moment.ofEpochMilli(it.time), Zone.systemDefault()) }
            val dateLimitations = corporateData.checkDateLimitations(context, orderTimeProfit)
            // Date limits are checked before number limits, so at most one warning comes back.
            if(dateLimitations.isNotEmpty()) return CanMakeOrderUseCase.Result.Warning(dateLimitations)

            val numberLimitations: String = corporateData.checkFieldsLimitations(context, number)
            if(numberLimitations.isNotEmpty()) return CanMakeOrderUseCase.Result.Warning(numberLimitations)
        }

        return CanMakeOrderUseCase.Result.Ok
    }
}
