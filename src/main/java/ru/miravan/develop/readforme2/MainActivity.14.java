package ru.miravan.develop.readforme2;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.yandex.mobile.ads.AdView;
import com.yandex.mobile.ads.InterstitialAd;

import java.util.concurrent.TimeUnit;

public class MainActivity extends Activity implements Animation.AnimationListener {

    boolean popup_act=false;
    ImageView ivPrevPic;
    ImageView iv1;
    ImageView ivChildProtect;
    ImageView ibExit;
    ImageView ibReadMama;
    ImageView ibReadAll;
    ImageView ibMore;
    ImageView ibCloseAdv;
    ImageView ibInstallWidget;

    ImageView ib1;
    ImageView ib2;
    ImageView ib3;
    ImageView ib4;
    ImageView ib5;
    ImageView ib6;
    ImageView ib7;
    ImageView ib8;

    ImageView ratePopupIb0;
    ImageView ratePopupIb1;
    ImageView ratePopupIb2;
    ImageView ratePopupIb3;

    MediaPlayer mp;
    MediaPlayer mp1;
    TextView tvText;
    NotificationManager nm;
    SharedPreferences sPref;

    int playSound;
    int isAppRated;
    int rateCounter;
    PopupWindow rateAppPop;
    RelativeLayout rateAppLayout;
    RelativeLayout relMain;

    boolean isPaused;
    boolean isReadMama;
    int tekPage;
    int dispHeight;
    int dispWidth;
    int isBacked = 0;

    private AdView adView;
    InterstitialAd mInterstitialAd;
    PopupWindow popupShowAd;
    Handler newPeriodHandler;
    private Handler periodHandler;

    private boolean isFirstPage = false;
    private Boolean isShowPopupShowAd = false;


    //Инициализация и отправка уведомлений в шторку-----------------------------

    public void onIbtnExitClick(View view) {
        iv1.setImageDrawable(null);
        if (adView!=null){
            adView.destroy();
        }
        if (mp!=null){
            mp.release();
        }
        mp=new MediaPlayer();
        mp = MediaPlayer.create(this, R.raw.poka);
        mp.setLooping(false);
        mp.start();
        try {
            TimeUnit.MILLISECONDS.sleep(1500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Starting the home activity in a new task sends the app to the background without
        // finishing this activity.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    /**
     * Builds the status-bar notification from playSound and tekPage: eight titles each for pages 1
     * and 2, and a generic text when playSound is 0. Any other pair sets no ticker or text, only
     * the title. The fixed id 1 makes each call replace the previous notification.
     */
    public void sendNotif(){
        Intent i=new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings the running MainActivity forward when the notification
        // is tapped, instead of stacking a new copy.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);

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

        nm.notify(1, builder.build());
    }

    public int getNotificationIcon() {
        // From Lollipop on, small icons are drawn as a white mask from alpha alone, so a
        // silhouette drawable is used there and the launcher icon below it.
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.icon_silhouette : R.drawable.ic_launcher;
    }

    public void removeNotif(){
        // cancelAll clears every notification of this app, not only id 1.
        nm.cancelAll();
    }


    //----------------------------------------------------------------------------

    public void initPopupRate() {

        rateAppPop = new PopupWindow(this);
        rateAppLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams rlp;


        //Надпись с просьбой оценить приложение
        ratePopupIb0 = new ImageView(this);
        // Popup sizes are in a 320-unit grid scaled by dispHeight, multiplied before dividing so
        // integer math keeps precision. With dispHeight 640 this title is 640x200 px.
        rlp = new RelativeLayout.LayoutParams(dispHeight * 320 / 320, dispHeight * 100 / 320);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rlp.topMargin = dispHeight * 0 / 320;
        ratePopupIb0.setClickable(true);
        ratePopupIb0.setFocusable(true);
        ratePopupIb0.setScaleType(ImageView.ScaleType.FIT_CENTER);
        rateAppLayout.addView(ratePopupIb0, rlp);
        // The bitmap is decoded after addView, with rlp.width and rlp.height passed as the target
        // size.
        ratePopupIb0.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.ratenadpis, rlp.width, rlp.height));

        ratePopupIb1 = new ImageView(this);
        // Each button is 87x29 units and sits at top 100, just under the 100-unit-tall title. With
        // dispHeight 640 that is 174x58 px, 200 px down.
        rlp = new RelativeLayout.LayoutParams(dispHeight * 87 / 320, dispHeight * 29 / 320);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rlp.topMargin = dispHeight * 100 / 320;
        // Lefts 14, 115 and 216 give equal 14-unit gaps: 14+87+14=115, 115+87+14=216, and
        // 216+87=303 leaves 17 units to the edge.
        rlp.leftMargin = dispHeight * 14 / 320;

        ratePopupIb1.setClickable(true);
        ratePopupIb1.setFocusable(true);
        ratePopupIb1.setScaleType(ImageView.ScaleType.FIT_CENTER);
        View.OnClickListener rateListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writing isAppRated 1 stops rateApp from showing the prompt again. The third
                // button writes the same flag.
                SharedPreferences.Editor ed = sPref.edit();
                ed.putInt("isAppRated", 1);
                ed.apply();
                popup_act = false;
                rateAppPop.dismiss();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The market: URI opens the store listing. NEW_TASK puts it in its own task.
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
                // Leaves isAppRated unchanged, so the prompt can appear again.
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


        rateAppPop.setAnimationStyle(android.R.style.Animation_Dialog);
        rateAppPop.setContentView(rateAppLayout);
    }


    /**
     * Runs on every window focus gain and does nothing once isAppRated is non-zero. The counter is
     * stored in preferences between runs.
     */
    public void rateApp() {
        isAppRated = sPref.getInt("isAppRated", 0);
        rateCounter = sPref.getInt("rateCounter", 0);
        rateCounter = 0;
        if (isAppRated==0) {
            if (rateCounter > 5) {
                // popup_act marks the popup as on screen. Each button listener and onPause set it
                // back to false.
                rateAppPop.showAtLocation(relMain, Gravity.NO_GRAVITY, 0, 0);
                // The popup is a 320x141-unit box centred on the screen. With dispWidth 1280 and
                // dispHeight 720: width 720, x=640-360=280, height 317, y=360-157=203.
                rateAppPop.update(dispWidth / 2 - dispHeight * 160 / 320, dispHeight / 2 - dispHeight * 70 / 320, dispHeight * 320 / 320, dispHeight * 141 / 320);
                popup_act = true;
                rateCounter = 0;
            } else {
                rateCounter = rateCounter + 1;
            }
            SharedPreferences.Editor ed = sPref.edit();
            ed.putInt("rateCounter", rateCounter);
            ed.apply();
        }

    }





    private boolean isBackPressed= false;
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
        // On any page but the first, Back releases both players and rebuilds page 1 through
        // initVariables instead of leaving. Only the first page falls through to the default
        // action.
        if (!isFirstPage) {
            // IllegalStateException from release is caught so a player in a bad state cannot stop
            // the return to page 1.
            try {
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
            isBackPressed = true;
            initVariables();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // isBacked records that a child activity has returned here.
        isBacked = 1;
        int x = data.getIntExtra("isExit", 0);
        // A result with isExit 1 sends the user to the home screen. Any other value stays in the
        // app.
        if (x == 1) {

            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
    //-----------------------------------------------------------------------------------------

    protected void onPause() {
        // Pending periodic callbacks and the ad popup are cleared so nothing fires or shows while
        // the activity is hidden.
        if (periodHandler != null)
            periodHandler.removeCallbacksAndMessages(null);
        popup_act = false;
        if (popupShowAd!=null){
            popupShowAd.dismiss();
            popupShowAd=null;
        }
            isShowPopupShowAd=false;
        if (mp != null)
            if (!isReadMama&&playSound!=0) {
                if (mp.isPlaying()) {
                    mp.pause();
                }
            }

        // The notification posted here lets the user come back; onResume removes it.
        sendNotif();

        if (adView!=null)
            adView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (playSound!=0&&!isReadMama)
            if (mp!=null)
                if(!isPaused)
                    mp.start();
        removeNotif();

        if(adView!=null){
            adView.resume();
        }
        // A new interstitial is requested only when none is loaded, so a ready ad is kept.
        if (!mInterstitialAd.isLoaded()) {
            requestNewInterstitial();
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Every focus gain, including when a popup or dialog closes, passes through rateApp.
            rateApp();
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing images and text drops the views' references to their drawables before the
        // activity goes.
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
        if(adView!=null)
        adView.destroy();
        // Removes queued newPeriodHandler callbacks so none run after destroy.
        newPeriodHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    public void onIbtnCloseAdvClick() {
    }

    //------------------------------------------------------------------------------------------------

}
