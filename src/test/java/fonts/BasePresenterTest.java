/*
 * Checks a presenter subclass that counts how often it builds its view model. It calls onStart
 * twice, then onResume wires seven consumers, of which only the page and error ones are recorded.
 * Posted errors are delivered once the main looper is idled. Disposing the handle that onResume
 * returns stops later errors from reaching the list.
 */
package fonts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import o.ErrorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The presenter base: the page view model is built once and reaches the view on the main thread with its errors. */
@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {

    /**
     * Counts the initializeVM calls, so the test can tell whether the second onStart rebuilt the
     * page.
     */
    private static final class CountingPresenter extends BasePresenter<String> {
        int built;

        @Override
        public String initializeVM() {
            built++;
            return "page-" + built;
        }
    }

    @Test
    public void viewModelBuiltOnceAndErrorsReachResumedView() {
        CountingPresenter presenter = new CountingPresenter();
        presenter.onStart(new FlowState(FlowStates.HOME));
        presenter.onStart(new FlowState(FlowStates.HOME));
        List<String> pages = new ArrayList<>();
        List<ErrorInfo> errors = new ArrayList<>();
        Disposable view = presenter.onResume(s -> { }, pages::add, errors::add, s -> { }, s -> { }, b -> { }, e -> { });
        presenter.postError("offline");
        // Nothing reaches the lists until the main looper runs its queue, so each check idles it
        // first.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, presenter.built);
        assertEquals(List.of("page-1"), pages); // the latest page reaches a view that subscribes later
        assertEquals("offline", errors.get(0).getMsgText());

        view.dispose();
        presenter.postError("after pause");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, errors.size());
    }
}
