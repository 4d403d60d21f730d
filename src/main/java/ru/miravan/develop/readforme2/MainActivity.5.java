package ru.miravan.develop.readforme2;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.yandex.mobile.ads.InterstitialAd;


public class MainActivity extends Activity implements Animation.AnimationListener{
    int tekPage, tekMultiPic, playSound, iv1Width, iv1Height, lastPlay;

    RelativeLayout.LayoutParams ib1_par, ibExit_par;
    ImageView ib1, ibMore;
    ImageView iv1;

    MediaPlayer mp;

    InterstitialAd mInterstitialAd;

    boolean isReadAll, isReadMama, isPaused;

    TextView tvText;
    PopupWindow rateAppPop;
    boolean popup_act = false;

    private boolean isFirstPage = false;
    private boolean isShowedInterAd = false;
    private Boolean isShowPopupShowAd = false;
    private int numberStihStart = 0;


    public void onIbtn1Click() {
        // Taps are ignored entirely while the ad-offer popup is showing, so nothing starts
        // underneath it.
        if (!isShowPopupShowAd) {
            popup_act = false;
            rateAppPop.dismiss(); // скрываем попап по нажатию на кнопку
            numberStihStart = 1;

            // This request does not wait for the ad. The tap goes on to the checks below in the
            // same call.
            if (!isShowedInterAd && !mInterstitialAd.isLoaded()) {
                requestNewInterstitial();
            }
            // Once an ad is loaded and has not been shown yet, this tap only opens the ad popup.
            // No text or sound starts until a later tap.
            if (!isShowedInterAd && mInterstitialAd.isLoaded()) {
                showPopupShowAd();
            }
            else if (isReadMama) { // показываем текст стиха вместо озвучки
                if (tekPage == 1) {
                    if (playSound != 1) {
                        sendEventToFirebase(12);
                        isFirstPage = false;
                        startBannerAdAndStopNativeAd();
                        playSound = 1;
                        // tekMultiPic is 11 for page 1 and 21 for page 2 while text is shown, and
                        // 0 once it is cleared. updateButtonPic must run after each change.
                        tekMultiPic = 11;
                        updateButtonPic();
                        tvText.setGravity(Gravity.LEFT);
                        String str = "Вот Какая мама!\n\nМама песню напевала,\nОдевала дочку,\nОдевала-надевала\nБелую сорочку.\n\nБелая сорочка –\nТоненькая строчка.\nМама песенку тянула,\nОбувала дочку,\nПо резинке пристегнула\nК каждому чулочку.";
                        tvText.setText(str);
                        tvText.setBackgroundResource(R.drawable.text1);
                        // Catching Throwable also covers OutOfMemoryError from a large bitmap. The
                        // previous image then stays in place instead of the app crashing.
                        try {
                            iv1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.mama, iv1Width, iv1Height));
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                        setMyButtonImage();
                        ib1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button1pr, ib1_par.width, ib1_par.height)); // кладём иконку на кнопку
                    }
                    else if (playSound == 1) {
                        isFirstPage = false;
                        setMyButtonImage();
                        playSound = 0;
                        tekMultiPic = 0;
                        updateButtonPic();
                        // A null text with background resource 0 removes both the poem and its
                        // panel, leaving the picture alone.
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
                        String str = "По малину\n\nЯ надела поясок,\nПодвязала туесок,\nПобежала по малину\nЧерез луг, через лесок.\n\nЯ раздвинула кусты -\nНу тенисты, ну густы!\nА малина-то, малина -\nСамой крупной крупноты,\nСамой крупной крупноты,\nСамой красной красноты!";
                        tvText.setText(str);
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
                    if (playSound == 0) {
                        isFirstPage = false;
                        sendEventToFirebase(1);
                        startBannerAdAndStopNativeAd();
                        ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.pause, ibExit_par.width, ibExit_par.height)); // кладём иконку на кнопку
                        tekMultiPic = 0; // Приравниваем текущий набор картинок к нулю
                        updateButtonPic();

                        try {
                            iv1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.mama, iv1Width, iv1Height));
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                        setMyButtonImage();
                        ib1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button1pr, ib1_par.width, ib1_par.height)); // кладём иконку на кнопку

                        // The old player is released before a new one replaces it, so only one
                        // poem plays at a time.
                        if (mp != null)
                            mp.release();

                        mp = new MediaPlayer();
                        mp = MediaPlayer.create(this, R.raw.takaya_mama);
                        mp.setLooping(false);
                        mp.start();
                        // The listener is attached after start(). It still fires because a short
                        // poem cannot finish before this call returns.
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                if (isReadAll == false) {
                                    mp.stop();
                                    setMyButtonImage();
                                    ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more, ibExit_par.width, ibExit_par.height)); // кладём иконку на кнопку
                                    playSound = 0;
                                    setBottomButton();
                                } else { // режим чтения всего: по окончании переходим к следующему стиху
                                    tekPage = 1;
                                    setMyButtonImage();
                                    mp.stop();
                                    playSound = 0;

                                    // стартуем следующий артефакт
                                    onIbtn2Click();

                                }
                            }
                        });

                        // lastPlay records that the poem on this button was the last one started.
                        lastPlay = 1;
                        // playSound is set to 1 only after setup succeeds. A second tap before
                        // this point would still see 0.
                        playSound = 1;
                        setBottomButton();

                    }

                    else if (playSound == 1) {
                        // While read-all mode is on, a tap during playback does nothing. The chain
                        // of poems keeps running until it ends on its own.
                        if (isReadAll == false) { // если режим чтения всего стиха выключен, то...
                            isFirstPage = false;
                            mp.stop(); // если уже воспроизводится, то "стоп"
                            setMyButtonImage();
                            // Stopping also clears the pause flag, so the next tap starts from the
                            // beginning instead of resuming.
                            isPaused = false; // снимаем паузу
                            ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more, ibExit_par.width, ibExit_par.height)); // кладём иконку на кнопку
                            playSound = 0;
                            setBottomButton();
                        }
                    }
                }
                else if (tekPage == 2) {
                    // Page 2 repeats page 1 but uses the _2 button drawables and its own sound and
                    // picture. Keep both branches in step when editing either.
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

                        mp = new MediaPlayer();
                        mp = MediaPlayer.create(this, R.raw.malina);
                        mp.setLooping(false);
                        mp.start();
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                if (isReadAll == false) { // если не настроено воспроизведение всего списка
                                    mp.stop();
                                    setMyButtonImage();
                                    // The icon drawable must match the page. Page 1 uses
                                    // button_more, page 2 uses button_more_2.
                                    ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more_2, ibExit_par.width, ibExit_par.height)); // кладём иконку на кнопку
                                    playSound = 0;
                                    setBottomButton();
                                } else { // режим чтения всего: по окончании переходим к следующему стиху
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
}
