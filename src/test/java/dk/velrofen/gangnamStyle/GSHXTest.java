/*
 * Robolectric tests that start the package's launcher activity, a GSHX subclass, and check its
 * view tree, ad banner, music volume stream, key handling, quit menu, GL view pause and resume,
 * and banner teardown. Most checks read the latest message that the ad view, the engine activity
 * and the GL view log under their own tags.
 */
package dk.velrofen.gangnamStyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.ads.AdView;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GSHXTest {

    /**
     * Finds the launcher intent's component class and checks that it extends GSHX, since
     * asSubclass throws otherwise. setup() then takes the activity through create, start and
     * resume.
     */
    private static ActivityController<? extends GSHX> launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("dk.velrofen.gangnamStyle");
        Class<? extends GSHX> activity =
                Class.forName(intent.getComponent().getClassName()).asSubclass(GSHX.class);
        return Robolectric.buildActivity(activity, intent).setup();
    }

    /**
     * Gives only the newest message for the tag, or null when nothing was logged, so each check
     * sees the most recent call.
     */
    private static String lastLog(String tag) {
        var logs = ShadowLog.getLogsForTag(tag);
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void startsFromLauncherIntent() throws Exception {
        GSHX gshx = launch().get();
        ViewGroup root = gshx.findViewById(android.R.id.content);
        // Content root, then its first child, then that child's first child: the frame that holds
        // the GL view at index 0 and a LinearLayout with the banner at index 1.
        ViewGroup frame = (ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
        assertTrue(frame.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertTrue(((LinearLayout) frame.getChildAt(1)).getChildAt(0) instanceof AdView);
        assertEquals(AudioManager.STREAM_MUSIC, gshx.getVolumeControlStream());
        assertEquals("loadAd", lastLog("AdView"));
        assertEquals("setPackageName dk.velrofen.gangnamStyle", lastLog("Cocos2dxActivity"));
        assertEquals("onResume", lastLog("Cocos2dxGLSurfaceView"));
    }

    @Test
    public void backIsConsumedAndHomeIsNot() throws Exception {
        GSHX gshx = launch().get();
        // Sends the down event first so the up event completes a full Back press; it must be
        // consumed without finishing the activity.
        gshx.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(gshx.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertFalse(gshx.isFinishing());
        assertFalse(gshx.onKeyUp(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HOME)));
    }

    @Test
    public void quitMenuPausesTheGameUntilClosedAndQuits() throws Exception {
        GSHX gshx = launch().get();
        gshx.openOptionsMenu();
        Menu menu = shadowOf(gshx).getOptionsMenu();
        assertEquals("QUIT", menu.findItem(0).getTitle().toString());
        // Opening the menu pauses the GL view, and closing it resumes the view.
        assertEquals("onPause", lastLog("Cocos2dxGLSurfaceView"));
        gshx.closeOptionsMenu();
        assertEquals("onResume", lastLog("Cocos2dxGLSurfaceView"));
        // Item 1 is handled without finishing; item 0 finishes the activity.
        assertTrue(shadowOf(gshx).clickMenuItem(1));
        assertFalse(gshx.isFinishing());
        assertTrue(shadowOf(gshx).clickMenuItem(0));
        assertTrue(gshx.isFinishing());
    }

    @Test
    public void glViewFollowsTheActivity() throws Exception {
        ActivityController<? extends GSHX> controller = launch();
        controller.pause();
        assertEquals("onPause", lastLog("Cocos2dxGLSurfaceView"));
        controller.resume();
        assertEquals("onResume", lastLog("Cocos2dxGLSurfaceView"));
    }

    @Test
    public void bannerIsFreedWithTheActivity() throws Exception {
        // This activity was built but never created, so destroying it must not log any banner
        // call.
        Robolectric.buildActivity(GSHX.class).destroy();
        assertTrue(ShadowLog.getLogsForTag("AdView").isEmpty());
        launch().destroy();
        assertEquals("destroy", lastLog("AdView"));
    }
}
