package ru.miravan.develop.readforme2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

    static MainActivity start() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** The drawable a view's bitmap was decoded from. */
    static int shown(ImageView view) {
        return shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getCreatedFromResId();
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
}
