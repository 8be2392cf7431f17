/*
 * Builds a POST request for one org unit's working hours and turns the JSON reply into a list of
 * Worktime objects for a WorktimeListener. The request body is built once, in the constructor, by
 * the companion's asJson. Volley then calls either deliverResponse or deliverError. A reply that
 * fails to parse reaches the listener as onError(null), while a network failure passes the
 * VolleyError through. Exceptions thrown by the listener are caught and dropped in both paths.
 */
package ru.vellavio.starbucks.modules.stores.rest.requests.post

import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONException
import org.json.JSONObject
import ru.vellavio.starbucks.modules.stores.interfaces.WorktimeListener
import ru.vellavio.starbucks.modules.stores.models.Worktime

class TimeTableGetAll(sessionId: String?, orgunitId:String, private val wl: WorktimeListener) :
    JsonObjectRequest(Method.POST
        , "https://CustomerService.manzanagroup.ru/CustomerOfficeService/TimeTable/GetAllByOrgUnit"
        , TimeTableGetAll.asJson(orgunitId,sessionId?:"")
        , null
        ,null) {

    companion object {
        private fun asJson(orgunitId: String, sessionId: String): JSONObject {
            val json = JSONObject()
            try {
                val parameter = JSONObject()
                parameter.put("Sessionid", sessionId)
                parameter.put("OrgunitId", orgunitId)
                // The inner object is stored as a string, so the body is
                // {"parameter":"{\"Sessionid\":...,\"OrgunitId\":...}"} rather than a nested
                // object.
                json.put("parameter", parameter.toString())
            } catch (e: JSONException) {
            }
            return json
        }
    }

    override fun deliverResponse(r: JSONObject) {
        val list: ArrayList<Worktime>
        try {
            list = parseResponse(r)
        } catch (e:Exception){
            // A parse failure carries no VolleyError, so onError must accept null.
            wl.onError(null)
            e.printStackTrace()
            return
        }
        // Errors thrown by the listener itself are ignored
        try {
            wl.onSuccess(list)
        } catch (e:Exception){
        }

    }

    @Throws(Exception::class)
    fun parseResponse(o: JSONObject) : ArrayList<Worktime> {
        // If "value" is missing or not an array, this is null and array.length() throws;
        // deliverResponse catches that and reports onError(null).
        val array = o.optJSONArray("value")
        val list = ArrayList<Worktime>()
        for (i in 0 until array.length()) {
            val wt = Worktime()
            val opj = array.getJSONObject(i)
            // Missing numeric fields become 0, a missing IsClosed becomes false and missing time
            // strings become "".
            wt.openingTimeCode = opj.optInt("OpeningTimeCode")
            wt.closingTimeCode = opj.optInt("ClosingTimeCode")
            wt.dayCode = opj.optInt("DayCode")
            wt.setClosed(opj.optBoolean("IsClosed"))
            wt.openingTime = opj.optString("OpeningTime")
            wt.closingTime = opj.optString("ClosingTime")
            list.add(wt)
        }
        return list
    }

    override fun deliverError(e: VolleyError) {
        try {
            wl.onError(e)
        } catch (e:Exception){

        }
    }

}
