/*
 * Exercises the block and unblock bottom sheets through a real activity, and the block presenter
 * directly, recording every callback call in order in told. The sheet path clicks confirm in the
 * data-bound layout and waits until the sheet removes itself. The presenter path drives the view
 * model and waits on the view events it emits. Both paths share one backend, so the first test
 * unblocks the user it blocked.
 */
package shared;

import o.AppFeatureHolderTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import bindings.BottomsheetBlockUserBinding;
import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.social.blockuser.ui.BlockUserBottomSheet;
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;
import com.app.dream11.social.blockuser.ui.BlockUserBottomSheetFlowState;
import com.app.dream11.social.unblockuser.ui.UnBlockUserBottomSheet;
import com.app.dream11.social.unblockuser.ui.UnBlockUserBottomSheetFlowState;
import common.ViewEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import o.PresenterFactory;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The block-user sheet as the chat window opens it (and the unblock sheet), and its presenter as the factory builds it: confirming blocks the user through the social feature and tells the caller; a refused block reaches it as an error; cancel only closes. */
@RunWith(RobolectricTestRunner.class)
public class BlockUserPresenterTest {

    @Before
    public void newPresenterFactory() {
        // Runs before every test, so open builds its presenter from the factory state this helper
        // prepares.
        AppFeatureHolderTest.newPresenterFactory();
    }
    /**
     * View events the presenter emits through its last onResume handler; the refused-block test
     * counts them to know when a click has been handled.
     */
    private final List<Object> events = new ArrayList<>();
    /**
     * Each callback call in arrival order: a status, a message or an error object.
     */
    private final List<Object> told = new ArrayList<>();
    private final List<Boolean> progress = new ArrayList<>();

    private final BlockUserCallback callback = new BlockUserCallback() {
        @Override
        public void onConnectionStatusUpdate(MyConnectionStatus status) {
            told.add(status);
        }

        @Override
        public void onSuccess(String message) {
            told.add(message);
        }

        @Override
        public void onError(ErrorFeatureResponse error) {
            told.add(error);
        }
    };

    @Test
    public void theBlockSheetBlocksTheUserAndTheUnblockSheetUnblocksThem() throws InterruptedException {
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class);
        // The theme is set on the activity before setup runs its lifecycle, so the sheets inflate
        // under an AppCompat theme.
        controller.get().setTheme(com.app.dream11Pro.R.style.Theme_AppCompat_Light_NoActionBar);
        BaseActivity activity = controller.setup().get();
        // As the one-to-one chat window opens it: the opponent's flow state and the window's callback.
        BlockUserBottomSheet sheet = new BlockUserBottomSheet(callback);
        sheet.setFlowState(new BlockUserBottomSheetFlowState(101, "guid-ravi", "Ravi XI", "chat"));
        BottomsheetBlockUserBinding binding = show(sheet, activity);
        assertEquals("Block Ravi XI?", binding.titleView.getText().toString());
        binding.confirmView.performClick();
        // The sheet goes away once the block has gone through; until then the callback list may be
        // incomplete.
        idleUntil(() -> !sheet.isAdded());
        assertEquals(List.of(MyConnectionStatus.BLOCK, "Blocked guid-ravi"), told);

        // As the follow button opens it for a blocked user (the backend is shared by the tests: this unblocks again).
        UnBlockUserBottomSheet unblockSheet = new UnBlockUserBottomSheet(callback);
        unblockSheet.setFlowState(new UnBlockUserBottomSheetFlowState(101, "guid-ravi", "Ravi XI", "profile"));
        show(unblockSheet, activity).confirmView.performClick();
        idleUntil(() -> !unblockSheet.isAdded());
        // The first two entries come from the block, so only the entries after them are compared.
        assertEquals(List.of(MyConnectionStatus.NOT_CONNECTED, "Unblocked guid-ravi"), told.subList(2, told.size()));
    }

    @Test
    public void aRefusedBlockReachesTheCallerAsAnErrorAndCancelOnlyCloses() throws InterruptedException {
        // The assertions below expect confirming for this id to end in an error object rather than
        // a status and a message.
        BlockUserViewModel vm = open(999);
        vm.onConfirmClicked();
        idleUntil(() -> !events.isEmpty());
        assertEquals(1, told.size());
        assertTrue(told.get(0) instanceof ErrorFeatureResponse);

        vm.onCancelClicked();
        // Cancel emits a second view event but calls none of the callback's methods, so told stays
        // at one entry.
        idleUntil(() -> events.size() == 2);
        assertEquals(1, told.size());
    }

    private BlockUserViewModel open(int userId) {
        BlockUserPresenter presenter = PresenterFactory.getInstance().getBlockUserPresenter(callback);
        // onResume takes seven handlers; only the last two, progress and view events, are
        // recorded, and the rest ignore what they receive.
        presenter.onResume(f -> { }, vm -> { }, e -> { }, s -> { }, w -> { }, progress::add, events::add);
        presenter.onStart(new BlockUserBottomSheetFlowState(userId, "guid-ravi", "Ravi XI", "chat"));
        shadowOf(Looper.getMainLooper()).idle();
        // Progress reported while the flow state loads is dropped, so the list starts empty for
        // the action under test.
        progress.clear();
        return presenter.pageVM;
    }

    private static BottomsheetBlockUserBinding show(DialogFragment sheet, BaseActivity activity) {
        sheet.show(activity.getSupportFragmentManager(), "sheet");
        // Idling runs the fragment transaction, so the sheet's view exists before its binding is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return DataBindingUtil.getBinding(sheet.requireView());
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 1500 rounds of idle plus 20 ms, about 30 seconds; the final assertion turns a
        // timeout into a test failure.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
