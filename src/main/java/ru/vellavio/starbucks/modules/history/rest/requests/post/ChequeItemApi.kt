/*
 * Volley POST request that fetches the line items of one cheque. The constructor builds the body
 * once from the session and cheque ids. Volley then calls deliverResponse or deliverError, which
 * pass either the Gson-parsed item list or the error to the listener.
 */
package ru.vellavio.starbucks.modules.history.rest.requests.post

import com.android.volley.Request.Method.POST
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.GsonBuilder

import org.json.JSONObject

import ru.vellavio.starbucks.modules.history.interfaces.RequestListener
import ru.vellavio.starbucks.modules.history.models.ChequeItemResponse

/**
 * Both listeners given to the superclass are null, because deliverResponse and deliverError are
 * overridden to route results to chequeItemPositionListener instead.
 */
class ChequeItemApi(
        chequeId: String,
        sessionId: String,
        private val chequeItemPositionListener: RequestListener<ChequeItemResponse.Item>
) : JsonObjectRequest(POST, URL, asJson(sessionId, chequeId), null, null) {

    private val parser = GsonBuilder().create()

    override fun deliverResponse(response: JSONObject) {
        val list = parseResponse(response)
        chequeItemPositionListener.onSuccess(list)
    }

    override fun deliverError(error: VolleyError) {
        chequeItemPositionListener.onError(error)
    }

    private fun parseResponse(response: JSONObject): List<ChequeItemResponse.Item> {
        // Converts the JSONObject back to text so that Gson can map it onto ChequeItemResponse,
        // then keeps only its items.
        return parser.fromJson(response.toString(), ChequeItemResponse::class.java).items
    }

    companion object {
        private const val URL = "https://customerservice.example/CustomerOfficeService/ChequeItem/GetAllByCheque"

        // The service expects the parameters as a serialized JSON string
        private fun asJson(sessionId: String, chequeId: String): JSONObject {
            // For session s and cheque c the body is
            // {"parameter":"{\"Sessionid\":\"s\",\"ChequeId\":\"c\"}"}: the inner object is nested
            // as a string, not as an object.
            return JSONObject().apply {
                put("parameter", JSONObject().apply {
                    put("Sessionid", sessionId)
                    put("ChequeId", chequeId)
                }.toString())
            }
        }
    }

}
