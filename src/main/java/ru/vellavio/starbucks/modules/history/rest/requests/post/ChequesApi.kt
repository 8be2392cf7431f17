/*
 * Volley POST request that fetches the cheques of one contact. The request body is fixed at
 * construction. Volley later calls deliverResponse with the parsed list, or deliverError, which
 * logs through Timber and then forwards the error to the listener.
 */
package ru.vellavio.starbucks.modules.history.rest.requests.post

import com.android.volley.Request.Method.POST
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.GsonBuilder

import org.json.JSONObject

import ru.vellavio.starbucks.modules.history.interfaces.RequestListener
import ru.vellavio.starbucks.modules.history.models.ChequesResponse

import timber.log.Timber

/**
 * contactId is declared before sessionId, but asJson takes sessionId first, so the superclass call
 * swaps them.
 */
class ChequesApi(
        contactId: String,
        sessionId: String,
        private val responseListener: RequestListener<ChequesResponse.Cheque>
) : JsonObjectRequest(POST, URL, asJson(sessionId, contactId), null, null) {

    private val parser = GsonBuilder().create()

    override fun deliverResponse(response: JSONObject) {
        val list = parseResponse(response)
        responseListener.onSuccess(list)
    }

    override fun deliverError(error: VolleyError) {
        Timber.d("Error : $error")
        responseListener.onError(error)
    }

    private fun parseResponse(response: JSONObject): List<ChequesResponse.Cheque> {
        // Takes the cheques property of the parsed ChequesResponse. That class's own mapping
        // decides which JSON key it reads.
        return parser.fromJson(response.toString(), ChequesResponse::class.java).cheques
    }

    companion object {
        private const val URL = "https://customerservice.example/CustomerOfficeService/Cheque/GetAllByContact"

        // The service expects the parameters as a serialized JSON string
        private fun asJson(sessionId: String, contactId: String, take: Int = 0, skip: Int = 0): JSONObject {
            return JSONObject().apply {
                // Like the other history requests, the parameters go in as the string form of an
                // inner object under "parameter".
                put("parameter", JSONObject().apply {
                    put("Sessionid", sessionId)
                    put("Contactid", contactId)
                    put("Appid", "YOUR_APP_ID")
                    put("Take", take)
                    put("Skip", skip)
                }.toString())
            }
        }
    }

}
