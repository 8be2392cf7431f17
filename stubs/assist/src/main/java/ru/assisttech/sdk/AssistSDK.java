// Stand-in for the Assist mobile payment SDK, which is not served (no Maven artifact) and whose payment server cannot be reached: entry point that hands out the payment engine.
package ru.assisttech.sdk;

import android.app.Activity;

import ru.assisttech.sdk.engine.AssistPayEngine;

public final class AssistSDK {
    private AssistSDK() {
    }

    public static AssistPayEngine getPayEngine(Activity activity) {
        return new AssistPayEngine(activity);
    }
}
