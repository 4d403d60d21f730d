/*
 * Robolectric tests drive the second-page activity through launch, taps, the back key and
 * pause/resume. They check which drawable each image view shows, which raw clip the activity's
 * player holds, and what result or intent it leaves behind. A before-each hook gives every clip a
 * length of CLIP_MS, so idling the main looper by that amount plays a clip to its end. The tap,
 * shown, clip, idle, back and nextStarted helpers come from MainActivityTest. Each test starts
 * from a fresh activity built by launch().
 */
package ru.miravan.develop.readforme2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.miravan.develop.readforme2.MainActivityTest.CLIP_MS;
import static ru.miravan.develop.readforme2.MainActivityTest.back;
import static ru.miravan.develop.readforme2.MainActivityTest.clip;
import static ru.miravan.develop.readforme2.MainActivityTest.idle;
import static ru.miravan.develop.readforme2.MainActivityTest.nextStarted;
import static ru.miravan.develop.readforme2.MainActivityTest.shown;
import static ru.miravan.develop.readforme2.MainActivityTest.tap;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class Activity2Test {
    /**
     * Index n is the button for the page's poem n+1; the poems table and the picture-tap test
     * index into this same order.
     */
    static final int[] BUTTONS = {R.id.imageButton1, R.id.imageButton2, R.id.imageButton3, R.id.imageButton4,
            R.id.ImageButton5, R.id.ImageButton6, R.id.ImageButton7, R.id.ImageButton8};

    @Before
    public void setClipLength() {
        // Each data source gets a duration of CLIP_MS with no preparation delay, so idle(CLIP_MS)
        // always reaches completion. Unlike MainActivityTest, no create listener is registered
        // here.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(CLIP_MS, 0));
    }

    /**
     * setup() runs create, start, postCreate, resume and visible, so the greeting clip and the
     * close-image countdown are already running when the controller is returned.
     */
    static ActivityController<activity2> launch() {
        return Robolectric.buildActivity(activity2.class).setup();
    }

    @Test
    public void startShowsThePageGreetsAndShowsTheCloseImage20SecondsAfterEachResume() {
        ActivityController<activity2> c = launch();
        activity2 a = c.get();
        assertEquals(R.drawable.first2, shown(a, R.id.imageView1));
        assertEquals(R.drawable.button1_2, shown(a, R.id.imageButton1));
        assertEquals(R.drawable.button8_2, shown(a, R.id.ImageButton8));
        assertEquals(R.raw.dalshe, clip(a.mp));
        assertTrue(a.mp.isPlaying());
        assertEquals(0, shown(a, R.id.ibCloseAdv));
        idle(19_000);
        assertEquals(0, shown(a, R.id.ibCloseAdv));
        idle(1_000);
        assertEquals(R.drawable.closeadv, shown(a, R.id.ibCloseAdv));

        c.pause().resume();
        assertEquals(0, shown(a, R.id.ibCloseAdv));
        idle(20_000);
        assertEquals(R.drawable.closeadv, shown(a, R.id.ibCloseAdv));
    }

    @Test
    public void everyButtonShowsItsPictureAndPlaysItsClip() {
        activity2 a = launch().get();
        // A tap while the greeting plays leaves the greeting clip in place; idling CLIP_MS then
        // lets the greeting finish so the loop's taps start poems.
        tap(a, BUTTONS[0]);
        assertEquals(R.raw.dalshe, clip(a.mp));
        idle(CLIP_MS);

        // Each row holds the page picture, the pressed button image, the clip and the released
        // button image for the button at the same index in BUTTONS.
        int[][] poems = {
                {R.drawable.po_malinu, R.drawable.button1pr_2, R.raw.malina, R.drawable.button1_2},
                {R.drawable.goriyasno, R.drawable.button2pr_2, R.raw.goriyasno, R.drawable.button2_2},
                {R.drawable.oduvanchik, R.drawable.button3pr_2, R.raw.oduvanchik, R.drawable.button3_2},
                {R.drawable.poglyadite, R.drawable.button4pr_2, R.raw.poglyadite, R.drawable.button4_2},
                {R.drawable.truditsa, R.drawable.button5pr_2, R.raw.truditsa, R.drawable.button5_2},
                {R.drawable.pilim, R.drawable.button6pr_2, R.raw.pilim, R.drawable.button6_2},
                {R.drawable.golyshok, R.drawable.button7pr_2, R.raw.golyshok, R.drawable.button7_2},
                {R.drawable.odevatsa, R.drawable.button8pr_2, R.raw.obuvatsa, R.drawable.button8_2}};
        for (int n = 0; n < 8; n++) {
            String poem = "button " + (n + 1);
            tap(a, BUTTONS[n]);
            assertEquals(poem, poems[n][0], shown(a, R.id.imageView1));
            assertEquals(poem, poems[n][1], shown(a, BUTTONS[n]));
            assertEquals(poem, poems[n][2], clip(a.mp));
            assertTrue(poem, a.mp.isPlaying());
            // One CLIP_MS of idling ends the clip, after which the button must be back on its
            // released image.
            idle(CLIP_MS);
            assertEquals(poem, poems[n][3], shown(a, BUTTONS[n]));
        }

        // Button 3 starts its clip. Button 6, tapped while that clip plays, is ignored: the clip
        // stays and button 6 keeps its released image. Tapping button 3 again stops playback and
        // releases it.
        tap(a, BUTTONS[2]);
        tap(a, BUTTONS[5]);
        assertEquals(R.raw.oduvanchik, clip(a.mp));
        assertEquals(R.drawable.button6_2, shown(a, BUTTONS[5]));
        tap(a, BUTTONS[2]);
        assertFalse(a.mp.isPlaying());
        assertEquals(R.drawable.button3_2, shown(a, BUTTONS[2]));
    }

    @Test
    public void pictureTapReplaysTheLastClip() {
        activity2 a = launch().get();
        idle(CLIP_MS);
        // With nothing tapped, the picture replays the greeting. After button 5's clip has ended,
        // the picture replays that clip and presses button 5 again.
        tap(a, R.id.imageView2);
        assertEquals(R.raw.dalshe, clip(a.mp));

        tap(a, BUTTONS[4]);
        idle(CLIP_MS);
        tap(a, R.id.imageView2);
        assertEquals(R.raw.truditsa, clip(a.mp));
        assertTrue(a.mp.isPlaying());
        assertEquals(R.drawable.button5pr_2, shown(a, BUTTONS[4]));
    }

    @Test
    public void closeAdHidesTheCloseButton() {
        activity2 a = launch().get();
        // The full 20 s makes the close image appear before it is tapped. After the tap the view
        // shows nothing and stops taking clicks.
        idle(20_000);
        tap(a, R.id.ibCloseAdv);
        assertEquals(0, shown(a, R.id.ibCloseAdv));
        assertFalse(a.findViewById(R.id.ibCloseAdv).isClickable());
    }

    @Test
    public void moreAndBackReturnIsExitZeroAndClose() {
        activity2 a = launch().get();
        // The more button and the back key both finish with RESULT_OK and isExit 0. Each path
        // needs its own launch, because the first activity has finished.
        tap(a, R.id.imageButton9);
        assertResultIsExitZero(a);

        a = launch().get();
        back(a);
        assertResultIsExitZero(a);
    }

    /**
     * The default of -1 makes a missing isExit extra fail the check for 0.
     */
    private static void assertResultIsExitZero(Activity a) {
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(0, shadowOf(a).getResultIntent().getIntExtra("isExit", -1));
    }

    @Test
    public void exitSaysGoodbyeThenShowsTheHomeScreen() {
        activity2 a = launch().get();
        // No idling happens before the check, so the home screen is started right away rather than
        // after the goodbye clip ends.
        tap(a, R.id.ibExit);
        assertEquals(R.raw.poka, clip(a.mp));
        assertTrue(a.mp.isPlaying());
        assertTrue(nextStarted(a).hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void pauseReleasesThePlayerAndResumeSetsThePageUpAgain() {
        // Pausing while button 2 plays puts the player in END and restores the button's released
        // image. Resume must create a new player, since a released one cannot play; that player
        // holds the greeting, and the first picture is shown again.
        ActivityController<activity2> c = launch();
        activity2 a = c.get();
        idle(CLIP_MS);
        tap(a, BUTTONS[1]);
        c.pause();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(a.mp).getState());
        assertEquals(R.drawable.button2_2, shown(a, BUTTONS[1]));

        c.resume();
        assertEquals(R.raw.dalshe, clip(a.mp));
        assertTrue(a.mp.isPlaying());
        assertEquals(R.drawable.first2, shown(a, R.id.imageView1));
    }
}
