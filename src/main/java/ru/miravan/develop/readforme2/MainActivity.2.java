package ru.miravan.develop.readforme2;

import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MainActivity extends Activity implements Animation.AnimationListener {

    int dispWidth, dispHeight;
    int relBtnWidth;
    int bottomLeftMargin;
    private int ivBottomMargin;
    private int nativeAdWidth;
    RelativeLayout relBottom;
    RelativeLayout relText;
    TextView tvText;
    RelativeLayout.LayoutParams ibExit_par;
    RelativeLayout.LayoutParams ibInstallWidget_par;
    RelativeLayout relMain;
    RelativeLayout relBtnLeft;
    RelativeLayout relBtnRight;
    RelativeLayout.LayoutParams relLeft_par, relRight_par;
    ImageView ib1, ib2, ib3, ib4, ib5, ib6, ib7, ib8;
    RelativeLayout.LayoutParams ib1_par;
    ImageView ibReadAll, ibReadMama, ibMore, ibExit, ibInstallWidget;
    RelativeLayout.LayoutParams ibReadAll_par, ibReadMama_par, ibMore_par;
    RelativeLayout relImage;
    RelativeLayout.LayoutParams relImage_par;
    RelativeLayout relIv1;
    RelativeLayout.LayoutParams relIv1_par;
    RelativeLayout.LayoutParams relBottom_par;
    ImageView ivChildProtect;
    RelativeLayout.LayoutParams ivChildProtect_par;
    RelativeLayout relCloseAdv;
    ImageView ibCloseAdv;
    RelativeLayout.LayoutParams relAd_par;
    RelativeLayout relNativeAd;
    RelativeLayout.LayoutParams relNativeAd_par;
    ImageView ivPrevPic;
    RelativeLayout.LayoutParams ivPrevPic_par;
    ImageView iv1;
    RelativeLayout.LayoutParams tvText_par;
    RelativeLayout.LayoutParams ibCloseAdv_par;
    RelativeLayout relAd;

    /**
     * Builds the whole screen in code and adds it to relMain, which must already exist. Most sizes
     * are fractions of dispHeight on a 320-unit scale, so "dispHeight * 60 / 320" means 60 of 320
     * height units. The top strip is 50 dp on screens under 650 dp tall and 90 dp otherwise.
     */
    public void initDisplay() {
        // Display.getSize only exists from API 13, so older devices read width and height through
        // the older getters.
        if (Integer.valueOf(Build.VERSION.SDK_INT) < 13) {
            Display d = getWindowManager().getDefaultDisplay();
            dispWidth = d.getWidth();
            dispHeight = d.getHeight();
        } else {
            Display d = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            d.getSize(size);
            dispWidth = size.x;
            dispHeight = size.y;
        }

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // dpHeight picks the 50 dp or 90 dp top strip. The same 650 threshold is repeated for the
        // column, image and ad-background margins, so change them together.
        float density = getResources().getDisplayMetrics().density;
        float dpHeight = outMetrics.heightPixels / density;
        int widthPixels = outMetrics.widthPixels;

        int bt_top_pad = (dispHeight - dispHeight * 240 / 320) / 5; // top padding of button
        float bt_area_height;
        int bt_total_height;
        if (dpHeight < 650) {
            // Centre area height is the display height minus the bottom bar (20/320) and the top
            // strip, and its width is 1.34 times that height. Each side column gets half of what
            // is left. Example: 1280x720 px, density 2: 720 - 45 - 100 = 575, 575 * 1.34 = 770.5,
            // (1280 - 770.5) / 2 = 254.
            relBtnWidth = (int) (((double) dispWidth - (double) (dispHeight - dispHeight * 20 / 320 - 50 * density) * 1.34) / 2);
            bt_area_height = dispHeight - 50 * density - dispHeight * 20 / 320;
            bt_total_height = dispHeight * 240 / 320;
        } else {
            relBtnWidth = (int) (((double) dispWidth - (double) (dispHeight - dispHeight * 20 / 320 - 90 * density) * 1.34) / 2);
            bt_area_height = dispHeight - 90 * density - dispHeight * 20 / 320;
            bt_total_height = dispHeight * 240 / 320;
        }
        // Spare column height beyond four 60/320 buttons is cut into five equal parts, and each
        // button takes one as its top margin. With 720 px: (575 - 540) / 5 = 7. If the area is
        // shorter than the buttons, this goes negative and the buttons are pulled upward.
        bt_top_pad = (int) ((bt_area_height - bt_total_height) / 5);

        // Keeps the column at least as wide as one square button (135 px at height 720), so the
        // buttons are not clipped on narrow screens.
        if (relBtnWidth < dispHeight * 60 / 320)
            relBtnWidth = dispHeight * 60 / 320;

        // Width left after both columns and a 280/320-wide block, split five ways. 1280 - 508 -
        // 630 gives 142 / 5 = 28. It can be negative on narrow displays.
        bottomLeftMargin = (dispWidth - relBtnWidth * 2 - dispHeight * 280 / 320) / 5;

        ivBottomMargin = 0;
        int i = 0;
        // Grows i in steps of 20 until the dp value reaches 132. At 720 px and density 2, i = 40
        // gives 112 and i = 60 gives 135, where it stops. dispHeight must be positive or this
        // never ends.
        while (ivBottomMargin < 132) {
            i += 20;
            ivBottomMargin = (int) (dispHeight * (60 + i) / 320 / density);
        }

        // Two thirds of the centre width, in dp, with a floor of 280. 1280 - 508 = 772, 772 * 2 /
        // 6 = 257, raised to 280.
        nativeAdWidth = (int) ((dispWidth - relBtnWidth * 2) * 2 / (3.0f * density));
        if (nativeAdWidth < 280)
            nativeAdWidth = 280;

        // 720 / 4 = 180. It is multiplied by density below, giving 360 px at density 2 for both
        // the native-ad height and the picture's bottom margin.
        ivBottomMargin = dispHeight/4;

        // for native ad
        relAd = new RelativeLayout(this);
        // Ids are set before any sibling rule reads them with getId(). BELOW, RIGHT_OF, LEFT_OF
        // and ABOVE depend on this.
        relAd.setId(R.id.relAd);
        relAd_par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relAd_par.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        relAd_par.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relMain.addView(relAd, relAd_par);




        //Left Panel of buttons
        relBtnLeft = new RelativeLayout(this);
        relBtnLeft.setId(R.id.relBtnLeft);
        // Column width comes from relBtnWidth. The top margin equals the top strip height, so the
        // buttons start below it.
        relLeft_par = new RelativeLayout.LayoutParams(relBtnWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
        relLeft_par.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        relLeft_par.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        if (dpHeight < 650)
            relLeft_par.topMargin = (int)(50*density);
        else
            relLeft_par.topMargin = (int)(90*density);

        relMain.addView(relBtnLeft, relLeft_par);


        ib1 = new ImageView(this);
        ib1.setId(R.id.ib1);
        // Square button 60/320 of display height (135 px at 720). ib2 to ib4 stack below it using
        // bt_top_pad as the gap.
        ib1_par = new RelativeLayout.LayoutParams(dispHeight * 60 / 320, dispHeight * 60 / 320);
        ib1_par.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        ib1_par.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ib1_par.topMargin = bt_top_pad;
        ib1.setClickable(true);
        ib1.setFocusable(true);
        ib1.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ib1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { onIbtn1Click(); }
        });
        relBtnLeft.addView(ib1, ib1_par);

        //bt2
        ib2 = new ImageView(this);
        ib2.setId(R.id.ib2);
        RelativeLayout.LayoutParams ib2_par = new RelativeLayout.LayoutParams(dispHeight * 60 / 320, dispHeight * 60 / 320);
        ib2_par.addRule(RelativeLayout.BELOW, ib1.getId());
        ib2_par.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ib2_par.topMargin = bt_top_pad;
        ib2.setClickable(true);
        ib2.setFocusable(true);
        ib2.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ib2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { onIbtn2Click(); }
        });
        relBtnLeft.addView(ib2, ib2_par);

        //bt3
        ib3 = new ImageView(this);
        ib3.setId(R.id.ib3);
        RelativeLayout.LayoutParams ib3_par = new RelativeLayout.LayoutParams(dispHeight * 60 / 320, dispHeight * 60 / 320);
        ib3_par.addRule(RelativeLayout.BELOW, ib2.getId());
        ib3_par.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ib3_par.topMargin = bt_top_pad;
        ib3.setClickable(true);
        ib3.setFocusable(true);
        ib3.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ib3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { onIbtn3Click(); }
        });
        relBtnLeft.addView(ib3, ib3_par);

        //bt4
        ib4 = new ImageView(this);
        ib4.setId(R.id.ib4);
        RelativeLayout.LayoutParams ib4_par = new RelativeLayout.LayoutParams(dispHeight * 60 / 320, dispHeight * 60 / 320);
        ib4_par.addRule(RelativeLayout.BELOW, ib3.getId());
        ib4_par.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ib4_par.topMargin = bt_top_pad;
        ib4.setClickable(true);
        ib4.setFocusable(true);
        ib4.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ib4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { onIbtn4Click(); }
        });
        relBtnLeft.addView(ib4, ib4_par);

        //end Left Panel of buttons




        // Right Panel of buttons
        relBtnRight = new RelativeLayout(this);
        relBtnRight.setId(R.id.relBtnRight);
        relRight_par = new RelativeLayout.LayoutParams(relBtnWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
        relRight_par.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        relRight_par.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        if (dpHeight < 650)
            relRight_par.topMargin = (int)(50*density);
        else
            relRight_par.topMargin = (int)(90*density);

        relMain.addView(relBtnRight, relRight_par);


        ib5 = new ImageView(this);
        ib5.setId(R.id.ib5);
        RelativeLayout.LayoutParams ib5_par = new RelativeLayout.LayoutParams(dispHeight * 60 / 320, dispHeight * 60 / 320);
        ib5_par.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // The right column mirrors the left: ib5 at the top, ib6 to ib8 chained with BELOW.
        ib5_par.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ib5_par.topMargin = bt_top_pad;
        ib5.setClickable(true);
        ib5.setFocusable(true);
        ib5.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ib5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { onIbtn5Click(); }
        });
        relBtnRight.addView(ib5, ib5_par);

        //bt6
        ib6 = new ImageView(this);
        ib6.setId(R.id.ib6);
        RelativeLayout.LayoutParams ib6_par = new RelativeLayout.LayoutParams(dispHeight * 60 / 320, dispHeight * 60 / 320);
        ib6_par.addRule(RelativeLayout.BELOW, ib5.getId());
        ib6_par.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ib6_par.topMargin = bt_top_pad;
        ib6.setClickable(true);
        ib6.setFocusable(true);
        ib6.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ib6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { onIbtn6Click(); }
        });
        relBtnRight.addView(ib6, ib6_par);

        //bt7
        ib7 = new ImageView(this);
        ib7.setId(R.id.ib7);
        RelativeLayout.LayoutParams ib7_par = new RelativeLayout.LayoutParams(dispHeight * 60 / 320, dispHeight * 60 / 320);
        ib7_par.addRule(RelativeLayout.BELOW, ib6.getId());
        ib7_par.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ib7_par.topMargin = bt_top_pad;
        ib7.setClickable(true);
        ib7.setFocusable(true);
        ib7.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ib7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { onIbtn7Click(); }
        });
        relBtnRight.addView(ib7, ib7_par);

        //bt8
        ib8 = new ImageView(this);
        ib8.setId(R.id.ib8);
        RelativeLayout.LayoutParams ib8_par = new RelativeLayout.LayoutParams(dispHeight * 60 / 320, dispHeight * 60 / 320);
        ib8_par.addRule(RelativeLayout.BELOW, ib7.getId());
        ib8_par.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ib8_par.topMargin = bt_top_pad;
        ib8.setClickable(true);
        ib8.setFocusable(true);
        ib8.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ib8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { onIbtn8Click(); }
        });
        relBtnRight.addView(ib8, ib8_par);

        //end Right Panel of buttons




        // bottom relativelayout
        relBottom = new RelativeLayout(this);
        relBottom.setId(R.id.relBottom);

        //relBottom
        relBottom_par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dispHeight * 20 / 320);
        relBottom_par.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relBottom_par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        relMain.addView(relBottom, relBottom_par);


        // button read all books
        // h = 20, w = 77
        ibReadAll = new ImageView(this);
        ibReadAll.setId(R.id.ibReadAll);
        // Width and height keep the 77:20 ratio from the note above. ReadMama (114:20) and More
        // and Exit (39:20) scale the same way.
        ibReadAll_par = new RelativeLayout.LayoutParams(dispHeight * 77 / 320, dispHeight * 20 / 320);
        ibReadAll_par.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        ibReadAll_par.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        ibReadAll.setClickable(true);
        ibReadAll.setFocusable(true);
        ibReadAll.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ibReadAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onIbtnReadAllClick();
            }
        });
        relBottom.addView(ibReadAll, ibReadAll_par);


        // button read mama
        // h = 20, w = 114
        ibReadMama = new ImageView(this);
        ibReadMama.setId(R.id.ibReadMama);
        ibReadMama_par = new RelativeLayout.LayoutParams(dispHeight * 114 / 320, dispHeight * 20 / 320);
        // Placed directly right of ibReadAll. This needs ibReadAll's id, which is already set.
        ibReadMama_par.addRule(RelativeLayout.RIGHT_OF, ibReadAll.getId());
        ibReadMama_par.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        ibReadMama.setClickable(true);
        ibReadMama.setFocusable(true);
        ibReadMama.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ibReadMama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onIbtnReadMamaClick();
            }
        });
        relBottom.addView(ibReadMama, ibReadMama_par);


        // button read more
        // h = 20, w = 39
        ibMore = new ImageView(this);
        ibMore.setId(R.id.ibMore);
        ibMore_par = new RelativeLayout.LayoutParams(dispHeight * 39 / 320, dispHeight * 20 / 320);
        ibMore_par.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        ibMore_par.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ibMore.setClickable(true);
        ibMore.setFocusable(true);
        ibMore.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ibMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onIbtnMoreClick();
            }
        });
        relBottom.addView(ibMore, ibMore_par);

        //ib_exit
        ibExit = new ImageView(this);
        ibExit.setId(R.id.ibExit);
        ibExit_par = new RelativeLayout.LayoutParams(dispHeight * 39 / 320, dispHeight * 20 / 320);
        ibExit_par.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        ibExit_par.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ibExit.setClickable(true);
        ibExit.setFocusable(true);
        ibExit.setScaleType(ImageView.ScaleType.FIT_CENTER);
        relBottom.addView(ibExit, ibExit_par);

        // ib_InstallWidget
        ibInstallWidget = new ImageView(this);
        ibInstallWidget.setId(R.id.ibInstallWidget);
        ibInstallWidget_par = new RelativeLayout.LayoutParams(dispHeight * 51 / 320, dispHeight * 20 / 320);
        // Sits directly left of ibExit, whose id is set above.
        ibInstallWidget_par.addRule(RelativeLayout.LEFT_OF, ibExit.getId());
        ibInstallWidget_par.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        ibInstallWidget.setScaleType(ImageView.ScaleType.FIT_CENTER);
        new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };

        // end bottom relativlayout




        //Image & Text RelativeLayout
        relImage = new RelativeLayout(this);
        relImage.setId(R.id.relImage);
        relImage_par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        relImage_par.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Fills the space between the two columns and above the bottom bar. These rules read the
        // ids of relBtnLeft, relBtnRight and relBottom.
        relImage_par.addRule(RelativeLayout.RIGHT_OF, relBtnLeft.getId());
        relImage_par.addRule(RelativeLayout.LEFT_OF, relBtnRight.getId());
        relImage_par.addRule(RelativeLayout.ABOVE, relBottom.getId());
        if (dpHeight < 650)
            relImage_par.topMargin = (int)(50*density);
        else
            relImage_par.topMargin = (int)(90*density);
        relMain.addView(relImage, relImage_par);


        // relative layout for native ad
        relNativeAd = new RelativeLayout(this);
        relNativeAd.setId(R.id.relNativeAd);
        // Height matches relIv1's bottom margin, so the picture area ends exactly where this
        // bottom strip begins.
        relNativeAd_par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, (int) (ivBottomMargin * density));
        relNativeAd_par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relNativeAd_par.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relImage.addView(relNativeAd, relNativeAd_par);


        relIv1 = new RelativeLayout(this);
        relIv1.setId(R.id.relIv1);
        relIv1_par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Reserves the bottom strip of relImage for relNativeAd. The picture then centres in the
        // remaining space.
        relIv1_par.bottomMargin = (int) (ivBottomMargin*density);
        relImage.addView(relIv1, relIv1_par);

        // main picture
        iv1 = new ImageView(this);
        iv1.setId(R.id.iv1);
        RelativeLayout.LayoutParams iv1_par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        iv1_par.addRule(RelativeLayout.CENTER_VERTICAL);
        iv1_par.addRule(RelativeLayout.CENTER_HORIZONTAL);
        iv1.setClickable(true);
        iv1.setFocusable(true);
        iv1.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { onImageView2Click(); }
        });
        relIv1.addView(iv1, iv1_par);


        // previous picture
        ivPrevPic = new ImageView(this);
        ivPrevPic.setId(R.id.ivPrevPic);
        // Twice as wide as tall, 5/320 above the bottom of relImage. It is added after
        // relNativeAd, so it is drawn over that strip.
        ivPrevPic_par = new RelativeLayout.LayoutParams(dispHeight * 100 / 320, dispHeight * 50 / 320);
        ivPrevPic_par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ivPrevPic_par.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ivPrevPic_par.bottomMargin = dispHeight * 5 / 320;
        ivPrevPic.setClickable(true);
        ivPrevPic.setFocusable(true);
        // View.setAlpha exists only from API 11. Older devices show the preview fully opaque.
        if (Integer.valueOf(Build.VERSION.SDK_INT) >= 11) {
            ivPrevPic.setAlpha(0.5f);
        }
        ivPrevPic.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ivPrevPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onImagePrevPicClick();
            }
        });
        relImage.addView(ivPrevPic, ivPrevPic_par);



        // text under picture
        relText = new RelativeLayout(this);
        relText.setId(R.id.relText);
        RelativeLayout.LayoutParams relText_par = new RelativeLayout.LayoutParams(dispHeight * 170 / 320, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relText_par.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        relText_par.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relImage.addView(relText, relText_par);


        tvText = new TextView(this);
        tvText.setId(R.id.tvText);
        tvText_par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvText_par.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        tvText_par.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        if (Integer.valueOf(Build.VERSION.SDK_INT) >= 11)
            tvText.setAlpha(1.0f);
        // Size in raw pixels, tied to display height: 720 * 12 / 320 = 27 px.
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (dispHeight * 12 / 320));
        relText.addView(tvText, tvText_par);




        //For Child protecting rights
        RelativeLayout rlChildProtect = new RelativeLayout(this);
        rlChildProtect.setId(R.id.rlChildProtect);
        RelativeLayout.LayoutParams rlChildProtect_par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlChildProtect_par.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rlChildProtect_par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // Added after relImage, so it draws over the bottom-right corner of the centre area and
        // the right column.
        relMain.addView(rlChildProtect, rlChildProtect_par);


        ivChildProtect = new ImageView(this);
        ivChildProtect.setId(R.id.ivChildProtect);
        ivChildProtect_par = new RelativeLayout.LayoutParams(dispHeight * 140 / 320, dispHeight * 115 / 320);
        ivChildProtect_par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ivChildProtect_par.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ivChildProtect.setClickable(false);
        ivChildProtect.setScaleType(ImageView.ScaleType.FIT_CENTER);
        rlChildProtect.addView(ivChildProtect, ivChildProtect_par);
        // end child protect



        // Relative layout for native ad Background
        relCloseAdv = new RelativeLayout(this);
        relCloseAdv.setId(R.id.relCloseAdv);
        RelativeLayout.LayoutParams relCloseAdv_par;
        // Same 650 dp split as the top strip: 320x50 dp on smaller screens, 728x90 dp on taller
        // ones. The height matches the top margins of the columns and relImage.
        if (dpHeight < 650)
            relCloseAdv_par = new RelativeLayout.LayoutParams((int) (320 * density), (int) (50 * density));
        else
            relCloseAdv_par = new RelativeLayout.LayoutParams((int) (728 * density), (int) (90 * density));

        relCloseAdv_par.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        relCloseAdv_par.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Added after relAd at the same top-centre position, so it is drawn above it.
        relMain.addView(relCloseAdv, relCloseAdv_par);



        ibCloseAdv = new ImageView(this);
        ibCloseAdv.setId(R.id.ibCloseAdv);
        // 40x40 raw pixels, not scaled by density or display height, so it shrinks on denser
        // screens.
        ibCloseAdv_par = new RelativeLayout.LayoutParams(40, 40);
        ibCloseAdv_par.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        ibCloseAdv_par.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        ibCloseAdv.setClickable(true);
        ibCloseAdv.setFocusable(true);
        ibCloseAdv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
        // setAlpha needs API 11. Below that the button stays opaque.
        if (Integer.valueOf(Build.VERSION.SDK_INT) >= 11)
            ibCloseAdv.setAlpha(0.7f);
        // End for native ad background

    }
}
