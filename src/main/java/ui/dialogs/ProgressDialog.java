/*
 * A dialog that cannot be cancelled, showing a ring progress view with a number, a close button
 * and an ad area. onCreate inflates the layout, scales text sizes and view bounds from the screen
 * size held in AdConfig, and loads one ad into adBar. updateProgress pushes a new value into the
 * text and the ring. It needs the views bound in onCreate, so it must run after the dialog is
 * created. The close button only calls dismissListener, leaving the dismissal to whoever sets it.
 */
package ui.dialogs;

import ads.unity.mediation.exoplayer.TimeProgress;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.AdConfig;
import app.ads.AdManager;

import com.pelnerex.video.status.all.in.one.R;

import java.util.Random;

public class ProgressDialog extends Dialog {

    public Context context;
    /**
     * Shared AdConfig instance. It supplies screenWidth, screenHeight, typeface and the ad-loaded
     * flags read in onCreate.
     */
    public AdConfig settings = AdConfig.getInstance();
    public TimeProgress progressBar;
    public TextView percentageText, compressingText, imageText;
    public LinearLayout mainLayout;
    public ImageView closeButton;
    public FrameLayout adBar;
    /**
     * Set by the owner. The close button calls its onDismiss, and while it is null the button does
     * nothing.
     */
    public DismissListener dismissListener;



    public ProgressDialog(Context context) {
        super(context, R.style.Theme_Transparent_No_Dim);
        this.context = context;

    }

    /**
     * The views are null until onCreate runs. imageText is made visible on the first update.
     */
    public void updateProgress(int progress){
        // Appending an empty string turns the int into its decimal text, so 42 shows as 42.
        percentageText.setText(progress + "");
        imageText.setVisibility(View.VISIBLE);
        progressBar.setProgress(progress);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to come before setContentView, which rejects later feature
        // requests.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.progress);
        // Back presses and outside touches do not close the dialog, so closing depends on dismiss
        // being called, for example from the close button's listener.
        setCancelable(false);

        mainLayout = findViewById(R.id.main_linear);
        progressBar = findViewById(R.id.progressBar);
        percentageText = findViewById(R.id.percentage_text);
        compressingText = findViewById(R.id.compressing_text);
        adBar = findViewById(R.id.adbar);
        imageText = findViewById(R.id.image_text);
        closeButton = findViewById(R.id.close);

        progressBar.setRingWidth(0);

        // Text sizes scale from a 720-pixel reference width with integer division. On a
        // 1080-pixel-wide screen this gives 1080*35/720 = 52 px, since 52.5 is truncated.
        percentageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.screenWidth * 35 / 720);
        compressingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.screenWidth * 35 / 720);
        imageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.screenWidth * 25 / 720);
        percentageText.setTypeface(settings.typeface);
        compressingText.setTypeface(settings.typeface);
        imageText.setTypeface(settings.typeface);

        FrameLayout.LayoutParams mainContainerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        mainLayout.setLayoutParams(mainContainerParams);

        // With screenWidth 1080, the ring is 300 px square (1080*200/720).
        int progressBarWidth = settings.screenWidth*200/720;
        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(progressBarWidth, progressBarWidth, Gravity.CENTER);
        // Vertical margins scale against a 1280-pixel reference height. On a 1920-pixel-tall
        // screen the top margin is 10 px (10.5 truncated) and the bottom margin is 18 px.
        progressParams.topMargin = settings.screenHeight*7/1280;
        progressParams.bottomMargin = settings.screenHeight*12/1280;
        progressBar.setLayoutParams(progressParams);

        FrameLayout.LayoutParams closeButtonParams = new FrameLayout.LayoutParams(settings.screenWidth*60/720,
            settings.screenWidth*60/720, Gravity.TOP | Gravity.RIGHT);
        closeButtonParams.topMargin = settings.screenHeight*7/1280;
        // The right margin is scaled from screenHeight, not screenWidth, so it always equals the
        // top margin.
        closeButtonParams.rightMargin = settings.screenHeight*7/1280;
        closeButton.setLayoutParams(closeButtonParams);

        // The ad area takes 550/1280 of the screen height, which is 825 px on a 1920-pixel-tall
        // screen.
        int adSize = settings.screenHeight * 550/1280;
        // These are LinearLayout params, so adBar's parent must be a LinearLayout. mainLayout and
        // the ring get FrameLayout params, so their parents must be FrameLayouts.
        LinearLayout.LayoutParams adBarParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, adSize);
        adBarParams.topMargin = settings.screenHeight*10/1280;
        adBar.setLayoutParams(adBarParams);

        // The listener keeps this dialog and reads dismissListener at click time, so the listener
        // may be set after onCreate.
        closeButton.setOnClickListener(new DialogDismissListener(this));

        // A coin flip picks the order of the checks. Both branches give the same ad except when
        // adMobNativeLoaded and facebookNativeLoaded are both set. In that case the first branch
        // shows the unified native ad and the second shows the Facebook native ad.
        if(new Random().nextBoolean()) {
            if (settings.adMobNativeLoaded) {
                AdManager.getInstance().populateUnifiedNativeAd(context, adBar, R.layout.abc_download_dialog);
            }else {
                if (!settings.facebookNativeLoaded) AdManager.getInstance().showPopupImage(context, adBar);
                else AdManager.getInstance().showFacebookNative(context, adBar, R.layout.design_download_dialog);
            }
        }else{
            if (!settings.facebookNativeLoaded) {
                if (settings.adMobNativeLoaded)
                    AdManager.getInstance().populateUnifiedNativeAd(context, adBar, R.layout.abc_download_dialog);
                else AdManager.getInstance().showPopupImage(context, adBar);
            }else AdManager.getInstance().showFacebookNative(context, adBar, R.layout.design_download_dialog);
        }
    }

    /**
     * Implemented by the owner to react when the close button is pressed.
     */
    public interface DismissListener{
        void onDismiss();
    }
}
