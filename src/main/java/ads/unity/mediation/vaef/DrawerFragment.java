/*
 * Builds the navigation drawer's content and wires its toggle. When inflated, the fragment sizes
 * its three menu rows and profile image from AdConfig's screen size and starts a countdown timer.
 * The host then calls setup with the DrawerLayout, toolbar and a DrawerListener; setup creates the
 * toggle, whitens its arrow icon and posts DrawerOpenCallback to the drawer. Taps on the rows
 * reach onClick, which reports the row number to the listener. The timer started in onCreateView
 * is cancelled in onDestroyView, so each view gets its own timer.
 */
package ads.unity.mediation.vaef;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.ads.AdConfig;
import ui.dialogs.DrawerCountdownTimer;
import ui.dialogs.DrawerOpenCallback;
import ui.dialogs.DrawerToggle;

import com.pelnerex.video.status.all.in.one.R;
import app.layout.bindings.ProfileItemBinding;

public class DrawerFragment extends Fragment implements View.OnClickListener {

    /**
     * Shared singleton supplying the screen size and typeface used by the layout math below.
     */
    public AdConfig settings = AdConfig.getInstance();

    /**
     * Set in setup; onClick calls it without a null check, so setup must run before any row can be
     * tapped.
     */
    public DrawerListener listener;

    public DrawerLayout drawerLayout;

    public ActionBarDrawerToggle drawerToggle;

    public ProfileItemBinding binding;

    public DrawerCountdownTimer drawerCountdownTimer;

    public DrawerFragment(){}

    public void  setup(int drawerFragment, DrawerLayout drawer, Toolbar toolbar, DrawerListener listener) {
        getActivity().findViewById(drawerFragment);
        drawerLayout=drawer;
        this.listener = listener;


        drawerToggle = new DrawerToggle(this,getActivity(),drawerLayout,toolbar,R.string.drawer_open,R.string.drawer_close);

        DrawerArrowDrawable d = drawerToggle.getDrawerArrowDrawable();

        // The arrow paint is recoloured only when it differs from white, and invalidateSelf then
        // redraws the drawable in the new colour.
        int parseColor = Color.parseColor("#ffffff");
        if (parseColor != d.getPaint().getColor()) {
            d.getPaint().setColor(parseColor);
            d.invalidateSelf();
        }

        // Registering the toggle as the drawer listener lets drawer slides and open/close events
        // update the arrow icon.
        drawerLayout.setDrawerListener(drawerToggle);
        // post() runs DrawerOpenCallback later on the UI thread, after setup has returned.
        drawerLayout.post(new DrawerOpenCallback(this));
    }

    @Override
    public void onClick(View view) {
        // Rows are matched by identity and mapped to 1, 2 and 3; clicks on any other view are
        // ignored.
        if(view==binding.linear1){
            listener.onMenuSelected(1);
        }else if(view==binding.linear2){
            listener.onMenuSelected(2);
        }else if(view==binding.linear3){
            listener.onMenuSelected(3);
        }

    }
    public interface  DrawerListener{
        public void onMenuSelected(int position);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_drawer,container,false);

        // Sizes are scaled from a 720 x 1280 reference with integer division, so they truncate. On
        // a 1080 x 1920 screen a row is 1920*100/1280 = 150 px high and an icon is 75 px square,
        // with 1080*20/720 = 30 px side margins.
        int itemHeight=(settings.screenHeight*100)/1280;
        LinearLayout.LayoutParams itemParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,itemHeight);
        int iconLength=(settings.screenHeight*50)/1280;
        LinearLayout.LayoutParams iconParams=new LinearLayout.LayoutParams(iconLength,iconLength);
        iconParams.leftMargin=iconParams.rightMargin=(settings.screenWidth*20)/720;

        // The profile image is 225 px square on a 1920-high screen. Its margins are 30 px left, 37
        // px top (1920*25/1280 = 37.5, truncated) and 22 px bottom.
        int profileLength=(settings.screenHeight*150)/1280;
        LinearLayout.LayoutParams profileParams=new LinearLayout.LayoutParams(profileLength,profileLength);
        profileParams.leftMargin=(settings.screenWidth*20)/720;
        profileParams.topMargin=(settings.screenHeight*25)/1280;
        profileParams.bottomMargin=(settings.screenHeight*15)/1280;

        // One LayoutParams object is shared by all three rows, so changing it later would affect
        // each of them.
        binding.linear1.setLayoutParams(itemParams);
        binding.linear2.setLayoutParams(itemParams);
        binding.linear3.setLayoutParams(itemParams);

        binding.icon1.setLayoutParams(iconParams);
        binding.icon2.setLayoutParams(iconParams);
        binding.icon3.setLayoutParams(iconParams);

        // Text size is given in raw pixels rather than sp, so it follows screen width only:
        // 1080*30/720 = 45 px.
        binding.text1.setTextSize(TypedValue.COMPLEX_UNIT_PX,(settings.screenWidth*30)/720);
        binding.text2.setTextSize(TypedValue.COMPLEX_UNIT_PX,(settings.screenWidth*30)/720);
        binding.text3.setTextSize(TypedValue.COMPLEX_UNIT_PX,(settings.screenWidth*30)/720);
        binding.text1.setTypeface(settings.typeface);
        binding.text2.setTypeface(settings.typeface);
        binding.text3.setTypeface(settings.typeface);
        // All three rows share this fragment as their click listener, and onClick tells them
        // apart.
        binding.linear1.setOnClickListener(this);
        binding.linear2.setOnClickListener(this);
        binding.linear3.setOnClickListener(this);

        binding.image.setLayoutParams(profileParams);

        // The timer is given a 5 s total and a 1 s tick, and is started on every view creation and
        // cancelled when the view is destroyed.
        drawerCountdownTimer=new DrawerCountdownTimer(this,5000L,1000L);
        drawerCountdownTimer.start();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Assumes onCreateView has run and created the timer; cancelling stops further ticks once
        // the view is gone.
        drawerCountdownTimer.cancel();
        super.onDestroyView();
    }
}
