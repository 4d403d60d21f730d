/*
 * An Android screen with eight buttons, each showing its own picture scaled to the free area and
 * playing its own audio clip; a second press on the same button stops that clip. Three shared ints
 * hold the state: playSound (clip now playing, 0 when idle), lastPlay (clip to replay) and
 * tekMultiPic (page of a two-picture pair). All setup lives in initVariables, run from onResume.
 * onPause releases the single MediaPlayer, so each resume creates a new player, shows the first
 * picture and starts the dalshe clip again. Pictures are decoded with power-of-two subsampling by
 * decodeSampledBitmapFromResource and calculateInSampleSize.
 */
package ru.miravan.develop.readforme2;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.concurrent.TimeUnit;

public class activity2 extends Activity implements Animation.AnimationListener {
	/**
	 * The one player every handler releases and recreates. Between onPause and the next onResume
	 * it holds a released instance.
	 */
	MediaPlayer mp;
	MediaPlayer mp1;

	/**
	 * 1 to 8 is the number of the button whose clip is playing, 9 is the clip started by
	 * initVariables, and 0 means idle. Button handlers start a clip only at 0 and stop only their
	 * own number, so 9 blocks all eight until dalshe finishes.
	 */
	int playSound;
	/**
	 * Last clip number started; onImageView2Click replays it. 9 (set by initVariables) matches
	 * none of its cases, so the click then does nothing.
	 */
	int lastPlay;
	/**
	 * 0 hides the ivPrevPic arrow; 1 and 2 are the two pages of one picture pair, 3 and 4 of
	 * another. Odd pages show buttonnextpic and even pages show buttonprevpic.
	 */
	int tekMultiPic;

	ImageView iv1;
	ImageView iv2;
	/**
	 * Target decode size in pixels, computed once per resume in initVariables and passed to every
	 * decodeSampledBitmapFromResource call.
	 */
	int iv1Width;
	int iv1Height;
	ImageView ivPrevPic;

	ImageButton ib1;
	ImageButton ib2;
	ImageButton ib3;
	ImageButton ib4;
	ImageButton ib5;
	ImageButton ib6;
	ImageButton ib7;
	ImageButton ib8;
	ImageButton ibCloseAdv;

	RelativeLayout relAd;
	RelativeLayout relCloseAdv;
	Animation animout;
	Animation animin;
	/**
	 * Used only to post newPeriodRunnable, which puts the closeadv image on ibCloseAdv after 20
	 * seconds.
	 */
	Handler newPeriodHandler;
	Runnable newPeriodRunnable;

	/**
	 * Only inflates the layout; view lookups happen in initVariables from onResume, so the view
	 * fields stay null until the first onResume.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity2);

	}

	/**
	 * Runs on every onResume and resets the whole screen. It must create a fresh mp here, because
	 * onPause released the old one and every button handler calls mp.release or mp.stop.
	 */
	public void initVariables() {
		iv1 = (ImageView) findViewById(R.id.imageView1);
		iv2 = (ImageView) findViewById(R.id.imageView2);
		ivPrevPic = (ImageView) findViewById(R.id.imagePrevPic);

		ib1 = (ImageButton) findViewById(R.id.imageButton1);
		ib2 = (ImageButton) findViewById(R.id.imageButton2);
		ib3 = (ImageButton) findViewById(R.id.imageButton3);
		ib4 = (ImageButton) findViewById(R.id.imageButton4);
		ib5 = (ImageButton) findViewById(R.id.ImageButton5);
		ib6 = (ImageButton) findViewById(R.id.ImageButton6);
		ib7 = (ImageButton) findViewById(R.id.ImageButton7);
		ib8 = (ImageButton) findViewById(R.id.ImageButton8);

		int width=0;
		int height=0;
		// Display.getSize exists only from HONEYCOMB_MR2 on, so older systems use the deprecated
		// getWidth/getHeight pair.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
			Display display = getWindowManager().getDefaultDisplay();
			
			width = display.getWidth();
			height = display.getHeight();
		}
		else {
			Display display = getWindowManager().getDefaultDisplay();
			Point size = new Point();
			display.getSize(size);
			width = size.x;
			height = size.y;
		}
		
		RelativeLayout relLeft=(RelativeLayout)findViewById(R.id.relLeft);
		RelativeLayout relRight=(RelativeLayout)findViewById(R.id.relRight);
		ImageButton ib9=(ImageButton)findViewById(R.id.imageButton9);
		RelativeLayout relImage=(RelativeLayout)findViewById(R.id.relImage);
		
		
		
		RelativeLayout.LayoutParams params1=(RelativeLayout.LayoutParams)relLeft.getLayoutParams();
		RelativeLayout.LayoutParams params2=(RelativeLayout.LayoutParams)relRight.getLayoutParams();
		RelativeLayout.LayoutParams params3=(RelativeLayout.LayoutParams)ib9.getLayoutParams();
		RelativeLayout.LayoutParams params4=(RelativeLayout.LayoutParams)relImage.getLayoutParams();
		RelativeLayout.LayoutParams params5=(RelativeLayout.LayoutParams)ib1.getLayoutParams();
		
		// Screen width minus the outer margins of both side columns and twice ib1's width,
		// counting one button per column. Example: width 1280, four margins of 10 and a button
		// width of 150 give 1280-40-300 = 940; height 720, top margin 20 and ib9 height 100 give
		// 600. This assumes fixed pixel sizes in the layout, since WRAP_CONTENT and MATCH_PARENT
		// are negative constants.
		iv1Width=width-params1.leftMargin-params5.width-params1.rightMargin-params2.leftMargin-params5.width-params2.rightMargin;
		iv1Height=height-params4.topMargin-params3.height;
		
		
		// State is cleared first so the screen starts idle; the lines after the player starts set
		// it to 9.
		playSound = 0;
		lastPlay = 0;
		tekMultiPic = 0;

		// Keeps the display on while this window is shown.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Catching Throwable also covers OutOfMemoryError from decoding, so a failed decode leaves
		// iv1 with its old image instead of crashing.
		try {
			ivPrevPic.setImageDrawable(null);
			
			iv1.setImageBitmap(decodeSampledBitmapFromResource(getResources(),
					R.drawable.first2, iv1Width, iv1Height));
			iv2.setImageDrawable(null);
			
		} catch (Throwable e) {
			e.printStackTrace();
		}
		setMyButtonImage();

		animout = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.out);
		animin = AnimationUtils
				.loadAnimation(getApplicationContext(), R.anim.in);
		animout.setAnimationListener(this);

		// Taps on the eight buttons play no system click sound over the clips.
		ib1.setSoundEffectsEnabled(false);
		ib2.setSoundEffectsEnabled(false);
		ib3.setSoundEffectsEnabled(false);
		ib4.setSoundEffectsEnabled(false);
		ib5.setSoundEffectsEnabled(false);
		ib6.setSoundEffectsEnabled(false);
		ib7.setSoundEffectsEnabled(false);
		ib8.setSoundEffectsEnabled(false);

		ibCloseAdv = (ImageButton) findViewById(R.id.ibCloseAdv);

		// The close button starts with no image but is clickable; onIbtnCloseAdvClick clears it
		// and makes it unclickable.
		ibCloseAdv.setImageDrawable(null);
		ibCloseAdv.setClickable(true);




		newPeriodHandler = new Handler();

		// определяем задачу
		newPeriodRunnable = new Runnable() {

			public void run() {
				ibCloseAdv.setImageResource(R.drawable.closeadv);

			}
		};
		// 20000 ms is 20 s. Each resume posts another reveal; the runnable only sets an image, so
		// several pending posts end the same way.
		newPeriodHandler.postDelayed(newPeriodRunnable, 20000);

		// While this screen is in front, the volume keys change the music stream the clips play
		// on.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

		playSound = 0;

		mp = MediaPlayer.create(this, R.raw.dalshe);
		mp.setLooping(false);
		mp.start();
		// When dalshe ends, the listener resets the button images and sets playSound to 0, which
		// unlocks all eight buttons.
		mp.setOnCompletionListener(new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.stop();
				setMyButtonImage();
				playSound = 0;
			}
		});
		// Set after start so that playSound 9 blocks every button for as long as dalshe plays.
		lastPlay = 9;
		playSound = 9;

	}

	/**
	 * Puts the idle image on all eight buttons; a handler then marks its own button with its pr_2
	 * image.
	 */
	public void setMyButtonImage() {
		ib1.setImageResource(R.drawable.button1_2);
		ib2.setImageResource(R.drawable.button2_2);
		ib3.setImageResource(R.drawable.button3_2);
		ib4.setImageResource(R.drawable.button4_2);
		ib5.setImageResource(R.drawable.button5_2);
		ib6.setImageResource(R.drawable.button6_2);
		ib7.setImageResource(R.drawable.button7_2);
		ib8.setImageResource(R.drawable.button8_2);
	}

	/**
	 * Hides the close button and stops it taking further clicks until the next resume sets it
	 * clickable again.
	 */
	public void onIbtnCloseAdvClick(View v) {
		ibCloseAdv.setImageDrawable(null);
		ibCloseAdv.setClickable(false);
	}

	/**
	 * Two-pass decode. The first pass reads only the image size without allocating pixels; the
	 * second decodes with the computed inSampleSize, so a large resource never loads at full size.
	 */
	public static Bitmap decodeSampledBitmapFromResource(Resources res,
			int resId, int reqWidth, int reqHeight) {

		// Первый Декод с inJustDecodeBounds=true для проверки размеров
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// With inJustDecodeBounds true, decodeResource returns null and only fills outWidth and
		// outHeight.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, resId, options);

		// Расчет inSampleSize
		options.inSampleSize = calculateInSampleSize(options, reqWidth,
				reqHeight);

		// Декодирование битмапа с inSampleSize заданным
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(res, resId, options);
	}

	/**
	 * Returns the largest power of two that still leaves the decoded image larger than the request
	 * in both dimensions. Example: 2000x1500 with a request of 940x600 gives halves 1000 and 750;
	 * at 1, 750>600 and 1000>940, so it becomes 2; at 2, 375>600 fails, so it returns 2 and the
	 * decode is 1000x750. If either side already fits, or the bounds pass failed (outWidth and
	 * outHeight are -1), the result is 1.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		// Реальные размеры изображения
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {

			// Вычисление наибольшего inSampleSize = степень двойки,
			// и оба размера изображения какие надо.
			final int halfHeight = height / 2;
			final int halfWidth = width / 2;

			while ((halfHeight / inSampleSize) > reqHeight
					&& (halfWidth / inSampleSize) > reqWidth) {
				inSampleSize *= 2;
			}
		}

		return inSampleSize;
	}

	/**
	 * Does the same as onBackPressed: returns isExit 0 with RESULT_OK, then finishes through
	 * Activity's back handling.
	 */
	public void onIbtnMoreClick(View v) {
		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra("isExit", 0);
		setResult(RESULT_OK, intent);
		super.onBackPressed();
	}

	/**
	 * Button 1 toggle, the pattern all eight button handlers follow. When idle, it shows the
	 * picture, sets tekMultiPic to 0 and hides the arrow, marks the button as pressed, replaces
	 * the player and records the number. When its own clip plays, it stops it. While another clip
	 * plays, the press is ignored.
	 */
	public void onIbtn1Click(View v) {

		if (playSound == 0) {

			try {
				iv1.setImageBitmap(decodeSampledBitmapFromResource(
						this.getResources(), R.drawable.po_malinu, iv1Width,
						iv1Height));
			} catch (Throwable e) {
				e.printStackTrace();
			}
			tekMultiPic = 0;
			updateButtonPic();
			ib1.setImageResource(R.drawable.button1pr_2);
			// The previous player is released before it is replaced; it may already have been
			// stopped by its completion listener.
			mp.release();
			mp = MediaPlayer.create(this, R.raw.malina);
			mp.setLooping(false);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.stop();
					setMyButtonImage();
					playSound = 0;
				}
			});
			lastPlay = 1;
			playSound = 1;
		} else {
			// Stopping by hand does not fire the completion listener, so the reset of images and
			// playSound must be repeated here.
			if (playSound == 1) {
				mp.stop();
				setMyButtonImage();
				playSound = 0;
			}
		}

	}

	public void onIbtn2Click(View v) {

		if (playSound == 0) {
			try {
				iv1.setImageBitmap(decodeSampledBitmapFromResource(
						this.getResources(), R.drawable.goriyasno, iv1Width,
						iv1Height));
			} catch (Throwable e) {
				e.printStackTrace();
			}
			tekMultiPic = 0;
			updateButtonPic();
			ib2.setImageResource(R.drawable.button2pr_2);
			mp.release();
			mp = MediaPlayer.create(this, R.raw.goriyasno);
			mp.setLooping(false);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.stop();
					setMyButtonImage();
					playSound = 0;
				}
			});
			lastPlay = 2;
			playSound = 2;
		}
		else
		{
			if (playSound == 2) {
				mp.stop();
				setMyButtonImage();
				playSound = 0;
			}
		}

	}
	

	public void onIbtn3Click(View v) {

		if (playSound == 0) {
			try {
				iv1.setImageBitmap(decodeSampledBitmapFromResource(
						this.getResources(), R.drawable.oduvanchik, iv1Width,
						iv1Height));
			} catch (Throwable e) {
				e.printStackTrace();
			}
			tekMultiPic = 0;
			updateButtonPic();
			ib3.setImageResource(R.drawable.button3pr_2);
			mp.release();
			mp = MediaPlayer.create(this, R.raw.oduvanchik);
			mp.setLooping(false);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.stop();
					setMyButtonImage();
					playSound = 0;
				}
			});
			lastPlay = 3;
			playSound = 3;
		}
		else
		{
			if (playSound == 3) {
				mp.stop();
				setMyButtonImage();
				playSound = 0;
			}
		}

	}

	/**
	 * Resets the arrow before decoding instead of after. The end state matches the other handlers
	 * because the two steps are independent.
	 */
	public void onIbtn4Click(View v) {

		if (playSound == 0) {
			tekMultiPic = 0;
			updateButtonPic();
			try {
				iv1.setImageBitmap(decodeSampledBitmapFromResource(
						this.getResources(), R.drawable.poglyadite, iv1Width,
						iv1Height));
			} catch (Throwable e) {
				e.printStackTrace();
			}
			ib4.setImageResource(R.drawable.button4pr_2);
			mp.release();
			mp = MediaPlayer.create(this, R.raw.poglyadite);
			mp.setLooping(false);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.stop();
					setMyButtonImage();
					playSound = 0;
				}
			});
			lastPlay = 4;
			playSound = 4;
		}
		else
		{
			if (playSound == 4) {
				mp.stop();
				setMyButtonImage();
				playSound = 0;
			}
		}

	}

	public void onIbtn5Click(View v) {

		if (playSound == 0) {
			try {
				iv1.setImageBitmap(decodeSampledBitmapFromResource(
						this.getResources(), R.drawable.truditsa, iv1Width,
						iv1Height));
			} catch (Throwable e) {
				e.printStackTrace();
			}
			tekMultiPic = 0;
			updateButtonPic();
			ib5.setImageResource(R.drawable.button5pr_2);
			mp.release();
			mp = MediaPlayer.create(this, R.raw.truditsa);
			mp.setLooping(false);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.stop();
					setMyButtonImage();
					playSound = 0;
				}
			});
			lastPlay = 5;
			playSound = 5;
		}
		else
		{
			if (playSound == 5) {
				mp.stop();
				setMyButtonImage();
				playSound = 0;
			}
		}

	}

	public void onIbtn6Click(View v) {

		if (playSound == 0) {
			try {
				iv1.setImageBitmap(decodeSampledBitmapFromResource(
						this.getResources(), R.drawable.pilim, iv1Width,
						iv1Height));
			} catch (Throwable e) {
				e.printStackTrace();
			}
			tekMultiPic = 0;
			updateButtonPic();
			ib6.setImageResource(R.drawable.button6pr_2);
			mp.release();
			mp = MediaPlayer.create(this, R.raw.pilim);
			mp.setLooping(false);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.stop();
					setMyButtonImage();
					playSound = 0;
				}
			});
			lastPlay = 6;
			playSound = 6;
		}
		else
		{
			if (playSound == 6) {
				mp.stop();
				setMyButtonImage();
				playSound = 0;
			}
		}

	}

	/**
	 * Same order as button 4: the arrow is reset before the picture is decoded.
	 */
	public void onIbtn7Click(View v) {

		if (playSound == 0) {
			tekMultiPic = 0;
			updateButtonPic();
			try {
				iv1.setImageBitmap(decodeSampledBitmapFromResource(
						this.getResources(), R.drawable.golyshok, iv1Width,
						iv1Height));
			} catch (Throwable e) {
				e.printStackTrace();
			}
			ib7.setImageResource(R.drawable.button7pr_2);
			mp.release();
			mp = MediaPlayer.create(this, R.raw.golyshok);
			mp.setLooping(false);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.stop();
					setMyButtonImage();
					playSound = 0;
				}
			});
			lastPlay = 7;
			playSound = 7;
		}
		else
		{
			if (playSound == 7) {
				mp.stop();
				setMyButtonImage();
				playSound = 0;
			}
		}

	}

	public void onIbtn8Click(View v) {

		if (playSound == 0) {
			try {
				iv1.setImageBitmap(decodeSampledBitmapFromResource(
						this.getResources(), R.drawable.odevatsa, iv1Width,
						iv1Height));
			} catch (Throwable e) {
				e.printStackTrace();
			}
			tekMultiPic = 0;
			updateButtonPic();
			ib8.setImageResource(R.drawable.button8pr_2);
			mp.release();
			mp = MediaPlayer.create(this, R.raw.obuvatsa);
			mp.setLooping(false);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.stop();
					setMyButtonImage();
					playSound = 0;
				}
			});
			lastPlay = 8;
			playSound = 8;
		}
		else
		{
			if (playSound == 8) {
				mp.stop();
				setMyButtonImage();
				playSound = 0;
			}
		}

	}


	/**
	 * Maps tekMultiPic to the arrow's image and clickability. Values outside 0 to 4 leave the
	 * arrow as it is. Every caller sets tekMultiPic to 0 first, so here it always clears the
	 * arrow.
	 */
	public void updateButtonPic() {
		if (tekMultiPic == 0) {
			try {
				ivPrevPic.setImageDrawable(null);
			} catch (Throwable e) {
				e.printStackTrace();
			}
			ivPrevPic.setClickable(false);

		}
		if (tekMultiPic == 1) {
			try {
				ivPrevPic.setImageResource(R.drawable.buttonnextpic);
			} catch (Throwable e) {
				e.printStackTrace();
			}
			ivPrevPic.setClickable(true);
		}
		if (tekMultiPic == 2) {
			try {
				ivPrevPic.setImageResource(R.drawable.buttonprevpic);
			} catch (Throwable e) {
				e.printStackTrace();
			}
			ivPrevPic.setClickable(true);
		}
		if (tekMultiPic == 3) {
			try {
				ivPrevPic.setImageResource(R.drawable.buttonnextpic);
			} catch (Throwable e) {
				e.printStackTrace();
			}
			ivPrevPic.setClickable(true);
		}
		if (tekMultiPic == 4) {
			try {
				ivPrevPic.setImageResource(R.drawable.buttonprevpic);
			} catch (Throwable e) {
				e.printStackTrace();
			}
			ivPrevPic.setClickable(true);
		}

	}

	/**
	 * Replays lastPlay's clip, only when idle. It marks that button as pressed but does not redraw
	 * iv1, so the picture on screen stays as it is. lastPlay 0 or 9 matches no case.
	 */
	public void onImageView2Click(View v) {
		if (playSound == 0) {
			switch (lastPlay) {
			case 1:
				setMyButtonImage();
				tekMultiPic = 0;
				updateButtonPic();
				ib1.setImageResource(R.drawable.button1pr_2);
				mp.release();
				mp = MediaPlayer.create(this, R.raw.malina);
				mp.setLooping(false);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.stop();
						setMyButtonImage();
						playSound = 0;
					}
				});
				playSound = 1;
				break;
			case 2:
				setMyButtonImage();
				tekMultiPic = 0;
				updateButtonPic();
				ib2.setImageResource(R.drawable.button2pr_2);
				mp.release();
				mp = MediaPlayer.create(this, R.raw.goriyasno);
				mp.setLooping(false);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.stop();
						setMyButtonImage();
						playSound = 0;
					}
				});
				playSound = 2;
				break;
			case 3:
				setMyButtonImage();
				tekMultiPic = 0;
				updateButtonPic();
				ib3.setImageResource(R.drawable.button3pr_2);
				mp.release();
				mp = MediaPlayer.create(this, R.raw.oduvanchik);
				mp.setLooping(false);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.stop();
						setMyButtonImage();
						playSound = 0;
					}
				});
				playSound = 3;
				break;
			case 4:
				setMyButtonImage();
				tekMultiPic = 0;
				updateButtonPic();
				ib4.setImageResource(R.drawable.button4pr_2);
				mp.release();
				mp = MediaPlayer.create(this, R.raw.poglyadite);
				mp.setLooping(false);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.stop();
						setMyButtonImage();
						playSound = 0;
					}
				});
				// Writes back the value that selected this case, so lastPlay is unchanged.
				lastPlay = 4;
				playSound = 4;
				break;
			case 5:
				setMyButtonImage();
				tekMultiPic = 0;
				updateButtonPic();
				ib5.setImageResource(R.drawable.button5pr_2);
				mp.release();
				mp = MediaPlayer.create(this, R.raw.truditsa);
				mp.setLooping(false);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.stop();
						setMyButtonImage();
						playSound = 0;
					}
				});
				playSound = 5;
				break;
			case 6:
				setMyButtonImage();
				tekMultiPic = 0;
				updateButtonPic();
				ib6.setImageResource(R.drawable.button6pr_2);
				mp.release();
				mp = MediaPlayer.create(this, R.raw.pilim);
				mp.setLooping(false);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.stop();
						setMyButtonImage();
						playSound = 0;
					}
				});
				playSound = 6;
				break;
			case 7:
				setMyButtonImage();
				tekMultiPic = 0;
				updateButtonPic();
				ib7.setImageResource(R.drawable.button7pr_2);
				mp.release();
				mp = MediaPlayer.create(this, R.raw.golyshok);
				mp.setLooping(false);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.stop();
						setMyButtonImage();
						playSound = 0;
					}
				});
				lastPlay = 7;
				playSound = 7;
				break;
			case 8:
				setMyButtonImage();
				tekMultiPic = 0;
				updateButtonPic();
				ib8.setImageResource(R.drawable.button8pr_2);
				mp.release();
				mp = MediaPlayer.create(this, R.raw.obuvatsa);
				mp.setLooping(false);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.stop();
						setMyButtonImage();
						playSound = 0;
					}
				});
				playSound = 8;
				break;

			}

		}
	}


	/**
	 * Flips between pages 1 and 2 (obedat, obedat2) or 3 and 4 (flazhok, flazhok2), swapping the
	 * arrow image to match. At 0 nothing happens. tekMultiPic changes before the decode, so a
	 * failed decode keeps the new page number while the old picture stays.
	 */
	public void onImagePrevPicClick(View v) {
		if (tekMultiPic == 1) {
			tekMultiPic = 2;
			try {
				ivPrevPic.setImageResource(R.drawable.buttonprevpic);
				iv1.setImageBitmap(decodeSampledBitmapFromResource(
						this.getResources(), R.drawable.obedat2, iv1Width,
						iv1Height));
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}

		else if (tekMultiPic == 2) {
			tekMultiPic = 1;
			try {
				ivPrevPic.setImageResource(R.drawable.buttonnextpic);
				iv1.setImageBitmap(decodeSampledBitmapFromResource(
						this.getResources(), R.drawable.obedat, iv1Width,
						iv1Height));
			} catch (Throwable e) {
				e.printStackTrace();
			}
		} else if (tekMultiPic == 3) {
			tekMultiPic = 4;
			try {
				ivPrevPic.setImageResource(R.drawable.buttonprevpic);
				iv1.setImageBitmap(decodeSampledBitmapFromResource(
						this.getResources(), R.drawable.flazhok2, iv1Width,
						iv1Height));
			} catch (Throwable e) {
				e.printStackTrace();
			}
		} else if (tekMultiPic == 4) {
			tekMultiPic = 3;
			try {
				ivPrevPic.setImageResource(R.drawable.buttonnextpic);
				iv1.setImageBitmap(decodeSampledBitmapFromResource(
						this.getResources(), R.drawable.flazhok, iv1Width,
						iv1Height));
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Plays the poka clip, then shows the home screen. The 1500 ms sleep blocks the main thread,
	 * so the screen does not respond; the clip keeps playing because MediaPlayer plays on its own.
	 * The activity is not finished, only sent to the background, where onPause releases the
	 * player.
	 */
	public void onIbtnExitClick(View v) {
		mp.release();
		mp = MediaPlayer.create(this, R.raw.poka);
		mp.setLooping(false);
		mp.start();

		try {
			TimeUnit.MILLISECONDS.sleep(1500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		Intent startMain = new Intent(Intent.ACTION_MAIN);
		startMain.addCategory(Intent.CATEGORY_HOME);
		startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(startMain);

	}

	/**
	 * Every return to the foreground runs initVariables again, so the picture, button states and
	 * the dalshe clip all start over.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		this.initVariables();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true with no items inflated leaves the menu empty.
		return true;
	}

	/**
	 * The animation callbacks are empty; animout reports to this listener, but none of them react.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	/**
	 * setResult must come before super.onBackPressed, which finishes the activity; once finishing,
	 * the result could no longer be changed.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra("isExit", 0);
		setResult(RESULT_OK, intent);
		super.onBackPressed();
	}
	
	
	/**
	 * Releases the player so no sound plays while the screen is hidden and resets the button
	 * images. playSound is left as it is, and initVariables sets it again on resume.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		this.setMyButtonImage();
		mp.release();
		
	}

}
