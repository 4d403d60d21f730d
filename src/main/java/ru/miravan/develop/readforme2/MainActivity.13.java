package ru.miravan.develop.readforme2;

import android.app.Activity;
import android.view.Gravity;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Activity that also listens for animation events. The fields below hold the page state read and
 * changed by onImagePrevPicClick.
 */
public class MainActivity extends Activity implements Animation.AnimationListener 
{
	/**
	 * When false, every branch below clears the text and the click swaps only images. When true,
	 * the poem still depends on playSound for pages 1 to 4.
	 */
	boolean isReadMama;
	/**
	 * Main picture view. Only pages 1 to 4 replace its image in onImagePrevPicClick.
	 */
	ImageView iv1;
	/**
	 * Together with iv1Width, this is the target size passed when decoding pictures for iv1.
	 */
	int iv1Height;
	int iv1Width;
	/**
	 * Button whose image alternates between buttonnextpic and buttonprevpic as the page state
	 * toggles.
	 */
	ImageView ivPrevPic;
	/**
	 * Its width and height serve as the decode target for every button image set in
	 * onImagePrevPicClick.
	 */
	RelativeLayout.LayoutParams ivPrevPic_par;
	/**
	 * Only 4 and 7 matter here. A value of 4 allows the poem for pages 1 and 2, and 7 allows it
	 * for pages 3 and 4. Pages 11 to 28 ignore this field.
	 */
	int playSound;
	/**
	 * The handled values are 1 to 4 and 11 to 28, in odd/even pairs: 1/2, 3/4, 11/12 and so on up
	 * to 27/28. Each click moves to the partner value. For example, 21 becomes 22 and 22 becomes
	 * 21, so two clicks return to the start.
	 */
	int tekMultiPic;
	/**
	 * Shows the poem for the current page state, or empty text with no background when none
	 * applies.
	 */
	TextView tvText;
	
	/*
	 * Switches the current multi-picture page to its other state: swaps the prev/next button image,
	 * for some pages the main picture too, and shows the matching poem when read-by-mama is on.
	 */
	public void onImagePrevPicClick() 
	{
		// The counter is flipped before the try. If a decode below throws, tekMultiPic still holds
		// the new value while the button, picture or text may still show the old state. The same
		// holds in every branch.
		if(tekMultiPic==1)
		{ 
			// After any click, even values show buttonprevpic on the button and odd values show
			// buttonnextpic. Every odd-to-even branch sets buttonprevpic, and every even-to-odd
			// branch sets buttonnextpic.
			tekMultiPic=2;
			try 
			{
				// The steps run in order: button image, then the main picture, then the text. A
				// throw from either decode skips every later step of the branch, so the text keeps
				// whatever the previous page left in it.
				ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonprevpic,ivPrevPic_par.width,ivPrevPic_par.height));		
				// The main picture is decoded to iv1Width by iv1Height, and the button to its
				// layout params' width and height. Each image's target size follows the view that
				// shows it.
				iv1.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.obedat2,iv1Width,iv1Height));
				
				// For this pair the poem also needs playSound to equal 4. With read-by-mama on but
				// any other playSound value, the else branch clears the text just as if
				// read-by-mama were off.
				if(isReadMama&&playSound==4)
				{
					// BOTTOM|LEFT anchors the poem to the lower-left corner. Branches that pass
					// only Gravity.LEFT get top-left placement, since TextView adds TOP when no
					// vertical gravity is given. The else branches leave gravity untouched, so
					// each poem branch must set its own.
					tvText.setGravity(Gravity.BOTTOM|Gravity.LEFT);
					tvText.setText("Ножик, вилку или ложку\n" +
							"Не держите в кулаке.\n" +
							"Не кормите ту же кошку:\n" +
							"Плошка кошки в уголке." +
							"\n\n" +
							"Хлеб в солонку не макайте\n" +
							"И друг дружку не толкайте.\n" +
							"На второе будет рыба,\n" +
							"А на сладкое компот.\n" +
							"\n" +
							"Пообедали? Ну вот!\n" +
							"Что должны сказать?\n" +
							"- Спасибо!");
					// The text1 background is set after the text in every poem branch. It is the
					// only place the frame is shown, and the else branch is the only place it is
					// removed.
					tvText.setBackgroundResource(R.drawable.text1);
				}
				else
				{
					// A null text shows as empty, and background resource 0 removes the text1
					// frame. Together they leave no empty box on screen when no poem applies.
					// Every else branch below does the same.
					tvText.setText(null);
					tvText.setBackgroundResource(0);
				}
			}
			catch(Throwable e)
			{
				e.printStackTrace();
			}
		}
		else if(tekMultiPic==2)
		{ 
			// Going back from 2 to 1 restores buttonnextpic and the obedat picture. A second click
			// on the same page therefore returns both views to what the first click replaced.
			tekMultiPic=1;
			try
			{
				ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonnextpic,ivPrevPic_par.width,ivPrevPic_par.height));									
				iv1.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.obedat,iv1Width,iv1Height));
				
				if(isReadMama&&playSound==4)
				{
					tvText.setGravity(Gravity.BOTTOM|Gravity.LEFT);
					tvText.setText("Обедать!\n" +
							"\n" +
							"Рая, Машенька и Женька,\n" +
							"Мойте руки хорошенько,\n" +
							"Не жалейте мыла!\n" +
							" уж стол накрыла.\n" +
							"\n" +
							"Всем поставила приборы,\n" +
							"Всем салфетки раздала.\n" +
							"Прекращайте разговоры – \n" +
							"Я вам супу налила.");
					tvText.setBackgroundResource(R.drawable.text1);
				}
				else
				{
					tvText.setText(null);
					tvText.setBackgroundResource(0);
				}
			}
			catch(Throwable e)
			{
				e.printStackTrace();
			}
		}
		else
		{
		    // Values with no branch below fall through every test, and the click does nothing at
		    // all. These include 0, 5 to 10, anything above 28 and negatives. The state, images
		    // and text are left as they were.
		    if(tekMultiPic==3)
		    {
		        tekMultiPic=4;
		        try
                {
                    ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonprevpic,ivPrevPic_par.width,ivPrevPic_par.height));       
                    // Only pairs 1/2 and 3/4 swap the main picture. Here flazhok2 goes with state
                    // 4, and flazhok goes with state 3.
                    iv1.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.flazhok2,iv1Width,iv1Height));
                    
        			// For pages 3 and 4 the poem needs playSound to equal 7, not the 4 used by
        			// pages 1 and 2. Any other value clears the text.
        			if(isReadMama&&playSound==7)
        			{
        				// LEFT alone, so TextView places this poem at the top-left rather than at
        				// the bottom as on pages 1 and 2.
        				tvText.setGravity(Gravity.LEFT);
        				tvText.setText("Что, если кистями\n" +
        						"Флажок зацветёт?\n" +
        						"Вдруг вырастет знамя\n" +
        						"На будущий год?\n" +
        						"\n" +
        						"Но мама увидела\n" +
        						"В комнате свет,\n" +
        						"Пришла и сказала:\n" +
        						"- Не вырастет! Нет! -\n" +
        						"Она говорила: -\n" +
        						"Ты, сын, не грусти!\n" +
        						"Ты лучше-ка сам\n" +
        						"Поскорее расти.\n" +
        						"Вот станешь, как папа, -\n" +
        						"Работать пойдёшь\n" +
        						"И знамя большое\n" +
        						"В руках понесёшь.");
        				tvText.setBackgroundResource(R.drawable.text1);
        			}
        			else
        			{
        				tvText.setText(null);
        				tvText.setBackgroundResource(0);
        			}
                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }
		    }
		    else if(tekMultiPic==4)
		    {
		        // Going from 4 back to 3 mirrors the 1/2 pair. The button returns to
		        // buttonnextpic, and the poem is again gated by playSound equal to 7.
		        tekMultiPic=3;
		        try
                {
                    ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonnextpic,ivPrevPic_par.width,ivPrevPic_par.height));                                                   
                    // Returning to 3 puts back flazhok. This matches the picture that state 4
                    // replaced, as long as the page was entered showing flazhok.
                    iv1.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.flazhok,iv1Width,iv1Height));
                    
        			if(isReadMama&&playSound==7)
        			{
        				tvText.setGravity(Gravity.LEFT);
        				tvText.setText("Про флажок\n" +
        						"\n" +
        						"Поставила мама\n" +
        						"В бутылку с водой\n" +
        						"Вишнёвый пруточек,\n" +
        						"Побег молодой.\n" +
        						"\n" +
        						"Проходит неделя,\n" +
        						"И месяц прошёл -\n" +
        						"И прутик вишнёвый\n" +
        						"Цветами зацвёл.\n" +
        						"\n" +
        						"Я ночью тихонечко\n" +
        						"Лампу зажёг\n" +
        						"И в банку с водою\n" +
        						"Поставил флажок:");
        				tvText.setBackgroundResource(R.drawable.text1);
        			}
        			else
        			{
        				tvText.setText(null);
        				tvText.setBackgroundResource(0);
        			}
                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }
		        
		    }
		    else if(tekMultiPic==11)
		    {
		        tekMultiPic=12;
		        try
                {
                    ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonprevpic,ivPrevPic_par.width,ivPrevPic_par.height));       
                    
        			// Pairs 11/12 through 27/28 test only isReadMama, never playSound. They also
        			// never set iv1, so the main picture stays as it was. Only the button image
        			// and the text change on these pages.
        			if(isReadMama)
        			{
        				tvText.setGravity(Gravity.LEFT);
        				tvText.setText("Светлые чулочки\n" +
        						"На ногах у дочки.\n" +
        						"\n" +
        						"Мама песенку допела,\n" +
        						"Мама девочку одела:\n" +
        						"Платье красное в горошках,\n" +
        						"Туфли новые на ножках…\n" +
        						"\n" +
        						"Вот как мама угодила.\n" +
        						"К Маю дочку нарядила.\n" +
        						"Вот какая мама –\n" +
        						"Золотая прямо!");
        				tvText.setBackgroundResource(R.drawable.text1);
        			}
        			else
        			{
        				tvText.setText(null);
        				tvText.setBackgroundResource(0);
        			}
                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }
		    }
		    else if(tekMultiPic==12)
		    {
		        // Going from 12 back to 11 sets only the button and the text. No main picture is
		        // decoded for this pair.
		        tekMultiPic=11;
		        try
                {
                    ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonnextpic,ivPrevPic_par.width,ivPrevPic_par.height));                                                   
                    
        			if(isReadMama)
        			{
        				tvText.setGravity(Gravity.LEFT);
        				tvText.setText("Вот Какая мама!\n" +
        						"\n" +
        						"Мама песню напевала,\n" +
        						"Одевала дочку,\n" +
        						"Одевала-надевала\n" +
        						"Белую сорочку.\n" +
        						"\n" +
        						"Белая сорочка –\n" +
        						"Тоненькая строчка.\n" +
        						"Мама песенку тянула,\n" +
        						"Обувала дочку,\n" +
        						"По резинке пристегнула\n" +
        						"К каждому чулочку.");
        				tvText.setBackgroundResource(R.drawable.text1);
        			}
        			else
        			{
        				tvText.setText(null);
        				tvText.setBackgroundResource(0);
        			}
                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }
		    }
		    else if(tekMultiPic==13)
		    {
		        tekMultiPic=14;
		        try
                {
                    ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonprevpic,ivPrevPic_par.width,ivPrevPic_par.height));       
                    
        			if(isReadMama)
        			{
        				tvText.setGravity(Gravity.LEFT);
        				tvText.setText("И сказала я лучу:\n" +
        						"– Я тоже двигаться хочу!\n" +
        						"Я бы многого хотела:\n" +
        						"Вслух читать и мяч катать,\n" +
        						"Я бы песенку пропела,\n" +
        						"Я б могла похохотать,\n" +
        						"Да мало ль я чего хочу!\n" +
        						"Но мама спит, и я молчу.\n" +
        						"\n" +
        						"Луч метнулся по стене,\n" +
        						"А потом скользнул ко мне.\n" +
        						"– Ничего, – шепнул он будто, –\n" +
        						"Посидим и в тишине!..");
        				tvText.setBackgroundResource(R.drawable.text1);
        			}
        			else
        			{
        				tvText.setText(null);
        				tvText.setBackgroundResource(0);
        			}
                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }
		    }
		    else if(tekMultiPic==14)
		    {
		        tekMultiPic=13;
		        try
                {
                    ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonnextpic,ivPrevPic_par.width,ivPrevPic_par.height));                                                   
                    
        			if(isReadMama)
        			{
        				tvText.setGravity(Gravity.LEFT);
        				tvText.setText("Посидим в тишине\n\n" +
        						"Мама спит, она устала…\n" +
        						"Ну и я играть не стала!\n" +
        						"Я волчка не завожу,\n" +
        						"А уселась и сижу.\n" +
        						"\n" +
        						"Не шумят мои игрушки,\n" +
        						"Тихо в комнате пустой.\n" +
        						"А по маминой подушке\n" +
        						"Луч крадется золотой.");
        				tvText.setBackgroundResource(R.drawable.text1);
        			}
        			else
        			{
        				tvText.setText(null);
        				tvText.setBackgroundResource(0);
        			}
                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }
		    }
		    else if(tekMultiPic==15)
		    {
		        // Pages 15 and 16 use BOTTOM|LEFT like pages 1 and 2. The other pairs above 10 use
		        // LEFT alone and sit at the top.
		        tekMultiPic=16;
		        try
                {
                    ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonprevpic,ivPrevPic_par.width,ivPrevPic_par.height));       
                    
                    if(isReadMama)
                    {
                        // The bottom anchoring here must be set again on the way back to 15,
                        // because gravity is not reset when the text is cleared.
                        tvText.setGravity(Gravity.BOTTOM|Gravity.LEFT);
                        tvText.setText("Его поливаю,\n" +
                                "Его берегу,\n" +
                                "Его подарить\n" +
                                "Никому не могу!\n" +
                                "\n" +
                                "Уж очень он ярок,\n" +
                                "Уж очень хорош,\n" +
                                "Уж очень на мамину\n" +
                                "Сказку похож!");
                        tvText.setBackgroundResource(R.drawable.text1);
                    }
                    else
                    {
                        tvText.setText(null);
                        tvText.setBackgroundResource(0);
                    }
                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }
		    }
		    else if(tekMultiPic==16)
		    {
		        tekMultiPic=15;
		        try
                {
                    ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonnextpic,ivPrevPic_par.width,ivPrevPic_par.height));                                                   
                    
                    if(isReadMama)
                    {
                        // Gravity matches state 16, so the poem stays at the lower-left whichever
                        // way the pair is toggled.
                        tvText.setGravity(Gravity.BOTTOM|Gravity.LEFT);
                        tvText.setText("Огонёк\n" +
                                "\n" +
                                "Хрустит за окошком\n" +
                                "Морозный денёк.\n" +
                                "Стоит на окошке\n" +
                                "Цветок-огонёк.\n" +
                                "\n" +
                                "Малиновым цветом\n" +
                                "Цветут лепестки,\n" +
                                "Как будто и вправду\n" +
                                "Зажглись огоньки.");
                        tvText.setBackgroundResource(R.drawable.text1);
                    }
                    else
                    {
                        tvText.setText(null);
                        tvText.setBackgroundResource(0);
                    }
                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }
		    }
		    else if(tekMultiPic==17)
		    {
		        tekMultiPic=18;
		        try
                {
                    ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonprevpic,ivPrevPic_par.width,ivPrevPic_par.height));       
                    
                    if(isReadMama)
                    {
                        // From here to 28 every poem is placed with LEFT alone. A poem shown after
                        // a bottom-anchored page moves to the top, since setGravity replaces the
                        // previous value.
                        tvText.setGravity(Gravity.LEFT);
                        tvText.setText("Дали вместе с простоквашей\n" +
                                "Каши Клаше нашей.\n" +
                                "Ела, ела Клаша кашу\n" +
                                "Вместе с простоквашей.\n" +
                                "\n" +
                                "А поела, встала,\n" +
                                "\"Спасибо\" сказала.");
                        tvText.setBackgroundResource(R.drawable.text1);
                    }
                    else
                    {
                        tvText.setText(null);
                        tvText.setBackgroundResource(0);
                    }
                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }
		    }
		    else if(tekMultiPic==18)
		    {
		        tekMultiPic=17;
		        try
                {
                    ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonnextpic,ivPrevPic_par.width,ivPrevPic_par.height));                                                   
                    
                    if(isReadMama)
                    {
                        tvText.setGravity(Gravity.LEFT);
                        tvText.setText("Простокваша\n" +
                                "\n" +
                                "Простокваши дали Клаше.\n" +
                                "Недовольна Клаша:\n" +
                                "- Не хочу я простокваши,\n" +
                                "Дайте просто каши!\n" +
                                "\n" +
                                "Дали вместо простокваши\n" +
                                "Каши нашей Клаше.\n" +
                                "- Не хочу я просто каши,\n" +
                                "Так - без простокваши!");
                        tvText.setBackgroundResource(R.drawable.text1);
                    }
                    else
                    {
                        tvText.setText(null);
                        tvText.setBackgroundResource(0);
                    }
                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }
		    }
		    else if(tekMultiPic==19)
		    {
		        // The pattern stays the same through 28: odd goes to even with buttonprevpic, and
		        // even goes to odd with buttonnextpic. Adding a pair means adding both branches,
		        // or a click on its partner value does nothing.
		        tekMultiPic=20;
		        try
                {
                    ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonprevpic,ivPrevPic_par.width,ivPrevPic_par.height));       
                    
                    if(isReadMama)
                    {
                        tvText.setGravity(Gravity.LEFT);
                        tvText.setText("У плетня посижу\n" +
                                "И на шелковинку\n" +
                                "Осторожно нанижу\n" +
                                "Ягоду рябинку.\n" +
                                "\n" +
                                "Бусы горькие надень,\n" +
                                "Веточка, ветка!\n" +
                                "На тропинке - тень,\n" +
                                "Солнечная сетка.");
                        tvText.setBackgroundResource(R.drawable.text1);
                    }
                    else
                    {
                        tvText.setText(null);
                        tvText.setBackgroundResource(0);
                    }
                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }
		    }
		    else if(tekMultiPic==20)
		    {
		        tekMultiPic=19;
		        try
                {
                    ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonnextpic,ivPrevPic_par.width,ivPrevPic_par.height));                                                   
                    
                    if(isReadMama)
                    {
                        tvText.setGravity(Gravity.LEFT);
                        tvText.setText("Рябина\n" +
                                "\n" +
                                "На тропинке - тень,\n" +
                                "Солнечная сетка.\n" +
                                "Через тын, через плетень\n" +
                                "Свесилась ветка.\n" +
                                "\n" +
                                "Прибегу, прискачу,\n" +
                                "На носках привстану,\n" +
                                "Ветку за косы схвачу,\n" +
                                "Ягоды достану.");
                        tvText.setBackgroundResource(R.drawable.text1);
                    }
                    else
                    {
                        tvText.setText(null);
                        tvText.setBackgroundResource(0);
                    }
                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }
		    }
		    else if(tekMultiPic==21)
		    {
		        tekMultiPic=22;
		        try
                {
                    ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonprevpic,ivPrevPic_par.width,ivPrevPic_par.height));       
                    
                    if(isReadMama)
                    {
                        tvText.setGravity(Gravity.LEFT);
                        tvText.setText("Побродила я часок,\n" +
                                "Вижу - полон туесок.\n" +
                                "Побежала я обратно\n" +
                                "Через луг, через лесок.\n" +
                                "\n" +
                                "Солнце бродит в вышине,\n" +
                                "Хорошо ему и мне!");
                        tvText.setBackgroundResource(R.drawable.text1);
                    }
                    else
                    {
                        tvText.setText(null);
                        tvText.setBackgroundResource(0);
                    }
                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }
		    }
		    else if(tekMultiPic==22)
		    {
		        tekMultiPic=21;
		        try
                {
                    ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonnextpic,ivPrevPic_par.width,ivPrevPic_par.height));                                                   
                    
                    if(isReadMama)
                    {
                        tvText.setGravity(Gravity.LEFT);
                        tvText.setText("По малину\n" +
                                "\n" +
                                "Я надела поясок,\n" +
                                "Подвязала туесок,\n" +
                                "Побежала по малину\n" +
                                "Через луг, через лесок.\n" +
                                "\n" +
                                "Я раздвинула кусты -\n" +
                                "Ну тенисты, ну густы!\n" +
                                "А малина-то, малина -\n" +
                                "Самой крупной крупноты,\n" +
                                "Самой крупной крупноты,\n" +
                                "Самой красной красноты!");
                        tvText.setBackgroundResource(R.drawable.text1);
                    }
                    else
                    {
                        tvText.setText(null);
                        tvText.setBackgroundResource(0);
                    }
                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }
		    }
		    else if(tekMultiPic==23)
		    {
		        tekMultiPic=24;
		        try
                {
                    ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonprevpic,ivPrevPic_par.width,ivPrevPic_par.height));       
                    
                    if(isReadMama)
                    {
                        tvText.setGravity(Gravity.LEFT);
                        tvText.setText("Солнышко красно,\n" +
                                "Гори-гори ясно!\n" +
                                "\n" +
                                "В небе рыбкой поплыви,\n" +
                                "Нашу землю оживи,\n" +
                                "Всех на свете ребятишек\n" +
                                "Обогрей, оздорови!");
                        tvText.setBackgroundResource(R.drawable.text1);
                    }
                    else
                    {
                        tvText.setText(null);
                        tvText.setBackgroundResource(0);
                    }
                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }
		    }
		    else if(tekMultiPic==24)
		    {
		        tekMultiPic=23;
		        try
                {
                    ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonnextpic,ivPrevPic_par.width,ivPrevPic_par.height));                                                   
                    
                    if(isReadMama)
                    {
                        tvText.setGravity(Gravity.LEFT);
                        tvText.setText("Гори-гори ясно!\n" +
                                "\n" +
                                "Солнышко красно,\n" +
                                "Гори-гори ясно!\n" +
                                "\n" +
                                "В небо пташкой залети,\n" +
                                "Нашу землю освети,\n" +
                                "Чтоб садам и огородам\n" +
                                "Зеленеть, цвести, расти!");
                        tvText.setBackgroundResource(R.drawable.text1);
                    }
                    else
                    {
                        tvText.setText(null);
                        tvText.setBackgroundResource(0);
                    }
                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }
		    }
		    else if(tekMultiPic==25)
		    {
		        tekMultiPic=26;
		        try
                {
                    ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonprevpic,ivPrevPic_par.width,ivPrevPic_par.height));       
                    
                    if(isReadMama)
                    {
                        tvText.setGravity(Gravity.LEFT);
                        tvText.setText("Одуванчик, цветок пушистый,\n" +
                                "Я тебя тихонько сорву.\n" +
                                "\n" +
                                "Я сорву тебя, милый, можно?\n" +
                                "И потом отнесу домой.\n" +
                                "...Ветер дунул неосторожно -\n" +
                                "Облетел одуванчик мой.\n" +
                                "\n" +
                                "Посмотрите, вьюга какая\n" +
                                "В середине жаркого дня!\n" +
                                "И летят пушинки, сверкая,\n" +
                                "На цветы, на траву, на меня...");
                        tvText.setBackgroundResource(R.drawable.text1);
                    }
                    else
                    {
                        tvText.setText(null);
                        tvText.setBackgroundResource(0);
                    }
                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }
		    }
		    else if(tekMultiPic==26)
		    {
		        tekMultiPic=25;
		        try
                {
                    ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonnextpic,ivPrevPic_par.width,ivPrevPic_par.height));                                                   
                    
                    if(isReadMama)
                    {
                        tvText.setGravity(Gravity.LEFT);
                        tvText.setText("Одуванчик\n" +
                                "Как прохладно в чаще еловой!\n" +
                                "Я цветы в охапке несу...\n" +
                                "Одуванчик белоголовый,\n" +
                                "Хорошо ли тебе в лесу?\n" +
                                "\n" +
                                "Ты растёшь на самой опушке,\n" +
                                "Ты стоишь на самой жаре.\n" +
                                "Над тобой кукуют кукушки,\n" +
                                "Соловьи поют на заре.\n" +
                                "И гуляет ветер душистый,\n" +
                                "И роняет листья в траву...\n");
                        tvText.setBackgroundResource(R.drawable.text1);
                    }
                    else
                    {
                        tvText.setText(null);
                        tvText.setBackgroundResource(0);
                    }
                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }
		    }
		    else if(tekMultiPic==27)
		    {
		        tekMultiPic=28;
		        try
                {
                    ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonprevpic,ivPrevPic_par.width,ivPrevPic_par.height));       
                    
                    if(isReadMama)
                    {
                        tvText.setGravity(Gravity.LEFT);
                        tvText.setText("Если дождичек пойдёт,\n" +
                                "Наденем калошки.\n" +
                                "Эта - с правой ножки,\n" +
                                "Эта - с левой ножки.\n" +
                                "\n" +
                                "Вот как хорошо!");
                        tvText.setBackgroundResource(R.drawable.text1);
                    }
                    else
                    {
                        tvText.setText(null);
                        tvText.setBackgroundResource(0);
                    }
                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }
		    }
		    else if(tekMultiPic==28)
		    {
		        tekMultiPic=27;
		        try
                {
                    ivPrevPic.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(getResources(), R.drawable.buttonnextpic,ivPrevPic_par.width,ivPrevPic_par.height));                                                   
                    
                    if(isReadMama)
                    {
                        tvText.setGravity(Gravity.LEFT);
                        tvText.setText("Научу обуваться и братца\n" +
                                "\n" +
                                "Я умею обуваться,\n" +
                                "Если только захочу.\n" +
                                "Я и маленького братца\n" +
                                "Обуваться научу.\n" +
                                "\n" +
                                "Вот они - сапожки.\n" +
                                "Этот - с левой ножки.\n" +
                                "Этот - с правой ножки.");
                        tvText.setBackgroundResource(R.drawable.text1);
                    }
                    else
                    {
                        tvText.setText(null);
                        tvText.setBackgroundResource(0);
                    }
                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }
		    }
		}
	}
}
