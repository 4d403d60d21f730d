/*
 * Runs a two-page book of recorded poems on one screen built entirely in code: four picture
 * buttons down each side, a central picture with a text overlay, and a bottom bar of controls.
 * onCreate calls initDisplay to create every view, then initVariables to load page tekPage and
 * play its spoken page clip. Each of the eight item handlers either plays a clip through the
 * shared MediaPlayer fields mp and mp1 or, when isReadMama is set, shows the poem as text over its
 * picture. Shared fields drive everything: tekPage picks the page, playSound names the active
 * item, lastPlay lets a tap on the picture replay it, and tekMultiPic drives the arrow under the
 * picture. Before its first real action an item click may open a notice popup and then a Yandex
 * interstitial, whose close callback replays the stored click; in read-all mode each clip's
 * completion listener calls the next item's handler.
 */
package ru.miravan.develop.readforme2;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdSize;
import com.yandex.mobile.ads.AdView;
import com.yandex.mobile.ads.InterstitialAd;
import com.yandex.mobile.ads.InterstitialEventListener;

import java.util.concurrent.TimeUnit;

/**
 * One screen for both start pages. tekPage selects the page, and this activity receives the
 * fade-out animation callbacks.
 * Two pages of eight item buttons. Each button has its own recorded track, and two
 * items on page 1 play in two parts, each part with its own picture in iv1.
 * Each poem click is gated by the interstitial ad popup first. Then it either starts or stops
 * audio, or, in mama mode, toggles a text slide with the poem's picture and text.
 */
public class MainActivity extends Activity implements Animation.AnimationListener  {

    /**
     * Screen size in pixels, set by initDisplay and read again on each page load in initVariables.
     * Most sizes in this class are dispHeight * n / 320, so the layout is drawn on a grid 320
     * units tall. On a 720 px tall screen one unit is 2.25 px, and an item button of 60 units is
     * 135 px square.
     */
    int dispWidth, dispHeight;

    /**
     * Width of each side column of buttons. initDisplay gives the central picture a width of 1.34
     * times its available height and splits what is left of the screen width between the two
     * columns, but never lets a column be narrower than one button.
     */
    int relBtnWidth;
    // animout: анимация исчезновения экрана; animin: анимация появления экрана
    Animation animin, animout;
    /**
     * Handler created in onCreate; onDestroy removes any callbacks still queued on it before the
     * activity goes away.
     */
    Handler newPeriodHandler;
    Runnable newPeriodRunnable;
    /**
     * isReadMama: when set, buttons show a text slide with a picture instead of playing audio.
     * When false, every branch of onImagePrevPicClick clears the text and the click swaps only
     * images. When true, the poem still depends on playSound for pages 1 to 4.
     * isPaused: сказка на паузе?
     */
    boolean isReadMama, isPaused, isExitPress;
    /**
     * When set, the end of one poem starts the next button's poem, and clicking the playing button
     * does not stop it.
     * Флаг На чтение всех произведения (читается ли вся сказка).
     * While either isReadAll or isReadMama is set, a press on ibMore starts nothing.
     */
    boolean isReadAll, isTimeOk;
    //handel для ibExit_onTouch.ACTION_DOWN/UP
    Handler PeriodHandler_onExit;
    /**
     * Runnable posted by the exit touch listener 2000 ms after the finger goes down on ibExit. If
     * it runs, it clears isExitPress, hides the warning picture and calls exitProgram.
     */
    Runnable PeriodRunnable_onExit;
    /**
     * Spacing computed in initDisplay: the screen width left after both columns and a 280-unit
     * strip, divided into five equal gaps.
     */
    int bottomLeftMargin;

    /**
     * Rating popup built once by initPopupRate and shown by rateApp. Every item handler dismisses
     * it on click, and each of its three buttons dismisses it as well.
     */
    PopupWindow rateAppPop;
    /**
     * Copies of the preference values isAppRated and rateCounter, read again by rateApp each time
     * the window gains focus. Once isAppRated is saved as 1 the counter is no longer touched and
     * the popup is never shown again.
     */
    int isAppRated, rateCounter;

    /**
     * mp plays the page clip, every single-part poem and the first half of a two-part poem; mp1
     * holds the second half, prepared while the first plays. Pause, resume, stop and onPause pick
     * mp1 when tekMultiPic is 2 or 4, the values set while a second half runs.
     */
    MediaPlayer mp, mp1; // звук, звук2
    /**
     * relMain is the root view passed to setContentView; relIv1 wraps the main picture so that its
     * bottom margin can leave room for the native-ad slot; rateAppLayout is the content view of
     * the rating popup.
     */
    RelativeLayout relMain, relIv1,rateAppLayout;
    RelativeLayout relNadpis, relText, relTest, relBottom, relImage, relTitry;
    RelativeLayout relCloseAdv, relBtnLeft, relBtnRight, relAd, relNativeAd;
    RelativeLayout layoutShowAd; //RelativeLayout popup
    /**
     * ibMore: кнопки управления (воспроизведение, пауза).
     * ivPrevPic: button whose image alternates between buttonnextpic and buttonprevpic as the page
     * state toggles.
     */
    ImageView ib1,  ibExit, ibReadAll, ibInstallWidget, ibCloseAdv, ibMore, ivPrevPic, ivChildProtect, ib8;
    /**
     * iv1: main picture view (основное изображение). Only pages 1 to 4 replace its image in
     * onImagePrevPicClick.
     */
    ImageView ib2, ib3, ib4, ib5, ib6, ib7, iv1;
    /**
     * Heading image and the three choice buttons (rate, later, never) of the rating popup, laid
     * out and wired by initPopupRate.
     */
    ImageView  ratePopupIb0, ratePopupIb1, ratePopupIb2, ratePopupIb3;
    /**
     * Bottom-bar toggle for isReadMama; its image switches between the pressed and normal
     * drawables with the mode.
     */
    ImageView ibReadMama;
    /**
     * tvText: основной текст. Shows the poem for the current page state, or empty text with no
     * background when none applies.
     */
    TextView tvText, tvText1;

    /**
     * Ширина и высота основной картинки. Together with iv1Width, iv1Height is the target size
     * passed when decoding pictures for iv1.
     */
    int iv1Width, iv1Height;
    /**
     * tekPage: текущая страница (Индексация с 1 !!!). Starts at 0. initVariables() only sets up
     * page content for the values 1 and 2.
     * Only 1 and 2 are handled. For any other value a click dismisses the popup and may request an
     * ad, but plays nothing.
     * lastPlay: последняя воспроизведенная кнопка.
     * tekMultiPic: текущая картинка (для многокартиночных страниц). The handled values are 1 to 4
     * and 11 to 28, in odd/even pairs: 1/2, 3/4, 11/12 and so on up
     * to 27/28. Each click moves to the partner value. For example, 21 becomes 22 and 22 becomes
     * 21, so two clicks return to the start.
     */
    int tekPage, adCount, lastPlay, tekMultiPic;
    /**
     * 0 when nothing is active, otherwise the number of the poem currently shown or playing.
     * The click handlers branch on it, so it must go back to 0 whenever playback or a
     * slide ends.
     * playSound is 0 when idle, else the number of the item playing (1 to 8). lastPlay is the item
     * a press will play, and tekPage the page shown (1 or 2).
     * onImagePrevPicClick reads only 4 and 7: 4 allows the poem of the obedat pair and 7 that of
     * the flazhok pair. Pages 11 to 28 ignore this field.
     * состояние воспроизведения:
	 0 - ожидание нажатий
	 4 - идёт воспроизведение
	 */
    int playSound;

    /**
     * The single interstitial used for the whole activity. Its listener, set in onCreate, calls
     * the item handler saved in numberStihStart once the ad closes and then starts loading another
     * ad.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Runs the three-second auto-close of the notice popup. The popup's OK button clears it before
     * showing the ad itself, and onPause clears it so nothing fires while the activity is paused.
     */
    private Handler periodHandler;
    /**
     * Notification manager used by sendNotif, which onPause calls, and by removeNotif, which
     * onResume calls.
     */
    NotificationManager nm;
    /**
     * Banner view loaded in onCreate but attached to relAd only by startBannerAdAndStopNativeAd
     * when an item starts; the page loads in initVariables detach it again.
     */
    private AdView adView;

    /**
     * Layout params kept as fields because their width and height are reused later as decode sizes
     * for bitmaps, and relIv1_par's bottom margin is changed by setIvBig and setIvSmall after
     * layout.
     */
    RelativeLayout.LayoutParams relIv1_par, relNadpis_par, ibReadAll_par, tvText_par, ibInstallWidget_par;
    RelativeLayout.LayoutParams relLeft_par, relRight_par;
    RelativeLayout.LayoutParams ibReadMama_par;
    /**
     * Private preferences file that keeps isAppRated and rateCounter across launches.
     */
    SharedPreferences sPref;

    /**
     * True while adView sits in relAd and the picture has no bottom margin. It starts true, so the
     * first stopBannerAdAndStartNativAd call from initVariables does run and gives relIv1 its
     * bottom margin even though the banner was never attached.
     */
    private boolean isBanerEnabledAndNativDisabled;
    /**
     * Both values are in dp and are multiplied by density where used. onCreate gives them starting
     * values, and initDisplay recomputes both from the real screen size.
     */
    private int ivBottomMargin, nativeAdWidth;

    /**
     * Recreated by initPopupShowAd every time it is shown and set to null when dismissed, so the
     * null checks in onPause and in the timer skip a popup that is already gone.
     */
    PopupWindow popupShowAd;//popup
    boolean popup_act = false; //активно ли popup. Isact - когда активно окно выбора!!!
    /**
     * A value of 1 makes the next load of page 1 play the back clip instead of the intro.
     * onIbtnMoreClick sets it when going from page 2 to page 1, onActivityResult sets it on any
     * result, and initVariables clears it right after choosing the clip.
     */
    int isBacked = 0;
    /**
     * ib1_par gives the decode size for all eight item buttons. The width and height of
     * ivPrevPic_par serve as the decode target for every button image set in
     * onImagePrevPicClick.
     */
    RelativeLayout.LayoutParams ib1_par, ivPrevPic_par;
    /**
     * Size of the exit warning picture, also used as its decode size.
     */
    RelativeLayout.LayoutParams ivChildProtect_par;
    /**
     * Analytics instance through which sendEventToFirebase logs item starts from the buttons and
     * presses of ReadAll and ReadMama.
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    RelativeLayout.LayoutParams relImage_par, relNativeAd_par;
    // ibExit_par gives the size for ibMore's icons.
    RelativeLayout.LayoutParams ibMore_par, ibExit_par, ibCloseAdv_par, relAd_par;
    RelativeLayout.LayoutParams relBottom_par;
    /**
     * True only in page 1's start state: initVariables sets it for page 1, clears it for page 2,
     * and the item handlers clear it when they show or stop a poem. onBackPressed closes the
     * activity only while it is true; otherwise the back key reloads page 1.
     */
    private boolean isFirstPage = false;
    /**
     * Set by onBackPressed just before initVariables so that page 1 loads with an empty player
     * instead of the intro clip; initVariables clears it right after choosing the player.
     */
    private boolean isBackPressed = false;
    /**
     * Set by showInterAd when the interstitial is shown and reset only in onCreate, so one
     * activity instance shows at most one interstitial. After that the item handlers skip the ad
     * gate and go straight to their action.
     */
    private boolean isShowedInterAd = false;
    /**
     * True while the notice popup is on screen. The item handlers and the ReadAll, ReadMama and
     * more buttons ignore clicks until the popup closes by its timer, its OK button or onPause.
     */
    private Boolean isShowPopupShowAd = false;
    /**
     * Item number, 1 to 8, of the last item handler entered. The interstitial listener calls that
     * handler again after the ad closes; the start value 0 matches no case, so a close before any
     * item click replays nothing.
     */
    private int numberStihStart = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cleared on each new activity instance, so the new instance may show one interstitial.
        isShowedInterAd = false;
        isBanerEnabledAndNativDisabled = true;
        // Starting values only; initDisplay replaces both from the real screen size before they
        // are used.
        ivBottomMargin = 132; nativeAdWidth = 280; // настройки меток native/banner

        // Must come before setContentView, because window features cannot be requested once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The whole screen is built in code on this root layout; no XML layout is inflated for it.
        relMain = new RelativeLayout(MainActivity.this);
        RelativeLayout.LayoutParams relLayParMain =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                        RelativeLayout.LayoutParams.FILL_PARENT);
        setContentView(relMain, relLayParMain);

        // Holds the rating counter and the rated flag read and written by rateApp and the rating
        // popup.
        sPref = getSharedPreferences("MyPref", MODE_PRIVATE);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Page 1 is chosen before initVariables, which branches on tekPage; with the field's
        // default of 0 no page content would load.
        tekPage = 1;
        // Creates every view and its layout params; the next lines use ibCloseAdv and
        // initVariables uses the rest, so this call must come first.
        initDisplay();

        isReadMama = false;
        // The close-ad button starts with no image and ignores clicks.
        ibCloseAdv.setImageDrawable(null);
        ibCloseAdv.setClickable(false);

        newPeriodHandler = new Handler();

        // While this activity is in front, the hardware volume keys then adjust the music stream,
        // which MediaPlayer plays on by default.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        nm = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        // Height in dp chooses the banner size. For example, 720 px at density 2 is 360 dp, below
        // 650, so the 320x50 banner is used; initDisplay uses the same 650 dp threshold to set the
        // 50 or 90 dp top margins that keep the columns under the banner.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);

        //вычисляем высоту, в dp
        float density = getResources().getDisplayMetrics().density;
        float dpHeight = dm.heightPixels / density;

        adView = new AdView(this);

        if (dpHeight<650){ // маленький экран 320x50
            adView.setBlockId("YANDEX_BANNER_SMALL_BLOCK_ID");
            adView.setAdSize(AdSize.BANNER_320x50);
        } else { // большой экран 728x90
            adView.setBlockId("YANDEX_BANNER_LARGE_BLOCK_ID");
            adView.setAdSize(AdSize.BANNER_728x90);
        }

        // The banner is requested now but added to no view; startBannerAdAndStopNativeAd attaches
        // it when an item starts.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adCount=10;

        // Loads page 1: it needs the views from initDisplay, creates both players and starts the
        // intro clip.
        initVariables();

        // interstitial
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setBlockId("YANDEX_INTERSTITIAL_BLOCK_ID");
        // Both callbacks run the same code: call the item handler stored in numberStihStart, then
        // load a fresh ad. Because showInterAd has already set isShowedInterAd, the replayed
        // handler passes its ad gate and performs the real play or slide.
        mInterstitialAd.setInterstitialEventListener(new InterstitialEventListener.SimpleInterstitialEventListener() {

            @Override
            public void onAdClosed() {
                // numberStihStart is the item whose click opened the notice popup; each case
                // repeats that click.
                switch (numberStihStart){
                    case 1:
                        onIbtn1Click();
                        break;
                    case 2:
                        onIbtn2Click();
                        break;
                    case 3:
                        onIbtn3Click();
                        break;
                    case 4:
                        onIbtn4Click();
                        break;
                    case 5:
                        onIbtn5Click();
                        break;
                    case 6:
                        onIbtn6Click();
                        break;
                    case 7:
                        onIbtn7Click();
                        break;
                    case 8:
                        onIbtn8Click();
                }
                requestNewInterstitial();
            }

            @Override
            public void onInterstitialDismissed() {
                switch (numberStihStart){
                    case 1:
                        onIbtn1Click();
                        break;
                    case 2:
                        onIbtn2Click();
                        break;
                    case 3:
                        onIbtn3Click();
                        break;
                    case 4:
                        onIbtn4Click();
                        break;
                    case 5:
                        onIbtn5Click();
                        break;
                    case 6:
                        onIbtn6Click();
                        break;
                    case 7:
                        onIbtn7Click();
                        break;
                    case 8:
                        onIbtn8Click();
                }
                requestNewInterstitial();
            }

        });
        // Built last because its sizes come from dispHeight, set by initDisplay. It must exist
        // before any item click, since every item handler calls rateAppPop.dismiss.
        initPopupRate();

    }

    /**
     * Builds an empty ad request and starts loading it into the single interstitial. Loading
     * finishes asynchronously, so isLoaded usually stays false for the rest of the click that
     * asked for it, and that click goes on to its normal action.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Measures the screen and creates every view with its layout params under relMain: the banner
     * strip, two button columns, the bottom bar, the picture area with its native-ad slot, arrow
     * and text, the exit warning and the close-ad strip. Sizes come from dispHeight on the
     * 320-unit grid and from the banner height in dp. The fields filled here are read by
     * initVariables and by the click handlers, so it runs once, before them.
     */
    public void initDisplay() {
        // Display.getSize does not exist below API 13, so the older getWidth and getHeight are
        // used there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
            Display d = getWindowManager().getDefaultDisplay();
            dispWidth = d.getWidth();
            dispHeight = d.getHeight();
        } else {
            Display d = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            d.getSize(size);
            dispWidth = size.x;
            dispHeight = size.y;
        }

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = getResources().getDisplayMetrics().density;
        float dpHeight = outMetrics.heightPixels / density;

        // Rough first padding; it is replaced below once the height of the button area is known.
        int bt_top_pad = (dispHeight - dispHeight * 240 / 320) / 5; // top padding of button
        float bt_area_height;
        int bt_total_height;
        // The branches match the banner heights, 50 dp on small screens and 90 dp otherwise.
        // Worked example at 1280x720 px, density 2: the height under the banner and above the
        // bottom bar is 720 - 100 - 45 = 575 px, the picture gets 575 * 1.34 = 770.5 px of width,
        // and each column gets (1280 - 770.5) / 2, cast to 254 px.
        if (dpHeight < 650) {
            relBtnWidth = (int) ((dispWidth - (dispHeight - dispHeight * 20 / 320 - 50 * density) * 1.34) / 2);
            bt_area_height = dispHeight - 50 * density - dispHeight * 20 / 320;
            bt_total_height = dispHeight * 240 / 320;
        } else {
            relBtnWidth = (int) ((dispWidth - (dispHeight - dispHeight * 20 / 320 - 90 * density) * 1.34) / 2);
            bt_area_height = dispHeight - 90 * density - dispHeight * 20 / 320;
            bt_total_height = dispHeight * 240 / 320;
        }
        // Spreads the spare height over five gaps. In the example the four buttons take 720 * 240
        // / 320 = 540 px of the 575 px, so each gap is (575 - 540) / 5 = 7 px; only four gaps
        // become top margins, which leaves one below the last button.
        bt_top_pad = (int) ((bt_area_height - bt_total_height) / 5);

        // A column is at least one button wide, 60 units or 135 px at 720 px height, so the
        // buttons still fit on narrow screens.
        if (relBtnWidth < dispHeight * 60 / 320)
            relBtnWidth = dispHeight * 60 / 320;

        // Example: (1280 - 2 * 254 - 630) / 5 = 28 px, where 630 is 280 units at 720 px height.
        bottomLeftMargin = (dispWidth - relBtnWidth * 2 - dispHeight * 280 / 320) / 5;

        ivBottomMargin = 0;
        // Grows the margin in steps of 20 units until it reaches 132 dp. At 720 px and density 2,
        // 80 units give 180 px or 90 dp, 100 units give 112 dp and 120 units give 135 dp, which
        // ends the loop; the value is replaced a few lines below.
        int i = 0;
        while (ivBottomMargin < 132) {
            i += 20;
            ivBottomMargin = (int) (dispHeight * (60 + i) / 320 / density);
        }

        // Two thirds of the middle width, in dp, with a floor of 280 dp. Example: (1280 - 508) * 2
        // / 6 = 257 dp, below the floor, so 280 is used.
        nativeAdWidth = (int) ((dispWidth - relBtnWidth * 2) * 2 / (3.0f * density));
        if (nativeAdWidth < 280)
            nativeAdWidth = 280;

        // A quarter of the height, in dp: 720 / 4 / 2 = 90 dp at density 2. It is multiplied by
        // density below, giving 180 px for both the native-ad height and the picture's bottom
        // margin.
        ivBottomMargin = (int) (dispHeight / 4 / density);

        // for native ad
        relAd = new RelativeLayout(this);
        // Top-centre strip that receives the banner when startBannerAdAndStopNativeAd attaches it.
        relAd.setId(R.id.relAd);
        relAd_par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relAd_par.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        relAd_par.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relMain.addView(relAd, relAd_par);




        //Left Panel of buttons
        relBtnLeft = new RelativeLayout(this);
        relBtnLeft.setId(R.id.relBtnLeft);
        // Left column: full height, pushed down by the banner height so the first button starts
        // below the ad.
        relLeft_par = new RelativeLayout.LayoutParams(relBtnWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
        relLeft_par.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        relLeft_par.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        if (dpHeight < 650)
            relLeft_par.topMargin = (int)(50*density);
        else
            relLeft_par.topMargin = (int)(90*density);

        relMain.addView(relBtnLeft, relLeft_par);


        // Each item button is a clickable ImageView rather than a Button, scaled to fit a square
        // 60 units wide; the images come later from setMyButtonImage.
        ib1 = new ImageView(this);
        ib1.setId(R.id.ib1);
        ib1_par = new RelativeLayout.LayoutParams(dispHeight * 60 / 320, dispHeight * 60 / 320);
        ib1_par.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        ib1_par.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Every button in a column gets the same top margin, so the four stack with equal gaps
        // from the column top.
        ib1_par.topMargin = bt_top_pad;
        ib1.setClickable(true);
        ib1.setFocusable(true);
        ib1.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // All eight buttons route straight to their item handlers; the same handlers are called
        // again by the interstitial listener and by the read-all chain.
        ib1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { onIbtn1Click(); }
        });
        relBtnLeft.addView(ib1, ib1_par);

        //bt2
        ib2 = new ImageView(this);
        ib2.setId(R.id.ib2);
        RelativeLayout.LayoutParams ib2_par = new RelativeLayout.LayoutParams(dispHeight * 60 / 320, dispHeight * 60 / 320);
        // Ids are set on every view because RelativeLayout rules such as BELOW name the id of the
        // view they refer to.
        ib2_par.addRule(RelativeLayout.BELOW, ib1.getId());
        ib2_par.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ib2_par.topMargin = bt_top_pad;
        ib2.setClickable(true);
        ib2.setFocusable(true);
        ib2.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ib2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { onIbtn2Click(); }
        });
        relBtnLeft.addView(ib2, ib2_par);

        //bt3
        ib3 = new ImageView(this);
        ib3.setId(R.id.ib3);
        RelativeLayout.LayoutParams ib3_par = new RelativeLayout.LayoutParams(dispHeight * 60 / 320, dispHeight * 60 / 320);
        ib3_par.addRule(RelativeLayout.BELOW, ib2.getId());
        ib3_par.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ib3_par.topMargin = bt_top_pad;
        ib3.setClickable(true);
        ib3.setFocusable(true);
        ib3.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ib3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { onIbtn3Click(); }
        });
        relBtnLeft.addView(ib3, ib3_par);

        //bt4
        ib4 = new ImageView(this);
        ib4.setId(R.id.ib4);
        RelativeLayout.LayoutParams ib4_par = new RelativeLayout.LayoutParams(dispHeight * 60 / 320, dispHeight * 60 / 320);
        ib4_par.addRule(RelativeLayout.BELOW, ib3.getId());
        ib4_par.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ib4_par.topMargin = bt_top_pad;
        ib4.setClickable(true);
        ib4.setFocusable(true);
        ib4.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ib4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { onIbtn4Click(); }
        });
        relBtnLeft.addView(ib4, ib4_par);

        //end Left Panel of buttons




        // Right Panel of buttons
        relBtnRight = new RelativeLayout(this);
        relBtnRight.setId(R.id.relBtnRight);
        // The right column mirrors the left one; ib5 to ib8 call item handlers 5 to 8.
        relRight_par = new RelativeLayout.LayoutParams(relBtnWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
        relRight_par.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        relRight_par.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        if (dpHeight < 650)
            relRight_par.topMargin = (int)(50*density);
        else
            relRight_par.topMargin = (int)(90*density);

        relMain.addView(relBtnRight, relRight_par);


        ib5 = new ImageView(this);
        ib5.setId(R.id.ib5);
        RelativeLayout.LayoutParams ib5_par = new RelativeLayout.LayoutParams(dispHeight * 60 / 320, dispHeight * 60 / 320);
        ib5_par.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        ib5_par.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ib5_par.topMargin = bt_top_pad;
        ib5.setClickable(true);
        ib5.setFocusable(true);
        ib5.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ib5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { onIbtn5Click(); }
        });
        relBtnRight.addView(ib5, ib5_par);

        //bt6
        ib6 = new ImageView(this);
        ib6.setId(R.id.ib6);
        RelativeLayout.LayoutParams ib6_par = new RelativeLayout.LayoutParams(dispHeight * 60 / 320, dispHeight * 60 / 320);
        ib6_par.addRule(RelativeLayout.BELOW, ib5.getId());
        ib6_par.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ib6_par.topMargin = bt_top_pad;
        ib6.setClickable(true);
        ib6.setFocusable(true);
        ib6.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ib6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { onIbtn6Click(); }
        });
        relBtnRight.addView(ib6, ib6_par);

        //bt7
        ib7 = new ImageView(this);
        ib7.setId(R.id.ib7);
        RelativeLayout.LayoutParams ib7_par = new RelativeLayout.LayoutParams(dispHeight * 60 / 320, dispHeight * 60 / 320);
        ib7_par.addRule(RelativeLayout.BELOW, ib6.getId());
        ib7_par.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ib7_par.topMargin = bt_top_pad;
        ib7.setClickable(true);
        ib7.setFocusable(true);
        ib7.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ib7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { onIbtn7Click(); }
        });
        relBtnRight.addView(ib7, ib7_par);

        //bt8
        ib8 = new ImageView(this);
        ib8.setId(R.id.ib8);
        RelativeLayout.LayoutParams ib8_par = new RelativeLayout.LayoutParams(dispHeight * 60 / 320, dispHeight * 60 / 320);
        ib8_par.addRule(RelativeLayout.BELOW, ib7.getId());
        ib8_par.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ib8_par.topMargin = bt_top_pad;
        ib8.setClickable(true);
        ib8.setFocusable(true);
        ib8.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ib8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { onIbtn8Click(); }
        });
        relBtnRight.addView(ib8, ib8_par);

        //end Right Panel of buttons




        // bottom relativelayout
        relBottom = new RelativeLayout(this);
        // Bottom bar across the full width, 20 units tall, holding ReadAll, ReadMama, more,
        // install-widget and exit.
        relBottom.setId(R.id.relBottom);

        //relBottom
        relBottom_par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dispHeight * 20 / 320);
        relBottom_par.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relBottom_par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        relMain.addView(relBottom, relBottom_par);


        // button read all books
        // h = 20, w = 77
        ibReadAll = new ImageView(this);
        ibReadAll.setId(R.id.ibReadAll);
        // Widths in units follow the pictures' proportions; at 720 px height the ReadAll button is
        // 173 x 45 px.
        ibReadAll_par = new RelativeLayout.LayoutParams(dispHeight * 77 / 320, dispHeight * 20 / 320);
        ibReadAll_par.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        ibReadAll_par.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        ibReadAll.setClickable(true);
        ibReadAll.setFocusable(true);
        ibReadAll.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ibReadAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onIbtnReadAllClick();
            }
        });
        relBottom.addView(ibReadAll, ibReadAll_par);


        // button read mama
        // h = 20, w = 114
        ibReadMama = new ImageView(this);
        ibReadMama.setId(R.id.ibReadMama);
        ibReadMama_par = new RelativeLayout.LayoutParams(dispHeight * 114 / 320, dispHeight * 20 / 320);
        // Placed right of ReadAll by its id, which is why ReadAll gets its id before this rule is
        // built.
        ibReadMama_par.addRule(RelativeLayout.RIGHT_OF, ibReadAll.getId());
        ibReadMama_par.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        ibReadMama.setClickable(true);
        ibReadMama.setFocusable(true);
        ibReadMama.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ibReadMama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onIbtnReadMamaClick();
            }
        });
        relBottom.addView(ibReadMama, ibReadMama_par);


        // button read more
        // h = 20, w = 39
        ibMore = new ImageView(this);
        // Centred button whose image and meaning change: page switch when idle, pause or resume
        // while an item clip plays, as handled in onIbtnMoreClick.
        ibMore.setId(R.id.ibMore);
        ibMore_par = new RelativeLayout.LayoutParams(dispHeight * 39 / 320, dispHeight * 20 / 320);
        ibMore_par.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        ibMore_par.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ibMore.setClickable(true);
        ibMore.setFocusable(true);
        ibMore.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ibMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onIbtnMoreClick();
            }
        });
        relBottom.addView(ibMore, ibMore_par);

        //ib_exit
        ibExit = new ImageView(this);
        // No click listener: exit works only by holding this button for two seconds, through the
        // touch listener set in initVariables.
        ibExit.setId(R.id.ibExit);
        ibExit_par = new RelativeLayout.LayoutParams(dispHeight * 39 / 320, dispHeight * 20 / 320);
        ibExit_par.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        ibExit_par.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ibExit.setClickable(true);
        ibExit.setFocusable(true);
        ibExit.setScaleType(ImageView.ScaleType.FIT_CENTER);
        relBottom.addView(ibExit, ibExit_par);

        // ib_InstallWidget
        ibInstallWidget = new ImageView(this);
        ibInstallWidget.setId(R.id.ibInstallWidget);
        ibInstallWidget_par = new RelativeLayout.LayoutParams(dispHeight * 51 / 320, dispHeight * 20 / 320);
        ibInstallWidget_par.addRule(RelativeLayout.LEFT_OF, ibExit.getId());
        ibInstallWidget_par.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        ibInstallWidget.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Setting a click listener also makes the view clickable; initVariables turns that off
        // again when the widget app is installed or the platform is older than API 14.
        ibInstallWidget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onIbtnInstallWidgetClick();
            }
        });
        relBottom.addView(ibInstallWidget, ibInstallWidget_par);

        // end bottom relativlayout




        //Image & Text RelativeLayout
        relImage = new RelativeLayout(this);
        // Picture area between the two columns, above the bottom bar and below the banner strip.
        relImage.setId(R.id.relImage);
        relImage_par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        relImage_par.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relImage_par.addRule(RelativeLayout.RIGHT_OF, relBtnLeft.getId());
        relImage_par.addRule(RelativeLayout.LEFT_OF, relBtnRight.getId());
        relImage_par.addRule(RelativeLayout.ABOVE, relBottom.getId());
        if (dpHeight < 650)
            relImage_par.topMargin = (int)(50*density);
        else
            relImage_par.topMargin = (int)(90*density);
        relMain.addView(relImage, relImage_par);


        // relative layout for native ad
        relNativeAd = new RelativeLayout(this);
        relNativeAd.setId(R.id.relNativeAd);
        // Native-ad slot at the bottom of the picture area. Its height, ivBottomMargin * density,
        // matches relIv1's bottom margin: at 720 px and density 2 both are 90 dp, 180 px.
        relNativeAd_par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, (int) (ivBottomMargin * density));
        relNativeAd_par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relNativeAd_par.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relImage.addView(relNativeAd, relNativeAd_par);


        // Picture holder; its bottom margin keeps the native-ad slot free and is set to 0 by
        // setIvBig while the banner shows.
        relIv1 = new RelativeLayout(this);
        relIv1.setId(R.id.relIv1);
        relIv1_par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        relIv1_par.bottomMargin = (int) (ivBottomMargin*density);
        relImage.addView(relIv1, relIv1_par);

        // main picture
        iv1 = new ImageView(this);
        iv1.setId(R.id.iv1);
        RelativeLayout.LayoutParams iv1_par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        iv1_par.addRule(RelativeLayout.CENTER_VERTICAL);
        iv1_par.addRule(RelativeLayout.CENTER_HORIZONTAL);
        iv1.setClickable(true);
        iv1.setFocusable(true);
        iv1.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A tap on the main picture replays the last item through onImageView2Click.
        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { onImageView2Click(); }
        });
        relIv1.addView(iv1, iv1_par);


        // previous picture
        ivPrevPic = new ImageView(this);
        // Arrow under the picture for pictures or text shown in two halves; updateButtonPic sets
        // its image and clickability from tekMultiPic.
        ivPrevPic.setId(R.id.ivPrevPic);
        ivPrevPic_par = new RelativeLayout.LayoutParams(dispHeight * 100 / 320, dispHeight * 50 / 320);
        ivPrevPic_par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ivPrevPic_par.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ivPrevPic_par.bottomMargin = dispHeight * 5 / 320;
        ivPrevPic.setClickable(true);
        ivPrevPic.setFocusable(true);
        // View.setAlpha exists from API 11 on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ivPrevPic.setAlpha(0.5f);
        }
        ivPrevPic.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ivPrevPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onImagePrevPicClick();
            }
        });
        relImage.addView(ivPrevPic, ivPrevPic_par);



        // text under picture
        relText = new RelativeLayout(this);
        relText.setId(R.id.relText);
        // Text box 170 units wide in the picture area, filled by read-by-mama slides.
        RelativeLayout.LayoutParams relText_par = new RelativeLayout.LayoutParams(dispHeight * 170 / 320, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relText_par.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        relText_par.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relImage.addView(relText, relText_par);


        tvText = new TextView(this);
        tvText.setId(R.id.tvText);
        tvText_par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvText_par.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        tvText_par.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            tvText.setAlpha(1.0f);
        // Text size in pixels on the grid: 12 units, 27 px at 720 px height.
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (dispHeight * 12 / 320));
        relText.addView(tvText, tvText_par);




        //For Child protecting rights
        RelativeLayout rlChildProtect = new RelativeLayout(this);
        // Bottom-right holder for the warning picture shown while the exit button is held.
        rlChildProtect.setId(R.id.rlChildProtect);
        RelativeLayout.LayoutParams rlChildProtect_par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlChildProtect_par.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rlChildProtect_par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        relMain.addView(rlChildProtect, rlChildProtect_par);


        ivChildProtect = new ImageView(this);
        ivChildProtect.setId(R.id.ivChildProtect);
        // 140 by 115 units, drawn over the bottom-right corner of the screen.
        ivChildProtect_par = new RelativeLayout.LayoutParams(dispHeight * 140 / 320, dispHeight * 115 / 320);
        ivChildProtect_par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ivChildProtect_par.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ivChildProtect.setClickable(false);
        ivChildProtect.setScaleType(ImageView.ScaleType.FIT_CENTER);
        rlChildProtect.addView(ivChildProtect, ivChildProtect_par);
        // end child protect



        // Relative layout for native ad Background
        relCloseAdv = new RelativeLayout(this);
        relCloseAdv.setId(R.id.relCloseAdv);
        RelativeLayout.LayoutParams relCloseAdv_par;
        // Strip sized like the banner, 320x50 or 728x90 dp, at the top centre, holding the
        // close-ad button.
        if (dpHeight < 650)
            relCloseAdv_par = new RelativeLayout.LayoutParams((int) (320 * density), (int) (50 * density));
        else
            relCloseAdv_par = new RelativeLayout.LayoutParams((int) (728 * density), (int) (90 * density));

        relCloseAdv_par.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        relCloseAdv_par.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relMain.addView(relCloseAdv, relCloseAdv_par);



        ibCloseAdv = new ImageView(this);
        ibCloseAdv.setId(R.id.ibCloseAdv);
        // Fixed at 40 by 40 px, unlike the rest of the layout, which scales with dispHeight.
        ibCloseAdv_par = new RelativeLayout.LayoutParams(40, 40);
        ibCloseAdv_par.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        ibCloseAdv_par.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        ibCloseAdv.setClickable(true);
        ibCloseAdv.setFocusable(true);
        ibCloseAdv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            ibCloseAdv.setAlpha(0.7f);
        // End for native ad background

    }

    /**
     * Opens the store page of the widget app through a market: URI, with FLAG_ACTIVITY_NEW_TASK,
     * but only when that package is not installed and the platform is API 14 or later; otherwise
     * the click does nothing.
     */
    public void onIbtnInstallWidgetClick()
    {
        //если приложение уже установлено, ничего не делать
        if(!isAppInstalled("ru.example.develop.readformewidget")){
            //получим значение версии Android
            int versionSDK = Build.VERSION.SDK_INT;
            //открыв страницу приложения в Google Play
            if(versionSDK >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            {
                Intent googlePlayIntent = new Intent(Intent.ACTION_VIEW);
                googlePlayIntent.setData(Uri.parse("market://details?id=ru.example.develop.readformewidget"));
                googlePlayIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(googlePlayIntent);
            }//if(versionSDK >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        }//if(!isAppInstalled(...))
    }

	/**
	 * Resets the shared UI and playback state and loads page tekPage: background, bottom-bar
	 * images, button images, start picture and the page's spoken clip. It is the single entry for
	 * page loads, called from onCreate, from onIbtnMoreClick after tekPage changes and from
	 * onBackPressed, and it releases both players first. Only tekPage 1 and 2 load content. It
	 * ends with playSound at 9 while the page clip plays, installs the exit hold listener and
	 * updates the bottom bar.
	 */
	public void initVariables() {
        relMain.setBackgroundResource(R.drawable.back1);
        // Bold blue text for read-by-mama slides.
        tvText.setTextColor(Color.BLUE);
        tvText.setTypeface(null, Typeface.BOLD);
        tvText.setText(null);

        isReadAll = false;
        tvText.setBackgroundResource(0);
        // The warning picture is decoded once here, hidden, and made visible only during an exit
        // hold.
        ivChildProtect.setVisibility(View.INVISIBLE);
        ivChildProtect.setImageBitmap(decodeSampledBitmapFromResource(getResources(),R.drawable.toast,ivChildProtect_par.width,ivChildProtect_par.height));

		ibExit.setImageBitmap(decodeSampledBitmapFromResource(getResources(),R.drawable.button_exit,ibExit_par.width,ibExit_par.height));
		ibReadAll.setImageBitmap(decodeSampledBitmapFromResource(getResources(),R.drawable.buttonreadall,ibReadAll_par.width,ibReadAll_par.height));

		int versionSDK = Build.VERSION.SDK_INT;
		// Same conditions as onIbtnInstallWidgetClick, so the button shows only when pressing it
		// can open the store page.
		if(!isAppInstalled("ru.example.develop.readformewidget") && versionSDK >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            ibInstallWidget.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.installwidget, ibInstallWidget_par.width, ibInstallWidget_par.height));
		else{
			ibInstallWidget.setClickable(false);
            ibInstallWidget.setImageDrawable(null);
            ibInstallWidget.setFocusable(false);
        }

		// In mama mode the ReadMama button keeps its pressed image across page loads.
		if(!isReadMama) ibReadMama.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.buttonread, ibReadMama_par.width, ibReadMama_par.height));
		// A page load clears the pause flag, so onResume does not treat the new clip as one the
		// user paused.
		isPaused = false;

		// ReadAll stays unclickable while the page clip plays; the clip's completion listener
		// makes it clickable, and setBottomButton does not while playSound is 9.
		isReadAll = false; ibReadAll.setClickable(false); //Флаг для окончания чтения и продолжения чтения

		// The players of the page before are released before this page replaces them.
		if (mp != null) mp.release();
		if (mp1 != null) mp1.release();

		// Page 1 branch; page 2 below differs in its start picture, more-button image and clip.
		if (tekPage == 1) { //если это стартовая страница 1

            isFirstPage = true;
            // Page loads show the native-ad layout: the banner is removed and the picture shrinks
            // to leave the bottom slot free.
            stopBannerAdAndStartNativAd();
            //Ширина и высота рабочей области экрана
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2){
                // Screen size read again the same way as in initDisplay, including the pre-API-13
                // path.
                Display display = getWindowManager().getDefaultDisplay();
                dispWidth = display.getWidth();
                dispHeight = display.getHeight();
            }
            else {
                Display display = getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                dispWidth = size.x;
                dispHeight = size.y;
            }

			// Decode target for the main picture: screen width minus two button widths and the
			// column margins, which stay at their default 0. At 1280x720, density 2, that is 1280
			// - 2 * 135 = 1010 px wide and 720 - 100 - 45 = 575 px high.
			iv1Width  = dispWidth  - relLeft_par.leftMargin - ib1_par.width - relLeft_par.rightMargin - relRight_par.leftMargin - ib1_par.width - relRight_par.rightMargin;//ширина  pic
			iv1Height = dispHeight - relImage_par.topMargin - ibExit_par.height ;// высота pic

            playSound = 0; lastPlay = 0;
            // mp1 gets a fresh empty player so the two-part poems can release it before creating
            // their second half, and the pause and stop paths have an object to call.
            tekMultiPic = 0; mp1 = new MediaPlayer();

            // While idle the more button switches page, so it shows the page-1 image.
            ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(),R.drawable.button_more,ibExit_par.width,ibExit_par.height));

            // Keeps the screen from dimming while this window is visible, so long clips are not
            // cut off by screen timeout.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//Не гасить экран телefона

            // Catching Throwable also catches OutOfMemoryError from a large decode, so a failed
            // picture leaves iv1 as it was instead of ending the activity.
            try {
                ivPrevPic.setImageDrawable(null);
                iv1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.first, iv1Width, iv1Height));
            }
            catch (Throwable e) {
                e.printStackTrace();
            }//try
            setMyButtonImage();

            //активизируем обработчики для кнопок
            animout = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.out);
            animin  = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.in);
            // animout reports to this activity's onAnimationStart, onAnimationEnd and
            // onAnimationRepeat.
            animout.setAnimationListener(this);
            // The system click sound is turned off on all eight buttons so it does not mix with
            // the clips they start.
            ib1.setSoundEffectsEnabled(false);ib2.setSoundEffectsEnabled(false);ib3.setSoundEffectsEnabled(false);
            ib4.setSoundEffectsEnabled(false);ib5.setSoundEffectsEnabled(false);ib6.setSoundEffectsEnabled(false);
            ib7.setSoundEffectsEnabled(false);ib8.setSoundEffectsEnabled(false);

            playSound = 0;
            // isBacked chooses between the intro and back clips. Both flags are cleared right
            // after, so each one affects only this entry to page 1. After the back key the player
            // has no clip.
            if(!isBackPressed) {
                if (isBacked == 0) mp = MediaPlayer.create(MainActivity.this, R.raw.intro);
                else mp = MediaPlayer.create(MainActivity.this, R.raw.back);
            } else mp = new MediaPlayer();
            isBackPressed = false;
            isBacked = 0;
            mp.setLooping(false); mp.start();
            // When the page clip ends the page becomes idle: ReadAll becomes clickable and
            // playSound 0 lets the item handlers start a poem.
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {

                    mp.stop();
                    ibReadAll.setClickable(true); 	playSound = 0;
                }
            });


            // 9 marks the page clip. While it plays, the audio branches of the item handlers need
            // 0 and do nothing, onIbtnMoreClick outside mama mode neither switches page nor
            // pauses, and onImageView2Click has no case for lastPlay 9, so tapping the picture
            // does nothing until an item has played.
            setMyButtonImage();  lastPlay = 9; playSound = 9;

        }//Если это стартовая страница 1
		else if (tekPage == 2) { //если это стартовая страница 2

            // Page 2 is never the start state, so the back key from here reloads page 1.
            isFirstPage = false;
            stopBannerAdAndStartNativAd();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2){
                Display display = getWindowManager().getDefaultDisplay();
                dispWidth = display.getWidth();
                dispHeight = display.getHeight();
            }
            else {
                Display display = getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                dispWidth = size.x;
                dispHeight = size.y;
            }
			iv1Width  = dispWidth  - relLeft_par.leftMargin - ib1_par.width - relLeft_par.rightMargin - relRight_par.leftMargin - ib1_par.width - relRight_par.rightMargin;//ширина  pic
			iv1Height = dispHeight - relImage_par.topMargin - ibExit_par.height ;// высота pic

            // Page 2 has its own more-button image; pressing it while idle returns to page 1.
            ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(),R.drawable.button_more_2,ibExit_par.width,ibExit_par.height));

            playSound = 0; lastPlay = 0;
            tekMultiPic = 0; mp1 = new MediaPlayer();
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//Не гасить экран телefона
            try {
                ivPrevPic.setImageDrawable(null);
                iv1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.first2, iv1Width, iv1Height));
            }
            catch (Throwable e) {
                e.printStackTrace();
            }//try
            setMyButtonImage();

            //активизируем обработчики для кнопок
            animout = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.out);
            animin  = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.in);
            animout.setAnimationListener(this);
            ib1.setSoundEffectsEnabled(false);ib2.setSoundEffectsEnabled(false);ib3.setSoundEffectsEnabled(false);
            ib4.setSoundEffectsEnabled(false);ib5.setSoundEffectsEnabled(false);ib6.setSoundEffectsEnabled(false);
            ib7.setSoundEffectsEnabled(false);ib8.setSoundEffectsEnabled(false);
            playSound = 0;
            // Page 2 always plays its own clip; the isBackPressed and isBacked choice applies only
            // to page 1.
            mp = MediaPlayer.create(MainActivity.this, R.raw.dalshe);
            mp.setLooping(false);
            mp.start();
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    mp.stop(); ibReadAll.setClickable(true); 	playSound = 0;
                }
            });
            // Same idle gate as page 1: playSound stays 9 until the clip ends.
            lastPlay = 9; playSound = 9; setMyButtonImage();
        }

		// Exit needs a two-second hold. Finger down shows the warning and schedules
		// PeriodRunnable_onExit; lifting the finger earlier removes that handler's pending
		// messages, which hold the posted runnable, and hides the warning 100 ms later.
		ibExit.setOnTouchListener(new View.OnTouchListener() {
    		@Override
    		public boolean onTouch(View v, MotionEvent event) {
    			if (event.getAction() == MotionEvent.ACTION_DOWN) {
    				isExitPress = true; isTimeOk = false;
    				ivChildProtect.setVisibility(View.VISIBLE);
    				// A new Handler per press; the field then refers to the latest one, which the
    				// up branch uses.
    				PeriodHandler_onExit = new Handler();
                    PeriodRunnable_onExit =new Runnable() {
                        @Override
                        public void run() { isExitPress = false ;ivChildProtect.setVisibility(View.INVISIBLE); exitProgram(); }
                    };
                    PeriodHandler_onExit.postDelayed(PeriodRunnable_onExit, 2000);	
    			}//if (event.getAction() == MotionEvent.ACTION_DOWN)

    			// isExitPress is true only between a down event and either the up event or the
    			// runnable, so an up after the exit has already fired is ignored.
    			if ((event.getAction() == MotionEvent.ACTION_UP) && isExitPress){ isExitPress = false ;
    				PeriodHandler_onExit.removeMessages(0);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            ivChildProtect.setVisibility(View.INVISIBLE);
                        }
                    }, 100); //Задержка закрытия предупреждения о выходе
				}//if (event.getAction() == MotionEvent.ACTION_UP)
				// Returning false leaves the event unconsumed, so the view's own touch handling
				// still runs.
				return false;
    		}//public boolean onTouch(
    	});//ibExit.setOnTouchListener(new OnTouchListener() {

        // With playSound 9 the whole bar is visible, but ReadAll stays unclickable.
        setBottomButton();

	}

//initVariables() {

    private void sendEventToFirebase(int conId)
    {
        // Logs one SELECT_CONTENT event. conId 1 to 8 is an item started with audio, 9 a ReadAll
        // press, 10 a ReadMama press, 11 a close-ad press, and 12 to 19 items 1 to 8 opened as
        // text slides, so a slide code is the item number plus 11. The page picks the item names:
        // conId 15 on page 2 logs item 4 of page 2 with content type Start readMamaStih. An
        // unknown conId or page logs the defaults set here.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "0");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Null");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Start stih");


        // Page 1 names; the page 2 block uses the same codes with the names of its own items.
        if(tekPage==1) {
            switch (conId) {
                case 1:
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "1_Vot_kakaya_mama");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "1_Vot_kakaya_mama");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Start stih");
                    break;
                case 2:
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "2_Posidim_v_tishine");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "2_Posidim_v_tishine");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Start stih");
                    break;
                case 3:
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "3_Ogonek");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "3_Ogonek");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Start stih");
                    break;
                case 4:
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "4_Obedat");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "4_Obedat");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Start stih");
                    break;
                case 5:
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "5_Prostokvasha");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "5_Prostokvasha");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Start stih");
                    break;
                case 6:
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "6_Polubujtes_igrushki");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "6_Polubujtes_igrushki");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Start stih");
                    break;
                case 7:
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "7_Pro_flazhok");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "7_Pro_flazhok");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Start stih");
                    break;
                case 8:
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "8_Rjabina");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "8_Rjabina");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Start stih");
                    break;
                case 9:
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "1");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "ReadAll");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Press ReadAll");
                    break;
                case 10:
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "1");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "ReadMama");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Press ReadMama");
                    break;
                case 11:
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "1");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "CloseAdv");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Press CloseAdv");
                    break;
                case 12:
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "1_Vot_kakaya_mama");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "1_Vot_kakaya_mama");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Start readMamaStih");
                    break;
                case 13:
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "2_Posidim_v_tishine");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "2_Posidim_v_tishine");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Start readMamaStih");
                    break;
                case 14:
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "3_Ogonek");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "3_Ogonek");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Start readMamaStih");
                    break;
                case 15:
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "4_Obedat");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "4_Obedat");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Start readMamaStih");
                    break;
                case 16:
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "5_Prostokvasha");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "5_Prostokvasha");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Start readMamaStih");
                    break;
                case 17:
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "6_Polubujtes_igrushki");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "6_Polubujtes_igrushki");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Start readMamaStih");
                    break;
                case 18:
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "7_Pro_flazhok");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "7_Pro_flazhok");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Start readMamaStih");
                    break;
                case 19:
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "8_Rjabina");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "8_Rjabina");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Start readMamaStih");
                    break;
            }
        }
        else if (tekPage==2) {
            switch (conId) {
                case 1:
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "9_Po_malinu");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "9_Po_malinu");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Start stih");
                    break;
                case 2:
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "10_Gori_gori_jasno");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "10_Gori_gori_jasno");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Start stih");
                    break;
                case 3:
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "11_Oduvanchik");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "11_Oduvanchik");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Start stih");
                    break;
                case 4:
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "12_Prihodite_pogljadite");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "12_Prihodite_pogljadite");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Start stih");
                    break;
                case 5:
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "13_Ne_meshajte_mne_truditsa");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "13_Ne_meshajte_mne_truditsa");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Start stih");
                    break;
                case 6:
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "14_My_pilim");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "14_My_pilim");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Start stih");
                    break;
                case 7:
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "15_Golyshok_malyshok");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "15_Golyshok_malyshok");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Start stih");
                    break;
                case 8:
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "16_Nauchu_obuvatsa_i_bratca");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "16_Nauchu_obuvatsa_i_bratca");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Start stih");
                    break;
                case 9:
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "1");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "ReadAll");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Press ReadAll");
                    break;
                case 10:
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "1");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "ReadMama");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Press ReadMama");
                    break;
                case 11:
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "1");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "CloseAdv");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Press CloseAdv");
                    break;
                case 12:
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "9_Po_malinu");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "9_Po_malinu");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Start readMamaStih");
                    break;
                case 13:
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "10_Gori_gori_jasno");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "10_Gori_gori_jasno");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Start readMamaStih");
                    break;
                case 14:
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "11_Oduvanchik");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "11_Oduvanchik");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Start readMamaStih");
                    break;
                case 15:
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "12_Prihodite_pogljadite");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "12_Prihodite_pogljadite");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Start readMamaStih");
                    break;
                case 16:
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "13_Ne_meshajte_mne_truditsa");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "13_Ne_meshajte_mne_truditsa");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Start readMamaStih");
                    break;
                case 17:
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "14_My_pilim");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "14_My_pilim");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Start readMamaStih");
                    break;
                case 18:
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "15_Golyshok_malyshok");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "15_Golyshok_malyshok");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Start readMamaStih");
                    break;
                case 19:
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "16_Nauchu_obuvatsa_i_bratca");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "16_Nauchu_obuvatsa_i_bratca");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Start readMamaStih");
                    break;

            }

        }

        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

    }

//sendEventToFirebase(int conId)
    public void exitProgram(){
        // Reached when the exit hold lasts two seconds: the current clip is released and a goodbye
        // clip plays. Its completion releases that player and finishes the activity, so the app
        // closes only after the clip ends.
        if(mp!=null) {
            mp.release();
        }
        mp = MediaPlayer.create(MainActivity.this, R.raw.poka);

        mp.setLooping(false);
        mp.start();

        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {

                mp.release(); finish();
            }//public void onCompletion(MediaPlayer mp) {
        });//mp.setOnCompletionListener(new OnCompletionListener() {
    }

//public void exitProgram(){

    public void onIbtnReadMamaClick() {

        // Toggles read-by-mama mode unless the notice popup is open. Turning the mode on only
        // changes the flag and the button image; it does not stop a clip that is already playing.
        if(!isShowPopupShowAd){

            // Requests an ad if none is loaded, so a later item click may find one ready, but
            // never shows one from here.
            if(!mInterstitialAd.isLoaded()) {
                requestNewInterstitial();
            }

            if (!isReadMama) {

                sendEventToFirebase(10);

                isReadMama = true;
                ibReadMama.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.buttonread_pr, ibReadMama_par.width, ibReadMama_par.height));
            }//if(!isReadMama){
            else {
                isReadMama = false;
                ibReadMama.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.buttonread, ibReadMama_par.width, ibReadMama_par.height));

                playSound = 0;
                setMyButtonImage();
                // Values above 10 are the text-only halves of mama slides, so they are reset and
                // the arrow disappears. Values 1 to 4 are kept, so after a two-part item the arrow
                // still flips its two pictures.
                if (tekMultiPic > 10) {
                    tekMultiPic = 0;
                    updateButtonPic();
                }//if(tekMultiPic>10)
                tvText.setText(null); tvText.setBackgroundResource(0);
            }//} //else {
        } //if(!isShowPopupShowAd)
    }

	/**
	 * Toggles read-all mode. Turning it on leaves mama mode and starts item 1 of the current page
	 * through onIbtn1Click; from then on each clip's completion listener calls the next item's
	 * handler. Turning it off stops the player in use and returns the page to idle.
	 */
	public void onIbtnReadAllClick() {
		if (isShowPopupShowAd)
			return;

		if (!isReadAll) {

			MainActivity.this.sendEventToFirebase(9);
			isReadAll = true;
			ibReadAll.setImageBitmap(decodeSampledBitmapFromResource(
					getResources(), R.drawable.buttonreadall_pr,
					ibReadAll_par.width, ibReadAll_par.height));
			
			// Mama mode is left first so that onIbtn1Click takes its audio branch, and playSound 0
			// lets that branch start the clip.
			if (isReadMama) {
				isReadMama = false;
				ibReadMama.setImageBitmap(decodeSampledBitmapFromResource(
						getResources(), R.drawable.buttonread,
						ibReadMama_par.width, ibReadMama_par.height));
				playSound = 0;
				setMyButtonImage();
				tvText.setText(null);
				tvText.setBackgroundResource(0);
			}
			// Goes through the full handler, including the ad gate: if an interstitial is ready
			// and not yet shown, this press opens the notice popup, and item 1 starts only when
			// the ad closes, with isReadAll still set.
			onIbtn1Click();
		} else {
			isReadAll = false;
			ibReadAll.setImageBitmap(decodeSampledBitmapFromResource(
					getResources(), R.drawable.buttonreadall,
					ibReadAll_par.width, ibReadAll_par.height));

			// 2 and 4 mean the second half of a two-part poem is playing on mp1; every other value
			// means mp.
			if (tekMultiPic == 2 || tekMultiPic == 4)
				mp1.stop();
			else
				mp.stop();

			// Refreshes the arrow from the current tekMultiPic, then resets the button images; the
			// more button gets the idle image of the current page.
			updateButtonPic();
			setMyButtonImage();
			playSound = 0;

			if (tekPage == 1)
				ibMore.setImageBitmap(decodeSampledBitmapFromResource(
						getResources(), R.drawable.button_more,
						ibExit_par.width, ibExit_par.height));
			else if (tekPage == 2)
				ibMore.setImageBitmap(decodeSampledBitmapFromResource(
						getResources(), R.drawable.button_more_2,
						ibExit_par.width, ibExit_par.height));
			// With playSound 0 the whole bar returns and becomes clickable.
			setBottomButton();
		}

	}

	/**
	 * Called when the notice popup closes, by timer or by the OK button. If the ad is not loaded
	 * by then, nothing is shown and the flag stays false, so a later item click runs the gate
	 * again.
	 */
	public void showInterAd() {
		if (mInterstitialAd.isLoaded() && !isShowedInterAd) {
			isShowedInterAd = true;
			mInterstitialAd.show();
		}
	}

	/**
	 * Opens a centred notice before the interstitial, and only when an ad is ready. The square is
	 * 200 units: at 1280x720 it is 450 px, placed at x = 640 - 225 = 415 and y = 360 - 225 = 135.
	 * After 3000 ms the timer closes it and calls showInterAd; the OK button does the same sooner.
	 */
	private void showPopupShowAd() {
		if (mInterstitialAd.isLoaded()) {
			initPopupShowAd(); // init popup
			int popupWidth = dispHeight * 200 / 320;
			int popupHeight = dispHeight * 200 / 320;

			int pop_x = dispWidth / 2 - popupWidth / 2;
			int pop_y = dispHeight / 2 - popupHeight / 2;

			// show_popup
			popupShowAd.showAtLocation(relMain, Gravity.NO_GRAVITY, 0, 0);
			// The popup is shown at the corner first and then moved and sized here.
			popupShowAd.update(pop_x, pop_y, popupWidth, popupHeight);
			popup_act = true;
			// From here until the popup closes, the item and bottom-bar handlers return at once.
			isShowPopupShowAd = true;

			periodHandler = new Handler();
			Runnable periodicUpdate = new Runnable() {
				@Override
				public void run() {
					popup_act = false;
					if (popupShowAd != null) {
						popupShowAd.dismiss();
						popupShowAd = null;
					}
					isShowPopupShowAd = false;
					// показываем межстраничку
					showInterAd();
				}
			};
			// The timer runs on the main thread, so it can dismiss the popup and show the ad
			// directly.
			periodHandler.postDelayed(periodicUpdate, 1000 * 3);
		}

	}

	/**
	 * Builds a new notice popup: a layout with the page background, a scrolling centred blue
	 * message from the textAdStart string, and an OK button at the bottom. OK stops the timer,
	 * closes the popup and shows the interstitial.
	 */
	public void initPopupShowAd() {
		popupShowAd = new PopupWindow(this);
		layoutShowAd = new RelativeLayout(this);
		layoutShowAd.setBackgroundResource(R.drawable.back1);
		
		RelativeLayout linearShowAd = new RelativeLayout(this);
		
		RelativeLayout.LayoutParams linearShowAd_par = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		
		linearShowAd_par.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		linearShowAd_par.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			
		// Margins of 10 units on three sides and 40 at the bottom keep the text clear of the
		// button, which is 30 units tall.
		linearShowAd_par.topMargin = 10 * dispHeight / 320;
		linearShowAd_par.leftMargin = 10 * dispHeight / 320;
		linearShowAd_par.rightMargin = 10 * dispHeight / 320;
		linearShowAd_par.bottomMargin = 40 * dispHeight / 320;
		
		layoutShowAd.addView(linearShowAd, linearShowAd_par);
		
		TextView tvShowAd = new TextView(this);
		ScrollView scrollTvShowAd = new ScrollView(this);
		scrollTvShowAd.setScrollbarFadingEnabled(false);
		RelativeLayout.LayoutParams scrollShowAd_par = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		scrollShowAd_par.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		scrollShowAd_par.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			tvShowAd.setAlpha(1.0f);		// убираем прозрачность (API 11 и выше)

		tvShowAd.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12 * dispHeight / 320);
		tvShowAd.setGravity(Gravity.CENTER);
		
		scrollTvShowAd.addView(tvShowAd, scrollShowAd_par);
		linearShowAd.addView(scrollTvShowAd);
		tvShowAd.setTextColor(Color.BLUE);
		tvShowAd.setText(R.string.textAdStart);
		
		ImageView ibShowAd = new ImageView(this);		// КНОПКА ПОНЯТНО
		RelativeLayout.LayoutParams ibShowAd_par = new RelativeLayout.LayoutParams(
				44 * dispHeight / 320, 30 * dispHeight / 320);
		ibShowAd_par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		ibShowAd_par.addRule(RelativeLayout.CENTER_HORIZONTAL);	
		ibShowAd.setClickable(true);
		ibShowAd.setFocusable(true);
		ibShowAd.setScaleType(ScaleType.FIT_CENTER);
		
		ibShowAd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stops the pending timer, so the close and the ad happen once, from this click.
				if (periodHandler != null)
					periodHandler.removeCallbacksAndMessages(null);
				popup_act = false;
				popupShowAd.dismiss();
				popupShowAd = null;
				isShowPopupShowAd = false;
				// показываем рекламу
				showInterAd();
			}
		});
		layoutShowAd.addView(ibShowAd, ibShowAd_par);
		ibShowAd.setImageBitmap(decodeSampledBitmapFromResource(getResources(),
				R.drawable.btn_ok, ibShowAd_par.width, ibShowAd_par.height));

		popupShowAd.setContentView(layoutShowAd);
	}

	// установка нижней кнопки
	public void setBottomButton() {
		// Shows or hides bottom-bar buttons from playSound. Idle (0) and the page clip (9) show
		// the whole bar, but ReadAll is made clickable only at 0. While an item (1 to 8) is
		// active, ReadMama, exit and install-widget are hidden and inert, and ReadAll stays usable
		// only in read-all mode so it can stop the chain; the more button is never hidden, since
		// it pauses playback.
		if (playSound == 0 || playSound == 9) {
			ibReadAll.setVisibility(View.VISIBLE);
			ibReadMama.setVisibility(View.VISIBLE);
			ibExit.setVisibility(View.VISIBLE);
			ibInstallWidget.setVisibility(View.VISIBLE);
			if (playSound == 0)
				ibReadAll.setClickable(true);
			ibReadMama.setClickable(true);
			ibExit.setClickable(true);
			ibInstallWidget.setClickable(true);
			ibMore.setLayoutParams(ibMore_par);
		} else {
			ibReadMama.setVisibility(View.INVISIBLE);
			ibExit.setVisibility(View.INVISIBLE);
			ibInstallWidget.setVisibility(View.INVISIBLE);
			if (!isReadAll) {
				ibReadAll.setVisibility(View.INVISIBLE);
				ibReadAll.setClickable(false);
			}
			ibReadMama.setClickable(false);
			ibExit.setClickable(false);
			ibInstallWidget.setClickable(false);
			ibMore.setLayoutParams(ibMore_par);
		}
	}

	// сброс изображений кнопок
	public void setMyButtonImage() {
		// Decodes all eight normal button images for the current page; callers then put one
		// pressed image back on the active button. Any other tekPage leaves the images alone. The
		// try catches Throwable, so a decode failure skips the remaining buttons without ending
		// the activity.
		if (tekPage == 1) {
			try {
				ib1.setImageBitmap(decodeSampledBitmapFromResource(
						getResources(), R.drawable.button1,
						ib1_par.width, ib1_par.height));
				ib2.setImageBitmap(decodeSampledBitmapFromResource(
						getResources(), R.drawable.button2,
						ib1_par.width, ib1_par.height));
				ib3.setImageBitmap(decodeSampledBitmapFromResource(
						getResources(), R.drawable.button3,
						ib1_par.width, ib1_par.height));
				ib4.setImageBitmap(decodeSampledBitmapFromResource(
						getResources(), R.drawable.button4,
						ib1_par.width, ib1_par.height));
				ib5.setImageBitmap(decodeSampledBitmapFromResource(
						getResources(), R.drawable.button5,
						ib1_par.width, ib1_par.height));
				ib6.setImageBitmap(decodeSampledBitmapFromResource(
						getResources(), R.drawable.button6,
						ib1_par.width, ib1_par.height));
				ib7.setImageBitmap(decodeSampledBitmapFromResource(
						getResources(), R.drawable.button7,
						ib1_par.width, ib1_par.height));
				ib8.setImageBitmap(decodeSampledBitmapFromResource(
						getResources(), R.drawable.button8,
						ib1_par.width, ib1_par.height));

			} catch (Throwable e) {
				e.printStackTrace();
			}
		} else if (tekPage == 2) {
			try {
				ib1.setImageBitmap(decodeSampledBitmapFromResource(
						getResources(), R.drawable.button1_2,
						ib1_par.width, ib1_par.height));
				ib2.setImageBitmap(decodeSampledBitmapFromResource(
						getResources(), R.drawable.button2_2,
						ib1_par.width, ib1_par.height));
				ib3.setImageBitmap(decodeSampledBitmapFromResource(
						getResources(), R.drawable.button3_2,
						ib1_par.width, ib1_par.height));
				ib4.setImageBitmap(decodeSampledBitmapFromResource(
						getResources(), R.drawable.button4_2,
						ib1_par.width, ib1_par.height));
				ib5.setImageBitmap(decodeSampledBitmapFromResource(
						getResources(), R.drawable.button5_2,
						ib1_par.width, ib1_par.height));
				ib6.setImageBitmap(decodeSampledBitmapFromResource(
						getResources(), R.drawable.button6_2,
						ib1_par.width, ib1_par.height));
				ib7.setImageBitmap(decodeSampledBitmapFromResource(
						getResources(), R.drawable.button7_2,
						ib1_par.width, ib1_par.height));
				ib8.setImageBitmap(decodeSampledBitmapFromResource(
						getResources(), R.drawable.button8_2,
						ib1_par.width, ib1_par.height));
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Loads a drawable scaled down by a power of two toward the requested size, so large pictures
	 * do not use full-size memory. The first decode, with inJustDecodeBounds set, only fills
	 * outWidth and outHeight and returns no bitmap; calculateInSampleSize turns those into a
	 * sample size, and the second decode reads the pixels at that size.
	 */
	public static Bitmap decodeSampledBitmapFromResource(Resources res,
			int resId, int reqWidth, int reqHeight) {

		final BitmapFactory.Options options = new BitmapFactory.Options();
		// With this flag the decode reads only the image header, so measuring costs almost no
		// memory.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, resId, options);

		options.inSampleSize = calculateInSampleSize(options, reqWidth,
				reqHeight);

		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(res, resId, options);
	}

	/**
	 * Finds the largest power of two that keeps both halved dimensions, divided by it, above the
	 * request, so the result is not smaller than requested in both directions. Trace for a
	 * 4000x3000 image at 1010x575: the halves are 2000 and 1500; size 1 passes, since 2000 > 1010
	 * and 1500 > 575, size 2 fails because 1000 is not above 1010, so 2 is returned and the image
	 * decodes at 2000x1500. An image already within the request returns 1.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {

		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {

			final int halfHeight = height / 2;
			final int halfWidth = width / 2;

			// Both dimensions must stay above their targets; as soon as either would fall to its
			// target or below, doubling stops.
			while ((halfHeight / inSampleSize) > reqHeight
					&& (halfWidth / inSampleSize) > reqWidth) {
				inSampleSize *= 2;
			}
		}

		return inSampleSize;
	}

	// открыть бесплатную версию или её страницу в магазине
	public void onibBartoClick() {
		// Opens the store page of the other app through a market: URI when it is not installed,
		// otherwise starts it with its launch intent.
		if (!isAppInstalled("com.example.readformefree")) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri
					.parse("market://details?id=com.example.readformefree"));
			startActivity(intent);
		} else {
			startActivity(getPackageManager().getLaunchIntentForPackage(
					"com.example.readformefree"));
		}
	}

	// installcheck
	private boolean isAppInstalled(String packageName) {
		PackageManager pm = getPackageManager();
		boolean installed = false;
		try {
			// getPackageInfo throws NameNotFoundException for a package that is not installed, so
			// reaching the next line means it is present.
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}

	/**
	 * The centre button of the bottom bar. When idle, or in mama mode, it swaps tekPage between 1
	 * and 2 and reloads through initVariables; while an item clip plays (1 to 8) it pauses or
	 * resumes the player in use and flips its icon. In the page-clip state 9 outside mama mode it
	 * does nothing.
	 */
	public void onIbtnMoreClick() {
		if (isShowPopupShowAd)
			return;

		// ЕСЛИ ПУСТОЙ ТО
		if (playSound == 0 || isReadMama) {
			// tekPage changes before initVariables, which loads whatever page it finds there.
			if (tekPage == 1) {
				tekPage = 2;
				tekMultiPic = 0;
				updateButtonPic();
				ibReadAll.setClickable(false);
				tvText.setBackgroundResource(0);
				initVariables();
			} else if (tekPage == 2) {
				tekPage = 1;
				// Returning to page 1 sets isBacked, so initVariables plays the back clip instead
				// of the intro.
				isBacked = 1;
				tekMultiPic = 0;
				ibReadAll.setClickable(false);
				updateButtonPic();
				tvText.setBackgroundResource(0);
				initVariables();
			}
		} else if (playSound > 0 && playSound < 9) {
			if (mp != null) {
				// isPaused also tells onResume not to restart a clip the user paused.
				if (isPaused) {
					isPaused = false;
					// 2 or 4 means the second half is on mp1.
					if (tekMultiPic == 2 || tekMultiPic == 4) {
						mp1.start();
					} else
						mp.start();

					ibMore.setImageBitmap(decodeSampledBitmapFromResource(
							getResources(), R.drawable.pause,
							ibExit_par.width, ibExit_par.height));
				} else {
					isPaused = true;
					if (tekMultiPic == 2 || tekMultiPic == 4) {
						mp1.pause();
					} else
						mp.pause();

					try {
						ibMore.setImageBitmap(decodeSampledBitmapFromResource(
								getResources(), R.drawable.pause_pr,
								ibExit_par.width, ibExit_par.height));
					} catch (NullPointerException e) {
						e.printStackTrace();
					}

				}
			}
		}
	}

	
	// установка баннер+отключ нативки
		private void startBannerAdAndStopNativeAd() {
			// Acts only on a state change, so repeated item starts do not add adView twice. The
			// picture loses its bottom margin, since the native slot is not used while the banner
			// shows.
			if (!isBanerEnabledAndNativDisabled && adView != null) {
				setIvBig();
				relAd.addView(adView);
				isBanerEnabledAndNativDisabled = true;
			}
		}

		// отключ баннер+запуск нативки
		private void stopBannerAdAndStartNativAd() {
			// Reverse of the method above, called by initVariables on each page load.
			if (isBanerEnabledAndNativDisabled && adView != null) {
				setIvSmall();
				relAd.removeView(adView);
				isBanerEnabledAndNativDisabled = false;
			}
		}

		// убираем нижний отступ
		private void setIvBig() {
			relIv1_par.bottomMargin = 0;
			relIv1.setLayoutParams(relIv1_par);
		}

		// нижний отступ ivBottomMargin в dp
		private void setIvSmall() {
			float scale = getResources().getDisplayMetrics().density;
			
			// ivBottomMargin is in dp and converted to px here: 90 dp at density 2 gives 180 px.
			relIv1_par.bottomMargin = (int) (ivBottomMargin * scale);
			relIv1.setLayoutParams(relIv1_par);
		}

    /**
     * Item 1 of the current page; items 2 to 8 follow the same plan with their own clip, picture,
     * slide text and next item. First comes the ad gate: if no interstitial has been shown and one
     * is ready, the notice popup opens instead, and the interstitial listener calls this method
     * again later. In mama mode a press opens the item's text slide, or closes it if it is already
     * active. Otherwise a press plays the clip when idle, or stops it when item 1 is playing and
     * read-all is off.
     */
    public void onIbtn1Click() {
        if (!isShowPopupShowAd) {
            // Any item click closes the rating popup if it is open.
            popup_act = false;
            rateAppPop.dismiss(); // скрываем попап по нажатию на кнопку
            // Saved before the gate so the replay after the ad knows which handler to call.
            numberStihStart = 1;

            // Asks for an ad only while none has been shown. The load finishes later, so this
            // click usually goes on to its action instead of the popup.
            if (!isShowedInterAd && !mInterstitialAd.isLoaded()) {
                requestNewInterstitial();
            }
            // The gate: the first item click after an ad has loaded opens the notice popup and
            // does nothing else. The listener in onCreate repeats the click after the ad, when
            // isShowedInterAd is true and this branch is skipped.
            if (!isShowedInterAd && mInterstitialAd.isLoaded()) {
                showPopupShowAd();
            }
            else if (isReadMama) { // показываем текст стиха вместо озвучки
                // A press while another item's slide is active replaces that slide, since only
                // playSound 1 counts as this slide being open.
                if (tekPage == 1) {
                    if (playSound != 1) {
                        sendEventToFirebase(12);
                        isFirstPage = false;
                        startBannerAdAndStopNativeAd();
                        playSound = 1;
                        // 11 is the first half of this item's text; the arrow that updateButtonPic
                        // now shows lets onImagePrevPicClick switch to the second half, 12, and
                        // back.
                        tekMultiPic = 11;
                        updateButtonPic();
                        // Gravity is set on every slide because some slides switch it to
                        // bottom-left.
                        tvText.setGravity(Gravity.LEFT);
                        tvText.setText("Вот Какая мама!\n\nМама песню напевала,\nОдевала дочку,\nОдевала-надевала\nБелую сорочку.\n\nБелая сорочка –\nТоненькая строчка.\nМама песенку тянула,\nОбувала дочку,\nПо резинке пристегнула\nК каждому чулочку.");
                        // text1 is the slide background; closing the slide clears it with resource
                        // 0.
                        tvText.setBackgroundResource(R.drawable.text1);
                        try {
                            iv1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.mama, iv1Width, iv1Height));
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                        // Resets all buttons, then marks ib1 as pressed.
                        setMyButtonImage();
                        ib1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button1pr, ib1_par.width, ib1_par.height)); // кладём иконку на кнопку
                    }
                    else if (playSound == 1) {
                        // A second press on the same item closes the slide and the arrow; the
                        // picture stays.
                        isFirstPage = false;
                        setMyButtonImage();
                        playSound = 0;
                        tekMultiPic = 0;
                        updateButtonPic();
                        tvText.setText(null);
                        tvText.setBackgroundResource(0);
                    }
                }
                else if (tekPage == 2) {
                    if (playSound != 1) {
                        sendEventToFirebase(12);
                        isFirstPage = false;
                        startBannerAdAndStopNativeAd();
                        playSound = 1;
                        tekMultiPic = 21;
                        updateButtonPic();
                        tvText.setGravity(Gravity.LEFT);
                        tvText.setText("По малину\n\nЯ надела поясок,\nПодвязала туесок,\nПобежала по малину\nЧерез луг, через лесок.\n\nЯ раздвинула кусты -\nНу тенисты, ну густы!\nА малина-то, малина -\nСамой крупной крупноты,\nСамой крупной крупноты,\nСамой красной красноты!");
                        tvText.setBackgroundResource(R.drawable.text1);
                        try {
                            iv1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.po_malinu, iv1Width, iv1Height));
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                        setMyButtonImage();
                        ib1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button1pr_2, ib1_par.width, ib1_par.height)); // кладём иконку на кнопку
                    }
                    else if (playSound == 1) {
                        isFirstPage = false;
                        setMyButtonImage();
                        playSound = 0;
                        tekMultiPic = 0;
                        updateButtonPic();
                        tvText.setText(null);
                        tvText.setBackgroundResource(0);
                    }
                }

            }
            else {
                if (tekPage == 1) {
                    // Audio starts only from idle; while another item plays, this button does
                    // nothing.
                    if (playSound == 0) {
                        isFirstPage = false;
                        sendEventToFirebase(1);
                        startBannerAdAndStopNativeAd();
                        ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.pause, ibExit_par.width, ibExit_par.height)); // кладём иконку на кнопку
                        // A single-part poem shows no arrow.
                        tekMultiPic = 0; // Приравниваем текущий набор картинок к нулю
                        updateButtonPic();

                        try {
                            iv1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.mama, iv1Width, iv1Height));
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                        setMyButtonImage();
                        ib1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button1pr, ib1_par.width, ib1_par.height)); // кладём иконку на кнопку

                        // The previous clip's player is released before a new one is created for
                        // this clip.
                        if (mp != null)
                            mp.release();

                        mp = MediaPlayer.create(this, R.raw.takaya_mama);
                        mp.setLooping(false);
                        mp.start();
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // Normal end returns to idle. In read-all mode the next item
                                // starts instead: tekPage is set again to this page and
                                // onIbtn2Click runs its own gate and audio branch for item 2.
                                if (isReadAll == false) {
                                    mp.stop();
                                    setMyButtonImage();
                                    ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more, ibExit_par.width, ibExit_par.height)); // кладём иконку на кнопку
                                    playSound = 0;
                                    // Back to idle: the bar returns and ReadAll becomes clickable.
                                    setBottomButton();
                                } else { // режим чтения всего: по окончании переходим к следующему стиху
                                    tekPage = 1;
                                    // setMyButtonImage clears ib1's pressed image before the next
                                    // item marks its own.
                                    setMyButtonImage();
                                    mp.stop();
                                    playSound = 0;

                                    // стартуем следующий артефакт
                                    onIbtn2Click();

                                }
                            }
                        });

                        // Recorded so a tap on the picture can replay item 1.
                        lastPlay = 1;
                        playSound = 1;
                        // Hides exit, ReadMama and install-widget while the clip plays.
                        setBottomButton();

                    }

                    else if (playSound == 1) {
                        if (isReadAll == false) { // если режим чтения всего стиха выключен, то...
                            isFirstPage = false;
                            mp.stop(); // если уже воспроизводится, то "стоп"
                            setMyButtonImage();
                            // Clears a pause, so the next clip and onResume start fresh.
                            isPaused = false; // снимаем паузу
                            ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more, ibExit_par.width, ibExit_par.height)); // кладём иконку на кнопку
                            playSound = 0;
                            setBottomButton();
                        }
                    }
                }
                else if (tekPage == 2) {
                    // Page 2 differs only in its clip, picture and more-button image.
                    if (playSound == 0) { // Если ничего не воспроизводится
                        sendEventToFirebase(1);

                        startBannerAdAndStopNativeAd();
                        isFirstPage = false;
                        tekMultiPic = 0; // Приравниваем текущий набор картинок к нулю
                        updateButtonPic();
                        ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.pause, ibExit_par.width, ibExit_par.height)); // кладём иконку на кнопку
                        try {
                            iv1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.po_malinu, iv1Width, iv1Height));
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                        setMyButtonImage();
                        ib1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button1pr_2, ib1_par.width, ib1_par.height)); // кладём иконку на кнопку


                        if (mp != null)
                            mp.release();

                        mp = MediaPlayer.create(this, R.raw.malina);
                        mp.setLooping(false);
                        mp.start();
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                if (isReadAll == false) { // если не настроено воспроизведение всего списка
                                    mp.stop();
                                    setMyButtonImage();
                                    ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more_2, ibExit_par.width, ibExit_par.height)); // кладём иконку на кнопку
                                    playSound = 0;
                                    setBottomButton();
                                } else { // режим чтения всего: по окончании переходим к следующему стиху
                                    // The chain stays on page 2 and continues with its item 2.
                                    tekPage = 2;
                                    setMyButtonImage();
                                    mp.stop();
                                    playSound = 0;

                                    // стартуем следующий артефакт
                                    onIbtn2Click(); // Имитация нажатия следующей кнопки

                                }
                            }
                        });

                        lastPlay = 1;
                        playSound = 1;
                        setBottomButton();

                    } else if (playSound == 1) {
                        if (isReadAll == false) { // если режим чтения всего стиха выключен, то...
                            isFirstPage = false;
                            mp.stop(); // если уже воспроизводится, то "стоп"
                            setMyButtonImage();
                            isPaused = false; // снимаем паузу
                            ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more_2, ibExit_par.width, ibExit_par.height)); // кладём иконку на кнопку
                            playSound = 0;
                            setBottomButton();
                        }
                    }
                }
            }
        }
    }

    /**
     * Item 2: same gate, slide and audio plan as onIbtn1Click. Its slide uses text pair 13/14 on
     * page 1 and 23/24 on page 2, and in read-all mode the end of its clip calls onIbtn3Click.
     */
    public void onIbtn2Click() {
        if(isShowPopupShowAd) return;

        popup_act = false;
        rateAppPop.dismiss();

        {
            numberStihStart = 2;
        }

        if (!isShowedInterAd && !mInterstitialAd.isLoaded()) {
            requestNewInterstitial();
        }

        //Реклама
        if(!isShowedInterAd && mInterstitialAd.isLoaded()) {
            showPopupShowAd();
        } else {
            if (isReadMama) {
                if(tekPage == 1) {
                    if (playSound != 2) {
                        sendEventToFirebase(13);

                        startBannerAdAndStopNativeAd();

                        isFirstPage = false;

                        playSound = 2;
                        // 13 opens the two-half text of this item on page 1.
                        tekMultiPic = 13;
                        updateButtonPic();

                        tvText.setGravity(Gravity.LEFT); //выравнивание текста по левому краю
                        tvText.setText("Посидим в тишине\n\nМама спит, она устала…\nНу и я играть не стала!\nЯ волчка не завожу,\nА уселась и сижу.\n\nНе шумят мои игрушки,\nТихо в комнате пустой.\nА по маминой подушке\nЛуч крадется золотой.");
                        tvText.setBackgroundResource(R.drawable.text1);
                        try {
                            iv1.setImageBitmap(decodeSampledBitmapFromResource(this.getResources(), R.drawable.mama_spit, iv1Width, iv1Height));
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                        // Resets every button to its normal image before ib2 gets the pressed one.
                        setMyButtonImage();

                        //Sets image for button
                        ib2.setImageBitmap(decodeSampledBitmapFromResource(this.getResources(), R.drawable.button2pr, ib1_par.width, ib1_par.height));
                    }else{  //Если слайд с картинкой уже активен
                        if (playSound == 2) {
                            isFirstPage = false;

                            setMyButtonImage();
                            playSound = 0;
                            tekMultiPic = 0;
                            updateButtonPic();
                            tvText.setText(null); //Удаление текста со слайда
                            tvText.setBackgroundResource(0); //Удаление фона со слайда
                        }
                    }
                }else if(tekPage == 2){
                    if (playSound != 2) {
                        sendEventToFirebase(13);

                        startBannerAdAndStopNativeAd();

                        isFirstPage = false;

                        playSound = 2;
                        tekMultiPic = 23;
                        updateButtonPic();

                        tvText.setGravity(Gravity.LEFT); //выравнивание текста по левому краю
                        tvText.setText("Гори-гори ясно!\n\nСолнышко красно,\nГори-гори ясно!\n\nВ небо пташкой залети,\nНашу землю освети,\nЧтоб садам и огородам\nЗеленеть, цвести, расти!");
                        tvText.setBackgroundResource(R.drawable.text1);
                        try {
                            iv1.setImageBitmap(decodeSampledBitmapFromResource(this.getResources(), R.drawable.goriyasno, iv1Width, iv1Height));
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                        setMyButtonImage();

                        //Sets image for button
                        ib2.setImageBitmap(decodeSampledBitmapFromResource(this.getResources(), R.drawable.button2pr_2, ib1_par.width, ib1_par.height));
                    }else{  //Если слайд с картинкой уже активен
                        if (playSound == 2) {
                            isFirstPage = false;

                            setMyButtonImage();
                            playSound = 0;
                            tekMultiPic = 0;
                            updateButtonPic();
                            tvText.setText(null); //Удаление текста со слайда
                            tvText.setBackgroundResource(0); //Удаление фона со слайда
                        }
                    }
                }
            }
            else {
                if(tekPage == 1) {
                    if (playSound == 0) {
                        isFirstPage = false;

                        sendEventToFirebase(2);

                        startBannerAdAndStopNativeAd();

                        tekMultiPic = 0;
                        updateButtonPic();

                        //Здесь меняется стоп на ....
                        ibMore.setImageBitmap(decodeSampledBitmapFromResource(this.getResources(), R.drawable.pause, ibExit_par.width, ibExit_par.height));

                        //Временно меняется картинка
                        try {
                            iv1.setImageBitmap(decodeSampledBitmapFromResource(this.getResources(), R.drawable.mama_spit, iv1Width, iv1Height));
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                        //Sets image for button
                        setMyButtonImage();
                        ib2.setImageBitmap(decodeSampledBitmapFromResource(this.getResources(), R.drawable.button2pr, ib1_par.width, ib1_par.height));

                        // Releasing first keeps only one clip on mp at a time.
                        if (mp != null) mp.release();

                        mp = MediaPlayer.create(this, R.raw.mama_spit);
                        mp.setLooping(false);
                        mp.start();
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                       @Override
                                                       public void onCompletion(MediaPlayer mp) {
                                                           if (!isReadAll) {
                                                               mp.stop();

                                                               setMyButtonImage();

                                                               //Здесь вставляется обратно "Подробнее.."
                                                               ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more, ibExit_par.width, ibExit_par.height));
                                                               playSound = 0;
                                                               setBottomButton();
                                                           } else {
                                                               // Read-all: stays on page 1 and moves on to item 3.
                                                               tekPage = 1;
                                                               setMyButtonImage();
                                                               mp.stop();
                                                               playSound = 0;
                                                               onIbtn3Click();
                                                           }
                                                       }
                                                   }
                        );
                        // A tap on the picture will now replay item 2.
                        lastPlay = 2;
                        playSound = 2;
                        setBottomButton();
                    } else {
                        // The stop applies only to this item's own clip, and only outside
                        // read-all.
                        if (playSound == 2 && !isReadAll) {
                            isFirstPage = false;

                            mp.stop();
                            setMyButtonImage();
                            isPaused = false;

                            //Здесь вставляется обратно "Подробнее.."
                            ibMore.setImageBitmap(decodeSampledBitmapFromResource(this.getResources(), R.drawable.button_more, ibExit_par.width, ibExit_par.height));

                            playSound = 0;
                            setBottomButton();
                        }
                    }
                }else if(tekPage == 2){
                    if (playSound == 0) {
                        sendEventToFirebase(2);

                        startBannerAdAndStopNativeAd();

                        isFirstPage = false;

                        tekMultiPic = 0;
                        updateButtonPic();

                        //Здесь меняется стоп на ....
                        ibMore.setImageBitmap(decodeSampledBitmapFromResource(this.getResources(), R.drawable.pause, ibExit_par.width, ibExit_par.height));

                        //Временно меняется картинка
                        try {
                            iv1.setImageBitmap(decodeSampledBitmapFromResource(this.getResources(), R.drawable.goriyasno, iv1Width, iv1Height));
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                        //Sets image for button
                        setMyButtonImage();
                        ib2.setImageBitmap(decodeSampledBitmapFromResource(this.getResources(), R.drawable.button2pr_2, ib1_par.width, ib1_par.height));

                        if (mp != null) mp.release();

                        mp = MediaPlayer.create(this, R.raw.goriyasno);
                        mp.setLooping(false);
                        mp.start();
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                       @Override
                                                       public void onCompletion(MediaPlayer mp) {
                                                           if (!isReadAll) {
                                                               mp.stop();

                                                               setMyButtonImage();

                                                               //Здесь вставляется обратно "Подробнее.."
                                                               ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more_2, ibExit_par.width, ibExit_par.height));
                                                               playSound = 0;
                                                               setBottomButton();
                                                           } else {
                                                               // Read-all: stays on page 2 and moves on to item 3.
                                                               tekPage = 2;
                                                               setMyButtonImage();
                                                               mp.stop();
                                                               playSound = 0;
                                                               onIbtn3Click();
                                                           }
                                                       }
                                                   }
                        );
                        lastPlay = 2;
                        playSound = 2;
                        setBottomButton();
                    } else {
                        if (playSound == 2 && !isReadAll) {
                            isFirstPage = false;

                            mp.stop();
                            setMyButtonImage();
                            isPaused = false;

                            //Здесь вставляется обратно "Подробнее.."
                            ibMore.setImageBitmap(decodeSampledBitmapFromResource(this.getResources(), R.drawable.button_more_2, ibExit_par.width, ibExit_par.height));

                            playSound = 0;
                            setBottomButton();
                        }
                    }
                }
            }
        }
    }

    /**
     * Item 3: its slide uses text pair 15/16 on page 1 and 25/26 on page 2; in read-all mode the
     * end of its clip calls onIbtn4Click.
     */
    public void onIbtn3Click() {
        if(isShowPopupShowAd) return;

        popup_act = false;
        rateAppPop.dismiss();

        {
            numberStihStart = 3;
        }

        if (!isShowedInterAd && !mInterstitialAd.isLoaded()) {
            requestNewInterstitial();
        }

        //Реклама
        if(!isShowedInterAd && mInterstitialAd.isLoaded()) {
            showPopupShowAd();
        } else {
            if (isReadMama) {
                if(tekPage == 1) {
                    if (playSound != 3) {
                        sendEventToFirebase(14);

                        startBannerAdAndStopNativeAd();

                        isFirstPage = false;

                        playSound = 3;
                        // 15 opens the two-half text of this item on page 1.
                        tekMultiPic = 15;
                        updateButtonPic();

                        // This slide sits at the bottom-left of the text box, as does its second
                        // half in onImagePrevPicClick.
                        tvText.setGravity(Gravity.LEFT | Gravity.BOTTOM); //выравнивание текста по левому нижнему краю
                        tvText.setText("Огонёк\n\nХрустит за окошком\nМорозный денёк.\nСтоит на окошке\nЦветок-огонёк.\n\nМалиновым цветом\nЦветут лепестки,\nКак будто и вправду\nЗажглись огоньки.");
                        tvText.setBackgroundResource(R.drawable.text1);
                        try {
                            iv1.setImageBitmap(decodeSampledBitmapFromResource(this.getResources(), R.drawable.cvetok, iv1Width, iv1Height));
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                        setMyButtonImage();

                        //Sets image for button
                        ib3.setImageBitmap(decodeSampledBitmapFromResource(this.getResources(), R.drawable.button3pr, ib1_par.width, ib1_par.height));
                    }else{  //Если слайд с картинкой уже активен
                        if (playSound == 3) {
                            isFirstPage = false;

                            setMyButtonImage();
                            playSound = 0;
                            tekMultiPic = 0;
                            updateButtonPic();
                            tvText.setText(null); //Удаление текста со слайда
                            tvText.setBackgroundResource(0); //Удаление фона со слайда
                        }
                    }
                }else if(tekPage == 2) {
                    if (playSound != 3) {
                        sendEventToFirebase(14);

                        startBannerAdAndStopNativeAd();

                        isFirstPage = false;

                        playSound = 3;
                        // 25 opens the two-half text of this item on page 2.
                        tekMultiPic = 25;
                        updateButtonPic();

                        tvText.setGravity(Gravity.LEFT); //выравнивание текста по левому краю
                        tvText.setText("Одуванчик\n\nКак прохладно в чаще еловой!\nЯ цветы в охапке несу...\nОдуванчик белоголовый,\nХорошо ли тебе в лесу?\n\nТы растёшь на самой опушке,\nТы стоишь на самой жаре.");
                        tvText.setBackgroundResource(R.drawable.text1);
                        try {
                            iv1.setImageBitmap(decodeSampledBitmapFromResource(this.getResources(), R.drawable.oduvanchik, iv1Width, iv1Height));
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                        setMyButtonImage();

                        //Sets image for button
                        ib3.setImageBitmap(decodeSampledBitmapFromResource(this.getResources(), R.drawable.button3pr_2, ib1_par.width, ib1_par.height));
                    }else{  //Если слайд с картинкой уже активен
                        if (playSound == 3) {
                            isFirstPage = false;

                            setMyButtonImage();
                            playSound = 0;
                            tekMultiPic = 0;
                            updateButtonPic();
                            tvText.setText(null); //Удаление текста со слайда
                            tvText.setBackgroundResource(0); //Удаление фона со слайда
                        }
                    }
                }
            }
            else {
                if(tekPage == 1) {
                    if (playSound == 0) {
                        isFirstPage = false;

                        sendEventToFirebase(3);

                        startBannerAdAndStopNativeAd();

                        tekMultiPic = 0;
                        updateButtonPic();

                        //Здесь меняется стоп на ....
                        ibMore.setImageBitmap(decodeSampledBitmapFromResource(this.getResources(), R.drawable.pause, ibExit_par.width, ibExit_par.height));

                        //Временно меняется картинка
                        try {
                            iv1.setImageBitmap(decodeSampledBitmapFromResource(this.getResources(), R.drawable.cvetok, iv1Width, iv1Height));
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                        //Sets image for button
                        setMyButtonImage();
                        ib3.setImageBitmap(decodeSampledBitmapFromResource(this.getResources(), R.drawable.button3pr, ib1_par.width, ib1_par.height));

                        if (mp != null) mp.release();

                        mp = MediaPlayer.create(this, R.raw.ogonek);
                        mp.setLooping(false);
                        mp.start();
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                       @Override
                                                       public void onCompletion(MediaPlayer mp) {
                                                           if (!isReadAll) {
                                                               mp.stop();

                                                               setMyButtonImage();

                                                               //Здесь вставляется обратно "Подробнее.."
                                                               ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more, ibExit_par.width, ibExit_par.height));
                                                               playSound = 0;
                                                               setBottomButton();
                                                           } else {
                                                               // Read-all: stays on page 1 and moves on to item 4.
                                                               tekPage = 1;
                                                               setMyButtonImage();
                                                               mp.stop();
                                                               playSound = 0;
                                                               onIbtn4Click();
                                                           }
                                                       }
                                                   }
                        );
                        lastPlay = 3;
                        playSound = 3;
                        setBottomButton();
                    } else {
                        if (playSound == 3 && !isReadAll) {
                            isFirstPage = false;

                            mp.stop();
                            setMyButtonImage();
                            isPaused = false;

                            //Здесь вставляется обратно "Подробнее.."
                            ibMore.setImageBitmap(decodeSampledBitmapFromResource(this.getResources(), R.drawable.button_more, ibExit_par.width, ibExit_par.height));

                            playSound = 0;
                            setBottomButton();
                        }
                    }
                }else if(tekPage == 2) {
                    if (playSound == 0) {
                        isFirstPage = false;

                        sendEventToFirebase(3);

                        startBannerAdAndStopNativeAd();

                        tekMultiPic = 0;
                        updateButtonPic();

                        //Здесь меняется стоп на ....
                        ibMore.setImageBitmap(decodeSampledBitmapFromResource(this.getResources(), R.drawable.pause, ibExit_par.width, ibExit_par.height));

                        //Временно меняется картинка
                        try {
                            iv1.setImageBitmap(decodeSampledBitmapFromResource(this.getResources(), R.drawable.oduvanchik, iv1Width, iv1Height));
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                        //Sets image for button
                        setMyButtonImage();
                        ib3.setImageBitmap(decodeSampledBitmapFromResource(this.getResources(), R.drawable.button3pr_2, ib1_par.width, ib1_par.height));

                        if (mp != null) mp.release();

                        mp = MediaPlayer.create(this, R.raw.oduvanchik);
                        mp.setLooping(false);
                        mp.start();
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                       @Override
                                                       public void onCompletion(MediaPlayer mp) {
                                                           if (!isReadAll) {
                                                               mp.stop();

                                                               setMyButtonImage();

                                                               //Здесь вставляется обратно "Подробнее.."
                                                               ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more_2, ibExit_par.width, ibExit_par.height));
                                                               playSound = 0;
                                                               setBottomButton();
                                                           } else {
                                                               tekPage = 2;
                                                               setMyButtonImage();
                                                               mp.stop();
                                                               playSound = 0;
                                                               onIbtn4Click();
                                                           }
                                                       }
                                                   }
                        );
                        lastPlay = 3;
                        playSound = 3;
                        setBottomButton();
                    } else {
                        if (playSound == 3 && !isReadAll) {
                            isFirstPage = false;

                            mp.stop();
                            setMyButtonImage();
                            isPaused = false;

                            //Здесь вставляется обратно "Подробнее.."
                            ibMore.setImageBitmap(decodeSampledBitmapFromResource(this.getResources(), R.drawable.button_more_2, ibExit_par.width, ibExit_par.height));

                            playSound = 0;
                            setBottomButton();
                        }
                    }
                }
            }
        }
    }

	
	/**
	 * Item 4. On page 1 it is a two-part poem: two clips on mp and mp1 and two pictures, with
	 * tekMultiPic 1 for the first part and 2 for the second; the mama slide uses the same pair, so
	 * the arrow flips picture and text together. On page 2 it is a single clip and a one-page
	 * slide. In read-all mode the end calls onIbtn5Click.
	 */
	public void onIbtn4Click() {
		if (!isShowPopupShowAd) {
			popup_act = false;
			rateAppPop.dismiss();
			numberStihStart = 4;
			
			if (isShowedInterAd == false && mInterstitialAd.isLoaded() == false) {
				requestNewInterstitial();
			}
			
			if (isShowedInterAd == false && mInterstitialAd.isLoaded() == true){
				showPopupShowAd();
			}
			else if (isReadMama)
			{
				if (tekPage == 1) {
					{

						if (playSound != 4)
						{
							sendEventToFirebase(15);
							startBannerAdAndStopNativeAd();
							isFirstPage = false;
							playSound = 4;
							
							// Set to 0 first so updateButtonPic clears the arrow, then to 1 below
							// once the pressed images are in place.
							tekMultiPic = 0;
							updateButtonPic();
							tvText.setGravity(Gravity.BOTTOM | Gravity.LEFT);
							tvText.setText("\u041e\u0431\u0435\u0434\u0430\u0442\u044c!\n\n\u0420\u0430\u044f, \u041c\u0430\u0448\u0435\u043d\u044c\u043a\u0430 \u0438 \u0416\u0435\u043d\u044c\u043a\u0430,\n\u041c\u043e\u0439\u0442\u0435 \u0440\u0443\u043a\u0438 \u0445\u043e\u0440\u043e\u0448\u0435\u043d\u044c\u043a\u043e,\n\u041d\u0435 \u0436\u0430\u043b\u0435\u0439\u0442\u0435 \u043c\u044b\u043b\u0430!\n\u042f \u0443\u0436 \u0441\u0442\u043e\u043b \u043d\u0430\u043a\u0440\u044b\u043b\u0430.\n\n\u0412\u0441\u0435\u043c \u043f\u043e\u0441\u0442\u0430\u0432\u0438\u043b\u0430 \u043f\u0440\u0438\u0431\u043e\u0440\u044b,\n\u0412\u0441\u0435\u043c \u0441\u0430\u043b\u0444\u0435\u0442\u043a\u0438 \u0440\u0430\u0437\u0434\u0430\u043b\u0430.\n\u041f\u0440\u0435\u043a\u0440\u0430\u0449\u0430\u0439\u0442\u0435 \u0440\u0430\u0437\u0433\u043e\u0432\u043e\u0440\u044b \u2013 \n\u042f \u0432\u0430\u043c \u0441\u0443\u043f\u0443 \u043d\u0430\u043b\u0438\u043b\u0430.");
							tvText.setBackgroundResource(R.drawable.text1);

							try {
								iv1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.obedat, iv1Width, iv1Height));
							} catch (Throwable e) {
								e.printStackTrace();
							}
							setMyButtonImage();
							// 1 shows the forward arrow; onImagePrevPicClick then shows the second
							// picture and its text, because playSound is 4.
							tekMultiPic = 1;
							updateButtonPic();


							ib4.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button4pr, ib1_par.width, ib1_par.height));

						}
						else if (playSound == 4)
						{
							// Closing this slide leaves tekMultiPic at 1 or 2, so the arrow stays
							// and keeps flipping the two pictures, now without text.
							isFirstPage = false;
							setMyButtonImage();
							playSound = 0;
							tvText.setText(null);
							tvText.setBackgroundResource(0);
						}
					}
				}

				else if (tekPage == 2) {
					{
						if (playSound != 4)
						{
							sendEventToFirebase(15);
							startBannerAdAndStopNativeAd();
							isFirstPage = false;
							playSound = 4;
							tekMultiPic = 0;
							updateButtonPic();
							tvText.setGravity(Gravity.LEFT);
							tvText.setText("\u041f\u0440\u0438\u0445\u043e\u0434\u0438\u0442\u0435, \u043f\u043e\u0433\u043b\u044f\u0434\u0438\u0442\u0435!\n\n\u041c\u0435\u0442\u043b\u0443 \u0432\u0437\u044f\u043b\u0430\n\u0418 \u0434\u0432\u043e\u0440 \u043f\u043e\u0434\u043c\u0435\u043b\u0430.\n\n\u0412\u0441\u044e\u0434\u0443 \u043d\u043e\u0441 \u043c\u0435\u0442\u043b\u0430 \u0441\u043e\u0432\u0430\u043b\u0430,\n\u041d\u043e \u0438 \u044f \u043d\u0435 \u043e\u0442\u0441\u0442\u0430\u0432\u0430\u043b\u0430 -\n\n\u041e\u0442 \u0441\u0430\u0440\u0430\u044f \u0434\u043e \u043a\u0440\u044b\u043b\u044c\u0446\u0430\n\u041f\u043e\u0434\u043c\u0435\u0442\u0430\u043b\u0430 \u0431\u0435\u0437 \u043a\u043e\u043d\u0446\u0430.\n\n\u041f\u0440\u0438\u0445\u043e\u0434\u0438\u0442\u0435, \u043f\u043e\u0433\u043b\u044f\u0434\u0438\u0442\u0435,\n\u0425\u043e\u0442\u044c \u0441\u043e\u0440\u0438\u043d\u043e\u0447\u043a\u0443 \u043d\u0430\u0439\u0434\u0438\u0442\u0435.");
							tvText.setBackgroundResource(R.drawable.text1);

							try {
								iv1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.poglyadite, iv1Width, iv1Height));
							} catch (Throwable e) {
								e.printStackTrace();
							}
							setMyButtonImage();


							ib4.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button4pr_2, ib1_par.width, ib1_par.height));
						}
						else if (playSound == 4)
						{
							isFirstPage = false;
							setMyButtonImage();
							playSound = 0;
							tekMultiPic = 0;
							updateButtonPic();
							tvText.setText(null);
							tvText.setBackgroundResource(0);
						}
					}
				}
			}
			else if ((isReadMama == false)) {
				if (tekPage == 1) {
					{
						if (playSound == 0)
						{
							isFirstPage = false;
							sendEventToFirebase(4);
							startBannerAdAndStopNativeAd();
							ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.pause, ibExit_par.width, ibExit_par.height));
							tekMultiPic = 0;
							updateButtonPic();
							try {
								iv1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.obedat, iv1Width, iv1Height));
							} catch (Throwable e) {
								e.printStackTrace();
							}
							setMyButtonImage();



							ib4.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button4pr, ib1_par.width, ib1_par.height));
							// Marks the first part without refreshing the arrow, so no arrow shows
							// during playback.
							tekMultiPic = 1;

							if (mp != null)
								mp.release();

							mp = MediaPlayer.create(this, R.raw.obedat1);
							mp.setLooping(false);
							mp.start();
							// The empty or previous second-half player is released and the second
							// clip prepared now, so it can start as soon as the first ends.
							mp1.release();
							mp1 = MediaPlayer.create(this, R.raw.obedat2);
							mp1.setLooping(false);

							// после первого файла показывается вторая картинка и играет второй файл
							mp.setOnCompletionListener(new OnCompletionListener() {
								public void onCompletion(MediaPlayer m) {
									// First part done: show the second picture, set tekMultiPic to
									// 2 so pause and stop address mp1, and play the second clip.
									m.stop();
									try {
										iv1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.obedat2, iv1Width, iv1Height));
									} catch (Throwable e) {
										e.printStackTrace();
									}
									tekMultiPic = 2;
									mp1.start();

									mp1.setOnCompletionListener(new OnCompletionListener() {
										public void onCompletion(MediaPlayer m) {
											if (!isReadAll) {
												mp1.stop();
												setMyButtonImage();
												// After the whole poem the back arrow appears, since
												// tekMultiPic is 2, letting the user flip between
												// the two pictures.
												updateButtonPic();
												playSound = 0;
												ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more, ibExit_par.width, ibExit_par.height));
												setBottomButton();
											}
											else {
												// Read-all: stays on page 1 and moves on to item 5
												// once both parts have played.
												tekPage = 1;
												setMyButtonImage();
												mp1.stop();
												playSound = 0;
												onIbtn5Click();
											}
										}
									});
								}
							});
							lastPlay = 4;
							playSound = 4;
							setBottomButton();
						}
						else if (playSound == 4 && !isReadAll)
						{
							isFirstPage = false;
							// Stops whichever half is playing, judged by tekMultiPic.
							if (tekMultiPic == 1) {
								mp.stop();
							}
							else if (tekMultiPic == 2) {
								mp1.stop();
							}
							setMyButtonImage();
							isPaused = false;
							ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more, ibExit_par.width, ibExit_par.height));
							playSound = 0;
							// The arrow returns for the half that was interrupted: forward for 1,
							// back for 2.
							updateButtonPic();
							setBottomButton();
						}
					}
				}

				else if (tekPage == 2) {
					{
						if (playSound == 0)
						{
							sendEventToFirebase(4);
							startBannerAdAndStopNativeAd();
							isFirstPage = false;
							tekMultiPic = 0;
							updateButtonPic();
							ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.pause, ibExit_par.width, ibExit_par.height));
							try {
								iv1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.poglyadite, iv1Width, iv1Height));
							} catch (Throwable e) {
								e.printStackTrace();
							}
							setMyButtonImage();


							ib4.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button4pr_2, ib1_par.width, ib1_par.height));
							if (mp != null)
								mp.release();
							mp = MediaPlayer.create(this, R.raw.poglyadite);
							mp.setLooping(false);
							mp.start();
							mp.setOnCompletionListener(new OnCompletionListener() {
								public void onCompletion(MediaPlayer m) {
									if (!isReadAll) {
										m.stop();
										setMyButtonImage();
										ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more_2, ibExit_par.width, ibExit_par.height));
										playSound = 0;
										setBottomButton();
									}
									else {
										tekPage = 2;
										setMyButtonImage();
										m.stop();
										playSound = 0;
										onIbtn5Click();
									}
								}
							});
							lastPlay = 4;
							playSound = 4;
							setBottomButton();
						}
						else if (playSound == 4 && !isReadAll)
						{
							isFirstPage = false;
							// Page 2's item 4 is a single clip on mp, so no half check is needed.
							mp.stop();
							setMyButtonImage();
							isPaused = false;
							ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more_2, ibExit_par.width, ibExit_par.height));
							playSound = 0;
							setBottomButton();
						}
					}
				}
			}
		}
	}

	// Обрабатываем нажатие View
	public void onIbtn5Click() {


		// Item 5: on page 1 its slide uses text pair 17/18, on page 2 it is a one-page slide;
		// audio is one clip, and in read-all mode its end calls onIbtn6Click. Its mama branches
		// test for the active slide first and open the slide otherwise.
		if(!isShowPopupShowAd){
			popup_act = false;
			rateAppPop.dismiss();
			numberStihStart = 5;
			if(!isShowedInterAd && !mInterstitialAd.isLoaded()){
				requestNewInterstitial();
			}

			if(!isShowedInterAd && mInterstitialAd.isLoaded()){
				showPopupShowAd();
			} else {

				if (isReadMama) { // Показываем текст стиха без звука

					if (tekPage == 1) { // Пр 1А

						// This item's slide is already open, so the press closes it and resets the
						// arrow.
						if (playSound == 5) { // Пр 1Б

							isFirstPage = false;
							setMyButtonImage();
							playSound = 0;
							tekMultiPic = 0;
							updateButtonPic();
							tvText.setText(null);
							tvText.setBackgroundResource(0);

						} // Пр 1Б

						else {

							sendEventToFirebase(16);
							startBannerAdAndStopNativeAd();

							isFirstPage = false;
							playSound = 5;
							tekMultiPic = 17;
							updateButtonPic();
							tvText.setGravity(Gravity.LEFT);

							tvText.setText("Простокваша\n\n"
									+ "Простокваши дали Клаше.\n"
									+ "Недовольна Клаша:\n"
									+ "- Не хочу я простокваши,\nДайте просто каши!\n\n"
									+ "Дали вместо простокваши\n" + "Каши нашей Клаше.\n"
									+ "- Не хочу я просто каши,\n"
									+ "Так - без простокваши!");
							tvText.setBackgroundResource(R.drawable.text1);

							try {
								iv1.setImageBitmap(decodeSampledBitmapFromResource(
										this.getResources(),
										R.drawable.prostokvasha, iv1Width, iv1Height));
							} catch (Throwable e) {
								e.printStackTrace();
							}
							setMyButtonImage();
							ib5.setImageBitmap(decodeSampledBitmapFromResource(this.getResources(), R.drawable.button5pr, ib1_par.width, ib1_par.height));

						} // else 1Б


					} // Пр 1А

					else if (tekPage == 2) {

						if (playSound == 5) { // Пр 1Б

							isFirstPage = false;
							setMyButtonImage();
							playSound = 0;
							tekMultiPic = 0;
							updateButtonPic();
							tvText.setText(null);
							tvText.setBackgroundResource(0);

						} // Пр 1Б

						else {

							sendEventToFirebase(16);
							startBannerAdAndStopNativeAd();

							isFirstPage = false;
							playSound = 5;
							// A one-page slide on page 2, so no arrow.
							tekMultiPic = 0;
							updateButtonPic();
							tvText.setGravity(Gravity.LEFT);

							tvText.setText("Не мешайте мне трудиться\n\n"
									+ "Не мешайте мне трудиться.\n"
									+ "Я водицы притащу\n"
									+ "И колодезной водицей\n"
									+ "Всех, конечно, угощу.\n\n"
									+ "Пейте,\n" + "Пейте,\n"
									+ "Не жалейте!\n" + "А хотите,\n"
									+ "В лейку лейте -\n"
									+ "Поливайте огород:\n"
									+ "Он ведь тоже воду пьёт!");
							tvText.setBackgroundResource(R.drawable.text1);

							try {
								iv1.setImageBitmap(decodeSampledBitmapFromResource(
										this.getResources(), R.drawable.truditsa,
										iv1Width, iv1Height));
							} catch (Throwable e) {
								e.printStackTrace();
							}
							setMyButtonImage();
							ib5.setImageBitmap(decodeSampledBitmapFromResource(this.getResources(), R.drawable.button5pr_2, ib1_par.width, ib1_par.height));

						} // else 1Б


					}

				}

				else {

					// Если воспроизведение вообще не запущено то запускаем
					// воспроизведение одного стиха
					if (tekPage == 1) { // Пр 2А

						if (playSound == 0) { // Пр 2Б

							sendEventToFirebase(5);
							startBannerAdAndStopNativeAd();

							isFirstPage = false;
							tekMultiPic = 0;
							updateButtonPic();
							ibMore.setImageBitmap(decodeSampledBitmapFromResource(
									this.getResources(), R.drawable.pause,
									ibExit_par.width, ibExit_par.height));

							try {
								iv1.setImageBitmap(decodeSampledBitmapFromResource(
										this.getResources(),
										R.drawable.prostokvasha, iv1Width, iv1Height));
							} catch (Throwable e) {
								e.printStackTrace();
							}
							setMyButtonImage();
							ib5.setImageBitmap(decodeSampledBitmapFromResource(this.getResources(), R.drawable.button5pr, ib1_par.width, ib1_par.height));

							if (mp != null) { // pr 3А
								mp.release();
							} // pr 3А

							mp = MediaPlayer.create(this, R.raw.prostokvasha);
							mp.setLooping(false);
							mp.start();

							mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

								@Override
								public void onCompletion(MediaPlayer mp) {
									// Если мы играем до первого таб
									if (isReadAll == false) {

										mp.stop(); // Приостанавливаем звучание
										// если нет следующего стиха, ставим кнопку
										// Запуска произведения
										setMyButtonImage();
										ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more, ibExit_par.width, ibExit_par.height));
										playSound = 0;
										setBottomButton();

									}

									else {
										// Read-all: stays on page 1 and moves on to item 6.
										tekPage = 1;
										setMyButtonImage();
										mp.stop();
										playSound = 0;
										onIbtn6Click();
									}

								} // Onstopped

							} // CompListener

							); // On CompListener
							lastPlay = 5;
							playSound = 5;
							setBottomButton();

						} // Если не воспроизводится 3Б

						else if (playSound == 5 && (isReadAll == false)) {

							isFirstPage = false;
							mp.stop();
							setMyButtonImage();
							isPaused = false;
							ibMore.setImageBitmap(decodeSampledBitmapFromResource(
									this.getResources(), R.drawable.button_more,
									ibExit_par.width, ibExit_par.height));
							playSound = 0;
							setBottomButton();

						}

					}

					else if (tekPage == 2) { // Пр 2А

						if (playSound == 0) { // Пр 2Б

							sendEventToFirebase(5);
							startBannerAdAndStopNativeAd();

							isFirstPage = false;
							tekMultiPic = 0;
							updateButtonPic();
							ibMore.setImageBitmap(decodeSampledBitmapFromResource(
									this.getResources(), R.drawable.pause,
									ibExit_par.width, ibExit_par.height));

							try {
								iv1.setImageBitmap(decodeSampledBitmapFromResource(
										this.getResources(), R.drawable.truditsa,
										iv1Width, iv1Height));
							} catch (Throwable e) {
								e.printStackTrace();
							}
							setMyButtonImage();
							ib5.setImageBitmap(decodeSampledBitmapFromResource(this.getResources(), R.drawable.button5pr_2, ib1_par.width, ib1_par.height));

							if (mp != null) { // pr 3А
								mp.release();
							} // pr 3А

							mp = MediaPlayer.create(this, R.raw.truditsa);
							mp.setLooping(false);
							mp.start();

							mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

								@Override
								public void onCompletion(MediaPlayer mp) {
									// Если мы играем до первого таб
									if (isReadAll == false) {

										mp.stop(); // Приостанавливаем звучание
										// если нет следующего стиха, ставим кнопку
										// Запуска произведения
										setMyButtonImage();
										ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more_2, ibExit_par.width, ibExit_par.height));
										playSound = 0;
										setBottomButton();

									}

									else {
										tekPage = 2;
										setMyButtonImage();
										mp.stop();
										playSound = 0;
										onIbtn6Click();
									}

								} // Onstopped

							} // CompListener

							); // On CompListener
							lastPlay = 5;
							playSound = 5;
							setBottomButton();

						} // Если не воспроизводится 3Б

						else if (playSound == 5 && (isReadAll == false)) {

							isFirstPage = false;
							mp.stop();
							setMyButtonImage();
							isPaused = false;
							ibMore.setImageBitmap(decodeSampledBitmapFromResource(
									this.getResources(), R.drawable.button_more_2,
									ibExit_par.width, ibExit_par.height));
							playSound = 0;
							setBottomButton();

						}

					}

				} // else

			}
		}


	}

    /**
     * Item 6: one-page slides on both pages, with tekMultiPic 0 and no arrow, and one clip per
     * page; in read-all mode the end of its clip calls onIbtn7Click.
     */
    public void onIbtn6Click() {

        if (!isShowPopupShowAd) {
            popup_act = false;
            rateAppPop.dismiss();
            numberStihStart = 6;

            if (!isShowedInterAd && !mInterstitialAd.isLoaded()) {
                requestNewInterstitial();
            }

            if (!isShowedInterAd && mInterstitialAd.isLoaded()) {
                showPopupShowAd();
            } else {

                // если звучит мама
                if (isReadMama) {
                    // если на первой странице
                    if (tekPage == 1) {
                        // если не звучит стихотворение 6
                        if (playSound != 6) {
                            sendEventToFirebase(17);
                            startBannerAdAndStopNativeAd();

                            isFirstPage = false;

                            playSound = 6;

                            // One-page slide: the arrow is cleared.
                            tekMultiPic = 0;
                            updateButtonPic();

                            tvText.setGravity(Gravity.LEFT);

                            tvText.setText("Полюбуйтесь-ка, игрушки!\n" +
                                    "\n" +
                                    "Я, как мама, не люблю\n" +
                                    "В доме беспорядка.\n" +
                                    "Одеяло расстелю\n" +
                                    "Ровненько да гладко.\n" +
                                    "\n" +
                                    "На пуховые подушки\n" +
                                    "Я накину кисею.\n" +
                                    "Полюбуйтесь-ка, игрушки,\n" +
                                    "На работу на мою!");

                            tvText.setBackgroundResource(R.drawable.text1);

                            try {
                                iv1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.polubujtes, iv1Width, iv1Height));
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                            setMyButtonImage();
                            ib6.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button6pr, ib1_par.width, ib1_par.height));

                        }

                        // если звучит стишок 6, то остановить
                        else {
                            if (playSound == 6) {
                                isFirstPage = false;

                                setMyButtonImage();
                                playSound = 0;

                                tekMultiPic = 0;
                                updateButtonPic();


                                tvText.setText(null);
                                tvText.setBackgroundResource(0);

                            }
                        }
                    }

                    // вторая страница pilim
                    else if (tekPage == 2) {
                        if (playSound != 6) {
                            sendEventToFirebase(17);
                            startBannerAdAndStopNativeAd();

                            isFirstPage = false;

                            playSound = 6;

                            tekMultiPic = 0;
                            updateButtonPic();

                            tvText.setGravity(Gravity.LEFT);
                            tvText.setText("Мы пилим\n\n" +
                                    "По росточку,\n" +
                                    "Точка в точку,\n" +
                                    "В самый-самый-самый раз!\n" +
                                    "Точка в точку\n" +
                                    "По росточку\n" +
                                    "Козлы сделали для нас.\n" +
                                    "\n" +
                                    "Мы теперь бревно осилим -\n" +
                                    "Пилим, пилим,\n" +
                                    "Пилим, пилим!\n" +
                                    "Раз-два,\n" +
                                    "Раз-два -\n" +
                                    "Будут на зиму дрова!");


                            tvText.setBackgroundResource(R.drawable.text1);

                            try {
                                iv1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.pilim, iv1Width, iv1Height));
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                            setMyButtonImage();
                            ib6.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button6pr_2, ib1_par.width, ib1_par.height));

                        }

                        // если звучит стишок 6, то остановить
                        else {
                            if (playSound == 6) {
                                isFirstPage = false;

                                setMyButtonImage();
                                playSound = 0;

                                tekMultiPic = 0;
                                updateButtonPic();


                                tvText.setText(null);
                                tvText.setBackgroundResource(0);

                            }


                        }

                    }

                }
                // звучит голос ребенка
                else {
                    // если на 1 стр
                    if (tekPage == 1) {
                        // если ничего не играет
                        if (playSound == 0) {
                            sendEventToFirebase(6);
                            startBannerAdAndStopNativeAd();

                            isFirstPage = false;

                            tekMultiPic = 0;

                            updateButtonPic();

                            ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.pause, ibExit_par.width, ibExit_par.height));

                            try {
                                iv1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.polubujtes, iv1Width, iv1Height));
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }

                            setMyButtonImage();

                            ib6.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button6pr, ib1_par.width, ib1_par.height));


                            if (mp != null) {
                                // Освобождаем ресурсы
                                mp.release();
                            }
                            mp = MediaPlayer.create(this, R.raw.polubuytes);
                            mp.setLooping(false);
                            mp.start();

                            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    if (!isReadAll) {
                                        mp.stop();
                                        setMyButtonImage();
                                        ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more, ibExit_par.width, ibExit_par.height));
                                        playSound = 0;
                                        setBottomButton();
                                    } else {
                                        // Read-all: stays on page 1 and moves on to item 7.
                                        tekPage = 1;
                                        setMyButtonImage();
                                        mp.stop();
                                        playSound = 0;

                                        onIbtn7Click();
                                    }
                                }
                            });

                            lastPlay = 6;

                            playSound = 6;

                            setBottomButton();

                        }

                        // если играет 6 строки
                        else {
                            if (playSound == 6 && !isReadAll) {
                                isFirstPage = false;

                                mp.stop();
                                setMyButtonImage();
                                isPaused = false;
                                ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more, ibExit_par.width, ibExit_par.height));

                                playSound = 0;

                                setBottomButton();
                            }
                        }
                    }

                    else if (tekPage == 2) {
                        // если ничего не играет
                        if (playSound == 0) {
                            sendEventToFirebase(6);
                            startBannerAdAndStopNativeAd();
                            isFirstPage = false;

                            tekMultiPic = 0;

                            updateButtonPic();

                            ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.pause, ibExit_par.width, ibExit_par.height));

                            try {
                                iv1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.pilim, iv1Width, iv1Height));
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }

                            setMyButtonImage();

                            ib6.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button6pr_2, ib1_par.width, ib1_par.height));


                            if (mp != null) {
                                // Освобождаем ресурсы
                                mp.release();
                            }
                            mp = MediaPlayer.create(this, R.raw.pilim);
                            mp.setLooping(false);
                            mp.start();

                            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    if (!isReadAll) {
                                        mp.stop();
                                        setMyButtonImage();
                                        ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more_2, ibExit_par.width, ibExit_par.height));
                                        playSound = 0;

                                        setBottomButton();
                                    } else {
                                        tekPage = 2;
                                        setMyButtonImage();
                                        mp.stop();
                                        playSound = 0;

                                        onIbtn7Click();
                                    }
                                }
                            });

                            lastPlay = 6;

                            playSound = 6;

                            setBottomButton();

                        }

                        // если играет 6 строки
                        else {
                            if (playSound == 6 && !isReadAll) {
                                isFirstPage = false;

                                mp.stop();
                                setMyButtonImage();
                                isPaused = false;
                                ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more_2, ibExit_par.width, ibExit_par.height));

                                playSound = 0;

                                setBottomButton();

                            }

                        }

                    }


                }
            }
        }
    }

    /**
     * Item 7 mirrors item 4: on page 1 a two-part poem with tekMultiPic 3 and 4, both for the
     * audio halves and for the slide's picture and text pair; on page 2 one clip and a one-page
     * slide. In read-all mode its end calls onIbtn8Click.
     */
    public void onIbtn7Click()
    {
        if (!isShowPopupShowAd)
        {
            popup_act = false;
            rateAppPop.dismiss();
            numberStihStart = 7;

            if (!isShowedInterAd && !mInterstitialAd.isLoaded())
                requestNewInterstitial();

            if (!isShowedInterAd && mInterstitialAd.isLoaded())
            {
                showPopupShowAd();
            } else
                if (isReadMama)
                {
                    if (tekPage == 1)
                    {
                        if (playSound != 7)
                        {
                            /**
                             * Запуск баннера и остановка нативной рекламы.
                             */
                            sendEventToFirebase(18);
                            startBannerAdAndStopNativeAd();
                            isFirstPage = false;
                            playSound = 7;
                            // tekMultiPic is not reset before this slide; it is set to 3 after the
                            // button images below.
                            tvText.setGravity(Gravity.LEFT);
                            tvText.setText("Про флажок\n\nПоставила мама\nВ бутылку с водой\nВишнёвый пруточек,\nПобег молодой.\n\nПроходит неделя,\nИ месяц прошёл -\nИ прутик вишнёвый\nЦветами зацвёл.\n\nЯ ночью тихонечко\nЛампу зажёг\nИ в банку с водою\nПоставил флажок:");
                            tvText.setBackgroundResource(R.drawable.text1);
                            try
                            {
                                iv1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.flazhok, iv1Width, iv1Height));
                            } catch (Throwable e)
                            {
                                e.printStackTrace();
                            }
                            setMyButtonImage();
                            // 3 shows the forward arrow; the second picture and text appear
                            // through onImagePrevPicClick while playSound is 7.
                            tekMultiPic = 3;
                            updateButtonPic();
                            ib7.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button7pr, ib1_par.width, ib1_par.height));
                        } else if (playSound == 7)
                        {
                            // As with item 4, closing keeps tekMultiPic at 3 or 4, so the arrow
                            // stays.
                            isFirstPage = false;

                            setMyButtonImage();
                            playSound = 0;
                            tvText.setText(null);
                            tvText.setBackgroundResource(0);
                        }
                    } else if (tekPage == 2)
                    {
                        if (playSound != 7)
                        {
                            /**
                             * Запуск баннера и остановка нативной рекламы.
                             */
                            sendEventToFirebase(18);
                            startBannerAdAndStopNativeAd();
                            isFirstPage = false;
                            playSound = 7;
                            tekMultiPic = 0;
                            updateButtonPic();
                            tvText.setGravity(Gravity.LEFT);
                            tvText.setText("Голышок-малышок\nГолышу-малышу\nСшила понемножку,\nМалышу-голышу,\nНовую одёжку.\n\nАлую рубашку,\nСиние штаны.\nВидишь, по кармашку\nС каждой стороны.\n\nСшила жёлтый кожушок...\nАй да щеголь малышок-Голышок!");
                            tvText.setBackgroundResource(R.drawable.text1);
                            try
                            {
                                iv1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.golyshok, iv1Width, iv1Height));
                            } catch (Throwable e)
                            {
                                e.printStackTrace();
                            }
                            setMyButtonImage();
                            ib7.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button7pr_2, ib1_par.width, ib1_par.height));

                        } else if (playSound == 7)
                        {
                            isFirstPage = false;
                            setMyButtonImage();
                            playSound = 0;
                            tekMultiPic = 0;
                            updateButtonPic();
                            tvText.setText(null);
                            tvText.setBackgroundResource(0);
                        }
                    }
                } else
                {
                    if (tekPage == 1)
                    {
                        if (playSound == 0)
                        {
                            sendEventToFirebase(7);
                            isFirstPage = false;
                            startBannerAdAndStopNativeAd();
                            ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.pause, ibExit_par.width, ibExit_par.height));
                            tekMultiPic = 0;
                            updateButtonPic();
                            try
                            {
                                iv1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.flazhok, iv1Width, iv1Height));
                            } catch (Throwable e)
                            {
                                e.printStackTrace();
                            }
                            setMyButtonImage();
                            // Marks the first half without showing the arrow during playback.
                            tekMultiPic = 3;
                            ib7.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button7pr, ib1_par.width, ib1_par.height));
                            if (mp != null)
                            {
                                mp.release();
                            }
                            mp = MediaPlayer.create(MainActivity.this, R.raw.flazhok1);
                            mp.setLooping(false);
                            mp.start();
                            // The second half is prepared while the first plays, so it can start
                            // at once.
                            mp1.release();
                            mp1 = MediaPlayer.create(MainActivity.this, R.raw.flazhok2);
                            mp1.setLooping(false);
                            // после первой части играет вторая со своей картинкой
                            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
                            {
                                @Override
                                public void onCompletion(MediaPlayer mp)
                                {
                                    // mp here is the callback parameter, the first-half player
                                    // that just ended.
                                    mp.stop();

                                    try
                                    {
                                        iv1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.flazhok2, iv1Width, iv1Height));
                                    } catch (Throwable e)
                                    {
                                        e.printStackTrace();
                                    }
                                    // From now on pause, resume and stop address mp1.
                                    tekMultiPic = 4;
                                    mp1.start();
                                    mp1.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
                                    {
                                        @Override
                                        public void onCompletion(MediaPlayer mp)
                                        {
                                            if (!isReadAll)
                                            {
                                                mp1.stop();
                                                setMyButtonImage();
                                                updateButtonPic();
                                                ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more, ibExit_par.width, ibExit_par.height));
                                                playSound = 0;
                                                setBottomButton();
                                            } else
                                            {
                                                tekPage = 1;
                                                setMyButtonImage();
                                                // mp here is the parameter of this inner callback,
                                                // the second-half player mp1.
                                                mp.stop();
                                                playSound = 0;
                                                onIbtn8Click();
                                            }
                                        }
                                    });
                                }
                            });
                            lastPlay = 7;
                            playSound = 7;
                            setBottomButton();
                        } else if (playSound == 7)
                        {
                            if (!isReadAll)
                            {
                                isFirstPage = false;
                                // Stops whichever half is playing, judged by tekMultiPic.
                                if (tekMultiPic == 3)
                                {
                                    mp.stop();
                                } else if (tekMultiPic == 4)
                                {
                                    mp1.stop();
                                }

                                setMyButtonImage();
                                isPaused = false;
                                ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more, ibExit_par.width, ibExit_par.height));
                                playSound = 0;
                                updateButtonPic();
                                setBottomButton();
                            }

                        }
                    } else if (tekPage == 2)
                    {
                        if (playSound == 0)
                        {
                            sendEventToFirebase(7);
                            startBannerAdAndStopNativeAd();
                            isFirstPage = false;
                            tekMultiPic = 0;
                            updateButtonPic();
                            ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.pause, ibExit_par.width, ibExit_par.height));
                            try
                            {
                                iv1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.golyshok, iv1Width, iv1Height));
                            } catch (Throwable e)
                            {
                                e.printStackTrace();
                            }
                            setMyButtonImage();
                            ib7.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button7pr_2, ib1_par.width, ib1_par.height));
                            if (mp != null)
                            {
                                mp.release();
                            }
                            mp = MediaPlayer.create(MainActivity.this, R.raw.golyshok);
                            mp.setLooping(false);
                            mp.start();
                            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
                            {
                                @Override
                                public void onCompletion(MediaPlayer mp)
                                {
                                    if (!isReadAll)
                                    {
                                        mp.stop();
                                        setMyButtonImage();
                                        ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more_2, ibExit_par.width, ibExit_par.height));
                                        playSound = 0;
                                        setBottomButton();
                                    } else
                                    {
                                        tekPage = 2;
                                        setMyButtonImage();
                                        mp.stop();
                                        playSound = 0;
                                        onIbtn8Click();
                                    }
                                }
                            });
                            lastPlay = 7;
                            playSound = 7;
                            setBottomButton();
                        } else if (playSound == 7)
                        {
                            if (!isReadAll)
                            {
                                isFirstPage = false;
                                mp.stop();
                                setMyButtonImage();
                                isPaused = false;
                                ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more_2, ibExit_par.width, ibExit_par.height));
                                playSound = 0;
                                setBottomButton();
                            }
                        }
                    }
                }
        }
    }

	
		
	/**
	 * Item 8, the last of a page: slides use text pair 19/20 on page 1 and 27/28 on page 2. In
	 * read-all mode its end switches tekPage to the other page and calls onIbtn1Click, so the
	 * chain runs items 1 to 8 on page 1, then 1 to 8 on page 2, and back again until ReadAll is
	 * pressed. The button images follow because setMyButtonImage runs after tekPage changes, but
	 * initVariables is not called.
	 */
	public void onIbtn8Click() {
		if (!isShowPopupShowAd) {
			popup_act = false;
			rateAppPop.dismiss();
		} else {
			return;
		}
		// numberStihStart is set after the popup check, which still precedes the gate.
		numberStihStart = 8;
		if (!isShowedInterAd && !mInterstitialAd.isLoaded()) {
			requestNewInterstitial();
		}
		if (!isShowedInterAd && mInterstitialAd.isLoaded()){
			showPopupShowAd();
		} else {
			if (isReadMama == true) {
				switch(tekPage) {			
				case 1: 
					if (playSound != 8){
						sendEventToFirebase(19);
						startBannerAdAndStopNativeAd();
						isFirstPage = false;
						playSound = 8;
						// 19 opens the two-half text of this item on page 1; 27 below does the
						// same on page 2.
						tekMultiPic = 19;
						updateButtonPic();
						tvText.setGravity(Gravity.LEFT);							
						tvText.setText("Рябина\n" + "\n" +
								"На тропинке - тень,\n" +
								"Солнечная сетка.\n" +
								"Через тын, через плетень\n" +
								"Свесилась ветка.\n" +
								"\n" +
								"Прибегу, подскачу,\n" +
								"На носках привстану,\n" +
								"Ветку за косы схвачу,\n" +
								"Ягоды достану.");
	            		tvText.setBackgroundResource(R.drawable.text1);
	            		try {
	            			iv1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.ryabina, iv1Width,  iv1Height));
	            		} catch(Throwable e) {e.printStackTrace();}
	            		setMyButtonImage();
	            		ib8.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button8pr, ib1_par.width, ib1_par.height));
					} else if (playSound == 8){
						isFirstPage = false;
	            		setMyButtonImage();
	            		tekMultiPic = 0;
	            		updateButtonPic();
						tvText.setText(null);
						playSound = 0;
						tvText.setBackgroundResource(0);
					}
					break;
				case 2:
					if (playSound != 8){
						sendEventToFirebase(19);
						startBannerAdAndStopNativeAd();
						isFirstPage = false;
						playSound = 8;
						tekMultiPic = 27;
						updateButtonPic();
						tvText.setGravity(Gravity.LEFT);							
						tvText.setText("Научу обуваться и братца\n" + "\n" +
								"Я умею обуваться,\n" +
								"Если только захочу.\n" +
								"Я и маленького братца\n" +
								"Обуваться научу.\n" +
								"\n" +
								"Вот они - сапожки.\n" +
								"Этот - с левой ножки.\n" +
								"Этот - с правой ножки.");
	            		tvText.setBackgroundResource(R.drawable.text1);
	            		try {
	                        iv1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.odevatsa, iv1Width, iv1Height));
	                    } catch(Throwable e) {e.printStackTrace();}
	                    setMyButtonImage();
	                    ib8.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button8pr_2, ib1_par.width, ib1_par.height));
					} else if (playSound == 8){
						isFirstPage = false;
	            		setMyButtonImage();
	            		tekMultiPic = 0;
	            		updateButtonPic();
						tvText.setText(null);
						playSound = 0;
						tvText.setBackgroundResource(0);
					}
					break;
				}												
			} else if (isReadMama == false){
				switch(tekPage) {
				case 1: {
					if (playSound == 0){
						sendEventToFirebase(8);
	                	startBannerAdAndStopNativeAd();
	                	isFirstPage = false;
	                	tekMultiPic = 0;
	                	updateButtonPic();
	                	ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.pause, ibExit_par.width, ibExit_par.height));
		    			try {
	                        iv1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.ryabina, iv1Width, iv1Height));
	                    } catch(Throwable e) {e.printStackTrace();}
	                    setMyButtonImage();
	                    ib8.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button8pr, ib1_par.width, ib1_par.height));
	                    if (mp != null) {
	                        mp.release();
	                    }
	                    mp = MediaPlayer.create(MainActivity.this, R.raw.ryabina);
	                    mp.setLooping(false);
	                    mp.start();
	                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
	                        @Override
	                        public void onCompletion(MediaPlayer mp) {
	                        	if (isReadAll == false) {
	                        		mp.stop();
	                        		setMyButtonImage();
	                        		ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more, ibExit_par.width, ibExit_par.height));
	                        		playSound = 0;
	                        		setBottomButton();
	                        	} else if (isReadAll == true) {
	                        		// The page changes without initVariables: the buttons get
	                        		// page-2 images here, and onIbtn1Click sets page 2's picture
	                        		// and the pause icon.
	                        		tekPage = 2;
	                        		setMyButtonImage();
	                        		mp.stop();
	                        		playSound = 0;
	                        		onIbtn1Click();
	                        	}								
	                        }
	                    });
	                    lastPlay = 8;
	            		playSound = 8;
	            		setBottomButton();
					} else if (playSound == 8 && isReadAll == false)  {
						isFirstPage = false;
	            		mp.stop();
	            		setMyButtonImage();
						isPaused = false;
						ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more, ibExit_par.width, ibExit_par.height));
						playSound = 0;
						setBottomButton();
					}
					break;
				}
				case 2: {
					if (playSound == 0){
						sendEventToFirebase(8);
	                	startBannerAdAndStopNativeAd();
	                	isFirstPage = false;
	                	tekMultiPic = 0;
	                	updateButtonPic();
	                	ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.pause, ibExit_par.width, ibExit_par.height));
		    			try {
	                        iv1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.odevatsa, iv1Width, iv1Height));
	                    } catch(Throwable e) {e.printStackTrace();}
	                    setMyButtonImage();
	                    ib8.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button8pr_2, ib1_par.width, ib1_par.height));
	                    if (mp != null) {
	                        mp.release();
	                    }
	                    mp = MediaPlayer.create(MainActivity.this, R.raw.obuvatsa);
	                    mp.setLooping(false);
	                    mp.start();
	                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
	                        @Override
	                        public void onCompletion(MediaPlayer mp) {
	                        	if (isReadAll == false) {
	                        		mp.stop();
	                        		setMyButtonImage();
	                        		ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more_2, ibExit_par.width, ibExit_par.height));
	                        		playSound = 0;
	                        		setBottomButton();
	                        	} else if (isReadAll == true) {
	                        		// Read-all wraps from page 2 back to page 1's first item.
	                        		tekPage = 1;
	                        		setMyButtonImage();
	                        		mp.stop();
	                        		playSound = 0;
	                        		onIbtn1Click();
	                        	}								
	                        }
	                    });
	                    lastPlay = 8;
	            		playSound = 8;
	            		setBottomButton();
					} else if (playSound == 8 && isReadAll == false)  {
						isFirstPage = false;
	            		mp.stop();
	            		setMyButtonImage();
						isPaused = false;
						ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more_2, ibExit_par.width, ibExit_par.height));
						playSound = 0;
						setBottomButton();
					}
					break;
				}
				}
			}
		}
	}

	
	
    /**
     * Sets the arrow under the picture from tekMultiPic: 0 clears it and makes it inert, an odd
     * value shows the forward arrow and an even one the back arrow, both clickable. For the pair
     * 11/12, 11 shows forward and 12 back.
     */
    public void updateButtonPic(){	
		if (tekMultiPic==0){
			try {
				ivPrevPic.setImageDrawable(null);
			} catch(Throwable e) {e.printStackTrace();}
			ivPrevPic.setClickable(false);
		} 
		// 0 is even, so it is kept out of the back-arrow case below.
		if (tekMultiPic%2!=0){
			try {
				ivPrevPic.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.buttonnextpic, ivPrevPic_par.width, ivPrevPic_par.height));
			} catch(Throwable e) {e.printStackTrace();}
			ivPrevPic.setClickable(true);
		} else if (tekMultiPic%2==0 && tekMultiPic!=0){
			try {
				ivPrevPic.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.buttonprevpic, ivPrevPic_par.width, ivPrevPic_par.height));
			} catch(Throwable e) {e.printStackTrace();}
			ivPrevPic.setClickable(true);
		}
	}

    /**
     * Replays the last item, lastPlay, on the current page when the picture is tapped, but only
     * when nothing is active and neither read-all nor mama mode is on. Unlike the item handlers it
     * skips the ad gate, analytics and the banner switch, leaves lastPlay unchanged, and its
     * completion listeners always return to idle instead of chaining. lastPlay values outside 1 to
     * 8, such as 9 after a page load, do nothing.
     */
    public void onImageView2Click() {
        /*******************
         * Воспроизведение
         *******************/

        if (tekPage == 1) {
            // The flags make sure no clip, slide or read-all chain is in progress before a new
            // clip starts.
            if (playSound == 0 && !isReadAll && !isReadMama) {
                switch (lastPlay) {


                    // Item 1 keeps whatever picture is on screen; only the two-part items 4 and 7
                    // set their first picture again, since their second part changes it.
                    case 1:
                        setMyButtonImage();

                        tekMultiPic = 0;
                        updateButtonPic();

                        // Ставим значок паузы воспроизведения и картинку нажатой кнопки
                        ibMore.setImageBitmap(
                                decodeSampledBitmapFromResource(
                                        getResources(),
                                        R.drawable.pause,
                                        ibExit_par.width,
                                        ibExit_par.height));
                        ib1.setImageBitmap(decodeSampledBitmapFromResource(
                                getResources(),
                                R.drawable.button1pr,
                                ib1_par.width,
                                ib1_par.height));

                        if (mp != null) {
                            mp.release();
                        }
                        mp = MediaPlayer.create(MainActivity.this, R.raw.takaya_mama);
                        mp.setLooping(false);
                        mp.start();
                        mp.setOnCompletionListener(
                                new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        mp.stop();
                                        setMyButtonImage();
                                        ibMore.setImageBitmap(
                                                decodeSampledBitmapFromResource(
                                                        getResources(),
                                                        R.drawable.button_more,
                                                        ibExit_par.width,
                                                        ibExit_par.height));
                                        playSound = 0;
                                        setBottomButton();
                                    }
                                });
                        // The active item again; the more button now pauses it.
                        playSound = 1;
                        setBottomButton();
                        break;

                    case 2:
                        setMyButtonImage();
                        tekMultiPic = 0;
                        updateButtonPic();
                        ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.pause, ibExit_par.width, ibExit_par.height));
                        ib2.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button2pr, ib1_par.width, ib1_par.height));
                        if (mp != null) {
                            mp.release();
                        }
                        mp = MediaPlayer.create(MainActivity.this, R.raw.mama_spit);
                        mp.setLooping(false);
                        mp.start();
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.stop();
                                setMyButtonImage();
                                ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more, ibExit_par.width, ibExit_par.height));
                                playSound = 0;
                                setBottomButton();
                            }
                        });
                        playSound = 2;
                        setBottomButton();
                        break;

                    case 3:
                        setMyButtonImage();
                        tekMultiPic = 0;
                        updateButtonPic();
                        ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.pause, ibExit_par.width, ibExit_par.height));
                        ib3.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button3pr, ib1_par.width, ib1_par.height));
                        if (mp != null) {
                            mp.release();
                        }
                        mp = MediaPlayer.create(MainActivity.this, R.raw.ogonek);
                        mp.setLooping(false);
                        mp.start();
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.stop();
                                setMyButtonImage();
                                ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more, ibExit_par.width, ibExit_par.height));
                                playSound = 0;
                                setBottomButton();
                            }
                        });
                        playSound = 3;
                        setBottomButton();
                        break;

                    case 4:
                        setMyButtonImage();
                        tekMultiPic = 0;
                        updateButtonPic();
                        try {
                            iv1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.obedat, iv1Width, iv1Height));
                        } catch (Throwable ex) {
                            ex.printStackTrace();
                        }
                        // As in onIbtn4Click, the first half is marked without showing the arrow.
                        tekMultiPic = 1;
                        ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.pause, ibExit_par.width, ibExit_par.height));
                        ib4.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button4pr, ib1_par.width, ib1_par.height));
                        if (mp != null) {
                            mp.release();
                        }
                        mp = MediaPlayer.create(MainActivity.this, R.raw.obedat1);
                        mp.setLooping(false);
                        mp.start();
                        // The second-half player is rebuilt for each replay.
                        mp1.release();
                        mp1 = MediaPlayer.create(MainActivity.this, R.raw.obedat2);
                        mp1.setLooping(false);

                        // Вторая часть запускается со своей картинкой после окончания первой
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.stop();
                                try {
                                    iv1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.obedat2, iv1Width, iv1Height));
                                } catch (Throwable ex) {
                                    ex.printStackTrace();
                                }
                                // Switches pause and stop to mp1 for the second half.
                                tekMultiPic = 2;
                                mp1.start();
                                mp1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        // mp1 is used here rather than the callback parameter;
                                        // both are the second-half player.
                                        mp1.stop();
                                        setMyButtonImage();
                                        ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more, ibExit_par.width, ibExit_par.height));
                                        updateButtonPic();
                                        playSound = 0;
                                        setBottomButton();
                                    }
                                });
                            }
                        });
                        playSound = 4;
                        setBottomButton();

                        break;

                    case 5:
                        setMyButtonImage();
                        tekMultiPic = 0;
                        updateButtonPic();
                        ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.pause, ibExit_par.width, ibExit_par.height));
                        ib5.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button5pr, ib1_par.width, ib1_par.height));
                        if (mp != null) {
                            mp.release();
                        }
                        mp = MediaPlayer.create(MainActivity.this, R.raw.prostokvasha);
                        mp.setLooping(false);
                        mp.start();
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.stop();
                                setMyButtonImage();
                                ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more, ibExit_par.width, ibExit_par.height));
                                playSound = 0;
                                setBottomButton();
                            }
                        });
                        playSound = 5;
                        setBottomButton();


                        break;

                    case 6:
                        setMyButtonImage();
                        tekMultiPic = 0;
                        updateButtonPic();
                        ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.pause, ibExit_par.width, ibExit_par.height));
                        ib6.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button6pr, ib1_par.width, ib1_par.height));
                        if (mp != null) {
                            mp.release();
                        }
                        mp = MediaPlayer.create(MainActivity.this, R.raw.polubuytes);
                        mp.setLooping(false);
                        mp.start();
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.stop();
                                setMyButtonImage();
                                ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more, ibExit_par.width, ibExit_par.height));
                                playSound = 0;
                                setBottomButton();
                            }
                        });
                        playSound = 6;
                        setBottomButton();
                        break;

                    case 7:
                        setMyButtonImage();
                        tekMultiPic = 0;
                        updateButtonPic();
                        try {
                            iv1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.flazhok, iv1Width, iv1Height));
                        } catch (Throwable ex) {
                            ex.printStackTrace();
                        }
                        tekMultiPic = 3;
                        ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.pause, ibExit_par.width, ibExit_par.height));
                        ib7.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button7pr, ib1_par.width, ib1_par.height));
                        if (mp != null) {
                            mp.release();
                        }
                        mp = MediaPlayer.create(MainActivity.this, R.raw.flazhok1);
                        mp.setLooping(false);
                        mp.start();
                        mp1.release();
                        mp1 = MediaPlayer.create(MainActivity.this, R.raw.flazhok2);
                        mp1.setLooping(false);
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.stop();
                                try {
                                    iv1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.flazhok2, iv1Width, iv1Height));
                                } catch (Throwable ex) {
                                    ex.printStackTrace();
                                }
                                tekMultiPic = 4;
                                mp1.start();
                                mp1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        mp1.stop();
                                        setMyButtonImage();
                                        updateButtonPic();
                                        ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more, ibExit_par.width, ibExit_par.height));
                                        playSound = 0;
                                        setBottomButton();
                                    }
                                });
                            }
                        });
                        playSound = 7;
                        setBottomButton();
                        break;

                    case 8:
                        setMyButtonImage();
                        tekMultiPic = 0;
                        updateButtonPic();
                        ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.pause, ibExit_par.width, ibExit_par.height));
                        ib8.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button8pr, ib1_par.width, ib1_par.height));
                        if (mp != null) {
                            mp.release();
                        }
                        mp = MediaPlayer.create(MainActivity.this, R.raw.ryabina);
                        mp.setLooping(false);
                        mp.start();
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.stop();
                                setMyButtonImage();
                                ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more, ibExit_par.width, ibExit_par.height));
                                playSound = 0;
                                setBottomButton();
                            }
                        });
                        playSound = 8;
                        setBottomButton();
                        break;

                }

            }
        } else if (tekPage == 2) {
            // Page 2 has no two-part items, so every case plays one clip on mp.
            if (playSound == 0 && !isReadAll && !isReadMama) {
                switch (lastPlay) {
                    case 1:
                        setMyButtonImage();
                        tekMultiPic = 0;
                        updateButtonPic();
                        ibMore.setImageBitmap(
                                decodeSampledBitmapFromResource(
                                        getResources(),
                                        R.drawable.pause,
                                        ibExit_par.width,
                                        ibExit_par.height));
                        ib1.setImageBitmap(
                                decodeSampledBitmapFromResource(
                                        getResources(),
                                        R.drawable.button1pr_2,
                                        ib1_par.width,
                                        ib1_par.height));

                        if (mp != null) {
                            mp.release();
                        }
                        mp = MediaPlayer.create(MainActivity.this, R.raw.malina);
                        mp.setLooping(false);
                        mp.start();
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.stop();
                                setMyButtonImage();
                                ibMore.setImageBitmap(decodeSampledBitmapFromResource(
                                        getResources(),
                                        R.drawable.button_more_2,
                                        ibExit_par.width,
                                        ibExit_par.height));
                                playSound = 0;
                                setBottomButton();
                            }
                        });
                        playSound = 1;
                        setBottomButton();
                        break;

                    case 2:
                        setMyButtonImage();
                        tekMultiPic = 0;
                        updateButtonPic();
                        ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.pause, ibExit_par.width, ibExit_par.height));
                        ib2.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button2pr_2, ib1_par.width, ib1_par.height));

                        if (mp != null) {
                            mp.release();
                        }
                        mp = MediaPlayer.create(MainActivity.this, R.raw.goriyasno);
                        mp.setLooping(false);
                        mp.start();
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.stop();
                                setMyButtonImage();
                                ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more_2, ibExit_par.width, ibExit_par.height));
                                playSound = 0;
                                setBottomButton();
                            }
                        });
                        playSound = 2;
                        setBottomButton();
                        break;

                    case 3:
                        setMyButtonImage();
                        tekMultiPic = 0;
                        updateButtonPic();

                        ibMore.setImageBitmap(
                                decodeSampledBitmapFromResource(
                                        getResources(),
                                        R.drawable.pause,
                                        ibExit_par.width,
                                        ibExit_par.height));
                        ib3.setImageBitmap(
                                decodeSampledBitmapFromResource(
                                        getResources(),
                                        R.drawable.button3pr_2,
                                        ib1_par.width,
                                        ib1_par.height));

                        if (mp != null) {
                            mp.release();
                        }
                        mp = MediaPlayer.create(MainActivity.this, R.raw.oduvanchik);
                        mp.setLooping(false);
                        mp.start();
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.stop();
                                setMyButtonImage();
                                ibMore.setImageBitmap(decodeSampledBitmapFromResource(
                                        getResources(),
                                        R.drawable.button_more_2,
                                        ibExit_par.width,
                                        ibExit_par.height));
                                playSound = 0;
                                setBottomButton();
                            }
                        });
                        playSound = 3;
                        setBottomButton();
                        break;

                    case 4:
                        setMyButtonImage();
                        tekMultiPic = 0;
                        updateButtonPic();
                        ibMore.setImageBitmap(
                                decodeSampledBitmapFromResource(
                                        getResources(),
                                        R.drawable.pause,
                                        ibExit_par.width,
                                        ibExit_par.height));
                        ib4.setImageBitmap(
                                decodeSampledBitmapFromResource(
                                        getResources(),
                                        R.drawable.button4pr_2,
                                        ib1_par.width,
                                        ib1_par.height));
                        if (mp != null) {
                            mp.release();
                        }
                        mp = MediaPlayer.create(MainActivity.this, R.raw.poglyadite);
                        mp.setLooping(false);
                        mp.start();
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.stop();
                                setMyButtonImage();
                                ibMore.setImageBitmap(
                                        decodeSampledBitmapFromResource(
                                                getResources(),
                                                R.drawable.button_more_2,
                                                ibExit_par.width,
                                                ibExit_par.height));
                                playSound = 0;
                                setBottomButton();
                            }
                        });
                        playSound = 4;
                        setBottomButton();
                        break;


                    case 5:
                        setMyButtonImage();
                        tekMultiPic = 0;
                        updateButtonPic();

                        ibMore.setImageBitmap(
                                decodeSampledBitmapFromResource(
                                        getResources(),
                                        R.drawable.pause,
                                        ibExit_par.width,
                                        ibExit_par.height));
                        ib5.setImageBitmap(
                                decodeSampledBitmapFromResource(
                                        getResources(),
                                        R.drawable.button5pr_2,
                                        ib1_par.width,
                                        ib1_par.height));
                        if (mp != null) {
                            mp.release();
                        }
                        mp = MediaPlayer.create(MainActivity.this, R.raw.truditsa);
                        mp.setLooping(false);
                        mp.start();
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.stop();
                                setMyButtonImage();
                                ibMore.setImageBitmap(
                                        decodeSampledBitmapFromResource(
                                                getResources(),
                                                R.drawable.button_more_2,
                                                ibExit_par.width,
                                                ibExit_par.height));
                                playSound = 0;
                                setBottomButton();
                            }
                        });
                        playSound = 5;
                        setBottomButton();
                        break;

                    case 6:
                        setMyButtonImage();
                        tekMultiPic = 0;
                        updateButtonPic();


                        ibMore.setImageBitmap(
                                decodeSampledBitmapFromResource(
                                        getResources(),
                                        R.drawable.pause,
                                        ibExit_par.width,
                                        ibExit_par.height));
                        ib6.setImageBitmap(
                                decodeSampledBitmapFromResource(
                                        getResources(),
                                        R.drawable.button6pr_2,
                                        ib1_par.width,
                                        ib1_par.height));
                        if (mp != null) {
                            mp.release();
                        }
                        mp = MediaPlayer.create(MainActivity.this, R.raw.pilim);
                        mp.setLooping(false);
                        mp.start();
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.stop();
                                setMyButtonImage();
                                ibMore.setImageBitmap(
                                        decodeSampledBitmapFromResource(
                                                getResources(),
                                                R.drawable.button_more_2,
                                                ibExit_par.width,
                                                ibExit_par.height));
                                playSound = 0;
                                setBottomButton();
                            }
                        });
                        playSound = 6;
                        setBottomButton();
                        break;

                    case 7:
                        setMyButtonImage();
                        tekMultiPic = 0;
                        updateButtonPic();


                        ibMore.setImageBitmap(
                                decodeSampledBitmapFromResource(
                                        getResources(),
                                        R.drawable.pause,
                                        ibExit_par.width,
                                        ibExit_par.height));
                        ib7.setImageBitmap(
                                decodeSampledBitmapFromResource(
                                        getResources(),
                                        R.drawable.button7pr_2,
                                        ib1_par.width,
                                        ib1_par.height));
                        if (mp != null) {
                            mp.release();
                        }
                        mp = MediaPlayer.create(MainActivity.this, R.raw.golyshok);
                        mp.setLooping(false);
                        mp.start();
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.stop();
                                setMyButtonImage();
                                ibMore.setImageBitmap(
                                        decodeSampledBitmapFromResource(
                                                getResources(),
                                                R.drawable.button_more_2,
                                                ibExit_par.width,
                                                ibExit_par.height));
                                playSound = 0;
                                setBottomButton();
                            }
                        });
                        playSound = 7;
                        setBottomButton();
                        break;

                    case 8:
                        setMyButtonImage();
                        tekMultiPic = 0;
                        updateButtonPic();

                        ibMore.setImageBitmap(
                                decodeSampledBitmapFromResource(
                                        getResources(),
                                        R.drawable.pause,
                                        ibExit_par.width,
                                        ibExit_par.height));
                        ib8.setImageBitmap(
                                decodeSampledBitmapFromResource(
                                        getResources(),
                                        R.drawable.button8pr_2,
                                        ib1_par.width,
                                        ib1_par.height));
                        if (mp != null) {
                            mp.release();
                        }
                        mp = MediaPlayer.create(MainActivity.this, R.raw.obuvatsa);
                        mp.setLooping(false);
                        mp.start();
                        mp.setOnCompletionListener(
                                new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        mp.stop();
                                        setMyButtonImage();
                                        ibMore.setImageBitmap(
                                                decodeSampledBitmapFromResource(
                                                        getResources(),
                                                        R.drawable.button_more_2,
                                                        ibExit_par.width,
                                                        ibExit_par.height));
                                        playSound = 0;
                                        setBottomButton();
                                    }
                                });
                        playSound = 8;
                        setBottomButton();
                        break;

                    // lastPlay 0 or 9, set by initVariables, ends here.
                    default:

                        break;
                }
            }
        }

    }

	
	/*
	 * Switches the current multi-picture page to its other state: swaps the prev/next button image,
	 * for some pages the main picture too, and shows the matching poem when read-by-mama is on.
	 */
	public void onImagePrevPicClick() 
	{
		// Pair 1/2 belongs to page 1's item 4: the picture always switches, and while its slide is
		// active (mama mode with playSound 4) the text switches between the two parts too;
		// otherwise the text box is cleared.
		if(tekMultiPic==1)
		{ 
			tekMultiPic=2;
			try 
			{
				ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonprevpic,ivPrevPic_par.width,ivPrevPic_par.height));		
				iv1.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.obedat2,iv1Width,iv1Height));
				
				// With audio, or after the slide is closed, only the pictures flip.
				if(isReadMama&&playSound==4)
				{
					tvText.setGravity(Gravity.BOTTOM|Gravity.LEFT);
					tvText.setText("Ножик, вилку или ложку\n" +
							"Не держите в кулаке.\n" +
							"Не кормите ту же кошку:\n" +
							"Плошка кошки в уголке." +
							"\n\n" +
							"Хлеб в солонку не макайте\n" +
							"И друг дружку не толкайте.\n" +
							"На второе будет рыба,\n" +
							"А на сладкое компот.\n" +
							"\n" +
							"Пообедали? Ну вот!\n" +
							"Что должны сказать?\n" +
							"- Спасибо!");
					tvText.setBackgroundResource(R.drawable.text1);
				}
				else
				{
					tvText.setText(null);
					tvText.setBackgroundResource(0);
				}
			}
			catch(Throwable e)
			{
				e.printStackTrace();
			}
		}
		else if(tekMultiPic==2)
		{ 
			tekMultiPic=1;
			try
			{
				ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonnextpic,ivPrevPic_par.width,ivPrevPic_par.height));									
				iv1.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.obedat,iv1Width,iv1Height));
				
				if(isReadMama&&playSound==4)
				{
					tvText.setGravity(Gravity.BOTTOM|Gravity.LEFT);
					tvText.setText("Обедать!\n" +
							"\n" +
							"Рая, Машенька и Женька,\n" +
							"Мойте руки хорошенько,\n" +
							"Не жалейте мыла!\n" +
							" уж стол накрыла.\n" +
							"\n" +
							"Всем поставила приборы,\n" +
							"Всем салфетки раздала.\n" +
							"Прекращайте разговоры – \n" +
							"Я вам супу налила.");
					tvText.setBackgroundResource(R.drawable.text1);
				}
				else
				{
					tvText.setText(null);
					tvText.setBackgroundResource(0);
				}
			}
			catch(Throwable e)
			{
				e.printStackTrace();
			}
		}
		else
		{
		    // Pair 3/4 belongs to page 1's item 7 and is handled like 1/2, with playSound 7.
		    if(tekMultiPic==3)
		    {
		        tekMultiPic=4;
		        try
                {
                    ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonprevpic,ivPrevPic_par.width,ivPrevPic_par.height));       
                    iv1.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.flazhok2,iv1Width,iv1Height));
                    
        			// The text follows the picture only while item 7's slide is open.
        			if(isReadMama&&playSound==7)
        			{
        				tvText.setGravity(Gravity.LEFT);
        				tvText.setText("Что, если кистями\n" +
        						"Флажок зацветёт?\n" +
        						"Вдруг вырастет знамя\n" +
        						"На будущий год?\n" +
        						"\n" +
        						"Но мама увидела\n" +
        						"В комнате свет,\n" +
        						"Пришла и сказала:\n" +
        						"- Не вырастет! Нет! -\n" +
        						"Она говорила: -\n" +
        						"Ты, сын, не грусти!\n" +
        						"Ты лучше-ка сам\n" +
        						"Поскорее расти.\n" +
        						"Вот станешь, как папа, -\n" +
        						"Работать пойдёшь\n" +
        						"И знамя большое\n" +
        						"В руках понесёшь.");
        				tvText.setBackgroundResource(R.drawable.text1);
        			}
        			else
        			{
        				tvText.setText(null);
        				tvText.setBackgroundResource(0);
        			}
                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }
		    }
		    else if(tekMultiPic==4)
		    {
		        tekMultiPic=3;
		        try
                {
                    ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonnextpic,ivPrevPic_par.width,ivPrevPic_par.height));                                                   
                    iv1.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.flazhok,iv1Width,iv1Height));
                    
        			if(isReadMama&&playSound==7)
        			{
        				tvText.setGravity(Gravity.LEFT);
        				tvText.setText("Про флажок\n" +
        						"\n" +
        						"Поставила мама\n" +
        						"В бутылку с водой\n" +
        						"Вишнёвый пруточек,\n" +
        						"Побег молодой.\n" +
        						"\n" +
        						"Проходит неделя,\n" +
        						"И месяц прошёл -\n" +
        						"И прутик вишнёвый\n" +
        						"Цветами зацвёл.\n" +
        						"\n" +
        						"Я ночью тихонечко\n" +
        						"Лампу зажёг\n" +
        						"И в банку с водою\n" +
        						"Поставил флажок:");
        				tvText.setBackgroundResource(R.drawable.text1);
        			}
        			else
        			{
        				tvText.setText(null);
        				tvText.setBackgroundResource(0);
        			}
                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }
		        
		    }
		    else if(tekMultiPic==11)
		    {
		        // From 11 on the pairs are text-only mama slides and the picture stays: 11/12 item
		        // 1, 13/14 item 2, 15/16 item 3, 17/18 item 5 and 19/20 item 8 of page 1, then
		        // 21/22 item 1, 23/24 item 2, 25/26 item 3 and 27/28 item 8 of page 2. These
		        // branches check only isReadMama, not playSound.
		        tekMultiPic=12;
		        try
                {
                    ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonprevpic,ivPrevPic_par.width,ivPrevPic_par.height));       
                    
        			// Without mama mode the text is cleared, though values above 10 are set only
        			// by the mama branches and reset when ReadMama is turned off.
        			if(isReadMama)
        			{
        				tvText.setGravity(Gravity.LEFT);
        				tvText.setText("Светлые чулочки\n" +
        						"На ногах у дочки.\n" +
        						"\n" +
        						"Мама песенку допела,\n" +
        						"Мама девочку одела:\n" +
        						"Платье красное в горошках,\n" +
        						"Туфли новые на ножках…\n" +
        						"\n" +
        						"Вот как мама угодила.\n" +
        						"К Маю дочку нарядила.\n" +
        						"Вот какая мама –\n" +
        						"Золотая прямо!");
        				tvText.setBackgroundResource(R.drawable.text1);
        			}
        			else
        			{
        				tvText.setText(null);
        				tvText.setBackgroundResource(0);
        			}
                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }
		    }
		    else if(tekMultiPic==12)
		    {
		        tekMultiPic=11;
		        try
                {
                    ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonnextpic,ivPrevPic_par.width,ivPrevPic_par.height));                                                   
                    
        			if(isReadMama)
        			{
        				tvText.setGravity(Gravity.LEFT);
        				tvText.setText("Вот Какая мама!\n" +
        						"\n" +
        						"Мама песню напевала,\n" +
        						"Одевала дочку,\n" +
        						"Одевала-надевала\n" +
        						"Белую сорочку.\n" +
        						"\n" +
        						"Белая сорочка –\n" +
        						"Тоненькая строчка.\n" +
        						"Мама песенку тянула,\n" +
        						"Обувала дочку,\n" +
        						"По резинке пристегнула\n" +
        						"К каждому чулочку.");
        				tvText.setBackgroundResource(R.drawable.text1);
        			}
        			else
        			{
        				tvText.setText(null);
        				tvText.setBackgroundResource(0);
        			}
                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }
		    }
		    else if(tekMultiPic==13)
		    {
		        // Page 1 item 2; 14 is its second half.
		        tekMultiPic=14;
		        try
                {
                    ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonprevpic,ivPrevPic_par.width,ivPrevPic_par.height));       
                    
        			if(isReadMama)
        			{
        				tvText.setGravity(Gravity.LEFT);
        				tvText.setText("И сказала я лучу:\n" +
        						"– Я тоже двигаться хочу!\n" +
        						"Я бы многого хотела:\n" +
        						"Вслух читать и мяч катать,\n" +
        						"Я бы песенку пропела,\n" +
        						"Я б могла похохотать,\n" +
        						"Да мало ль я чего хочу!\n" +
        						"Но мама спит, и я молчу.\n" +
        						"\n" +
        						"Луч метнулся по стене,\n" +
        						"А потом скользнул ко мне.\n" +
        						"– Ничего, – шепнул он будто, –\n" +
        						"Посидим и в тишине!..");
        				tvText.setBackgroundResource(R.drawable.text1);
        			}
        			else
        			{
        				tvText.setText(null);
        				tvText.setBackgroundResource(0);
        			}
                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }
		    }
		    else if(tekMultiPic==14)
		    {
		        tekMultiPic=13;
		        try
                {
                    ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonnextpic,ivPrevPic_par.width,ivPrevPic_par.height));                                                   
                    
        			if(isReadMama)
        			{
        				tvText.setGravity(Gravity.LEFT);
        				tvText.setText("Посидим в тишине\n\n" +
        						"Мама спит, она устала…\n" +
        						"Ну и я играть не стала!\n" +
        						"Я волчка не завожу,\n" +
        						"А уселась и сижу.\n" +
        						"\n" +
        						"Не шумят мои игрушки,\n" +
        						"Тихо в комнате пустой.\n" +
        						"А по маминой подушке\n" +
        						"Луч крадется золотой.");
        				tvText.setBackgroundResource(R.drawable.text1);
        			}
        			else
        			{
        				tvText.setText(null);
        				tvText.setBackgroundResource(0);
        			}
                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }
		    }
		    else if(tekMultiPic==15)
		    {
		        // Page 1 item 3, whose halves keep the bottom-left gravity of its slide.
		        tekMultiPic=16;
		        try
                {
                    ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonprevpic,ivPrevPic_par.width,ivPrevPic_par.height));       
                    
                    if(isReadMama)
                    {
                        // Gravity is set again because this branch may run after a slide that used
                        // another setting.
                        tvText.setGravity(Gravity.BOTTOM|Gravity.LEFT);
                        tvText.setText("Его поливаю,\n" +
                                "Его берегу,\n" +
                                "Его подарить\n" +
                                "Никому не могу!\n" +
                                "\n" +
                                "Уж очень он ярок,\n" +
                                "Уж очень хорош,\n" +
                                "Уж очень на мамину\n" +
                                "Сказку похож!");
                        tvText.setBackgroundResource(R.drawable.text1);
                    }
                    else
                    {
                        tvText.setText(null);
                        tvText.setBackgroundResource(0);
                    }
                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }
		    }
		    else if(tekMultiPic==16)
		    {
		        tekMultiPic=15;
		        try
                {
                    ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonnextpic,ivPrevPic_par.width,ivPrevPic_par.height));                                                   
                    
                    if(isReadMama)
                    {
                        tvText.setGravity(Gravity.BOTTOM|Gravity.LEFT);
                        tvText.setText("Огонёк\n" +
                                "\n" +
                                "Хрустит за окошком\n" +
                                "Морозный денёк.\n" +
                                "Стоит на окошке\n" +
                                "Цветок-огонёк.\n" +
                                "\n" +
                                "Малиновым цветом\n" +
                                "Цветут лепестки,\n" +
                                "Как будто и вправду\n" +
                                "Зажглись огоньки.");
                        tvText.setBackgroundResource(R.drawable.text1);
                    }
                    else
                    {
                        tvText.setText(null);
                        tvText.setBackgroundResource(0);
                    }
                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }
		    }
		    else if(tekMultiPic==17)
		    {
		        // Page 1 item 5; 18 is its second half.
		        tekMultiPic=18;
		        try
                {
                    ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonprevpic,ivPrevPic_par.width,ivPrevPic_par.height));       
                    
                    if(isReadMama)
                    {
                        tvText.setGravity(Gravity.LEFT);
                        tvText.setText("Дали вместе с простоквашей\n" +
                                "Каши Клаше нашей.\n" +
                                "Ела, ела Клаша кашу\n" +
                                "Вместе с простоквашей.\n" +
                                "\n" +
                                "А поела, встала,\n" +
                                "\"Спасибо\" сказала.");
                        tvText.setBackgroundResource(R.drawable.text1);
                    }
                    else
                    {
                        tvText.setText(null);
                        tvText.setBackgroundResource(0);
                    }
                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }
		    }
		    else if(tekMultiPic==18)
		    {
		        tekMultiPic=17;
		        try
                {
                    ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonnextpic,ivPrevPic_par.width,ivPrevPic_par.height));                                                   
                    
                    if(isReadMama)
                    {
                        tvText.setGravity(Gravity.LEFT);
                        tvText.setText("Простокваша\n" +
                                "\n" +
                                "Простокваши дали Клаше.\n" +
                                "Недовольна Клаша:\n" +
                                "- Не хочу я простокваши,\n" +
                                "Дайте просто каши!\n" +
                                "\n" +
                                "Дали вместо простокваши\n" +
                                "Каши нашей Клаше.\n" +
                                "- Не хочу я просто каши,\n" +
                                "Так - без простокваши!");
                        tvText.setBackgroundResource(R.drawable.text1);
                    }
                    else
                    {
                        tvText.setText(null);
                        tvText.setBackgroundResource(0);
                    }
                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }
		    }
		    else if(tekMultiPic==19)
		    {
		        // Page 1 item 8; 20 is its second half.
		        tekMultiPic=20;
		        try
                {
                    ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonprevpic,ivPrevPic_par.width,ivPrevPic_par.height));       
                    
                    if(isReadMama)
                    {
                        tvText.setGravity(Gravity.LEFT);
                        tvText.setText("У плетня посижу\n" +
                                "И на шелковинку\n" +
                                "Осторожно нанижу\n" +
                                "Ягоду рябинку.\n" +
                                "\n" +
                                "Бусы горькие надень,\n" +
                                "Веточка, ветка!\n" +
                                "На тропинке - тень,\n" +
                                "Солнечная сетка.");
                        tvText.setBackgroundResource(R.drawable.text1);
                    }
                    else
                    {
                        tvText.setText(null);
                        tvText.setBackgroundResource(0);
                    }
                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }
		    }
		    else if(tekMultiPic==20)
		    {
		        tekMultiPic=19;
		        try
                {
                    ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonnextpic,ivPrevPic_par.width,ivPrevPic_par.height));                                                   
                    
                    if(isReadMama)
                    {
                        tvText.setGravity(Gravity.LEFT);
                        tvText.setText("Рябина\n" +
                                "\n" +
                                "На тропинке - тень,\n" +
                                "Солнечная сетка.\n" +
                                "Через тын, через плетень\n" +
                                "Свесилась ветка.\n" +
                                "\n" +
                                "Прибегу, прискачу,\n" +
                                "На носках привстану,\n" +
                                "Ветку за косы схвачу,\n" +
                                "Ягоды достану.");
                        tvText.setBackgroundResource(R.drawable.text1);
                    }
                    else
                    {
                        tvText.setText(null);
                        tvText.setBackgroundResource(0);
                    }
                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }
		    }
		    else if(tekMultiPic==21)
		    {
		        // Page 2 pairs start here: item 1, with 22 as its second half.
		        tekMultiPic=22;
		        try
                {
                    ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonprevpic,ivPrevPic_par.width,ivPrevPic_par.height));       
                    
                    if(isReadMama)
                    {
                        tvText.setGravity(Gravity.LEFT);
                        tvText.setText("Побродила я часок,\n" +
                                "Вижу - полон туесок.\n" +
                                "Побежала я обратно\n" +
                                "Через луг, через лесок.\n" +
                                "\n" +
                                "Солнце бродит в вышине,\n" +
                                "Хорошо ему и мне!");
                        tvText.setBackgroundResource(R.drawable.text1);
                    }
                    else
                    {
                        tvText.setText(null);
                        tvText.setBackgroundResource(0);
                    }
                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }
		    }
		    else if(tekMultiPic==22)
		    {
		        tekMultiPic=21;
		        try
                {
                    ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonnextpic,ivPrevPic_par.width,ivPrevPic_par.height));                                                   
                    
                    if(isReadMama)
                    {
                        tvText.setGravity(Gravity.LEFT);
                        tvText.setText("По малину\n" +
                                "\n" +
                                "Я надела поясок,\n" +
                                "Подвязала туесок,\n" +
                                "Побежала по малину\n" +
                                "Через луг, через лесок.\n" +
                                "\n" +
                                "Я раздвинула кусты -\n" +
                                "Ну тенисты, ну густы!\n" +
                                "А малина-то, малина -\n" +
                                "Самой крупной крупноты,\n" +
                                "Самой крупной крупноты,\n" +
                                "Самой красной красноты!");
                        tvText.setBackgroundResource(R.drawable.text1);
                    }
                    else
                    {
                        tvText.setText(null);
                        tvText.setBackgroundResource(0);
                    }
                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }
		    }
		    else if(tekMultiPic==23)
		    {
		        // Page 2 item 2; 24 is its second half.
		        tekMultiPic=24;
		        try
                {
                    ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonprevpic,ivPrevPic_par.width,ivPrevPic_par.height));       
                    
                    if(isReadMama)
                    {
                        tvText.setGravity(Gravity.LEFT);
                        tvText.setText("Солнышко красно,\n" +
                                "Гори-гори ясно!\n" +
                                "\n" +
                                "В небе рыбкой поплыви,\n" +
                                "Нашу землю оживи,\n" +
                                "Всех на свете ребятишек\n" +
                                "Обогрей, оздорови!");
                        tvText.setBackgroundResource(R.drawable.text1);
                    }
                    else
                    {
                        tvText.setText(null);
                        tvText.setBackgroundResource(0);
                    }
                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }
		    }
		    else if(tekMultiPic==24)
		    {
		        tekMultiPic=23;
		        try
                {
                    ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonnextpic,ivPrevPic_par.width,ivPrevPic_par.height));                                                   
                    
                    if(isReadMama)
                    {
                        tvText.setGravity(Gravity.LEFT);
                        tvText.setText("Гори-гори ясно!\n" +
                                "\n" +
                                "Солнышко красно,\n" +
                                "Гори-гори ясно!\n" +
                                "\n" +
                                "В небо пташкой залети,\n" +
                                "Нашу землю освети,\n" +
                                "Чтоб садам и огородам\n" +
                                "Зеленеть, цвести, расти!");
                        tvText.setBackgroundResource(R.drawable.text1);
                    }
                    else
                    {
                        tvText.setText(null);
                        tvText.setBackgroundResource(0);
                    }
                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }
		    }
		    else if(tekMultiPic==25)
		    {
		        // Page 2 item 3; 26 is its second half.
		        tekMultiPic=26;
		        try
                {
                    ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonprevpic,ivPrevPic_par.width,ivPrevPic_par.height));       
                    
                    if(isReadMama)
                    {
                        tvText.setGravity(Gravity.LEFT);
                        tvText.setText("Одуванчик, цветок пушистый,\n" +
                                "Я тебя тихонько сорву.\n" +
                                "\n" +
                                "Я сорву тебя, милый, можно?\n" +
                                "И потом отнесу домой.\n" +
                                "...Ветер дунул неосторожно -\n" +
                                "Облетел одуванчик мой.\n" +
                                "\n" +
                                "Посмотрите, вьюга какая\n" +
                                "В середине жаркого дня!\n" +
                                "И летят пушинки, сверкая,\n" +
                                "На цветы, на траву, на меня...");
                        tvText.setBackgroundResource(R.drawable.text1);
                    }
                    else
                    {
                        tvText.setText(null);
                        tvText.setBackgroundResource(0);
                    }
                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }
		    }
		    else if(tekMultiPic==26)
		    {
		        tekMultiPic=25;
		        try
                {
                    ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonnextpic,ivPrevPic_par.width,ivPrevPic_par.height));                                                   
                    
                    if(isReadMama)
                    {
                        tvText.setGravity(Gravity.LEFT);
                        tvText.setText("Одуванчик\n" +
                                "Как прохладно в чаще еловой!\n" +
                                "Я цветы в охапке несу...\n" +
                                "Одуванчик белоголовый,\n" +
                                "Хорошо ли тебе в лесу?\n" +
                                "\n" +
                                "Ты растёшь на самой опушке,\n" +
                                "Ты стоишь на самой жаре.\n" +
                                "Над тобой кукуют кукушки,\n" +
                                "Соловьи поют на заре.\n" +
                                "И гуляет ветер душистый,\n" +
                                "И роняет листья в траву...\n");
                        tvText.setBackgroundResource(R.drawable.text1);
                    }
                    else
                    {
                        tvText.setText(null);
                        tvText.setBackgroundResource(0);
                    }
                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }
		    }
		    else if(tekMultiPic==27)
		    {
		        // Page 2 item 8; 28 is its second half.
		        tekMultiPic=28;
		        try
                {
                    ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonprevpic,ivPrevPic_par.width,ivPrevPic_par.height));       
                    
                    if(isReadMama)
                    {
                        tvText.setGravity(Gravity.LEFT);
                        tvText.setText("Если дождичек пойдёт,\n" +
                                "Наденем калошки.\n" +
                                "Эта - с правой ножки,\n" +
                                "Эта - с левой ножки.\n" +
                                "\n" +
                                "Вот как хорошо!");
                        tvText.setBackgroundResource(R.drawable.text1);
                    }
                    else
                    {
                        tvText.setText(null);
                        tvText.setBackgroundResource(0);
                    }
                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }
		    }
		    else if(tekMultiPic==28)
		    {
		        // 28 back to 27 ends the handled range; any other value, such as 0, changes
		        // nothing.
		        tekMultiPic=27;
		        try
                {
                    ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonnextpic,ivPrevPic_par.width,ivPrevPic_par.height));                                                   
                    
                    if(isReadMama)
                    {
                        tvText.setGravity(Gravity.LEFT);
                        tvText.setText("Научу обуваться и братца\n" +
                                "\n" +
                                "Я умею обуваться,\n" +
                                "Если только захочу.\n" +
                                "Я и маленького братца\n" +
                                "Обуваться научу.\n" +
                                "\n" +
                                "Вот они - сапожки.\n" +
                                "Этот - с левой ножки.\n" +
                                "Этот - с правой ножки.");
                        tvText.setBackgroundResource(R.drawable.text1);
                    }
                    else
                    {
                        tvText.setText(null);
                        tvText.setBackgroundResource(0);
                    }
                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }
		    }
		}
	}

    //Инициализация и отправка уведомлений в шторку-----------------------------

    public void onIbtnExitClick(View view) {
        // Exits to the home screen: clears the picture, destroys the banner and starts the goodbye
        // clip, then waits and sends a home intent. The activity itself is not finished.
        iv1.setImageDrawable(null);
        if (adView!=null){
            adView.destroy();
        }
        if (mp!=null){
            mp.release();
        }
        mp = MediaPlayer.create(this, R.raw.poka);
        mp.setLooping(false);
        mp.start();
        try {
            // Blocks the calling thread for 1500 ms so the clip is heard before the home screen
            // opens.
            TimeUnit.MILLISECONDS.sleep(1500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // A main-category home intent brings the launcher to the front.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    /**
     * Posts notification id 1 when the activity pauses; the same id makes each call replace the
     * previous one. Tapping it reopens this activity with CLEAR_TOP and SINGLE_TOP, so the
     * existing instance is reused when it is on top. The text names the poem for tekPage and
     * playSound, or a generic line when idle; playSound 9 matches no branch, leaving only the
     * title.
     */
    public void sendNotif(){
        Intent i=new Intent(this, MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // FLAG_CANCEL_CURRENT makes each call replace the earlier PendingIntent for request code
        // 0.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(getNotificationIcon())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_CANCEL_CURRENT))
                .setWhen(System.currentTimeMillis())
                .setContentTitle("Почитайка. Стихи в садик.")
                ;
        if (playSound==1&&tekPage==1){
        builder.setTicker("Вот Какая мама!");
        builder.setContentText("Вот Какая мама!");
        }else if(playSound==2&&tekPage==1){
            builder.setTicker("Посидим в тишине");
            builder.setContentText("Посидим в тишине");
        }else if(playSound==3&&tekPage==1){
            builder.setTicker("Огонёк");
            builder.setContentText("Огонёк");
        }else if(playSound==4&&tekPage==1){
            builder.setTicker("Обедать!");
            builder.setContentText("Обедать!");
        }else if(playSound==5&&tekPage==1){
            builder.setTicker("Простокваша");
            builder.setContentText("Простокваша");
        }else if(playSound==6&&tekPage==1){
            builder.setTicker("Полюбуйтесь-ка, игрушки!");
            builder.setContentText("Полюбуйтесь-ка, игрушки!");
        }else if(playSound==7&&tekPage==1){
            builder.setTicker("Про флажок");
            builder.setContentText("Про флажок");
        }else if(playSound==8&&tekPage==1){
                builder.setTicker("Рябина");
                builder.setContentText("Рябина");

        }else if(playSound==1&&tekPage==2){
            builder.setTicker("По малину");
            builder.setContentText("По малину");
        }else if(playSound==2&&tekPage==2){
            builder.setTicker("Гори-гори ясно!");
            builder.setContentText("Гори-гори ясно!");
        }else if(playSound==3&&tekPage==2){
            builder.setTicker("Одуванчик");
            builder.setContentText("Одуванчик");
        }else if(playSound==4&&tekPage==2){
            builder.setTicker("Приходите, поглядите!");
            builder.setContentText("Приходите, поглядите!");
        }else if(playSound==5&&tekPage==2){
            builder.setTicker("Не мешайте мне трудиться");
            builder.setContentText("Не мешайте мне трудиться");
        }else if(playSound==6&&tekPage==2){
            builder.setTicker("Мы пилим");
            builder.setContentText("Мы пилим");
        }else if(playSound==7&&tekPage==2){
            builder.setTicker("Голышок-малышок");
            builder.setContentText("Голышок-малышок");
        }else if(playSound==8&&tekPage==2){
            builder.setTicker("Научу обуваться и братца");
            builder.setContentText("Научу обуваться и братца");
        }else if(playSound==0){
            builder.setTicker("Открыть приложение.");
            builder.setContentText("Открыть приложение.");
        }

        // Id 1 is fixed, so only one notification from this activity is shown at a time.
        nm.notify(1, builder.build());
    }

    public int getNotificationIcon() {
        // From Lollipop on, status-bar icons are drawn as a single-colour silhouette, so a
        // separate silhouette drawable is used there.
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.icon_silhouette : R.drawable.ic_launcher;
    }

    public void removeNotif(){
        // Cancels every notification from this app, including id 1, when the activity resumes.
        nm.cancelAll();
    }

    //----------------------------------------------------------------------------

    public void initPopupRate() {

        // Builds the rating popup once: a heading image 320 by 100 units across the top and three
        // buttons of 87 by 29 units in a row 100 units down, at 14, 115 and 216 units from the
        // left. At 720 px height the heading is 720 x 225 px and each button 195 x 65 px. rateApp
        // sizes the popup to 320 by 141 units, leaving 12 units under the buttons.
        rateAppPop = new PopupWindow(this);
        rateAppLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams rlp;


        //Надпись с просьбой оценить приложение
        ratePopupIb0 = new ImageView(this);
        rlp = new RelativeLayout.LayoutParams(dispHeight * 320 / 320, dispHeight * 100 / 320);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rlp.topMargin = dispHeight * 0 / 320;
        ratePopupIb0.setClickable(true);
        ratePopupIb0.setFocusable(true);
        ratePopupIb0.setScaleType(ImageView.ScaleType.FIT_CENTER);
        rateAppLayout.addView(ratePopupIb0, rlp);
        // The decode size is the params' own pixel size.
        ratePopupIb0.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.ratenadpis, rlp.width, rlp.height));

        ratePopupIb1 = new ImageView(this);
        rlp = new RelativeLayout.LayoutParams(dispHeight * 87 / 320, dispHeight * 29 / 320);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rlp.topMargin = dispHeight * 100 / 320;
        rlp.leftMargin = dispHeight * 14 / 320;

        ratePopupIb1.setClickable(true);
        ratePopupIb1.setFocusable(true);
        ratePopupIb1.setScaleType(ImageView.ScaleType.FIT_CENTER);
        View.OnClickListener rateListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rate: the flag is saved first so the popup never returns, then this app's store
                // page opens in a new task.
                SharedPreferences.Editor ed = sPref.edit();
                ed.putInt("isAppRated", 1);
                ed.apply();
                popup_act = false;
                rateAppPop.dismiss();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setData(Uri.parse("market://details?id=ru.miravan.develop.readforme2"));
                startActivity(i);
            }
        };
        ratePopupIb1.setOnClickListener(rateListener);
        rateAppLayout.addView(ratePopupIb1, rlp);
        ratePopupIb1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.raterate, rlp.width, rlp.height));


        ratePopupIb2 = new ImageView(this);
        rlp = new RelativeLayout.LayoutParams(dispHeight * 87 / 320, dispHeight * 29 / 320);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rlp.topMargin = dispHeight * 100 / 320;
        rlp.leftMargin = dispHeight * 115 / 320;
        ratePopupIb2.setClickable(true);
        ratePopupIb2.setFocusable(true);
        ratePopupIb2.setScaleType(ImageView.ScaleType.FIT_CENTER);
        View.OnClickListener lateListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Later: only closes; rateCounter keeps counting, so the popup comes back.
                popup_act = false;
                rateAppPop.dismiss();
            }
        };
        ratePopupIb2.setOnClickListener(lateListener);
        rateAppLayout.addView(ratePopupIb2, rlp);
        ratePopupIb2.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.ratelate, rlp.width, rlp.height));

        ratePopupIb3 = new ImageView(this);
        rlp = new RelativeLayout.LayoutParams(dispHeight * 87 / 320, dispHeight * 29 / 320);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rlp.topMargin = dispHeight * 100 / 320;
        rlp.leftMargin = dispHeight * 216 / 320;
        ratePopupIb3.setClickable(true);
        ratePopupIb3.setFocusable(true);
        ratePopupIb3.setScaleType(ImageView.ScaleType.FIT_CENTER);
        View.OnClickListener neverListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Never: saves the same flag as rating, without opening the store.
                SharedPreferences.Editor ed = sPref.edit();
                ed.putInt("isAppRated", 1);
                ed.apply();
                popup_act = false;
                rateAppPop.dismiss();
            }
        };
        ratePopupIb3.setOnClickListener(neverListener);
        rateAppLayout.addView(ratePopupIb3, rlp);
        ratePopupIb3.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.ratenever, rlp.width, rlp.height));


        // Standard dialog animation when the popup appears and disappears.
        rateAppPop.setAnimationStyle(android.R.style.Animation_Dialog);
        rateAppPop.setContentView(rateAppLayout);
    }

    /**
     * Counts window-focus gains in preferences while the app is unrated and shows the rating popup
     * once the counter exceeds 5. Starting from 0, gains one to six raise it to 6 and the seventh
     * shows the popup and resets it to 0, so the popup comes back on every seventh gain until
     * isAppRated is saved as 1.
     */
    public void rateApp() {
        isAppRated = sPref.getInt("isAppRated", 0);
        rateCounter = sPref.getInt("rateCounter", 0);
        if (isAppRated==0) {
            // More than five earlier gains are needed before the popup appears.
            if (rateCounter > 5) {
                rateAppPop.showAtLocation(relMain, Gravity.NO_GRAVITY, 0, 0);
                // Centred: 320 by 141 units. At 1280x720 that is 720 x 317 px at x = 640 - 360 =
                // 280 and y = 360 - 157 = 203.
                rateAppPop.update(dispWidth / 2 - dispHeight * 160 / 320, dispHeight / 2 - dispHeight * 70 / 320, dispHeight * 320 / 320, dispHeight * 141 / 320);
                popup_act = true;
                rateCounter = 0;
            } else {
                rateCounter = rateCounter + 1;
            }
            // The counter is saved after every unrated gain, including the reset to 0.
            SharedPreferences.Editor ed = sPref.edit();
            ed.putInt("rateCounter", rateCounter);
            ed.apply();
        }

    }

    @Override
    public void onAnimationEnd(Animation animation) {

        switch (playSound) {
            case 1:
                break;
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onBackPressed() {
        // Back leaves the app only from page 1's start state. Anywhere else it releases both
        // players, leaves mama mode and reloads page 1 silently, because isBackPressed makes
        // initVariables use an empty player instead of the intro.
        if (!isFirstPage) {
            try {
                // Each release has its own try, so a failure on mp still lets mp1 be released.
                if (mp != null)
                    mp.release();
            } catch (IllegalStateException isex) {
                isex.printStackTrace();
            }
            try {
                if (mp1 != null)
                    mp1.release();
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            }
            tekPage = 1;
            isReadMama = false;
            // Read by initVariables and cleared there, so it affects only this reload.
            isBackPressed = true;
            initVariables();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned result makes the next page-1 load play the back clip.
        isBacked = 1;
        // An isExit extra of 1 sends the user to the home screen.
        int isExit = data.getIntExtra("isExit", 0);
        if (isExit == 1) {

            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    //-----------------------------------------------------------------------------------------

    protected void onPause() {
        // Closes the notice popup and cancels its timer, so no interstitial is shown while paused,
        // and lifts the popup gate.
        if (periodHandler != null)
            periodHandler.removeCallbacksAndMessages(null);
        popup_act = false;
        if (popupShowAd!=null){
            popupShowAd.dismiss();
            popupShowAd=null;
        }
            // Cleared so clicks work again when the activity returns.
            isShowPopupShowAd=false;
        // Pauses the playing clip of an item or of the page (playSound 9 counts too), except in
        // mama mode. isPaused is not set, so onResume starts the clip again.
        if (mp != null)
            if (!isReadMama&&playSound!=0) {
                // The second part of a two-part poem (tekMultiPic 2 or 4) plays on mp1.
                MediaPlayer playing = (tekMultiPic == 2 || tekMultiPic == 4) ? mp1 : mp;
                if (playing.isPlaying()) {
                    playing.pause();
                }
            }

        // The notification names the item active at this moment.
        sendNotif();

        if (adView!=null)
            adView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the clip paused by onPause, unless the user had paused it with the more button
        // (isPaused). The player follows the same tekMultiPic rule as onPause.
        if (playSound!=0&&!isReadMama)
            if (mp!=null)
                if(!isPaused)
                    ((tekMultiPic == 2 || tekMultiPic == 4) ? mp1 : mp).start();
        // The notification from onPause is no longer needed once the activity is in front.
        removeNotif();

        if(adView!=null){
            adView.resume();
        }
        // Keeps an ad loading for the next item click.
        if (!mInterstitialAd.isLoaded()) {
            requestNewInterstitial();
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each focus gain counts once toward rateApp's counter, so coming back from another app
        // counts too.
        if (hasFocus) {
            rateApp();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the bitmaps from every image view and the slide text, closes the rating popup,
        // destroys the banner and clears newPeriodHandler's queue before the activity goes away.
        iv1.setImageDrawable(null);
        ib1.setImageDrawable(null);
        ib2.setImageDrawable(null);
        ib3.setImageDrawable(null);
        ib4.setImageDrawable(null);
        ib5.setImageDrawable(null);
        ib6.setImageDrawable(null);
        ib7.setImageDrawable(null);
        ib8.setImageDrawable(null);
        ibExit.setImageDrawable(null);
        ibMore.setImageDrawable(null);
        ibReadAll.setImageDrawable(null);
        ibReadMama.setImageDrawable(null);
        ibCloseAdv.setImageDrawable(null);
        ivChildProtect.setImageDrawable(null);
        ivPrevPic.setImageDrawable(null);
        ibInstallWidget.setImageDrawable(null);
        tvText.setBackgroundResource(0);
        tvText.setText(null);
        rateAppPop.dismiss();
        if(adView!=null)
        adView.destroy();
        newPeriodHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the menu is empty.
        return true;
    }

    public void onIbtnCloseAdvClick() {
    }

}
