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
 * Activity that plays or shows one of two poems per page through buttons 2 and 3. Each click is
 * gated by the interstitial ad popup first. Then it either starts or stops audio, or toggles a
 * text slide when isReadMama is set.
 */
public class MainActivity extends Activity implements Animation.AnimationListener {

    TextView tvText;

    ImageView ibMore;
    ImageView ib2;
    ImageView ib3;
    ImageView iv1;

    boolean isPaused;
    /**
     * When set, the end of one poem starts the next button's poem, and clicking the playing button
     * does not stop it.
     */
    boolean isReadAll;
    /**
     * When set, buttons show a text slide with a picture instead of playing audio.
     */
    boolean isReadMama;

    /**
     * 0 means nothing is active. 2 or 3 names the button whose poem is playing or whose text slide
     * is shown. The click handlers branch on it, so it must go back to 0 whenever playback or a
     * slide ends.
     */
    int playSound;
    int lastPlay;
    int tekMultiPic;

    int iv1Width;
    int iv1Height;

    /**
     * Only 1 and 2 are handled. For any other value a click dismisses the popup and may request an
     * ad, but plays nothing.
     */
    int tekPage;

    MediaPlayer mp;

    PopupWindow rateAppPop;

    boolean popup_act = false;
    RelativeLayout.LayoutParams ibExit_par, ib1_par;

    private boolean isFirstPage = false;

    InterstitialAd mInterstitialAd;
    private boolean isShowedInterAd = false;

    private Boolean isShowPopupShowAd = false;

    /**
     * Holds the number of the last clicked poem button.
     */
    private int numberStihStart = 0;

    /**
     * Handles button 2 for the current page: the ad popup, the text slide or the audio, depending
     * on the flags above.
     */
    public void onIbtn2Click() {
        // While the ad popup is up, every poem click is ignored.
        if(isShowPopupShowAd) return;

        popup_act = false;
        rateAppPop.dismiss();

        {
            // Set before the ad check, so it holds 2 even when this click only opens the ad popup.
            numberStihStart = 2;
        }

        // Starts loading an ad if none is shown yet and none is loaded. The check below still sees
        // the old loaded state, so a click that triggers loading goes on to play the poem.
        if (!isShowedInterAd && !mInterstitialAd.isLoaded()) {
            requestNewInterstitial();
        }

        //Реклама
        if(!isShowedInterAd && mInterstitialAd.isLoaded()) {
            // A loaded, not yet shown ad takes the click instead of the poem.
            showPopupShowAd();
        } else {
            if (isReadMama) {
                if(tekPage == 1) {
                    // Checked against != 2, not == 0. A slide from button 3 is therefore replaced
                    // directly, while a second click on button 2 removes its own slide.
                    if (playSound != 2) {
                        sendEventToFirebase(13);

                        startBannerAdAndStopNativeAd();

                        isFirstPage = false;

                        // Set before the slide content, so updateButtonPic and later clicks see
                        // this slide as active.
                        playSound = 2;
                        tekMultiPic = 13;
                        updateButtonPic();

                        tvText.setGravity(Gravity.LEFT); //выравнивание текста по левому краю
                        tvText.setText("Посидим в тишине\n\nМама спит, она устала…\nНу и я играть не стала!\nЯ волчка не завожу,\nА уселась и сижу.\n\nНе шумят мои игрушки,\nТихо в комнате пустой.\nА по маминой подушке\nЛуч крадется золотой.");
                        tvText.setBackgroundResource(R.drawable.text1);
                        // Catching Throwable also covers OutOfMemoryError from a large picture. A
                        // failed decode leaves the previous picture instead of ending the
                        // activity.
                        try {
                            iv1.setImageBitmap(decodeSampledBitmapFromResource(this.getResources(), R.drawable.mama_spit, iv1Width, iv1Height));
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                        // Runs before the pressed image is set, so the pressed image is the last
                        // one applied to ib2.
                        setMyButtonImage();

                        //Sets image for button
                        ib2.setImageBitmap(decodeSampledBitmapFromResource(this.getResources(), R.drawable.button2pr, ib1_par.width, ib1_par.height));
                    }else{  //Если слайд с картинкой уже активен
                        if (playSound == 2) {
                            isFirstPage = false;

                            setMyButtonImage();
                            // Clearing to 0 lets the next click on either button open a new slide.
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
                    // Audio starts only from idle. While button 3's poem plays, this click does
                    // nothing, unlike the slide mode above.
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

                        // The previous player is released before a new one is created, so two
                        // poems never hold players at once.
                        if (mp != null) mp.release();

                        mp = new MediaPlayer();
                        // The player is created already prepared for the raw resource, so start
                        // can follow directly.
                        mp = MediaPlayer.create(this, R.raw.mama_spit);
                        mp.setLooping(false);
                        mp.start();
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                       @Override
                                                       public void onCompletion(MediaPlayer mp1) {
                                                           // Without read-all, the end of the poem restores the
                                                           // idle buttons. With read-all, playback passes on to
                                                           // button 3.
                                                           if (!isReadAll) {
                                                               mp1.stop();

                                                               setMyButtonImage();

                                                               //Здесь вставляется обратно "Подробнее.."
                                                               ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more, ibExit_par.width, ibExit_par.height));
                                                               playSound = 0;
                                                               setBottomButton();
                                                           } else {
                                                               // Restores the page this poem belongs to, so the
                                                               // next handler picks the matching poem for the same
                                                               // page.
                                                               tekPage = 1;
                                                               setMyButtonImage();
                                                               mp1.stop();
                                                               // Must come before onIbtn3Click. That handler starts
                                                               // audio only when playSound is 0, so with 2 left
                                                               // here the chain would stop silently.
                                                               playSound = 0;
                                                               // Goes through the ad gate again, so a newly loaded
                                                               // ad ends the chain with the popup instead of the
                                                               // next poem.
                                                               onIbtn3Click();
                                                           }
                                                       }
                                                   }
                        );
                        // Marks the poem that is playing now. On a normal end playSound drops to 0
                        // but lastPlay keeps 2.
                        lastPlay = 2;
                        playSound = 2;
                        setBottomButton();
                    } else {
                        // In read-all mode a click on the playing poem is ignored, so the chain
                        // cannot be cut from here.
                        if (playSound == 2 && !isReadAll) {
                            isFirstPage = false;

                            // Only stopped here. The player is released when the next poem starts.
                            mp.stop();
                            setMyButtonImage();
                            // A stopped poem is no longer paused, so the pause state does not
                            // carry over to the next start.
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

                        mp = new MediaPlayer();
                        mp = MediaPlayer.create(this, R.raw.goriyasno);
                        mp.setLooping(false);
                        mp.start();
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                       @Override
                                                       public void onCompletion(MediaPlayer mp1) {
                                                           if (!isReadAll) {
                                                               mp1.stop();

                                                               setMyButtonImage();

                                                               //Здесь вставляется обратно "Подробнее.."
                                                               ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more_2, ibExit_par.width, ibExit_par.height));
                                                               playSound = 0;
                                                               setBottomButton();
                                                           } else {
                                                               // Same as the page-1 handler, but keeps page 2,
                                                               // whose buttons use the _2 images.
                                                               tekPage = 2;
                                                               setMyButtonImage();
                                                               mp1.stop();
                                                               playSound = 0;
                                                               // playSound is 0 by now, so onIbtn3Click takes its
                                                               // start branch for page 2.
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
     * Handles button 3 the same way as button 2, with its own poems. In read-all mode it hands
     * over to button 4 instead of button 3.
     */
    public void onIbtn3Click() {
        if(isShowPopupShowAd) return;

        popup_act = false;
        rateAppPop.dismiss();

        {
            // Set before the ad check, so it holds 3 even when this click only opens the ad popup.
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
                    // A slide from button 2 is replaced directly. A second click on button 3
                    // clears its own slide.
                    if (playSound != 3) {
                        sendEventToFirebase(14);

                        startBannerAdAndStopNativeAd();

                        isFirstPage = false;

                        playSound = 3;
                        tekMultiPic = 15;
                        updateButtonPic();

                        // Only this slide aligns its text to the bottom. The others use the left
                        // edge alone.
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
                    // Starts only from idle, so button 2's poem blocks this click until it ends or
                    // is stopped.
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

                        // Frees the player of the previous poem before this one is created.
                        if (mp != null) mp.release();

                        mp = new MediaPlayer();
                        mp = MediaPlayer.create(this, R.raw.ogonek);
                        mp.setLooping(false);
                        mp.start();
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                       @Override
                                                       public void onCompletion(MediaPlayer mp1) {
                                                           if (!isReadAll) {
                                                               mp1.stop();

                                                               setMyButtonImage();

                                                               //Здесь вставляется обратно "Подробнее.."
                                                               ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more, ibExit_par.width, ibExit_par.height));
                                                               playSound = 0;
                                                               setBottomButton();
                                                           } else {
                                                               tekPage = 1;
                                                               setMyButtonImage();
                                                               mp1.stop();
                                                               // Cleared before onIbtn4Click so that handler sees
                                                               // an idle state, as in the button-2 chain.
                                                               playSound = 0;
                                                               // The read-all chain continues to button 4 for page
                                                               // 1.
                                                               onIbtn4Click();
                                                           }
                                                       }
                                                   }
                        );
                        // Marks the poem that is playing now. On a normal end playSound drops to 0
                        // but lastPlay keeps 3.
                        lastPlay = 3;
                        playSound = 3;
                        setBottomButton();
                    } else {
                        // A click on the playing poem stops it, except in read-all mode.
                        if (playSound == 3 && !isReadAll) {
                            isFirstPage = false;

                            // Only stopped here. The player is released when the next poem starts.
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

                        mp = new MediaPlayer();
                        mp = MediaPlayer.create(this, R.raw.oduvanchik);
                        mp.setLooping(false);
                        mp.start();
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                       @Override
                                                       public void onCompletion(MediaPlayer mp1) {
                                                           if (!isReadAll) {
                                                               mp1.stop();

                                                               setMyButtonImage();

                                                               //Здесь вставляется обратно "Подробнее.."
                                                               ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more_2, ibExit_par.width, ibExit_par.height));
                                                               playSound = 0;
                                                               setBottomButton();
                                                           } else {
                                                               // Restores page 2 before the hand-over, so button 4
                                                               // plays its page-2 poem.
                                                               tekPage = 2;
                                                               setMyButtonImage();
                                                               mp1.stop();
                                                               playSound = 0;
                                                               // The read-all chain continues to button 4 for page
                                                               // 2.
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

}
