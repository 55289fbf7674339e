/*
 * Keeps the home layout's views as final fields that the constructor sets once from its arguments;
 * a concrete subclass passes them in, and the screens then reach the drawer, toolbar, ad frames,
 * tiles and count texts only through these fields.
 */
package app.layout.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Base binding for the home screen: the drawer, the toolbar, two ad frames and the nine language
 * tiles with their counts.
 */
public abstract class DrawerToolbarBinding extends ViewDataBinding {
    /**
     * Set from the constructor's adbar argument, while sliderLayout takes adbarBanner, so the
     * banner and slider names cross over between parameters and fields.
     */
    public final FrameLayout bannerLayout;
    public final FrameLayout sliderLayout;
    public final DrawerLayout drawerLayout;
    public final FrameLayout hindiLayout;
    public final FrameLayout englishLayout;
    public final FrameLayout gujaratiLayout;
    public final FrameLayout punjabiLayout;
    public final FrameLayout marathiLayout;
    public final FrameLayout tamilLayout;
    public final FrameLayout teluguLayout;
    public final FrameLayout kannadaLayout;
    public final FrameLayout malayalamLayout;
    public final Toolbar toolbar;
    public final TextView hindiVideosCount;
    public final TextView englishVideosCount;
    public final TextView gujaratiVideosCount;
    public final TextView punjabiVideosCount;
    public final TextView marathiVideosCount;
    public final TextView tamilVideosCount;
    public final TextView teluguVideosCount;
    public final TextView kannadaVideosCount;
    public final TextView malayalamVideosCount;

    /**
     * Arguments are positional: lay1 to lay9 and txt1 to txt9 fill the tiles in the order hindi,
     * english, gujarati, punjabi, marathi, tamil, telugu, kannada, malayalam. That order puts
     * gujarati before punjabi, unlike DataLoadTask.VALUES, so a tile must be matched to its list
     * by name rather than by index.
     */
    public DrawerToolbarBinding(Object obj, View view, int i, FrameLayout adbar, FrameLayout adbarBanner, DrawerLayout drawer, FrameLayout lay1, FrameLayout lay2, FrameLayout lay3, FrameLayout lay4, FrameLayout lay5, FrameLayout lay6, FrameLayout lay7, FrameLayout lay8, FrameLayout lay9, Toolbar toolbar2, TextView txt1, TextView txt2, TextView txt3, TextView txt4, TextView txt5, TextView txt6, TextView txt7, TextView txt8, TextView txt9) {
        // Hands the binding component, root view and count of observed local fields to
        // ViewDataBinding before any view field is assigned.
        super(obj, view, i);
        this.bannerLayout = adbar;
        this.sliderLayout = adbarBanner;
        this.drawerLayout = drawer;
        this.hindiLayout = lay1;
        this.englishLayout = lay2;
        this.gujaratiLayout = lay3;
        this.punjabiLayout = lay4;
        this.marathiLayout = lay5;
        this.tamilLayout = lay6;
        this.teluguLayout = lay7;
        this.kannadaLayout = lay8;
        this.malayalamLayout = lay9;
        this.toolbar = toolbar2;
        this.hindiVideosCount = txt1;
        this.englishVideosCount = txt2;
        this.gujaratiVideosCount = txt3;
        this.punjabiVideosCount = txt4;
        this.marathiVideosCount = txt5;
        this.tamilVideosCount = txt6;
        this.teluguVideosCount = txt7;
        this.kannadaVideosCount = txt8;
        this.malayalamVideosCount = txt9;
    }
}
