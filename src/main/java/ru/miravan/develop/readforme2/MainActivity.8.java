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

	private  int numberStihStart = 0;

	private Boolean isShowPopupShowAd = false;

	MediaPlayer mp;
	TextView tvText;
	ImageView iv1;
	ImageView ib5;
	int iv1Width, iv1Height;
	RelativeLayout.LayoutParams ib1_par, ibExit_par;
	int tekMultiPic;
	int playSound;
	int tekPage; // Индексация с 1 !!!
	int lastPlay;
	boolean popup_act = false; // Isact - когда активно окно выбора!!!
	ImageView ibMore;
	PopupWindow rateAppPop;
	InterstitialAd mInterstitialAd;
	boolean isReadAll; // Флаг На чтение всех произведения
	boolean isReadMama;
	boolean isPaused;
	private boolean isFirstPage = false;
	private boolean isShowedInterAd = false;

	// Обрабатываем нажатие View
	public void onIbtn5Click() {


		// While the ad offer popup is showing, taps on this button are ignored entirely.
		if(!isShowPopupShowAd){
			popup_act = false;
			rateAppPop.dismiss();
			// This is set before the ad check, so it is recorded even when the popup takes over
			// the tap and nothing below runs.
			numberStihStart = 5;
			// If no interstitial is ready yet, a new one is requested; the check below still sees
			// the old state, so this tap plays the poem and a later tap may get the offer.
			if(!isShowedInterAd && !mInterstitialAd.isLoaded()){
				requestNewInterstitial();
			}

			// The ad offer replaces the poem only once; after isShowedInterAd is set, taps always
			// go straight to the poem.
			if(!isShowedInterAd && mInterstitialAd.isLoaded()){
				showPopupShowAd();
			} else {

				// In this mode the button toggles the poem text without sound: playSound == 5
				// means this poem's text is shown, 0 means it is cleared.
				if (isReadMama) { // Показываем текст стиха без звука

					// tekPage picks which poem and images this button uses, page 1 or page 2.
					if (tekPage == 1) { // Пр 1А

						if (playSound == 5) { // Пр 1Б

							isFirstPage = false;
							setMyButtonImage();
							playSound = 0;
							tekMultiPic = 0;
							updateButtonPic();
							tvText.setText(null);
							tvText.setBackgroundResource(0);

						} // Пр 1Б

						else {

							sendEventToFirebase(16);
							startBannerAdAndStopNativeAd();

							isFirstPage = false;
							playSound = 5;
							tekMultiPic = 17;
							updateButtonPic();
							tvText.setGravity(Gravity.LEFT);

							tvText.setText("Простокваша\n\n"
									+ "Простокваши дали Клаше.\n"
									+ "Недовольна Клаша:\n"
									+ "- Не хочу я простокваши,\nДайте просто каши!\n\n"
									+ "Дали вместо простокваши\n" + "Каши нашей Клаше.\n"
									+ "- Не хочу я просто каши,\n"
									+ "Так - без простокваши!");
							tvText.setBackgroundResource(R.drawable.text1);

							// Catching Throwable also covers OutOfMemoryError from a large
							// picture, so a failed decode keeps the previous image instead of
							// closing the screen.
							try {
								iv1.setImageBitmap(decodeSampledBitmapFromResource(
										this.getResources(),
										R.drawable.prostokvasha, iv1Width, iv1Height));
							} catch (Throwable e) {
								e.printStackTrace();
							}
							setMyButtonImage();
							ib5.setImageBitmap(decodeSampledBitmapFromResource(this.getResources(), R.drawable.button5pr, ib1_par.width, ib1_par.height));

						} // else 1Б


					} // Пр 1А

					else if (tekPage == 2) {

						if (playSound == 5) { // Пр 1Б

							isFirstPage = false;
							setMyButtonImage();
							playSound = 0;
							tekMultiPic = 0;
							updateButtonPic();
							tvText.setText(null);
							tvText.setBackgroundResource(0);

						} // Пр 1Б

						else {

							sendEventToFirebase(16);
							startBannerAdAndStopNativeAd();

							isFirstPage = false;
							playSound = 5;
							tekMultiPic = 0;
							updateButtonPic();
							tvText.setGravity(Gravity.LEFT);

							tvText.setText("Не мешайте мне трудиться\n\n"
									+ "Не мешайте мне трудиться.\n"
									+ "Я водицы притащу\n"
									+ "И колодезной водицей\n"
									+ "Всех, конечно, угощу.\n\n"
									+ "Пейте,\n" + "Пейте,\n"
									+ "Не жалейте!\n" + "А хотите,\n"
									+ "В лейку лейте -\n"
									+ "Поливайте огород:\n"
									+ "Он ведь тоже воду пьёт!");
							tvText.setBackgroundResource(R.drawable.text1);

							try {
								iv1.setImageBitmap(decodeSampledBitmapFromResource(
										this.getResources(), R.drawable.truditsa,
										iv1Width, iv1Height));
							} catch (Throwable e) {
								e.printStackTrace();
							}
							setMyButtonImage();
							ib5.setImageBitmap(decodeSampledBitmapFromResource(this.getResources(), R.drawable.button5pr_2, ib1_par.width, ib1_par.height));

						} // else 1Б


					}

				}

				else {

					// Если воспроизведение вообще не запущено то запускаем
					// воспроизведение одного стиха
					if (tekPage == 1) { // Пр 2А

						// playSound == 0 means nothing is playing, so this tap starts this poem; 5
						// means this poem is playing and the tap stops it.
						if (playSound == 0) { // Пр 2Б

							sendEventToFirebase(5);
							startBannerAdAndStopNativeAd();

							isFirstPage = false;
							tekMultiPic = 0;
							updateButtonPic();
							ibMore.setImageBitmap(decodeSampledBitmapFromResource(
									this.getResources(), R.drawable.pause,
									ibExit_par.width, ibExit_par.height));

							try {
								iv1.setImageBitmap(decodeSampledBitmapFromResource(
										this.getResources(),
										R.drawable.prostokvasha, iv1Width, iv1Height));
							} catch (Throwable e) {
								e.printStackTrace();
							}
							setMyButtonImage();
							ib5.setImageBitmap(decodeSampledBitmapFromResource(this.getResources(), R.drawable.button5pr, ib1_par.width, ib1_par.height));

							// The previous player is released before a new one replaces it, so its
							// native resources are not held.
							if (mp != null) { // pr 3А
								mp.release();
							} // pr 3А

							mp = new MediaPlayer();
							mp = MediaPlayer.create(this, R.raw.prostokvasha);
							mp.setLooping(false);
							mp.start();

							mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

								// The parameter mp shadows the field; it is the player that just
								// finished.
								@Override
								public void onCompletion(MediaPlayer mp) {
									// Если мы играем до первого таб
									if (isReadAll == false) {

										mp.stop(); // Приостанавливаем звучание
										// если нет следующего стиха, ставим кнопку
										// Запуска произведения
										setMyButtonImage();
										ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more, ibExit_par.width, ibExit_par.height));
										playSound = 0;
										setBottomButton();

									}

									else {
										// tekPage is restored before chaining because onIbtn6Click
										// chooses its poem by tekPage; this continues reading all
										// poems in order.
										tekPage = 1;
										setMyButtonImage();
										mp.stop();
										playSound = 0;
										onIbtn6Click();
									}

								} // Onstopped

							} // CompListener

							); // On CompListener
							// lastPlay and playSound are set after start, so the stop branch below
							// sees this poem as active.
							lastPlay = 5;
							playSound = 5;
							setBottomButton();

						} // Если не воспроизводится 3Б

						else if (playSound == 5 && (isReadAll == false)) {

							isFirstPage = false;
							mp.stop();
							setMyButtonImage();
							isPaused = false;
							ibMore.setImageBitmap(decodeSampledBitmapFromResource(
									this.getResources(), R.drawable.button_more,
									ibExit_par.width, ibExit_par.height));
							playSound = 0;
							setBottomButton();

						}

					}

					else if (tekPage == 2) { // Пр 2А

						if (playSound == 0) { // Пр 2Б

							sendEventToFirebase(5);
							startBannerAdAndStopNativeAd();

							isFirstPage = false;
							tekMultiPic = 0;
							updateButtonPic();
							ibMore.setImageBitmap(decodeSampledBitmapFromResource(
									this.getResources(), R.drawable.pause,
									ibExit_par.width, ibExit_par.height));

							try {
								iv1.setImageBitmap(decodeSampledBitmapFromResource(
										this.getResources(), R.drawable.truditsa,
										iv1Width, iv1Height));
							} catch (Throwable e) {
								e.printStackTrace();
							}
							setMyButtonImage();
							ib5.setImageBitmap(decodeSampledBitmapFromResource(this.getResources(), R.drawable.button5pr_2, ib1_par.width, ib1_par.height));

							if (mp != null) { // pr 3А
								mp.release();
							} // pr 3А

							mp = new MediaPlayer();
							mp = MediaPlayer.create(this, R.raw.truditsa);
							mp.setLooping(false);
							mp.start();

							mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

								@Override
								public void onCompletion(MediaPlayer mp) {
									// Если мы играем до первого таб
									if (isReadAll == false) {

										mp.stop(); // Приостанавливаем звучание
										// если нет следующего стиха, ставим кнопку
										// Запуска произведения
										setMyButtonImage();
										ibMore.setImageBitmap(decodeSampledBitmapFromResource(getResources(), R.drawable.button_more_2, ibExit_par.width, ibExit_par.height));
										playSound = 0;
										setBottomButton();

									}

									else {
										tekPage = 2;
										setMyButtonImage();
										mp.stop();
										playSound = 0;
										onIbtn6Click();
									}

								} // Onstopped

							} // CompListener

							); // On CompListener
							lastPlay = 5;
							playSound = 5;
							setBottomButton();

						} // Если не воспроизводится 3Б

						else if (playSound == 5 && (isReadAll == false)) {

							isFirstPage = false;
							mp.stop();
							setMyButtonImage();
							isPaused = false;
							ibMore.setImageBitmap(decodeSampledBitmapFromResource(
									this.getResources(), R.drawable.button_more_2,
									ibExit_par.width, ibExit_par.height));
							playSound = 0;
							setBottomButton();

						}

					}

				} // else

			}
		}


	}

}
