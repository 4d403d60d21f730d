package ru.miravan.develop.readforme2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.yandex.mobile.ads.InterstitialAd;

/**
 * One screen for both start pages. tekPage selects the page, and this activity receives the
 * fade-out animation callbacks.
 */
public class MainActivity extends Activity  implements Animation.AnimationListener {
	Animation animout;//анимация исчезновения экрана
	Animation animin;// анимация появления экрана
	/**
	 * Starts at 0. initVariables() only sets up page content for the values 1 and 2.
	 */
	int tekPage = 0;//текущая страница
	MediaPlayer mp, mp1;

	int tekMultiPic;
	int playSound;
	int lastPlay, dispWidth, dispHeight, iv1Width, iv1Height;
	TextView tvText;
	RelativeLayout relMain;
	ImageView iv1, ivPrevPic, ivChildProtect, ib1, ib2, ib3, ib4, ib5, ib6, ib7, ib8,
			  ibExit, ibReadAll,ibInstallWidget, ibReadMama, ibMore;
	RelativeLayout.LayoutParams relLeft_par, relRight_par, relImage_par, ibExit_par
								, ib1_par,ibInstallWidget_par, ibReadAll_par, ibReadMama_par, ivChildProtect_par;
	boolean isReadMama, isReadAll, isExitPress, isTimeOk, isPaused;

	/**
	 * Nonzero selects the back clip instead of intro on the next page 1 setup; it is reset to 0
	 * there.
	 */
	int isBacked = 0;

	private boolean isFirstPage = false;
	private boolean isBackPressed = false;
	/**
	 * When true, onIbtnReadMamaClick() does nothing.
	 */
	private Boolean isShowPopupShowAd = false;

	//handel для ibExit_onTouch.ACTION_DOWN/UP
	Handler PeriodHandler_onExit;
	Runnable PeriodRunnable_onExit ;
	private FirebaseAnalytics mFirebaseAnalytics;
	InterstitialAd mInterstitialAd;

    /**
     * Does nothing if the widget app is already installed or the SDK is below 14. Otherwise it
     * opens the widget's store page.
     */
    public void onIbtnInstallWidgetClick()
    {
        //если приложение уже установлено, ничего не делать
        if(!isAppInstalled("ru.example.develop.readformewidget")){
            //получим значение версии Android
            Integer versionSDK = Build.VERSION.SDK_INT;
            //открыв страницу приложения в Google Play
            if(versionSDK>=14)
            {
                Intent googlePlayIntent = new Intent(Intent.ACTION_VIEW);
                googlePlayIntent.setData(Uri.parse("market://details?id=ru.example.develop.readformewidget"));
                // The store page is opened in a separate task.
                googlePlayIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(googlePlayIntent);
            }//if(versionSDK>=14)
        }//if(!isAppInstalled(...))
    }

	/**
	 * Resets the screen for the current tekPage. Must run after the views and layout params are
	 * assigned, since every branch uses them.
	 */
	public void initVariables() {
        relMain.setBackgroundResource(R.drawable.back1);
        tvText.setTextColor(Color.BLUE);
        tvText.setTypeface(null, Typeface.BOLD);
        tvText.setText(null);

        isReadAll = false;
        tvText.setBackgroundResource(0);
        ivChildProtect.setVisibility(View.INVISIBLE);
        ivChildProtect.setImageBitmap(decodeSampledBitmapFromResource(getResources(),R.drawable.toast,ivChildProtect_par.width,ivChildProtect_par.height));

		ibExit.setImageBitmap(decodeSampledBitmapFromResource(getResources(),R.drawable.button_exit,ibExit_par.width,ibExit_par.height));
		ibReadAll.setImageBitmap(decodeSampledBitmapFromResource(getResources(),R.drawable.buttonreadall,ibReadAll_par.width,ibReadAll_par.height));

		Integer versionSDK = Build.VERSION.SDK_INT;
		// This uses the same conditions as onIbtnInstallWidgetClick(). When the widget is
		// installed or the SDK is below 14, the button is blanked and made unclickable, since a
		// click would do nothing.
		if(!isAppInstalled("ru.example.develop.readformewidget") && versionSDK>=14)
            ibInstallWidget.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.installwidget, ibInstallWidget_par.width, ibInstallWidget_par.height));
		else{
			ibInstallWidget.setClickable(false);
            ibInstallWidget.setImageDrawable(null);
            ibInstallWidget.setFocusable(false);
        }

		// While read-mama mode is on, the pressed image is kept across page setups. Only the off
		// state is redrawn here.
		if(!isReadMama) ibReadMama.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.buttonread, ibReadMama_par.width, ibReadMama_par.height));
		isPaused = false;

		// ibReadAll stays unclickable until a page clip finishes playing. For tekPage values other
		// than 1 or 2, nothing here makes it clickable again.
		isReadAll = false; ibReadAll.setClickable(false); //Флаг для окончания чтения и продолжения чтения

		// Only pages 1 and 2 get size, sound and image setup. Any other tekPage gets just the
		// common reset above, the exit listener and the bottom buttons.
		if (tekPage == 1) { //если это стартовая страница 1

            isFirstPage = true;
            stopBannerAdAndStartNativAd();
            //Ширина и высота рабочей области экрана
            if (android.os.Build.VERSION.SDK_INT < 13){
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

			// The picture gets the screen width minus both button columns, with ib1_par.width
			// counted once per side. Example: dispWidth 1280, four margins of 10 and ib1 width 200
			// give 1280 - 40 - 400 = 840. If the margins and buttons add up to more than the
			// screen, the result is zero or negative.
			iv1Width  = dispWidth  - relLeft_par.leftMargin - ib1_par.width - relLeft_par.rightMargin - relRight_par.leftMargin - ib1_par.width - relRight_par.rightMargin;//ширина  pic
			// The height leaves room for the top margin and one row of ibExit height. Example: 720
			// - 20 - 100 = 600.
			iv1Height = dispHeight - relImage_par.topMargin - ibExit_par.height ;// высота pic

            playSound = 0; lastPlay = 0;
            tekMultiPic = 0; mp = new MediaPlayer(); mp1 = new MediaPlayer();

            ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(),R.drawable.button_more,ibExit_par.width,ibExit_par.height));

            // The flag stays on the window until it is cleared; nothing in this method clears it.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//Не гасить экран телefона

            // Throwable also catches OutOfMemoryError from decoding a large bitmap. The page then
            // keeps initialising with an empty picture.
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
            // Only the fade-out animation reports to this activity's AnimationListener callbacks;
            // animin has no listener.
            animout.setAnimationListener(this);
            // System click sounds are turned off on the eight page buttons so they do not play
            // over the clips.
            ib1.setSoundEffectsEnabled(false);ib2.setSoundEffectsEnabled(false);ib3.setSoundEffectsEnabled(false);
            ib4.setSoundEffectsEnabled(false);ib5.setSoundEffectsEnabled(false);ib6.setSoundEffectsEnabled(false);
            ib7.setSoundEffectsEnabled(false);ib8.setSoundEffectsEnabled(false);

            playSound = 0; mp = new MediaPlayer();
            // isBacked chooses between the intro and back clips. Both flags are cleared right
            // after, so each one affects only this entry to page 1.
            if(!isBackPressed) {
                if (isBacked == 0) mp = MediaPlayer.create(MainActivity.this, R.raw.intro);
                else mp = MediaPlayer.create(MainActivity.this, R.raw.back);
            }
            isBackPressed = false;
            // Cleared here so a later page 1 setup plays intro unless isBacked is set again.
            isBacked = 0;
            // Completion makes ibReadAll clickable again after it was disabled above, so read-all
            // cannot start while this clip plays.
            mp.setLooping(false); mp.start();
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                // The parameter shadows the field mp; stop() acts on the player that just
                // finished.
                public void onCompletion(MediaPlayer mp) {

                    mp.stop();
                    ibReadAll.setClickable(true); 	playSound = 0;
                }
            });


            // playSound and lastPlay stay at 9 while this clip plays; the completion listener sets
            // playSound back to 0.
            setMyButtonImage();  lastPlay = 9; playSound = 9;

        }//Если это стартовая страница 1
		else if (tekPage == 2) { //если это стартовая страница 2

            isFirstPage = false;
            stopBannerAdAndStartNativAd();
            if (android.os.Build.VERSION.SDK_INT < 13){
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

            ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(),R.drawable.button_more_2,ibExit_par.width,ibExit_par.height));

            playSound = 0; lastPlay = 0;
            tekMultiPic = 0; mp = new MediaPlayer(); mp1 = new MediaPlayer();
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
            playSound = 0; mp = new MediaPlayer();
            // Page 2 always plays the same clip and ignores isBacked and isBackPressed, which are
            // left unchanged here.
            mp = MediaPlayer.create(MainActivity.this, R.raw.dalshe);
            mp.setLooping(false);
            mp.start();
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    mp.stop(); ibReadAll.setClickable(true); 	playSound = 0;
                }
            });
            lastPlay = 9; playSound = 9; setMyButtonImage();
        }

		// Each call replaces ibExit's previous touch listener, so repeated page setups do not
		// stack listeners.
		ibExit.setOnTouchListener(new View.OnTouchListener() {
    		@Override
    		public boolean onTouch(View v, MotionEvent event) {
    			// Exit needs the button held. Pressing shows ivChildProtect and schedules
    			// exitProgram() after 2000 ms. A release while isExitPress is still true goes
    			// through the branch below and hides the warning.
    			if (event.getAction() == MotionEvent.ACTION_DOWN) {
    				isExitPress = true; isTimeOk = false;
    				ivChildProtect.setVisibility(View.VISIBLE);
    				PeriodHandler_onExit = new Handler();
                    PeriodRunnable_onExit =new Runnable() {
                        @Override
                        public void run() { isExitPress = false ;ivChildProtect.setVisibility(View.INVISIBLE); exitProgram(); }
                    };
                    // Each press creates a new Handler and Runnable, so these fields only ever
                    // reach the latest press.
                    PeriodHandler_onExit.postDelayed(PeriodRunnable_onExit, 2000);	
    			}//if (event.getAction() == MotionEvent.ACTION_DOWN)

    			if ((event.getAction() == MotionEvent.ACTION_UP) && isExitPress){ isExitPress = false ;
    				// The exit Runnable is cleared from isExitPress before it runs, so a release
    				// after the 2000 ms timeout skips this branch.
    				PeriodHandler_onExit.removeMessages(0);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            ivChildProtect.setVisibility(View.INVISIBLE);
                        }
                    }, 100); //Задержка закрытия предупреждения о выходе
				}//if (event.getAction() == MotionEvent.ACTION_UP)
				// Returning false leaves the touch unconsumed, so ibExit's normal click and press
				// handling still get the event.
				return false;
    		}//public boolean onTouch(
    	});//ibExit.setOnTouchListener(new OnTouchListener() {

        setBottomButton();

	}//initVariables() {

    private void sendEventToFirebase(int conId)
    {
        // These defaults are what gets logged when conId is outside 1..19 or tekPage is neither 1
        // nor 2.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "0");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Null");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Start stih");


        // conId codes: 1..8 are the page's eight poems, 9 is read-all, 10 is the read-mama button,
        // 11 is closing the ad, and 12..19 repeat 1..8 as "readMamaStih" starts.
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

        // Every call logs exactly one SELECT_CONTENT event, even for unknown codes.
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

    }//sendEventToFirebase(int conId)
    /**
     * Plays the goodbye clip and closes the activity only when that clip has finished.
     */
    public void exitProgram(){
        if(mp!=null) {
            mp.release();
        }
        mp = new MediaPlayer();

        mp = MediaPlayer.create(MainActivity.this, R.raw.poka);

        mp.setLooping(false);
        mp.start();

        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {

                // finish() waits for the clip to end, so the activity stays open while it plays.
                mp.release(); finish();
            }//public void onCompletion(MediaPlayer mp) {
        });//mp.setOnCompletionListener(new OnCompletionListener() {
    }//public void exitProgram(){

    /**
     * Toggles read-mama mode. Clicks are ignored while isShowPopupShowAd is true.
     */
    public void onIbtnReadMamaClick() {

        if(!isShowPopupShowAd){

            // A new interstitial is requested on every click while none is loaded, whether the
            // mode is being turned on or off.
            if(!mInterstitialAd.isLoaded()) {
                requestNewInterstitial();
            }

            if (!isReadMama) {

                // Event 10 is logged only when the mode is turned on.
                sendEventToFirebase(10);

                isReadMama = true;
                ibReadMama.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.buttonread_pr, ibReadMama_par.width, ibReadMama_par.height));
            }//if(!isReadMama){
            else {
                isReadMama = false;
                ibReadMama.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.buttonread, ibReadMama_par.width, ibReadMama_par.height));

                playSound = 0;
                setMyButtonImage();
                // Turning the mode off resets tekMultiPic to 0 and refreshes the button pictures,
                // but only when it is above 10.
                if (tekMultiPic > 10) {
                    tekMultiPic = 0;
                    updateButtonPic();
                }//if(tekMultiPic>10)
                tvText.setText(null); tvText.setBackgroundResource(0);
            }//} //else {
        } //if(!isShowPopupShowAd)
    }//onIbtnReadMamaClick()
}
