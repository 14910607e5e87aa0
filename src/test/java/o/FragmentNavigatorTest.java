package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The fragment navigator stacks each fragment by its tag (the later ones slide in) and pops back to a tag. */
@RunWith(RobolectricTestRunner.class)
public class FragmentNavigatorTest {

    @Test
    public void replacesByTagWithAnimationAndPopsBackToATag() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        FragmentNavigator navigator = new FragmentNavigator(activity.getSupportFragmentManager(), container.getId());

        // Fragments with a view, so that the slide animations are loaded
        Fragment first = new Fragment(android.R.layout.simple_list_item_1);
        Fragment second = new Fragment(android.R.layout.simple_list_item_1);
        Fragment third = new Fragment(android.R.layout.simple_list_item_1);
        navigator.replace(first, "first");
        navigator.replace(second, "second"); // animated: the stack is not empty
        navigator.replace(third, "third");
        assertEquals(3, navigator.backStackCount());
        assertSame(third, activity.getSupportFragmentManager().findFragmentById(container.getId()));
        assertNull(navigator.currentFragment()); // not one of the app's BaseFragments

        navigator.popFragment("second");
        assertEquals(1, navigator.backStackCount());
        assertSame(first, activity.getSupportFragmentManager().findFragmentById(container.getId()));
        navigator.popFragment("unknown"); // nothing of that name: the stack stays
        assertEquals(1, navigator.backStackCount());
    }
}
