/*
 * Volley POST request that fetches a partner's news list and hands it to a NewsListener. The body
 * is built once in the constructor. The JSON response is parsed into News entries flagged as news,
 * and a parse failure is reported through the listener's onError with a null error.
 */
package ru.vellavio.starbucks.modules.home.rest.post;

import android.app.Activity;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.starbucks.modules.home.interfaces.NewsListener;
import ru.vellavio.starbucks.modules.home.models.News;

public class NewsGetAllByPartner extends JsonObjectRequest {
    private NewsListener nl;

    public NewsGetAllByPartner(String sessionId, NewsListener nl, Activity activity) {
        // Both listeners given to Volley are null, so results flow instead through the overridden
        // deliverResponse and deliverError.
        super(Request.Method.POST, "https://customerservice.loyalty.example/CustomerOfficeService/News/GetAllByPartner", asJson(sessionId), null, null);
        this.nl = nl;
    }

    private static JSONObject asJson(String sessionId){
        JSONObject messageObject = new JSONObject();
        try{
            JSONObject params = new JSONObject();
            params.put("Sessionid", sessionId);
            params.put("PartnerId", "YOUR_PARTNER_ID");
            // The inner parameters are stored as a string, so the body carries them JSON-encoded
            // inside a JSON string value.
            messageObject.put("parameter", params.toString());
        }
        catch (JSONException ex){}
        return messageObject;
    }

    @Override
    protected void deliverResponse(JSONObject jsonObject){
        // With no listener the result has nowhere to go, so the response is dropped before
        // parsing.
        if(nl==null){return;}
        ArrayList<News> news;
        try {
            news = parseResponse(jsonObject);
        }
        catch (Exception ex){
            // Null, rather than a VolleyError, marks a response that arrived but did not parse.
            nl.onError(null);
            return;
        }
        // Exceptions thrown by the listener are printed here and never reach Volley.
        try {nl.onSuccess(news);}
        catch (Exception ex){ex.printStackTrace();}
    }

    @Override
    public void deliverError(VolleyError error){
        nl.onError(error);
    }

    private ArrayList<News> parseResponse(JSONObject response) throws Exception{
        // A missing or non-array value key throws here and ends up as onError(null).
        JSONArray arr=response.getJSONArray("value");
        JSONObject obj;
        ArrayList<News> parsedArr=new ArrayList<News>();

        for(int i=0;i<arr.length();i++){
            News nentry=new News();
            obj=arr.getJSONObject(i);
            // Absent keys fall back to null rather than to an empty string, so missing fields stay
            // null in the model.
            nentry.setTitle(obj.optString("Name", null));
            nentry.setDescription(obj.optString("Description", null));
            nentry.setId(obj.optString("Id", null));
            nentry.setImgPath(obj.optString("Url", null));
            nentry.setImgMiniPath(obj.optString("MobileMiniImageUrl", null));
            nentry.setStartDate(obj.optString("StartDate", null));
            nentry.setEndDate(obj.optString("EndDate", null));
            nentry.setIsNews(true);
            parsedArr.add(nentry);
        }

        return parsedArr;
    }
}
