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

/**
 * Activity that shows a poem page with picture and text. In mama mode it shows the text; otherwise
 * it plays the child's recording.
 */
public class MainActivity extends Activity implements Animation.AnimationListener {


    ImageView iv1;
    TextView tvText;

    /**
     * Current page. Poem 6 handles pages 1 and 2 only; other values make onIbtn6Click do nothing.
     */
    int tekPage;
    int tekMultiPic;
    boolean isReadMama;
    boolean isPaused;
    boolean isReadAll;

    /**
     * 0 when nothing is active, otherwise the number of the poem currently shown or playing.
     */
    int playSound;
    int lastPlay;

    MediaPlayer mp;

    RelativeLayout.LayoutParams ib1_par;
    RelativeLayout.LayoutParams ibExit_par;

    ImageView ib6;
    ImageView ibMore;

    InterstitialAd mInterstitialAd;
    int iv1Height;
    int iv1Width;

    PopupWindow rateAppPop;
    boolean popup_act = false;

    private boolean isFirstPage = false;
    private boolean isShowedInterAd = false;
    private Boolean isShowPopupShowAd = false;
    private int numberStihStart = 0;

    public void onIbtn6Click() {

        // While the ad popup is up, taps on this button are ignored entirely.
        if (!isShowPopupShowAd) {
            popup_act = false;
            rateAppPop.dismiss();
            // Set before the ad check, so poem 6 is recorded even when the ad popup takes the
            // place of playback.
            numberStihStart = 6;

            // If no ad is loaded yet, a new request is started. The check below reads isLoaded
            // again, and if an ad is ready at that moment, this tap opens the ad popup instead of
            // the poem and changes nothing else.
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
                            // Mama reading logs event 17, while the child voice logs event 6.
                            sendEventToFirebase(17);
                            startBannerAdAndStopNativeAd();

                            isFirstPage = false;

                            // playSound 6 marks poem 6 as the active one for the next tap on this
                            // button.
                            playSound = 6;

                            tekMultiPic = 0;
                            updateButtonPic();

                            tvText.setGravity(Gravity.LEFT);

                            String s = "Полюбуйтесь-ка, игрушки!\n" +
                                    "\n" +
                                    "Я, как мама, не люблю\n" +
                                    "В доме беспорядка.\n" +
                                    "Одеяло расстелю\n" +
                                    "Ровненько да гладко.\n" +
                                    "\n" +
                                    "На пуховые подушки\n" +
                                    "Я накину кисею.\n" +
                                    "Полюбуйтесь-ка, игрушки,\n" +
                                    "На работу на мою!";
                            tvText.setText(s);

                            tvText.setBackgroundResource(R.drawable.text1);

                            // Throwable also catches Errors such as OutOfMemoryError from decoding
                            // a large picture. A failed picture is logged, and the text and
                            // buttons are still updated.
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


                                // Null text and background 0 leave tvText empty with no
                                // background.
                                tvText.setText(null);
                                tvText.setBackgroundResource(0);

                            }
                        }
                    }

                    // вторая страница pilim
                    else if (tekPage == 2) {
                        // Page 2 mirrors page 1 with the pilim picture, text, recording and the _2
                        // button images.
                        if (playSound != 6) {
                            sendEventToFirebase(17);
                            startBannerAdAndStopNativeAd();

                            isFirstPage = false;

                            playSound = 6;

                            tekMultiPic = 0;
                            updateButtonPic();

                            tvText.setGravity(Gravity.LEFT);
                            String s = "Мы пилим\n\n" +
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
                                    "Будут на зиму дрова!";
                            tvText.setText(s);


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

                            // While the recording plays, the more button shows a pause image; it
                            // is restored when playback ends or is stopped.
                            ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.pause, ibExit_par.width, ibExit_par.height));

                            try {
                                iv1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.polubujtes, iv1Width, iv1Height));
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }

                            setMyButtonImage();

                            ib6.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button6pr, ib1_par.width, ib1_par.height));


                            // The old player is released before being replaced, so its native
                            // resources are freed rather than held by an unreachable object.
                            if (mp != null) {
                                // Освобождаем ресурсы
                                mp.release();
                            }
                            mp = new MediaPlayer();

                            mp = MediaPlayer.create(this, R.raw.polubuytes);
                            mp.setLooping(false);
                            mp.start();

                            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    // The mp parameter is the player that just finished, not the
                                    // field. Outside read-all mode, the tap state and buttons are
                                    // reset.
                                    if (!isReadAll) {
                                        mp.stop();
                                        setMyButtonImage();
                                        ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more, ibExit_par.width, ibExit_par.height));
                                        playSound = 0;
                                        setBottomButton();
                                    } else {
                                        // In read-all mode, the page is pinned back to this page
                                        // before handing control to onIbtn7Click, which continues
                                        // the sequence.
                                        tekPage = 1;
                                        setMyButtonImage();
                                        mp.stop();
                                        playSound = 0;

                                        onIbtn7Click();
                                    }
                                }
                            });

                            // lastPlay remembers poem 6 as the most recently started recording.
                            lastPlay = 6;

                            playSound = 6;

                            setBottomButton();

                        }

                        // если играет 6 строки
                        else {
                            // During read-all the tap does not stop playback; only a single poem 6
                            // can be stopped this way.
                            if (playSound == 6 && !isReadAll) {
                                isFirstPage = false;

                                mp.stop();
                                setMyButtonImage();
                                // Stopping clears the paused flag, so a later start does not
                                // resume from a pause state.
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
                            mp = new MediaPlayer();

                            mp = MediaPlayer.create(this, R.raw.pilim);
                            mp.setLooping(false);
                            mp.start();

                            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    if (!isReadAll) {
                                        mp.stop();
                                        setMyButtonImage();
                                        // Page 2 restores button_more_2, not button_more, on
                                        // completion.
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
                                // Stopping on page 2 restores button_more_2 as well.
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
}
