// Stand-in for the Assist mobile payment SDK, which is not served (no Maven artifact) and whose payment server cannot be reached: the engine's callbacks.
package ru.assisttech.sdk.engine;

import android.app.Activity;

import ru.assisttech.sdk.storage.AssistTransaction;

public interface PayEngineListener {
    void onFinished(Activity activity, AssistTransaction transaction);

    void onCanceled(Activity activity, AssistTransaction transaction);

    void onFailure(Activity activity, String message);

    void onNetworkError(Activity activity, String message);
}
