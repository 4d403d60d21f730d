package ru.miravan.develop.readforme2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final int CLIP_MS = 1000;

    @Before
    public void setClipLength() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(CLIP_MS, 0));
    }

    static ActivityController<MainActivity> launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup();
    }

    static MainActivity start() {
        return launch().get();
    }

    static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** The drawable a view's bitmap was decoded from. */
    static int shown(ImageView view) {
        return shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    static String startedData(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    static int clip(MediaPlayer player) {
        return shadowOf(player).getSourceResId();
    }

    static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void launcherStartsPageOneWithIntro() {
        MainActivity a = start();

        assertTrue(logged("YandexMetrica", "activate"));
        assertEquals(R.drawable.back1, shadowOf(a.relMain.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.first, shown(a.findViewById(R.id.iv1)));
        assertEquals(R.drawable.button1, shown(a.findViewById(R.id.ib1)));
        assertEquals(R.drawable.button8, shown(a.findViewById(R.id.ib8)));
        assertEquals(R.raw.intro, clip(a.mp));
        assertTrue(a.mp.isPlaying());
        assertFalse(a.findViewById(R.id.ibReadAll).isClickable());
        assertTrue(a.mInterstitialAd.isLoaded());

        idle(CLIP_MS);
        assertTrue(a.findViewById(R.id.ibReadAll).isClickable());
    }

    @Test
    public void installWidgetOpensItsStorePageUnlessInstalled() {
        MainActivity a = start();
        ImageView widget = a.findViewById(R.id.ibInstallWidget);
        assertTrue(widget.isShown());
        assertEquals(R.drawable.installwidget, shown(widget));
        widget.performClick();
        assertEquals("market://details?id=ru.example.develop.readformewidget", startedData(a));

        PackageInfo installed = new PackageInfo();
        installed.packageName = "ru.example.develop.readformewidget";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        a = start();
        widget = a.findViewById(R.id.ibInstallWidget);
        assertNull(widget.getDrawable());
        widget.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void ratePopupShowsPastFiveFocusGains() {
        ActivityController<MainActivity> c = launch();
        MainActivity a = c.get();
        SharedPreferences prefs = a.getSharedPreferences("MyPref", 0);
        for (int i = 0; i < 6; i++) {
            c.windowFocusChanged(true);
        }
        assertFalse(a.rateAppPop.isShowing());
        c.windowFocusChanged(true);
        assertTrue(a.rateAppPop.isShowing());

        a.ratePopupIb2.performClick(); // Later
        assertFalse(a.rateAppPop.isShowing());
        assertEquals(0, prefs.getInt("isAppRated", 0));

        a.ratePopupIb1.performClick(); // Rate
        assertEquals(1, prefs.getInt("isAppRated", 0));
        assertEquals("market://details?id=ru.miravan.develop.readforme2", startedData(a));

        prefs.edit().putInt("isAppRated", 0).commit();
        a.ratePopupIb3.performClick(); // Never
        assertEquals(1, prefs.getInt("isAppRated", 0));
        assertNull(shadowOf(a).getNextStartedActivity());
        for (int i = 0; i < 7; i++) {
            c.windowFocusChanged(true);
        }
        assertFalse(a.rateAppPop.isShowing());
    }
}
