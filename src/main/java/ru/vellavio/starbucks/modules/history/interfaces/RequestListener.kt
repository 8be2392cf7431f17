/*
 * Callback pair for a request that yields either a result list or a Volley error.
 */
package ru.vellavio.starbucks.modules.history.interfaces

import com.android.volley.VolleyError

interface RequestListener<T> {
    fun onSuccess(response: List<T>)
    fun onError(error: VolleyError)
}
