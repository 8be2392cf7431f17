/*
 * Builds the three history requests and hands them to the shared Requester queue. Each method
 * reads the user id and token from Settings and passes the caller's RequestListener into the
 * request. Each returns at once, and results arrive later through that listener's onSuccess or
 * onError.
 */
package ru.vellavio.starbucks.modules.history.rest

import android.content.Context

import ru.vellavio.starbucks.modules.history.interfaces.RequestListener
import ru.vellavio.starbucks.modules.history.models.ChequeItemResponse
import ru.vellavio.starbucks.modules.history.models.ChequesResponse
import ru.vellavio.starbucks.modules.history.models.MoneyTransactionsResponse
import ru.vellavio.starbucks.modules.history.rest.requests.post.ChequeItemApi
import ru.vellavio.starbucks.modules.history.rest.requests.post.ChequesApi
import ru.vellavio.starbucks.modules.history.rest.requests.post.MoneyTransactionsApi
import ru.vellavio.starbucks.network.Requester
import ru.vellavio.starbucks.singletons.Settings

object RequestHelper {

    /**
     * Requests the cheque list for the current user's id. ChequesApi takes the id first and the
     * token second.
     */
    fun getChequesRequest(context: Context, requestListener: RequestListener<ChequesResponse.Cheque>) {
        val chequesRequest = ChequesApi(
                Settings.getInstance(context).id,
                Settings.getInstance(context).token,
                requestListener
        )
        Requester.getInstance().addToRequestQueue(chequesRequest)
    }

    /**
     * Requests the positions of one cheque. Only the token comes from Settings; the cheque id is
     * supplied by the caller.
     */
    fun getChequePositionsRequest(chequeId: String, context: Context, requestListener: RequestListener<ChequeItemResponse.Item>) {
        val chequeItemRequest = ChequeItemApi(
                chequeId,
                Settings.getInstance(context).token,
                requestListener
        )
        Requester.getInstance().addToRequestQueue(chequeItemRequest)
    }

    fun getMoneyTransactionsRequest(context: Context, requestListener: RequestListener<MoneyTransactionsResponse.Transaction>) {
        // MoneyTransactionsApi declares the token before the id, the reverse of ChequesApi, so the
        // order here is swapped to match that constructor.
        val moneyTransactionsRequest = MoneyTransactionsApi(
                Settings.getInstance(context).token,
                Settings.getInstance(context).id,
                requestListener
        )
        Requester.getInstance().addToRequestQueue(moneyTransactionsRequest)
    }

}
