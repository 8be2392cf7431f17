/*
 * Volley POST request that fetches the messages addressed to one contact and hands them to a
 * MessagesListener. Each message is parsed into a News entry flagged as not news, reusing the
 * model the news feed uses. Parse failures are printed and reported as onError(null). Exceptions
 * thrown by the listener's onSuccess are printed and kept from Volley.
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

import ru.vellavio.starbucks.modules.home.interfaces.MessagesListener;
import ru.vellavio.starbucks.modules.home.models.News;

public class PrivateOfficeMessageGetAllByContact extends JsonObjectRequest {

    private static final String TAG = "ru.vellavio.starbucks.modules.home.rest.post.PrivateOfficeMessageGetAllByContact";
    private MessagesListener ml;
    private Activity context;

    public PrivateOfficeMessageGetAllByContact(String contactId, String sessionId, Integer sorttype, MessagesListener ml, Activity activity) {
        // Volley's own listeners are null, so delivery goes through the overrides below.
        super(Request.Method.POST, "https://customerservice.loyalty.example/CustomerOfficeService/PrivateOfficeMessage/GetAllByContact", asJson(sessionId, contactId, sorttype), null, null);
        this.context=activity;
        this.ml = ml;
    }

    private static JSONObject asJson(String sessionId, String contactId, Integer sorttype){
        JSONObject messageObject = new JSONObject();
        try{
            JSONObject params = new JSONObject();
            params.put("SessionId", sessionId);
            params.put("Appid", "YOUR_APP_ID");
            params.put("ContactId", contactId);
            // Sorttype is put as a number in the inner object, and that whole object is then
            // stored as a string under the parameter key.
            params.put("Sorttype", sorttype);
            messageObject.put("parameter", params.toString());
        }
        catch (JSONException ex){
        }
        return messageObject;

    }

    @Override
    protected void deliverResponse(JSONObject jsonObject){
        ArrayList<News> messages;

        try {
            messages = parseResponse(jsonObject);
        }
        catch (Exception ex){
            ex.printStackTrace();
            // A null error tells the listener that the response arrived but could not be parsed.
            ml.onError(null);
            return;
        }
        try {
            ml.onSuccess(messages);
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void deliverError(VolleyError error){
        ml.onError(error);
    }

    private ArrayList<News> parseResponse(JSONObject response) throws Exception{
        // A missing value array throws here and is caught by deliverResponse.
        JSONArray arr=response.getJSONArray("value");
        JSONObject obj;
        ArrayList<News> parsedArr=new ArrayList<News>();

        for(int i=0;i<arr.length();i++){
            News nentry=new News();
            obj=arr.getJSONObject(i);
            // Only text, id and creation date are read. The creation date goes into endDate, which
            // the message item view model shows, while title, images and start date stay null.
            nentry.setDescription(obj.optString("Text",null));
            nentry.setId(obj.optString("Id",null));
            nentry.setEndDate(obj.optString("DateCreated",null));
            nentry.setIsNews(false);
            parsedArr.add(nentry);
        }

        return parsedArr;
    }

}
