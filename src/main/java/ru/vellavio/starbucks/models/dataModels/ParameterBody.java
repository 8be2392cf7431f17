package ru.vellavio.starbucks.models.dataModels;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Like the Volley requests, the fields travel as a JSON string under "parameter".
 */
class ParameterBody {

    static Map<String, Object> wrap(Map<String, Object> fields) {
        Map<String, Object> body = new HashMap<>();
        body.put("parameter", new Gson().toJson(fields));
        return body;
    }
}
