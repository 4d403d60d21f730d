/*
 * Starts AppMetrica analytics when the app process is created, before any activity runs, then
 * enables automatic activity tracking.
 */
package ru.miravan.develop.readforme2;

import android.app.Application;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

public class MyApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        YandexMetricaConfig.Builder builder = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY");
        YandexMetrica.activate(getApplicationContext(), builder.build());
        // Passes the Application itself so the library can observe activity lifecycles.
        YandexMetrica.enableActivityAutoTracking(this);
    }
}
