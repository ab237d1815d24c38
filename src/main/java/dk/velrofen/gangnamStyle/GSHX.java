/*
 * Runs a Cocos2d-x game inside an Android activity, with a banner ad drawn over the bottom of the
 * game view. The static block loads the native libraries before any instance exists. onCreate
 * stacks the GL surface under an ad layout inside a frame sized to the display, then requests an
 * ad. Lifecycle callbacks and the options menu pause and resume the shared GL view, and onDestroy
 * releases the ad view before the superclass tears down.
 */
package dk.velrofen.gangnamStyle;

import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class GSHX extends Cocos2dxActivity
{
	private static final String TAG = "iDaftX";
	private static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
    private static final int GAME_QUIT = 0;
    
	private AdView adView;
    private Cocos2dxGLSurfaceView mGLView;
    boolean isPaused = false;

    static {
        // These libraries load once, when the class is first used, so the native game code is
        // present before onCreate builds the GL view.
        System.loadLibrary("cocos2d");
        System.loadLibrary("cocosdenshion");
        System.loadLibrary("game_logic");
        System.loadLibrary("game");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // The hardware volume keys then change the music stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        
        RelativeLayout relativeLayout = new RelativeLayout(this); 
        FrameLayout framelayout = new FrameLayout(this);
        
        // The GL view is kept in a field because the lifecycle and menu callbacks pause and resume
        // it.
        mGLView = new Cocos2dxGLSurfaceView(this);
        adView = new AdView(this, AdSize.SMART_BANNER, MY_AD_UNIT_ID);
        
        
        LinearLayout adLayout = new LinearLayout(this);
        // The frame takes the display's pixel size. For example, a 480x800 display gives a 480x800
        // frame.
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        
        framelayout.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        adLayout.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, height, 80.0f));
        // The banner spans the full width at a fixed height of 120 pixels.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 120);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adLayout.addView(adView,layoutParams); 

        adLayout.setGravity(Gravity.BOTTOM);
        adView.setGravity(Gravity.BOTTOM);
        adView.setVisibility(View.VISIBLE);
       
        
        /* 最底层GLView */
        framelayout.addView(mGLView);
        /* 第二层广告View */
        framelayout.addView(adLayout);
       
        /* FrameLayout 添加到最外层RelativeLayout */
        relativeLayout.addView(framelayout);
              
        this.setContentView(relativeLayout);

        AdRequest adRequest = new AdRequest();
        adView.loadAd(adRequest);
        
        // Set the package name.
        super.setPackageName(getApplication().getPackageName());
    }


    @Override
    protected void onPause() {
    	 super.onPause();
        // GL rendering pauses along with the activity and restarts in onResume.
        mGLView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mGLView.onResume();
    }
    
    @Override
    public void onDestroy() {
    	// adView is null only if onCreate never reached the point where it is created.
    	if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        Log.e(TAG, "onKeyUp");
        
        // Back is consumed by returning true, so the superclass never sees it. Home returns false,
        // and every other key falls through to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
    			Log.e(TAG, "onKeyUp - KeyEvent.KEYCODE_HOME");
                return false;
                
    		case KeyEvent.KEYCODE_BACK:
    			Log.e(TAG, "onKeyUp - KeyEvent.KEYCODE_BACK");
                return true;
        }
        
        return super.onKeyUp(keyCode, event);
    }
    
    //Add QUIT Menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Opening the options menu pauses the GL view until the menu is closed.
        mGLView.onPause();
        // Item id GAME_QUIT is the one matched in onOptionsItemSelected.
        menu.add(Menu.NONE, GAME_QUIT, Menu.NONE, "QUIT");
        return true;
    }

    @Override
    public void onOptionsMenuClosed(Menu menu) {
        super.onOptionsMenuClosed(menu);
        // This resumes the GL view that onCreateOptionsMenu paused.
        mGLView.onResume();
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
            // Every item returns true, including unknown ids, but only GAME_QUIT acts, by
            // finishing the activity.
            switch (item.getItemId()) {
                    case GAME_QUIT:
                            finish();
                            break;
            }
            return true;
    }
}
