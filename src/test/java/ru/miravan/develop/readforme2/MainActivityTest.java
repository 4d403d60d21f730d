/*
 * Robolectric tests for the main activity, plus the static helpers that Activity2Test imports.
 * Each test launches the activity from the package's launch intent and drives it with taps, touch
 * and key events, lifecycle calls and looper idling. It then checks the drawables shown, the clip
 * in each of the two players (mp and mp1), logs, notifications, started intents and preferences.
 * setClipLength makes every clip last CLIP_MS and records each created player in made, and
 * assertReleasedBut uses that list to check that every replaced player was released. Most tests
 * start from ready(): page one after its intro has ended and the first interstitial has been
 * shown, so poem taps play at once.
 */
package ru.miravan.develop.readforme2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.mobile.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Tests idle in multiples of this value; for example, 3 * CLIP_MS covers both clips of a
     * two-part poem with one clip to spare.
     */
    static final int CLIP_MS = 1000;
    /**
     * The order is the same as Activity2Test.BUTTONS but uses page-one ids; playPage shows that
     * page two reuses these same views.
     */
    static final int[] BUTTONS = {R.id.ib1, R.id.ib2, R.id.ib3, R.id.ib4, R.id.ib5, R.id.ib6, R.id.ib7, R.id.ib8};
    /**
     * Static so that the create-listener lambda and the static helpers share one list. It is
     * cleared before each test so players from earlier tests are not checked.
     */
    static final List<MediaPlayer> made = new ArrayList<>();

    /** The host's part: how long each clip lasts. Every player the app makes is kept in made. */
    @Before
    public void setClipLength() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(CLIP_MS, 0));
        made.clear();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> made.add(player));
    }

    /** Each player the app made is released, but for those it still holds. */
    static void assertReleasedBut(MediaPlayer... held) {
        // Players passed in may still be playing or prepared. Every other player in made must be
        // in END, which a player reaches only through release().
        for (MediaPlayer player : made) {
            if (!Arrays.asList(held).contains(player)) {
                assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
            }
        }
    }

    /**
     * Building from the package's launch intent ties each test to the launcher entry in the
     * manifest; getLaunchIntentForPackage returns null when no launcher activity is registered.
     */
    static ActivityController<MainActivity> launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup();
    }

    static MainActivity start() {
        return launch().get();
    }

    /** Page 1 once its intro has ended and the first interstitial has been shown. */
    static MainActivity ready(ActivityController<MainActivity> controller) {
        // idle(CLIP_MS) ends the intro. showInterAd is then called directly, so the advert notice
        // that the ad-gate test exercises has already been passed and the next poem tap plays at
        // once.
        idle(CLIP_MS);
        controller.get().showInterAd();
        return controller.get();
    }

    static MainActivity ready() {
        return ready(launch());
    }

    /**
     * This advances the main looper's clock by ms and runs everything that falls due in that
     * window, including delayed posts and player completion callbacks.
     */
    static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /**
     * performClick runs the view's click listener synchronously, so its effects can be checked on
     * the next line.
     */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** The drawable resource an image view shows, 0 for none. */
    static int shown(Activity activity, int id) {
        // The cast requires an ImageView; ImageButton is a subclass, so buttons work too.
        Drawable drawable = ((ImageView) activity.findViewById(id)).getDrawable();
        if (drawable == null) {
            return 0;
        }
        // A drawable inflated from a resource carries that id on its shadow. When the id is 0, the
        // drawable was built from a decoded bitmap, so the id is read from the bitmap's shadow,
        // and the cast then requires a BitmapDrawable.
        int resId = shadowOf(drawable).getCreatedFromResId();
        return resId > 0 ? resId : shadowOf(((BitmapDrawable) drawable).getBitmap()).getCreatedFromResId();
    }

    static String text(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tvText)).getText().toString();
    }

    static int clip(MediaPlayer player) {
        // This is the raw resource id the shadow player received as its data source.
        return shadowOf(player).getSourceResId();
    }

    static Intent nextStarted(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so repeated calls walk the queue
        // and return null once it is empty; the null checks below rely on this.
        return shadowOf(activity).getNextStartedActivity();
    }

    static boolean logged(String tag, String text) {
        // Matches a substring of any message logged under the tag since the test began.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void launcherStartsPageOneWithIntro() {
        // The launch logs metrics activation, shows page one and plays the intro, and the
        // interstitial is already loaded. Read-all is not clickable until the intro ends after
        // CLIP_MS.
        MainActivity a = start();

        assertTrue(logged("YandexMetrica", "activate"));
        assertEquals(R.drawable.back1, shadowOf(a.relMain.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.first, shown(a, R.id.iv1));
        assertEquals(R.drawable.button1, shown(a, R.id.ib1));
        assertEquals(R.drawable.button8, shown(a, R.id.ib8));
        assertEquals(R.raw.intro, clip(a.mp));
        assertTrue(a.mp.isPlaying());
        assertFalse(a.findViewById(R.id.ibReadAll).isClickable());
        assertTrue(a.mInterstitialAd.isLoaded());

        idle(CLIP_MS);
        assertTrue(a.findViewById(R.id.ibReadAll).isClickable());
    }

    @Test
    public void everyPoemShowsItsPictureAndPlaysItsRecordingToTheEnd() {
        MainActivity a = ready();
        playPage(a, new int[][] {
                {R.drawable.mama, R.drawable.button1pr, R.raw.takaya_mama, R.drawable.button1},
                {R.drawable.mama_spit, R.drawable.button2pr, R.raw.mama_spit, R.drawable.button2},
                {R.drawable.cvetok, R.drawable.button3pr, R.raw.ogonek, R.drawable.button3},
                {R.drawable.obedat, R.drawable.button4pr, R.raw.obedat1, R.drawable.button4},
                {R.drawable.prostokvasha, R.drawable.button5pr, R.raw.prostokvasha, R.drawable.button5},
                {R.drawable.polubujtes, R.drawable.button6pr, R.raw.polubuytes, R.drawable.button6},
                {R.drawable.flazhok, R.drawable.button7pr, R.raw.flazhok1, R.drawable.button7},
                {R.drawable.ryabina, R.drawable.button8pr, R.raw.ryabina, R.drawable.button8}},
                new String[] {"1_Vot_kakaya_mama", "2_Posidim_v_tishine", "3_Ogonek", "4_Obedat",
                        "5_Prostokvasha", "6_Polubujtes_igrushki", "7_Pro_flazhok", "8_Rjabina"},
                R.drawable.button_more);

        // More switches to page two and plays its greeting; idling CLIP_MS lets the greeting end
        // before the page's poems are tapped.
        tap(a, R.id.ibMore);
        idle(CLIP_MS);
        playPage(a, new int[][] {
                {R.drawable.po_malinu, R.drawable.button1pr_2, R.raw.malina, R.drawable.button1_2},
                {R.drawable.goriyasno, R.drawable.button2pr_2, R.raw.goriyasno, R.drawable.button2_2},
                {R.drawable.oduvanchik, R.drawable.button3pr_2, R.raw.oduvanchik, R.drawable.button3_2},
                {R.drawable.poglyadite, R.drawable.button4pr_2, R.raw.poglyadite, R.drawable.button4_2},
                {R.drawable.truditsa, R.drawable.button5pr_2, R.raw.truditsa, R.drawable.button5_2},
                {R.drawable.pilim, R.drawable.button6pr_2, R.raw.pilim, R.drawable.button6_2},
                {R.drawable.golyshok, R.drawable.button7pr_2, R.raw.golyshok, R.drawable.button7_2},
                {R.drawable.odevatsa, R.drawable.button8pr_2, R.raw.obuvatsa, R.drawable.button8_2}},
                new String[] {"9_Po_malinu", "10_Gori_gori_jasno", "11_Oduvanchik", "12_Prihodite_pogljadite",
                        "13_Ne_meshajte_mne_truditsa", "14_My_pilim", "15_Golyshok_malyshok",
                        "16_Nauchu_obuvatsa_i_bratca"},
                R.drawable.button_more_2);
    }

    /** Each row: picture, pressed button, recording, released button. */
    private static void playPage(MainActivity a, int[][] poems, String[] events, int more) {
        // While a poem plays, the more button shows the pause image, exit and read-for-mama are
        // hidden, and an analytics event with the poem's name is logged. After 3 * CLIP_MS, enough
        // for one- or two-part poems, the button is released, more shows the page's own image and
        // both hidden buttons return. At the end, every player except mp and mp1 must be released.
        for (int n = 0; n < 8; n++) {
            String poem = "poem " + (n + 1);
            tap(a, BUTTONS[n]);
            assertEquals(poem, poems[n][0], shown(a, R.id.iv1));
            assertEquals(poem, poems[n][1], shown(a, BUTTONS[n]));
            assertEquals(poem, poems[n][2], clip(a.mp));
            assertTrue(poem, a.mp.isPlaying());
            assertEquals(poem, R.drawable.pause, shown(a, R.id.ibMore));
            assertFalse(poem, a.findViewById(R.id.ibExit).isShown());
            assertFalse(poem, a.findViewById(R.id.ibReadMama).isShown());
            assertTrue(poem, logged("FirebaseAnalytics", events[n]));

            idle(3 * CLIP_MS);
            assertEquals(poem, poems[n][3], shown(a, BUTTONS[n]));
            assertEquals(poem, more, shown(a, R.id.ibMore));
            assertTrue(poem, a.findViewById(R.id.ibExit).isShown());
            assertTrue(poem, a.findViewById(R.id.ibReadMama).isShown());
        }
        assertReleasedBut(a.mp, a.mp1);
    }

    @Test
    public void aPlayingPoemStopsOnItsOwnButtonAndIgnoresTheOthers() {
        MainActivity a = ready();
        // Poem 2 plays; tapping ib5 keeps the same player playing and leaves ib5 unpressed.
        // Tapping ib2 again stops the poem and restores the idle controls, after which ib5 starts
        // its own clip.
        tap(a, R.id.ib2);
        MediaPlayer poem = a.mp;
        tap(a, R.id.ib5);
        assertSame(poem, a.mp);
        assertTrue(poem.isPlaying());
        assertEquals(R.drawable.button5, shown(a, R.id.ib5));

        tap(a, R.id.ib2);
        assertFalse(poem.isPlaying());
        assertEquals(R.drawable.button2, shown(a, R.id.ib2));
        assertEquals(R.drawable.button_more, shown(a, R.id.ibMore));
        assertTrue(a.findViewById(R.id.ibExit).isShown());

        tap(a, R.id.ib5);
        assertEquals(R.raw.prostokvasha, clip(a.mp));
    }

    @Test
    public void twoPartPoemsPlayBothPartsAndStopThePlayingPart() {
        MainActivity a = ready();
        // Poem 4's first clip plays on mp. When it ends after CLIP_MS, the picture switches to its
        // second image and mp1 plays the second clip. The button stops whichever part is playing.
        // Poem 7, stopped during part one, never starts part two: after 2 * CLIP_MS mp1 is silent
        // and the first picture remains.
        tap(a, R.id.ib4);
        assertEquals(R.raw.obedat1, clip(a.mp));
        idle(CLIP_MS);
        assertEquals(R.drawable.obedat2, shown(a, R.id.iv1));
        assertEquals(R.raw.obedat2, clip(a.mp1));
        assertTrue(a.mp1.isPlaying());
        tap(a, R.id.ib4);
        assertFalse(a.mp1.isPlaying());
        assertTrue(a.findViewById(R.id.ibExit).isShown());

        tap(a, R.id.ib7);
        assertEquals(R.raw.flazhok1, clip(a.mp));
        tap(a, R.id.ib7);
        assertFalse(a.mp.isPlaying());
        idle(2 * CLIP_MS);
        assertFalse(a.mp1.isPlaying());
        assertEquals(R.drawable.flazhok, shown(a, R.id.iv1));
    }

    @Test
    public void adGateShowsTheNoticeOnceThenStartsTheTappedPoem() {
        // start() skips ready(), so no interstitial has been shown yet. The first poem tap opens
        // the notice popup instead of playing, and the intro clip stays. In the notice, child 0
        // wraps a scroll container whose first child is the text, and child 1 is the closing
        // button.
        MainActivity a = start();
        idle(CLIP_MS);
        tap(a, R.id.ib3);
        assertTrue(a.popupShowAd.isShowing());
        ViewGroup notice = (ViewGroup) a.popupShowAd.getContentView();
        ViewGroup scroll = (ViewGroup) ((ViewGroup) notice.getChildAt(0)).getChildAt(0);
        assertEquals(a.getString(R.string.textAdStart), ((TextView) scroll.getChildAt(0)).getText().toString());
        assertEquals(R.raw.intro, clip(a.mp));

        // Tapping ib6 while the notice is open does not replace the pending poem. Closing the
        // notice nulls popupShowAd and plays ib3's clip. After that, taps play directly.
        tap(a, R.id.ib6);
        notice.getChildAt(1).performClick();
        assertNull(a.popupShowAd);
        assertEquals(R.raw.ogonek, clip(a.mp));
        assertTrue(a.mp.isPlaying());
        assertTrue(a.mInterstitialAd.isLoaded());

        idle(CLIP_MS);
        tap(a, R.id.ib6);
        assertEquals(R.raw.polubuytes, clip(a.mp));

        // On a second launch the notice button is never pressed: 3000 ms of idling alone closes
        // the notice and starts the tapped poem.
        a = start();
        idle(CLIP_MS);
        tap(a, R.id.ib2);
        idle(3000);
        assertNull(a.popupShowAd);
        assertEquals(R.raw.mama_spit, clip(a.mp));
        assertTrue(a.mp.isPlaying());
    }

    @Test
    public void readForMamaShowsThePoemsTextInsteadOfItsSound() {
        MainActivity a = ready();
        // In read-for-mama mode a poem tap shows its text on a background in tvText and its
        // picture, and logs an event. The player keeps the intro clip, so no poem sound starts.
        // Tapping the same poem again clears the text.
        tap(a, R.id.ibReadMama);
        assertEquals(R.drawable.buttonread_pr, shown(a, R.id.ibReadMama));
        tap(a, R.id.ib1);
        assertTrue(text(a).startsWith("Вот Какая мама!"));
        assertEquals(R.drawable.text1,
                shadowOf(a.findViewById(R.id.tvText).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.mama, shown(a, R.id.iv1));
        assertEquals(R.raw.intro, clip(a.mp));
        assertTrue(logged("FirebaseAnalytics", "Start readMamaStih"));

        tap(a, R.id.ib6);
        assertTrue(text(a).startsWith("Полюбуйтесь-ка, игрушки!"));
        tap(a, R.id.ib6);
        assertEquals("", text(a));

        // Poem 6's text is shown again, then leaving the mode clears both the text and its
        // background. The next poem tap plays sound again.
        tap(a, R.id.ib6);
        tap(a, R.id.ibReadMama);
        assertEquals("", text(a));
        assertNull(a.findViewById(R.id.tvText).getBackground());
        assertEquals(R.drawable.buttonread, shown(a, R.id.ibReadMama));
        tap(a, R.id.ib1);
        assertEquals(R.raw.takaya_mama, clip(a.mp));
    }

    @Test
    public void partsArrowFlipsBetweenAPoemsTwoParts() {
        // For a two-part poem the arrow first shows the next image; tapping it flips to part two's
        // text and turns the arrow to prev, and tapping again returns to part one. One-part poem 6
        // shows no arrow, and the arrow is not clickable. For poem 4 the flip also changes the
        // picture. With the mode off, after poem 7's two parts have played, the arrow shows prev;
        // tapping it restores the first picture with no text.
        MainActivity a = ready();
        tap(a, R.id.ibReadMama);
        tap(a, R.id.ib1);
        assertEquals(R.drawable.buttonnextpic, shown(a, R.id.ivPrevPic));
        tap(a, R.id.ivPrevPic);
        assertEquals(R.drawable.buttonprevpic, shown(a, R.id.ivPrevPic));
        assertTrue(text(a).startsWith("Светлые чулочки"));
        tap(a, R.id.ivPrevPic);
        assertTrue(text(a).startsWith("Вот Какая мама!"));

        tap(a, R.id.ib6);
        assertEquals(0, shown(a, R.id.ivPrevPic));
        assertFalse(a.findViewById(R.id.ivPrevPic).isClickable());

        tap(a, R.id.ib4);
        tap(a, R.id.ivPrevPic);
        assertEquals(R.drawable.obedat2, shown(a, R.id.iv1));
        assertTrue(text(a).startsWith("Ножик, вилку"));

        tap(a, R.id.ibReadMama);
        tap(a, R.id.ib7);
        idle(2 * CLIP_MS);
        assertEquals(R.drawable.buttonprevpic, shown(a, R.id.ivPrevPic));
        tap(a, R.id.ivPrevPic);
        assertEquals(R.drawable.flazhok, shown(a, R.id.iv1));
        assertEquals("", text(a));
    }

    @Test
    public void readAllPlaysEveryPoemInOrderAcrossBothPages() {
        // Starting read-all switches read-for-mama off. The order has 19 steps: each two-part poem
        // adds both clips, page two follows poem 8, and the run wraps back to poem 1. Each step
        // checks whichever of the two players is playing. At malina, ib1 shows page two's pressed
        // image, which proves the page has switched.
        MainActivity a = ready();
        tap(a, R.id.ibReadMama);
        tap(a, R.id.ibReadAll);
        assertEquals(R.drawable.buttonreadall_pr, shown(a, R.id.ibReadAll));
        assertEquals(R.drawable.buttonread, shown(a, R.id.ibReadMama));

        int[] order = {R.raw.takaya_mama, R.raw.mama_spit, R.raw.ogonek, R.raw.obedat1, R.raw.obedat2,
                R.raw.prostokvasha, R.raw.polubuytes, R.raw.flazhok1, R.raw.flazhok2, R.raw.ryabina,
                R.raw.malina, R.raw.goriyasno, R.raw.oduvanchik, R.raw.poglyadite, R.raw.truditsa,
                R.raw.pilim, R.raw.golyshok, R.raw.obuvatsa, R.raw.takaya_mama};
        for (int i = 0; i < order.length; i++) {
            MediaPlayer playing = a.mp.isPlaying() ? a.mp : a.mp1;
            assertTrue("step " + i, playing.isPlaying());
            assertEquals("step " + i, order[i], clip(playing));
            if (order[i] == R.raw.malina) {
                assertEquals(R.drawable.button1pr_2, shown(a, R.id.ib1));
            }
            idle(CLIP_MS);
        }

        // Tapping read-all again stops playback, releases the button and restores exit.
        tap(a, R.id.ibReadAll);
        assertFalse(a.mp.isPlaying());
        assertEquals(R.drawable.buttonreadall, shown(a, R.id.ibReadAll));
        assertTrue(a.findViewById(R.id.ibExit).isShown());
    }

    @Test
    public void moreSwitchesPagesWhenIdleAndPausesAPlayingPoem() {
        // More while idle switches to page two with its greeting and images. More again plays the
        // back clip and restores page one. Each switch releases the players it replaces.
        MainActivity a = ready();
        tap(a, R.id.ibMore);
        assertEquals(R.raw.dalshe, clip(a.mp));
        assertEquals(R.drawable.first2, shown(a, R.id.iv1));
        assertEquals(R.drawable.button1_2, shown(a, R.id.ib1));
        assertEquals(R.drawable.button_more_2, shown(a, R.id.ibMore));
        assertReleasedBut(a.mp, a.mp1);
        idle(CLIP_MS);
        tap(a, R.id.ibMore);
        assertEquals(R.raw.back, clip(a.mp));
        assertReleasedBut(a.mp, a.mp1);
        assertEquals(R.drawable.first, shown(a, R.id.iv1));
        assertEquals(R.drawable.button1, shown(a, R.id.ib1));
        idle(CLIP_MS);

        // During a poem, more pauses it and shows the pressed pause image; a second tap resumes
        // it. During part two the same toggle acts on mp1.
        tap(a, R.id.ib3);
        tap(a, R.id.ibMore);
        assertFalse(a.mp.isPlaying());
        assertEquals(R.drawable.pause_pr, shown(a, R.id.ibMore));
        tap(a, R.id.ibMore);
        assertTrue(a.mp.isPlaying());
        assertEquals(R.drawable.pause, shown(a, R.id.ibMore));
        idle(CLIP_MS);

        tap(a, R.id.ib4);
        idle(CLIP_MS);
        tap(a, R.id.ibMore);
        assertFalse(a.mp1.isPlaying());
        tap(a, R.id.ibMore);
        assertTrue(a.mp1.isPlaying());
    }

    @Test
    public void pictureTapReplaysTheLastPoem() {
        // The picture first replays the intro. After poem 3 has ended, it replays that poem and
        // presses its button again. In read-for-mama mode a picture tap starts no sound.
        MainActivity a = ready();
        tap(a, R.id.iv1);
        assertEquals(R.raw.intro, clip(a.mp));

        tap(a, R.id.ib3);
        idle(CLIP_MS);
        tap(a, R.id.iv1);
        assertEquals(R.raw.ogonek, clip(a.mp));
        assertTrue(a.mp.isPlaying());
        assertEquals(R.drawable.button3pr, shown(a, R.id.ib3));
        idle(CLIP_MS);

        tap(a, R.id.ibReadMama);
        tap(a, R.id.iv1);
        assertFalse(a.mp.isPlaying());
    }

    /**
     * The event uses the same down and event time, at point (1,1) with no meta state. It is
     * dispatched straight to the view, so the touch listener runs without producing a click.
     */
    static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    @Test
    public void exitNeedsTheButtonHeldForTwoSeconds() {
        // Pressing shows the warning. Releasing after 1 s hides it within 100 ms, and idling past
        // the 2 s mark brings neither the goodbye clip nor a finish. A full 2 s hold plays the
        // goodbye clip, and the activity finishes only once that clip ends.
        MainActivity a = ready();
        View exit = a.findViewById(R.id.ibExit);
        View warning = a.findViewById(R.id.ivChildProtect);
        touch(exit, MotionEvent.ACTION_DOWN);
        assertEquals(View.VISIBLE, warning.getVisibility());
        idle(1000);
        touch(exit, MotionEvent.ACTION_UP);
        idle(100);
        assertEquals(View.INVISIBLE, warning.getVisibility());
        idle(2000);
        assertNotEquals(R.raw.poka, clip(a.mp));
        assertFalse(a.isFinishing());

        touch(exit, MotionEvent.ACTION_DOWN);
        idle(2000);
        assertEquals(R.raw.poka, clip(a.mp));
        assertTrue(a.mp.isPlaying());
        assertFalse(a.isFinishing());
        idle(CLIP_MS);
        assertTrue(a.isFinishing());
    }

    static void back(Activity activity) {
        // Both events are sent because the platform's Activity tracks the back key on down and
        // runs back handling on up.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backReturnsToPageOneUnlessOnTheUntouchedFirstPage() {
        // On page two, back returns to a silent page one and read-all is clickable again. After a
        // poem tap on page one, back resets the page without finishing. Only a back on the
        // untouched first page finishes the activity.
        MainActivity a = ready();
        tap(a, R.id.ibMore);
        back(a);
        idle(10);
        assertFalse(a.isFinishing());
        assertEquals(R.drawable.first, shown(a, R.id.iv1));
        assertEquals(R.drawable.button1, shown(a, R.id.ib1));
        assertFalse(a.mp.isPlaying());
        assertTrue(a.findViewById(R.id.ibReadAll).isClickable());

        tap(a, R.id.ib2);
        back(a);
        assertFalse(a.isFinishing());
        assertEquals(R.drawable.first, shown(a, R.id.iv1));

        back(a);
        assertTrue(a.isFinishing());
    }

    @Test
    public void pauseNamesThePlayingPoemInANotification() {
        // Pausing during poem 5 stops it and posts notification 1 with the app title and the
        // poem's name. Its intent reopens MainActivity with CLEAR_TOP and SINGLE_TOP. Resume
        // cancels the notification and resumes playback. A poem already paused with more stays
        // paused across pause and resume. With nothing playing, the notification shows the generic
        // text. Part two resumes on mp1.
        ActivityController<MainActivity> c = launch();
        MainActivity a = ready(c);
        NotificationManager nm = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);
        tap(a, R.id.ib5);
        c.pause();
        assertFalse(a.mp.isPlaying());
        Notification n = shadowOf(nm).getNotification(1);
        assertEquals("Почитайка. Стихи в садик.", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Простокваша", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent reopen = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), reopen.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, reopen.getFlags());

        c.resume();
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
        assertTrue(a.mp.isPlaying());

        tap(a, R.id.ibMore);
        c.pause().resume();
        assertFalse(a.mp.isPlaying());
        tap(a, R.id.ibMore);
        idle(CLIP_MS);
        c.pause();
        assertEquals("Открыть приложение.",
                shadowOf(nm).getNotification(1).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        c.resume();
        tap(a, R.id.ib4);
        idle(CLIP_MS);
        c.pause();
        assertFalse(a.mp1.isPlaying());
        c.resume();
        assertTrue(a.mp1.isPlaying());
    }

    @Test
    public void ratePopupShowsPastFiveFocusGains() {
        ActivityController<MainActivity> c = launch();
        MainActivity a = c.get();
        // Mode 0 is MODE_PRIVATE. Six explicit focus gains leave the popup hidden, and the next
        // one shows it.
        SharedPreferences prefs = a.getSharedPreferences("MyPref", 0);
        for (int i = 0; i < 6; i++) {
            c.windowFocusChanged(true);
        }
        assertFalse(a.rateAppPop.isShowing());
        c.windowFocusChanged(true);
        assertTrue(a.rateAppPop.isShowing());

        // Later only closes the popup. Rate stores 1 and opens this package's store page. Never
        // stores 1 and starts nothing. Once 1 is stored, seven more focus gains never show the
        // popup.
        a.ratePopupIb2.performClick(); // Later
        assertFalse(a.rateAppPop.isShowing());
        assertEquals(0, prefs.getInt("isAppRated", 0));

        a.ratePopupIb1.performClick(); // Rate
        assertEquals(1, prefs.getInt("isAppRated", 0));
        assertEquals("market://details?id=ru.miravan.develop.readforme2", nextStarted(a).getDataString());

        prefs.edit().putInt("isAppRated", 0).commit();
        a.ratePopupIb3.performClick(); // Never
        assertEquals(1, prefs.getInt("isAppRated", 0));
        assertNull(nextStarted(a));
        for (int i = 0; i < 7; i++) {
            c.windowFocusChanged(true);
        }
        assertFalse(a.rateAppPop.isShowing());
    }

    @Test
    public void installWidgetOpensItsStorePageUnlessInstalled() {
        // When the widget package is absent, the button is shown and opens its store page. After
        // the package is installed in the shadow package manager, a new launch shows no image, and
        // tapping starts nothing.
        MainActivity a = start();
        assertTrue(a.findViewById(R.id.ibInstallWidget).isShown());
        assertEquals(R.drawable.installwidget, shown(a, R.id.ibInstallWidget));
        tap(a, R.id.ibInstallWidget);
        assertEquals("market://details?id=ru.example.develop.readformewidget", nextStarted(a).getDataString());

        PackageInfo installed = new PackageInfo();
        installed.packageName = "ru.example.develop.readformewidget";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        a = start();
        assertEquals(0, shown(a, R.id.ibInstallWidget));
        tap(a, R.id.ibInstallWidget);
        assertNull(nextStarted(a));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void bannerTakesTheTopStripWhileAPoemIsOn() {
        // At xhdpi the density is 2. Before a poem the strip is empty, and the picture's bottom
        // margin is a quarter of the screen height, within one density unit. During a poem an
        // AdView fills the strip at 320x50 dp (640x100 px), and the margin drops to 0. After the
        // poem ends and the page switches, the strip empties and the margin returns.
        MainActivity a = ready();
        ViewGroup strip = a.findViewById(R.id.relAd);
        ViewGroup.MarginLayoutParams picture =
                (ViewGroup.MarginLayoutParams) a.findViewById(R.id.relIv1).getLayoutParams();
        float density = a.getResources().getDisplayMetrics().density;
        assertEquals(0, strip.getChildCount());
        assertEquals(a.getResources().getDisplayMetrics().heightPixels / 4.0, picture.bottomMargin, density);

        tap(a, R.id.ib1);
        idle(10);
        assertTrue(strip.getChildAt(0) instanceof AdView);
        assertEquals(0, picture.bottomMargin);
        assertEquals((int) (320 * density), strip.getChildAt(0).getWidth());
        assertEquals((int) (50 * density), strip.getChildAt(0).getHeight());

        idle(CLIP_MS);
        tap(a, R.id.ibMore);
        assertEquals(0, strip.getChildCount());
        assertTrue(picture.bottomMargin > 0);
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void tallScreensTakeTheLargeBanner() {
        // On a 1280x800 dp landscape screen the banner measures 728x90 dp.
        MainActivity a = ready();
        tap(a, R.id.ib1);
        idle(10);
        View banner = ((ViewGroup) a.findViewById(R.id.relAd)).getChildAt(0);
        float density = a.getResources().getDisplayMetrics().density;
        assertEquals((int) (728 * density), banner.getWidth());
        assertEquals((int) (90 * density), banner.getHeight());
    }

    @Test
    public void freeVersionExitAndChildResultCalls() {
        // If the other app has no launcher activity, onibBartoClick opens its store page. Once an
        // activity with a MAIN/LAUNCHER filter is registered for that package, the same call
        // starts that activity.
        MainActivity a = ready();
        a.onibBartoClick();
        assertEquals("market://details?id=com.example.readformefree", nextStarted(a).getDataString());
        ComponentName free = new ComponentName("com.example.readformefree", "com.example.readformefree.Main");
        ShadowPackageManager packages = shadowOf(a.getPackageManager());
        packages.addActivityIfNotPresent(free);
        packages.addIntentFilterForActivity(free, launcherFilter());
        a.onibBartoClick();
        assertEquals(free, nextStarted(a).getComponent());

        // An isExit of 0 starts nothing, and an isExit of 1 goes to the home screen. The exit
        // handler plays the goodbye clip and goes home.
        a.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("isExit", 0));
        assertNull(nextStarted(a));
        a.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("isExit", 1));
        assertTrue(nextStarted(a).hasCategory(Intent.CATEGORY_HOME));

        a.onIbtnExitClick(a.findViewById(R.id.ibExit));
        assertEquals(R.raw.poka, clip(a.mp));
        assertTrue(nextStarted(a).hasCategory(Intent.CATEGORY_HOME));
    }

    private static IntentFilter launcherFilter() {
        // getLaunchIntentForPackage looks for an activity matching MAIN with the LAUNCHER
        // category.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        return filter;
    }

    @Test
    public void sampleSizeIsThePowerOfTwoThatKeepsBothSidesAtLeastTheRequest() {
        // An image already smaller than the request gets 1. A 1000x800 image for 200x200 gets 2. A
        // 4000x4000 image for 100x100 gets 32, which leaves 125 px sides, while 64 would leave 62.
        assertEquals(1, sampleSize(150, 100, 200, 200));
        assertEquals(2, sampleSize(1000, 800, 200, 200));
        assertEquals(32, sampleSize(4000, 4000, 100, 100));
    }

    private static int sampleSize(int width, int height, int reqWidth, int reqHeight) {
        // Only outWidth and outHeight are set, the fields a bounds-only decode fills, so no bitmap
        // is needed.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = width;
        options.outHeight = height;
        return MainActivity.calculateInSampleSize(options, reqWidth, reqHeight);
    }
}
