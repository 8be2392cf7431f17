/*
 * Volley POST request that fetches a contact's money transactions. At construction the session and
 * contact ids become a stringified parameter object. On a reply, Gson parses the body into
 * MoneyTransactionsResponse and its transactions list goes to the listener. Failures go to onError
 * unchanged.
 */
package ru.vellavio.starbucks.modules.history.rest.requests.post

import com.android.volley.Request.Method.POST
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.GsonBuilder

import org.json.JSONObject

import ru.vellavio.starbucks.modules.history.interfaces.RequestListener
import ru.vellavio.starbucks.modules.history.models.MoneyTransactionsResponse

/**
 * Unlike ChequesApi, the session id comes first here, matching asJson, so callers must pass the
 * token and then the id.
 */
class MoneyTransactionsApi(
        sessionId: String,
        contactId: String,
        private val moneyTransactionListener: RequestListener<MoneyTransactionsResponse.Transaction>
) : JsonObjectRequest(POST, URL, asJson(sessionId, contactId), null, null) {

    private val parser = GsonBuilder().create()

    override fun deliverResponse(response: JSONObject) {
        val list = parseResponse(response)
        moneyTransactionListener.onSuccess(list)
    }

    override fun deliverError(error: VolleyError) {
        moneyTransactionListener.onError(error)
    }

    private fun parseResponse(response: JSONObject): List<MoneyTransactionsResponse.Transaction> {
        // Only the array under "value" reaches the listener; any other fields of the reply are
        // dropped.
        return parser.fromJson(response.toString(), MoneyTransactionsResponse::class.java).transactions
    }

    companion object {
        private const val URL = "https://customerservice.example/CustomerOfficeService/MoneyTransaction/GetAllByContact"

        // The service expects the parameters as a serialized JSON string
        private fun asJson(sessionId: String, contactId: String): JSONObject {
            return JSONObject().apply {
                // Unlike the cheques body, no Take or Skip fields are sent, so paging values are
                // never included.
                put("parameter", JSONObject().apply {
                    put("Sessionid", sessionId)
                    put("Contactid", contactId)
                    put("Appid", "YOUR_APP_ID")
                }.toString())
            }
        }
    }

}
