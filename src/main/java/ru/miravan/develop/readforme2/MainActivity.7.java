package ru.miravan.develop.readforme2;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.view.Gravity;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.yandex.mobile.ads.InterstitialAd;

public class MainActivity extends Activity implements Animation.AnimationListener {
	
	RelativeLayout.LayoutParams ib1_par;
	RelativeLayout.LayoutParams ibExit_par;

	ImageView 			ibMore; //кнопки управления (воспроизведение, пауза)
	ImageView 			ib4;
	ImageView 			iv1;	//основное изображение
	TextView 			tvText; //основной текст
	MediaPlayer 		mp;		//звук
	MediaPlayer 		mp1;	//звук2
	int 				tekPage;		//текущая страница
	int 				tekMultiPic;	//текущая картинка (для многокартиночных страниц)
	boolean 			isReadAll;		//читается ли вся сказка
	int 				lastPlay;		// последняя воспроизведенная кнопка 
	int 				iv1Width;				// ширина основной картинки
	int 				iv1Height;				// высота основной картинки
	boolean 			isPaused;		//сказка на паузе? 
	PopupWindow 		rateAppPop;
	boolean popup_act = false;

	private boolean isFirstPage 			= false;
	boolean isReadMama;
	private boolean isShowedInterAd 		= false; 
	InterstitialAd 			mInterstitialAd;
	int 		playSound;					/* состояние воспроизведения: 
	 0 - ожидание нажатий
	 4 - идёт воспроизведение
	 */
	private Boolean isShowPopupShowAd 		= false;
	private int numberStihStart 			= 0;
	
	/**
	 * Handler for button 4. Each press toggles its page between starting and stopping, driven by
	 * playSound: 4 means running, so a press stops it, and otherwise it starts. Presses are
	 * ignored while isShowPopupShowAd is true.
	 */
	public void onIbtn4Click() {
		if (!isShowPopupShowAd) {
			popup_act = false;
			rateAppPop.dismiss();
			// Set before the ad check, so it is recorded even when the ad popup takes over this
			// press.
			numberStihStart = 4;
			
			if (isShowedInterAd == false && mInterstitialAd.isLoaded() == false) {
				requestNewInterstitial();
			}
			
			// While no interstitial has been shown and one is loaded, the press only opens the ad
			// popup. Playback starts on a later press.
			if (isShowedInterAd == false && mInterstitialAd.isLoaded() == true){
				showPopupShowAd();
			}
			else if (isReadMama)
			{
				// Reading mode (isReadMama) only changes the text, the picture and the button
				// images. No MediaPlayer is touched, and a second press clears the text again.
				if (tekPage == 1) {
					{

						if (playSound != 4)
						{
							sendEventToFirebase(15);
							startBannerAdAndStopNativeAd();
							isFirstPage = false;
							playSound = 4;
							
							tekMultiPic = 0;
							updateButtonPic();
							tvText.setGravity(Gravity.BOTTOM | Gravity.LEFT);
							tvText.setText("\u041e\u0431\u0435\u0434\u0430\u0442\u044c!\n\n\u0420\u0430\u044f, \u041c\u0430\u0448\u0435\u043d\u044c\u043a\u0430 \u0438 \u0416\u0435\u043d\u044c\u043a\u0430,\n\u041c\u043e\u0439\u0442\u0435 \u0440\u0443\u043a\u0438 \u0445\u043e\u0440\u043e\u0448\u0435\u043d\u044c\u043a\u043e,\n\u041d\u0435 \u0436\u0430\u043b\u0435\u0439\u0442\u0435 \u043c\u044b\u043b\u0430!\n\u042f \u0443\u0436 \u0441\u0442\u043e\u043b \u043d\u0430\u043a\u0440\u044b\u043b\u0430.\n\n\u0412\u0441\u0435\u043c \u043f\u043e\u0441\u0442\u0430\u0432\u0438\u043b\u0430 \u043f\u0440\u0438\u0431\u043e\u0440\u044b,\n\u0412\u0441\u0435\u043c \u0441\u0430\u043b\u0444\u0435\u0442\u043a\u0438 \u0440\u0430\u0437\u0434\u0430\u043b\u0430.\n\u041f\u0440\u0435\u043a\u0440\u0430\u0449\u0430\u0439\u0442\u0435 \u0440\u0430\u0437\u0433\u043e\u0432\u043e\u0440\u044b \u2013 \n\u042f \u0432\u0430\u043c \u0441\u0443\u043f\u0443 \u043d\u0430\u043b\u0438\u043b\u0430.");
							tvText.setBackgroundResource(R.drawable.text1);

							// Catching Throwable also covers an OutOfMemoryError from a large
							// bitmap. On failure the previous picture stays and the rest of the
							// page still switches.
							try {
								iv1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.obedat, iv1Width, iv1Height));
							} catch (Throwable e) {
								e.printStackTrace();
							}
							setMyButtonImage();
							// Page 1 has two pictures (obedat, obedat2). Reading mode stays on the
							// first, so tekMultiPic ends at 1.
							tekMultiPic = 1;
							updateButtonPic();


							ib4.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button4pr, ib1_par.width, ib1_par.height));

						}
						else if (playSound == 4)
						{
							isFirstPage = false;
							setMyButtonImage();
							playSound = 0;
							// Second press in reading mode removes the text and its background.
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
						// Here only state 0 starts audio, while the reading branch starts on any
						// state other than 4.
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
							tekMultiPic = 1;

							if (mp != null)
								mp.release();
							mp = new MediaPlayer();


							mp = MediaPlayer.create(this, R.raw.obedat1);
							mp.setLooping(false);
							mp.start();
							mp1.release();
							mp1 = new MediaPlayer();
							mp1 = MediaPlayer.create(this, R.raw.obedat2);
							// mp1 is prepared but not started. The completion listener of mp
							// starts it, so the two files play back to back.
							mp1.setLooping(false);

							// после первого файла показывается вторая картинка и играет второй файл
							mp.setOnCompletionListener(new OnCompletionListener() {
								public void onCompletion(MediaPlayer m) {
									m.stop();
									try {
										iv1.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.obedat2, iv1Width, iv1Height));
									} catch (Throwable e) {
										e.printStackTrace();
									}
									// tekMultiPic tracks which player is sounding: 1 while mp
									// plays, 2 while mp1 plays. The stop branch relies on it to
									// stop the right player.
									tekMultiPic = 2;
									mp1.start();

									mp1.setOnCompletionListener(new OnCompletionListener() {
										public void onCompletion(MediaPlayer m) {
											// Outside read-all the page goes back to idle. In
											// read-all, tekPage is set to this page and playSound
											// to 0 before control passes to onIbtn5Click.
											if (!isReadAll) {
												mp1.stop();
												setMyButtonImage();
												updateButtonPic();
												playSound = 0;
												ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more, ibExit_par.width, ibExit_par.height));
												setBottomButton();
											}
											else {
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
							// Set after the listeners are attached. The next press sees 4 and
							// takes the stop branch.
							lastPlay = 4;
							playSound = 4;
							setBottomButton();
						}
						else if (playSound == 4 && !isReadAll)
						{
							isFirstPage = false;
							if (tekMultiPic == 1) {
								mp.stop();
							}
							else if (tekMultiPic == 2) {
								mp1.stop();
							}
							setMyButtonImage();
							// Playback is stopped, not paused, so the paused flag is cleared.
							isPaused = false;
							ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more, ibExit_par.width, ibExit_par.height));
							playSound = 0;
							updateButtonPic();
							setBottomButton();
						}
					}
				}

				else if (tekPage == 2) {
					{
						// Page 2 has a single file, so only mp is started here and stopped below.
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
							mp = new MediaPlayer();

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
										// Same hand-off as page 1: tekPage is set to this page and
										// playSound to 0 before onIbtn5Click.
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
