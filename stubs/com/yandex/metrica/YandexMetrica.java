// Stand-in for the analytics library: it sends nothing and logs each call with android.util.Log.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public final class YandexMetrica {
    private static final String TAG = "YandexMetrica";

    private YandexMetrica() {
    }

    public static void activate(Context context, YandexMetricaConfig config) {
        Log.i(TAG, "activate " + context.getPackageName() + " key=" + config.apiKey);
    }

    public static void enableActivityAutoTracking(Application application) {
        Log.i(TAG, "enableActivityAutoTracking " + application.getPackageName());
    }
}
