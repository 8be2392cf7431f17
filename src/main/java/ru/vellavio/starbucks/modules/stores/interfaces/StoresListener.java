/*
 * Callback for store-list requests: onError gets null instead of a Volley error when the response
 * could not be parsed.
 */
package ru.vellavio.starbucks.modules.stores.interfaces;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import ru.vellavio.starbucks.modules.stores.models.Store;

/**
 * Интерфейс запроса списка кофеен.
 */
public interface StoresListener {

	public void onSuccess(ArrayList<Store> stores);

	public void onError(VolleyError error);
}
