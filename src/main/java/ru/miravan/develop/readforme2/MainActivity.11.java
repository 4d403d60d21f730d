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

public class MainActivity extends Activity implements Animation.AnimationListener {
	
	ImageView iv1, ib8, ivPrevPic, ibMore;
	
	PopupWindow rateAppPop;
	
	InterstitialAd mInterstitialAd;
	
	MediaPlayer mp;
	
	TextView tvText;
	
	private int numberStihStart = 0;
	
    boolean isPaused, isReadMama, isReadAll;
	
	
	private boolean isFirstPage = false;
	private boolean isShowedInterAd = false;
	
		
	/**
	 * Handles button 8. With the reading mode (isReadMama) set it toggles the poem's text and
	 * picture; otherwise it toggles the poem's audio. Both depend on tekPage.
	 */
	public void onIbtn8Click() {
		// While the ad popup is up, the click is ignored. Otherwise the rate-app popup is closed
		// first.
		if (!isShowPopupShowAd) {
			popup_act = false;
			rateAppPop.dismiss();
		} else {
			return;
		}
		// Set before the ad branch, so it is recorded even when this click only brings up the ad
		// popup.
		numberStihStart = 8;
		// A request made here has usually not finished by the next check, so the ad tends to
		// appear on a later click.
		if (!isShowedInterAd && !mInterstitialAd.isLoaded()) {
			requestNewInterstitial();
		}
		if (!isShowedInterAd && mInterstitialAd.isLoaded()){
			// When the ad popup is shown, nothing else runs on this click.
			showPopupShowAd();
		} else {
			if (isReadMama == true) {
				// Only pages 1 and 2 are handled; any other tekPage does nothing.
				switch(tekPage) {			
				case 1: 
					// A first click shows this poem. A click while playSound is 8 clears it again.
					if (playSound != 8){
						sendEventToFirebase(19);
						startBannerAdAndStopNativeAd();
						isFirstPage = false;
						playSound = 8;
						// An odd value such as 19 makes updateButtonPic show the next-picture
						// button.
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
	            		// Throwable also catches OutOfMemoryError. A failed decode keeps the old
	            		// picture, and the rest of the step still runs.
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
					// Audio starts only from idle (playSound 0). Any other value except 8 leaves
					// this click with no effect.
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
	                    // The previous player is released before the field is replaced, so it is
	                    // not left holding its resources.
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
	                        	// If isReadAll is false, playback ends and the buttons return to
	                        	// idle. If it is true, playback chains on.
	                        	if (isReadAll == false) {
	                        		mp.stop();
	                        		setMyButtonImage();
	                        		ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more, ibExit_par.width, ibExit_par.height));
	                        		playSound = 0;
	                        		setBottomButton();
	                        	} else if (isReadAll == true) {
	                        		// Reading all moves to the other page and passes control to
	                        		// onIbtn1Click, so playback goes on across pages.
	                        		tekPage = 2;
	                        		setMyButtonImage();
	                        		mp.stop();
	                        		playSound = 0;
	                        		onIbtn1Click();
	                        	}								
	                        }
	                    });
	                    // These are set only after the player has started. setBottomButton then
	                    // sees the playing state.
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
	                    mp = new MediaPlayer();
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
	                        		// From page 2, read-all goes back to page 1.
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
	
	int iv1Width, iv1Height;
    private Boolean isShowPopupShowAd = false;
	
    int tekPage, playSound, lastPlay, tekMultiPic;
	RelativeLayout.LayoutParams ibExit_par, ivPrevPic_par, ib1_par;
	
	boolean popup_act = false;
	
	
    /**
     * Sets the picture button from tekMultiPic. 0 clears and disables it, odd shows "next", and
     * even non-zero shows "prev". For example, 19 gives "next" and 20 gives "prev".
     */
    public void updateButtonPic(){	
		if (tekMultiPic==0){
			try {
				ivPrevPic.setImageDrawable(null);
			} catch(Throwable e) {e.printStackTrace();}
			ivPrevPic.setClickable(false);
		} 
		// A negative odd value also gives a non-zero remainder, so it shows "next".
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
    
}
