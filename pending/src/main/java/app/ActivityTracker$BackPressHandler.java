/*
 * Intercepts back presses for one FragmentActivity. If an overlay is showing, it is updated first.
 * The callback then disables itself and calls the activity's onBackPressed so the press reaches
 * the activity's own handling. A Handler re-enables it 200 ms later.
 */
package app;

import android.os.Handler;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;

public class ActivityTracker$BackPressHandler extends OnBackPressedCallback
{

    public final FragmentActivity fragmentActivity;

    public ActivityTracker$BackPressHandler(boolean flag, FragmentActivity fragmentactivity)
    {
        super(flag);
        fragmentActivity = fragmentactivity;
    }

    /**
     * Runs 200 ms after a back press; exceptions are printed and swallowed so the posted task does
     * not throw.
     */
    private void enableCallback()
    {
        try
        {
            setEnabled(true);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    @Override
    public void handleOnBackPressed()
    {
        if (OverlayManager.getInstance().overlay != null && OverlayManager.getInstance().overlay.isShowing())
        {
            OverlayManager.getInstance().overlay.update(OverlayManager.getHost(), null, null, null, null, true, false);
        }
        // Disable this callback so the activity handles the back press, then re-enable it shortly after
        setEnabled(false);
        fragmentActivity.onBackPressed();
        (new Handler()).postDelayed(() -> enableCallback(), 200L);
    }
}
