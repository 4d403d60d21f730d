package ru.miravan.develop.readforme2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.yandex.mobile.ads.AdView;
import com.yandex.mobile.ads.InterstitialAd;

public class MainActivity extends Activity implements Animation.AnimationListener {

	int tekPage;
	int tekMultiPic;
	MediaPlayer mp, mp1;
	int dispWidth, dispHeight;
	boolean isPaused,isReadAll;
	int playSound;
	ImageView ib1, ib2, ib3, ib4, ib5, ib6, ib7, ib8, ibReadAll, ibReadMama,
			ibExit, ibInstallWidget, ibMore;
	RelativeLayout.LayoutParams ib1_par,  ibReadAll_par,
			ibReadMama_par, ibExit_par, ibMore_par;
	RelativeLayout relIv1;
	RelativeLayout.LayoutParams relIv1_par;
	RelativeLayout relAd;
	RelativeLayout relMain;
	TextView tvText;
	private AdView adView;
	private boolean isBanerEnabledAndNativDisabled;
	private int ivBottomMargin;
	boolean isReadMama;
	
	PopupWindow popupShowAd;//popup	
    RelativeLayout layoutShowAd; //RelativeLayout popup
    boolean popup_act = false; //активно ли popup
    InterstitialAd mInterstitialAd;
    int isBacked = 0;
    private boolean isShowedInterAd = false;
    private Boolean isShowPopupShowAd = false;
    private Handler periodHandler;

	public void onIbtnReadAllClick() {
		// Ignores taps while the ad notice popup is up.
		if (isShowPopupShowAd)
			return;

		if (!isReadAll) {

			MainActivity.this.sendEventToFirebase(9);
			isReadAll = true;
			ibReadAll.setImageBitmap(decodeSampledBitmapFromResource(
					getResources(), R.drawable.buttonreadall_pr,
					ibReadAll_par.width, ibReadAll_par.height));
			
			// Leaves the other reading mode before read-all starts, so both are never active
			// together.
			if (isReadMama) {
				isReadMama = false;
				ibReadMama.setImageBitmap(decodeSampledBitmapFromResource(
						getResources(), R.drawable.buttonread,
						ibReadMama_par.width, ibReadMama_par.height));
				playSound = 0;
				setMyButtonImage();
				tvText.setText(null);
				tvText.setBackgroundResource(0);
			}
			onIbtn1Click();
		} else {
			isReadAll = false;
			ibReadAll.setImageBitmap(decodeSampledBitmapFromResource(
					getResources(), R.drawable.buttonreadall,
					ibReadAll_par.width, ibReadAll_par.height));

			// Players 2 and 4 of a multi-picture item use mp1, all others mp; stop must target the
			// same player that was started.
			if (tekMultiPic == 2 || tekMultiPic == 4)
				mp1.stop();
			else
				mp.stop();

			updateButtonPic();
			setMyButtonImage();
			playSound = 0;

			// ibMore is sized with ibExit's layout parameters.
			if (tekPage == 1)
				ibMore.setImageBitmap(decodeSampledBitmapFromResource(
						getResources(), R.drawable.button_more,
						ibExit_par.width, ibExit_par.height));
			else if (tekPage == 2)
				ibMore.setImageBitmap(decodeSampledBitmapFromResource(
						getResources(), R.drawable.button_more_2,
						ibExit_par.width, ibExit_par.height));
			setBottomButton();
		}

	}

	public void showInterAd() {
		// Shows the interstitial at most once per activity instance, since this flag is never
		// cleared here.
		if (mInterstitialAd.isLoaded() && !isShowedInterAd) {
			isShowedInterAd = true;
			mInterstitialAd.show();
		}
	}

	private void showPopupShowAd() {
		if (mInterstitialAd.isLoaded()) {
			initPopupShowAd(); // init popup
			// The popup is square, sized and centred from the screen height. Example: 800x480
			// gives 480*200/320 = 300 px per side at x = 400-150 = 250, y = 240-150 = 90.
			int popupWidth = dispHeight * 200 / 320;
			int popupHeight = dispHeight * 200 / 320;

			int pop_x = dispWidth / 2 - popupWidth / 2;
			int pop_y = dispHeight / 2 - popupHeight / 2;

			// show_popup
			popupShowAd.showAtLocation(relMain, 0, 0, 0);
			popupShowAd.update(pop_x, pop_y, popupWidth, popupHeight);
			popup_act = true;
			isShowPopupShowAd = true;

			periodHandler = new Handler();
			Runnable periodicUpdate = new Runnable() {
				@Override
				public void run() {
					popup_act = false;
					// The OK button may already have dismissed the popup and cleared this field.
					if (popupShowAd != null) {
						popupShowAd.dismiss();
						popupShowAd = null;
					}
					isShowPopupShowAd = false;
					// показываем межстраничку
					showInterAd();
				}
			};
			// After 3 s the popup closes by itself and the interstitial is requested; the OK
			// button cancels this callback so both paths do not run.
			periodHandler.postDelayed(periodicUpdate, 1000 * 3);
		}

	}

	public void initPopupShowAd() {
		popupShowAd = new PopupWindow(this);
		layoutShowAd = new RelativeLayout(this);
		layoutShowAd.setBackgroundResource(R.drawable.back1);
		
		RelativeLayout linearShowAd = new RelativeLayout(this);
		
		RelativeLayout.LayoutParams linearShowAd_par = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		
		linearShowAd_par.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		linearShowAd_par.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			
		// Sizes are in units of dispHeight/320; multiplying before dividing keeps integer
		// precision, e.g. 10*480/320 = 15 px.
		linearShowAd_par.topMargin = 10 * dispHeight / 320;
		linearShowAd_par.leftMargin = 10 * dispHeight / 320;
		linearShowAd_par.rightMargin = 10 * dispHeight / 320;
		linearShowAd_par.bottomMargin = 40 * dispHeight / 320;
		
		layoutShowAd.addView(linearShowAd, linearShowAd_par);
		
		TextView tvShowAd = new TextView(this);
		ScrollView scrollTvShowAd = new ScrollView(this);
		scrollTvShowAd.setScrollbarFadingEnabled(false);
		RelativeLayout.LayoutParams scrollShowAd_par = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		scrollShowAd_par.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		scrollShowAd_par.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		

		// setAlpha exists only from API 11.
		if (Integer.valueOf(android.os.Build.VERSION.SDK_INT) >= 11)
			tvShowAd.setAlpha(1.0f);		// убираем прозрачность (API 11 и выше)

		tvShowAd.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12 * dispHeight / 320);
		tvShowAd.setGravity(Gravity.CENTER);
		
		scrollTvShowAd.addView(tvShowAd, scrollShowAd_par);
		linearShowAd.addView(scrollTvShowAd);
		tvShowAd.setTextColor(Color.BLUE);
		tvShowAd.setText(R.string.textAdStart);
		
		ImageView ibShowAd = new ImageView(this);		// КНОПКА ПОНЯТНО
		RelativeLayout.LayoutParams ibShowAd_par = new RelativeLayout.LayoutParams(
				44 * dispHeight / 320, 30 * dispHeight / 320);
		ibShowAd_par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		ibShowAd_par.addRule(RelativeLayout.CENTER_HORIZONTAL);	
		ibShowAd.setClickable(true);
		ibShowAd.setFocusable(true);
		ibShowAd.setScaleType(ScaleType.FIT_CENTER);
		
		ibShowAd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (periodHandler != null)
					periodHandler.removeCallbacksAndMessages(null);
				popup_act = false;
				popupShowAd.dismiss();
				popupShowAd = null;
				isShowPopupShowAd = false;
				// показываем рекламу
				showInterAd();
			}
		});
		layoutShowAd.addView(ibShowAd, ibShowAd_par);
		ibShowAd.setImageBitmap(decodeSampledBitmapFromResource(getResources(),
				R.drawable.btn_ok, ibShowAd_par.width, ibShowAd_par.height));

		popupShowAd.setContentView(layoutShowAd);
	}

	// установка нижней кнопки
	public void setBottomButton() {
		// playSound 0 or 9 means nothing is playing and all bottom buttons come back; on 9
		// read-all is shown but its clickable state is left unchanged.
		if (playSound == 0 || playSound == 9) {
			ibReadAll.setVisibility(View.VISIBLE);
			ibReadMama.setVisibility(View.VISIBLE);
			ibExit.setVisibility(View.VISIBLE);
			ibInstallWidget.setVisibility(View.VISIBLE);
			if (playSound == 0)
				ibReadAll.setClickable(true);
			ibReadMama.setClickable(true);
			ibExit.setClickable(true);
			ibInstallWidget.setClickable(true);
			ibMore.setLayoutParams(ibMore_par);
		} else {
			ibReadMama.setVisibility(View.INVISIBLE);
			ibExit.setVisibility(View.INVISIBLE);
			ibInstallWidget.setVisibility(View.INVISIBLE);
			// During read-all its button stays visible so the user can stop it.
			if (!isReadAll) {
				ibReadAll.setVisibility(View.INVISIBLE);
				ibReadAll.setClickable(false);
			}
			ibReadMama.setClickable(false);
			ibExit.setClickable(false);
			ibInstallWidget.setClickable(false);
			ibMore.setLayoutParams(ibMore_par);
		}
	}

	// сброс изображений кнопок
	public void setMyButtonImage() {
		// tekPage selects the image set: 1 uses buttonN, 2 uses buttonN_2; any other value changes
		// nothing.
		if (tekPage == 1) {
			try {
				ib1.setImageBitmap(decodeSampledBitmapFromResource(
						getResources(), R.drawable.button1,
						ib1_par.width, ib1_par.height));
				ib2.setImageBitmap(decodeSampledBitmapFromResource(
						getResources(), R.drawable.button2,
						ib1_par.width, ib1_par.height));
				ib3.setImageBitmap(decodeSampledBitmapFromResource(
						getResources(), R.drawable.button3,
						ib1_par.width, ib1_par.height));
				ib4.setImageBitmap(decodeSampledBitmapFromResource(
						getResources(), R.drawable.button4,
						ib1_par.width, ib1_par.height));
				ib5.setImageBitmap(decodeSampledBitmapFromResource(
						getResources(), R.drawable.button5,
						ib1_par.width, ib1_par.height));
				ib6.setImageBitmap(decodeSampledBitmapFromResource(
						getResources(), R.drawable.button6,
						ib1_par.width, ib1_par.height));
				ib7.setImageBitmap(decodeSampledBitmapFromResource(
						getResources(), R.drawable.button7,
						ib1_par.width, ib1_par.height));
				ib8.setImageBitmap(decodeSampledBitmapFromResource(
						getResources(), R.drawable.button8,
						ib1_par.width, ib1_par.height));

			} catch (Throwable e) {
				e.printStackTrace();
			}
		} else if (tekPage == 2) {
			try {
				ib1.setImageBitmap(decodeSampledBitmapFromResource(
						getResources(), R.drawable.button1_2,
						ib1_par.width, ib1_par.height));
				ib2.setImageBitmap(decodeSampledBitmapFromResource(
						getResources(), R.drawable.button2_2,
						ib1_par.width, ib1_par.height));
				ib3.setImageBitmap(decodeSampledBitmapFromResource(
						getResources(), R.drawable.button3_2,
						ib1_par.width, ib1_par.height));
				ib4.setImageBitmap(decodeSampledBitmapFromResource(
						getResources(), R.drawable.button4_2,
						ib1_par.width, ib1_par.height));
				ib5.setImageBitmap(decodeSampledBitmapFromResource(
						getResources(), R.drawable.button5_2,
						ib1_par.width, ib1_par.height));
				ib6.setImageBitmap(decodeSampledBitmapFromResource(
						getResources(), R.drawable.button6_2,
						ib1_par.width, ib1_par.height));
				ib7.setImageBitmap(decodeSampledBitmapFromResource(
						getResources(), R.drawable.button7_2,
						ib1_par.width, ib1_par.height));
				ib8.setImageBitmap(decodeSampledBitmapFromResource(
						getResources(), R.drawable.button8_2,
						ib1_par.width, ib1_par.height));
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	public static Bitmap decodeSampledBitmapFromResource(Resources res,
			int resId, int reqWidth, int reqHeight) {

		final BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the image size without allocating pixels; the second pass
		// decodes at the reduced sample size.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, resId, options);

		options.inSampleSize = calculateInSampleSize(options, reqWidth,
				reqHeight);

		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(res, resId, options);
	}

	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {

		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {

			final int halfHeight = height / 2;
			final int halfWidth = width / 2;

			// Returns a power of two, raised while both halves still exceed the request, so
			// neither decoded side drops below the requested size. Example: a 1000x800 image for
			// 200x200 has halves 500x400; 500>200 and 400>200 gives 2, then 250>200 but 200>200
			// fails, so it stops at 2 and decodes 500x400.
			while ((halfHeight / inSampleSize) > reqHeight
					&& (halfWidth / inSampleSize) > reqWidth) {
				inSampleSize *= 2;
			}
		}

		return inSampleSize;
	}

	// открыть бесплатную версию или её страницу в магазине
	public void onibBartoClick() {
		if (!isAppInstalled("com.example.readformefree")) {
			// The market: scheme opens the store page when the app is missing.
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri
					.parse("market://details?id=com.example.readformefree"));
			startActivity(intent);
		} else {
			startActivity(getPackageManager().getLaunchIntentForPackage(
					"com.example.readformefree"));
		}
	}

	// installcheck
	private boolean isAppInstalled(String packageName) {
		PackageManager pm = getPackageManager();
		boolean installed = false;
		try {
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}

	public void onIbtnMoreClick() {
		if (isShowPopupShowAd)
			return;

		// ЕСЛИ ПУСТОЙ ТО
		if (playSound == 0 || isReadMama) {
			if (tekPage == 1) {
				tekPage = 2;
				tekMultiPic = 0;
				updateButtonPic();
				ibReadAll.setClickable(false);
				tvText.setBackgroundResource(0);
				initVariables();
			} else if (tekPage == 2) {
				tekPage = 1;
				isBacked = 1;
				tekMultiPic = 0;
				ibReadAll.setClickable(false);
				updateButtonPic();
				tvText.setBackgroundResource(0);
				initVariables();
			}
		} else if (playSound > 0 && playSound < 9) {
			if (mp != null) {
				if (isPaused) {
					isPaused = false;
					if (tekMultiPic == 2 || tekMultiPic == 4) {
						mp1.start();
					} else
						mp.start();

					// Icon shows pause while playing and the pressed pause icon while paused.
					ibMore.setImageBitmap(decodeSampledBitmapFromResource(
							getResources(), R.drawable.pause,
							ibExit_par.width, ibExit_par.height));
				} else {
					isPaused = true;
					if (tekMultiPic == 2 || tekMultiPic == 4) {
						mp1.pause();
					} else
						mp.pause();

					try {
						ibMore.setImageBitmap(decodeSampledBitmapFromResource(
								getResources(), R.drawable.pause_pr,
								ibExit_par.width, ibExit_par.height));
					} catch (NullPointerException e) {
						e.printStackTrace();
					}

				}
			}
		}
	}
	
	// установка баннер+отключ нативки
		private void startBannerAdAndStopNativeAd() {
			// The flag stops adView from being added twice, which would fail because a view can
			// have only one parent.
			if (!isBanerEnabledAndNativDisabled && adView != null) {
				setIvBig();
				relAd.addView(adView);
				isBanerEnabledAndNativDisabled = true;
			}
		}

		// отключ баннер+запуск нативки
		private void stopBannerAdAndStartNativAd() {
			if (isBanerEnabledAndNativDisabled && adView != null) {
				setIvSmall();
				relAd.removeView(adView);
				isBanerEnabledAndNativDisabled = false;
			}
		}

		// убираем нижний отступ
		private void setIvBig() {
			// relIv1_par is the same object the layout already holds, so it is changed in place
			// and reapplied.
			RelativeLayout.LayoutParams params = relIv1_par;
			params.bottomMargin = 0;
			relIv1.setLayoutParams(params);
		}

		// нижний отступ ivBottomMargin в dp
		private void setIvSmall() {
			// ivBottomMargin is in dp; e.g. 50 dp at density 2.0 becomes 100 px.
			float scale = getResources().getDisplayMetrics().density;
			
			RelativeLayout.LayoutParams params = relIv1_par;
			params.bottomMargin = (int) (ivBottomMargin * scale);
			relIv1.setLayoutParams(params);
		}

}
