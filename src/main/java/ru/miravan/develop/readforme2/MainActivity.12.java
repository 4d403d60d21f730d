package ru.miravan.develop.readforme2;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Activity with two pages of eight item buttons. Each button has its own recorded track, and two
 * items on page 1 play in two parts, each part with its own picture in iv1.
 */
public class MainActivity extends Activity implements Animation.AnimationListener  {
    ImageView ib1, ib2, ib3, ib4, ib5, ib6, ib7, ib8, ibMore, iv1;
    /**
     * ib1_par gives the decode size for all eight item buttons, and ibExit_par the size for
     * ibMore's icons.
     */
    RelativeLayout.LayoutParams ib1_par, ibExit_par;
    /**
     * mp plays single tracks and the first part of two-part tracks; mp1 holds the second part,
     * which is started from mp's completion listener.
     */
    MediaPlayer mp, mp1;
    /**
     * While either flag is set, a press on ibMore starts nothing.
     */
    boolean isReadAll, isReadMama;
    /**
     * playSound is 0 when idle, else the number of the item playing (1 to 8). lastPlay is the item
     * a press will play, and tekPage the page shown (1 or 2).
     */
    int playSound, lastPlay, tekPage, tekMultiPic, iv1Width, iv1Height;


    /**
     * Plays the track of the item chosen last (lastPlay 1 to 8) on the current page (tekPage 1 or
     * 2). While it plays, the pause icon shows on ibMore and the item's button shows its pressed
     * image. Nothing happens on any other page, on any other lastPlay value, or while a track or a
     * reading mode is active.
     */
    public void onImageView2Click() {
        /*******************
         * Воспроизведение
         *******************/

        if (tekPage == 1) {
            // playSound is 0 only while nothing is playing. Together with the two mode flags, this
            // keeps a press from starting a second track over a running one or over the read-all
            // and read-mama modes.
            if (playSound == 0 && !isReadAll && !isReadMama) {
                switch (lastPlay) {


                    case 1:
                        // The shared refresh calls run first and the pressed image is set
                        // afterwards, so the pressed image is the last one ib1 gets before
                        // playback.
                        setMyButtonImage();

                        // tekMultiPic is cleared before updateButtonPic, so that call runs with no
                        // picture marked in iv1.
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

                        // The previous player is released before the field is reassigned, because
                        // once the reference is replaced its native resources could no longer be
                        // freed.
                        if (mp != null) {
                            mp.release();
                        }
                        mp = new MediaPlayer();
                        // create returns a player that is already prepared, so start can follow
                        // without a prepare call.
                        mp = MediaPlayer.create(MainActivity.this, R.raw.takaya_mama);
                        // With looping off, the completion listener fires once, at the end of the
                        // track.
                        mp.setLooping(false);
                        mp.start();
                        // On completion the buttons are refreshed, ibMore goes from the pause icon
                        // back to button_more, and playSound returns to 0 so the next press passes
                        // the guard.
                        mp.setOnCompletionListener(
                                new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        // The parameter mp shadows the field and is the player
                                        // that just finished. It is stopped but not released, and
                                        // stays in the field until the next press releases it
                                        // above.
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
                        // A nonzero playSound marks which item is playing. setBottomButton runs
                        // after it, so it runs with the new value already set.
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
                        mp = new MediaPlayer();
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
                        mp = new MediaPlayer();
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
                        // Catching Throwable also catches OutOfMemoryError from decoding a picture
                        // at iv1's full size. A failed decode then leaves the old image in iv1,
                        // and playback still starts.
                        try {
                            iv1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.obedat, iv1Width, iv1Height));
                        } catch (Throwable ex) {
                            ex.printStackTrace();
                        }
                        // tekMultiPic records the picture now in iv1: 1 and 2 are the two obedat
                        // pictures, 3 and 4 the two flazhok pictures, 0 none. It is set after the
                        // decode attempt, so it changes even when the decode failed.
                        tekMultiPic = 1;
                        ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.pause, ibExit_par.width, ibExit_par.height));
                        ib4.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button4pr, ib1_par.width, ib1_par.height));
                        if (mp != null) {
                            mp.release();
                        }
                        mp = new MediaPlayer();
                        mp = MediaPlayer.create(MainActivity.this, R.raw.obedat1);
                        mp.setLooping(false);
                        mp.start();
                        // mp1 is released here without a null check, so it must already hold a
                        // player whenever case 4 runs. It is then rebuilt with the second part and
                        // left unstarted until the first part ends.
                        mp1.release();
                        mp1 = new MediaPlayer();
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
                                tekMultiPic = 2;
                                // The second part starts only after iv1 has been given the second
                                // picture and tekMultiPic is 2.
                                mp1.start();
                                mp1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        // Here mp1 is the same player as the callback argument.
                                        // After this stop it stays in mp1 until the next two-part
                                        // press releases it.
                                        mp1.stop();
                                        setMyButtonImage();
                                        ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more, ibExit_par.width, ibExit_par.height));
                                        // updateButtonPic runs with tekMultiPic still 2; nothing
                                        // in this chain resets it to 0.
                                        updateButtonPic();
                                        playSound = 0;
                                        setBottomButton();
                                    }
                                });
                            }
                        });
                        // playSound stays 4 through both parts, because only the inner listener on
                        // mp1 sets it back to 0. So the guard above refuses new presses until the
                        // second part has finished too.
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
                        mp = new MediaPlayer();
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
                        mp = new MediaPlayer();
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
                        // Marks the first flazhok picture as shown in iv1, and is set even when
                        // the decode above failed.
                        tekMultiPic = 3;
                        ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.pause, ibExit_par.width, ibExit_par.height));
                        ib7.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button7pr, ib1_par.width, ib1_par.height));
                        if (mp != null) {
                            mp.release();
                        }
                        mp = new MediaPlayer();
                        mp = MediaPlayer.create(MainActivity.this, R.raw.flazhok1);
                        mp.setLooping(false);
                        mp.start();
                        // Same rule as case 4: mp1 must already hold a player here, since it is
                        // released unchecked before the second part is loaded.
                        mp1.release();
                        mp1 = new MediaPlayer();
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
                                // Marks the second flazhok picture; the next press on this page
                                // resets tekMultiPic to 0 before anything else is drawn.
                                tekMultiPic = 4;
                                mp1.start();
                                mp1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        mp1.stop();
                                        setMyButtonImage();
                                        // Here updateButtonPic runs before ibMore is reset, the
                                        // opposite order from case 4, with tekMultiPic still 4.
                                        updateButtonPic();
                                        ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more, ibExit_par.width, ibExit_par.height));
                                        playSound = 0;
                                        setBottomButton();
                                    }
                                });
                            }
                        });
                        // As in case 4, playSound stays 7 until the second part on mp1 completes,
                        // so both parts play without a new press getting through the guard.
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
                        mp = new MediaPlayer();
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
            if (playSound == 0 && !isReadAll && !isReadMama) {
                // Page 2 follows page 1, with different tracks and pressed images ending in _2,
                // and button_more_2 as the icon restored on completion. The pause icon is the same
                // on both pages. No track on this page has a second part or changes iv1, so
                // tekMultiPic stays 0.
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
                        mp = new MediaPlayer();
                        mp = MediaPlayer.create(MainActivity.this, R.raw.malina);
                        mp.setLooping(false);
                        mp.start();
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.stop();
                                setMyButtonImage();
                                // Page 2 restores button_more_2, not page 1's button_more, so
                                // ibMore keeps this page's look after playback.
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
                        mp = new MediaPlayer();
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
                        mp = new MediaPlayer();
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
                        mp = new MediaPlayer();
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
                        mp = new MediaPlayer();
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
                        mp = new MediaPlayer();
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
                        mp = new MediaPlayer();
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
                        mp = new MediaPlayer();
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

                    // A lastPlay outside 1 to 8 does nothing. On page 1 the switch has no default,
                    // but it behaves the same.
                    default:

                        break;
                }
            }
        }

    }
}
