package ru.miravan.develop.readforme2;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdSize;
import com.yandex.mobile.ads.AdView;
import com.yandex.mobile.ads.InterstitialAd;
import com.yandex.mobile.ads.InterstitialEventListener;

public class MainActivity extends Activity implements Animation.AnimationListener  {


    int dispWidth, dispHeight;

    int relBtnWidth;
    Animation animin, animout;
    Handler newPeriodHandler;
    Runnable newPeriodRunnable;
    boolean isReadMama, isPaused, isExitPress;
    boolean isReadAll, isTimeOk;
    Handler PeriodHandler_onExit;
    Runnable PeriodRunnable_onExit;
    int bottomLeftMargin;

    PopupWindow rateAppPop;
    int isAppRated, rateCounter;

    MediaPlayer mp, mp1;
    RelativeLayout relMain, relIv1,rateAppLayout;
    RelativeLayout relNadpis, relText, relTest, relBottom, relImage, relTitry;
    RelativeLayout relCloseAdv, relBtnLeft, relBtnRight, relAd, relNativeAd;
    RelativeLayout layoutShowAd;
    ImageView ib1,  ibExit, ibReadAll, ibInstallWidget, ibCloseAdv, ibMore, ivPrevPic, ivChildProtect, ib8;
    ImageView ib2, ib3, ib4, ib5, ib6, ib7, iv1;
    ImageView  ratePopupIb0, ratePopupIb1, ratePopupIb2, ratePopupIb3;
    ImageView ibReadMama;
    TextView tvText, tvText1;

    int iv1Width, iv1Height;
    int tekPage, adCount, lastPlay, tekMultiPic;
    int playSound;

    InterstitialAd mInterstitialAd;

    private Handler periodHandler;
    NotificationManager nm;
    private AdView adView;

    RelativeLayout.LayoutParams relIv1_par, relNadpis_par, ibReadAll_par, tvText_par, ibInstallWidget_par;
    RelativeLayout.LayoutParams relLeft_par, relRight_par;
    RelativeLayout.LayoutParams ibReadMama_par;
    SharedPreferences sPref;

    private boolean isBanerEnabledAndNativDisabled;
    private int ivBottomMargin, nativeAdWidth;

    PopupWindow popupShowAd;
    boolean popup_act = false;
    int isBacked = 0;
    RelativeLayout.LayoutParams ib1_par, ivPrevPic_par;
    RelativeLayout.LayoutParams ivChildProtect_par;
    private FirebaseAnalytics mFirebaseAnalytics;
    RelativeLayout.LayoutParams relImage_par, relNativeAd_par;
    RelativeLayout.LayoutParams ibMore_par, ibExit_par, ibCloseAdv_par, relAd_par;
    RelativeLayout.LayoutParams relBottom_par;
    private boolean isFirstPage = false;
    private boolean isBackPressed = false;
    private boolean isShowedInterAd = false;
    private Boolean isShowPopupShowAd = false;
    private int numberStihStart = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isShowedInterAd = false;
        isBanerEnabledAndNativDisabled = true;
        ivBottomMargin = 132; nativeAdWidth = 280; // настройки меток native/banner

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Hides the status bar, so the layout gets the whole screen height.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        relMain = new RelativeLayout(MainActivity.this);
        RelativeLayout.LayoutParams relLayParMain =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                        RelativeLayout.LayoutParams.FILL_PARENT);
        setContentView(relMain, relLayParMain);

        // All saved settings live in the private preferences file "MyPref".
        sPref = getSharedPreferences("MyPref", MODE_PRIVATE);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        tekPage = 1;
        initDisplay();

        isReadMama = false;
        ibCloseAdv.setImageDrawable(null);
        ibCloseAdv.setClickable(false);

        newPeriodHandler = new Handler();

        // While this activity is in front, the hardware volume keys change the music stream that
        // the MediaPlayers use, not the ringer.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        nm = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);

        //вычисляем высоту, в dp
        float density = getResources().getDisplayMetrics().density;
        // Converts pixels to dp so the banner choice does not depend on pixel density. For
        // example, 1920 px at density 3.0 gives 640 dp, which takes the small banner.
        float dpHeight = dm.heightPixels / density;

        int wd = dm.widthPixels;

        adView = new AdView(this);

        // Below 650 dp of height the 320x50 banner is used, otherwise the 728x90 one.
        if (dpHeight<650){ // маленький экран 320x50
            adView.setBlockId("YANDEX_BANNER_SMALL_BLOCK_ID");
            adView.setAdSize(AdSize.BANNER_320x50);
        } else { // большой экран 728x90
            adView.setBlockId("YANDEX_BANNER_LARGE_BLOCK_ID");
            adView.setAdSize(AdSize.BANNER_728x90);
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adCount=10;

        initVariables();

        // interstitial
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setBlockId("YANDEX_INTERSTITIAL_BLOCK_ID");
        mInterstitialAd.setInterstitialEventListener(new InterstitialEventListener.SimpleInterstitialEventListener() {

            // numberStihStart picks which onIbtnNClick runs once the interstitial is gone. Only 1
            // to 8 start something. Its default of 0, or any other value, starts nothing, and only
            // a new interstitial is requested.
            @Override
            public void onAdClosed() {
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

            // This runs the same dispatch and reload as onAdClosed, so either callback continues
            // to the chosen item.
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
        initPopupRate();

    }

    /**
     * A fresh request is built each time. This is called after every close so the next
     * interstitial is loading before it is needed.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }




}
