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

public class MainActivity extends Activity implements Animation.AnimationListener
{
    ImageView ibMore, ib7;
    MediaPlayer mp, mp1;
    TextView tvText;
    RelativeLayout.LayoutParams ib1_par, ibExit_par;
    boolean popup_act = false;
    PopupWindow rateAppPop;
    boolean isPaused, isReadMama;
    int playSound, iv1Width, iv1Height, tekMultiPic, tekPage, lastPlay;
    ImageView iv1;
    InterstitialAd mInterstitialAd;
    private boolean isFirstPage = false;

    boolean isReadAll;

    private boolean isShowedInterAd = false;

    private Boolean isShowPopupShowAd = false;

    private int numberStihStart = 0;

    public void onIbtn7Click()
    {
        // While the ad popup is up, every tap on this button is ignored.
        if (!isShowPopupShowAd)
        {
            popup_act = false;
            rateAppPop.dismiss();
            // Set before the ad check, so poem 7 is recorded even when the popup takes over this
            // tap.
            numberStihStart = 7;

            if (!isShowedInterAd && !mInterstitialAd.isLoaded())
                requestNewInterstitial();

            // Right after a request, this test uses the current isLoaded value. If it is still
            // false, the poem starts without the ad popup; if true, the popup replaces the poem
            // for this tap.
            if (!isShowedInterAd && mInterstitialAd.isLoaded())
            {
                showPopupShowAd();
            } else
                if (isReadMama)
                {
                    if (tekPage == 1)
                    {
                        // Text mode has no idle check, so any value other than 7 switches straight
                        // to this poem's text. A second tap hides it again.
                        if (playSound != 7)
                        {
                            /**
                             * Запуск баннера и остановка нативной рекламы.
                             */
                            sendEventToFirebase(18);
                            startBannerAdAndStopNativeAd();
                            isFirstPage = false;
                            playSound = 7;
                            tvText.setGravity(Gravity.LEFT);
                            tvText.setText("Про флажок\n\nПоставила мама\nВ бутылку с водой\nВишнёвый пруточек,\nПобег молодой.\n\nПроходит неделя,\nИ месяц прошёл -\nИ прутик вишнёвый\nЦветами зацвёл.\n\nЯ ночью тихонечко\nЛампу зажёг\nИ в банку с водою\nПоставил флажок:");
                            tvText.setBackgroundResource(R.drawable.text1);
                            try
                            {
                                // Catching Throwable also covers OutOfMemoryError from decoding,
                                // so a failed decode leaves the old picture and the rest of the
                                // setup still runs.
                                iv1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.flazhok, iv1Width, iv1Height));
                            } catch (Throwable e)
                            {
                                e.printStackTrace();
                            }
                            setMyButtonImage();
                            tekMultiPic = 3;
                            updateButtonPic();
                            ib7.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button7pr, ib1_par.width, ib1_par.height));
                        } else if (playSound == 7)
                        {
                            isFirstPage = false;

                            setMyButtonImage();
                            playSound = 0;
                            // Clearing both the text and the background hides the poem panel
                            // completely.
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
                        // Audio starts only from idle (0). If another poem is playing, playSound
                        // holds another value and the tap is ignored.
                        if (playSound == 0)
                        {
                            sendEventToFirebase(7);
                            isFirstPage = false;
                            startBannerAdAndStopNativeAd();
                            // The "more" button shows a pause icon while audio plays and is
                            // switched back to button_more when playback stops.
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
                            // Marks the first part as playing; the stop branch reads this to
                            // choose mp.
                            tekMultiPic = 3;
                            ib7.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button7pr, ib1_par.width, ib1_par.height));
                            // The previous player is released before a new one is created, so two
                            // players never hold resources for this button at once.
                            if (mp != null)
                            {
                                mp.release();
                            }
                            mp = new MediaPlayer();
                            mp = MediaPlayer.create(MainActivity.this, R.raw.flazhok1);
                            mp.setLooping(false);
                            mp.start();
                            // mp1 is released with no null check, so it must already hold a player
                            // when this branch runs.
                            mp1.release();
                            mp1 = new MediaPlayer();
                            mp1 = MediaPlayer.create(MainActivity.this, R.raw.flazhok2);
                            mp1.setLooping(false);
                            // после первой части играет вторая со своей картинкой
                            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
                            {
                                @Override
                                public void onCompletion(MediaPlayer mp)
                                {
                                    // This mp is the parameter, which here is the first-part
                                    // player that just completed, i.e. the field mp.
                                    mp.stop();

                                    try
                                    {
                                        iv1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.flazhok2, iv1Width, iv1Height));
                                    } catch (Throwable e)
                                    {
                                        e.printStackTrace();
                                    }
                                    // Marks the second part as playing so a stop tap goes to mp1
                                    // instead of mp.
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
                                            } else
                                            {
                                                // In read-all mode the page is restored and
                                                // playSound reset before onIbtn8Click, so the next
                                                // poem starts from an idle state on the same page.
                                                tekPage = 1;
                                                setMyButtonImage();
                                                // The listener's parameter hides the field, so this
                                                // mp is the second-part player that just finished,
                                                // not the first-part field.
                                                mp.stop();
                                                playSound = 0;
                                                onIbtn8Click();
                                            }
                                        }
                                    });
                                }
                            });
                            // lastPlay and playSound are set only after the listeners are
                            // attached. playSound 7 is what the stop branch and the text toggle
                            // test.
                            lastPlay = 7;
                            playSound = 7;
                            setBottomButton();
                        } else if (playSound == 7)
                        {
                            // While read-all runs, tapping this button again does nothing; only
                            // the completion chain ends or advances playback.
                            if (!isReadAll)
                            {
                                isFirstPage = false;
                                // tekMultiPic tells which part is playing: 3 means the first part
                                // (mp), 4 means the second part (mp1), so only the active player
                                // is stopped.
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
                            mp = new MediaPlayer();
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
                                        // Page 2 restores button_more_2 instead of button_more, so
                                        // each page keeps its own button art.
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

}
