package shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.databinding.DataBindingUtil;
import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.social.blockuser.ui.BlockUserBottomSheet;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;
import com.app.dream11.social.blockuser.ui.BlockUserBottomSheetFlowState;
import common.ViewEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import o.IntegerRes;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The block-user sheet as the chat window opens it, and its presenter as the factory builds it: confirming blocks the user through the social feature and tells the caller; a refused block reaches it as an error; cancel only closes. */
@RunWith(RobolectricTestRunner.class)
public class BlockUserPresenterTest {
    private final List<Object> events = new ArrayList<>();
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
    public void confirmingBlocksTheUserAndClosesTheSheet() throws InterruptedException {
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class);
        controller.get().setTheme(com.app.dream11Pro.R.style.Theme_AppCompat_Light_NoActionBar);
        BaseActivity activity = controller.setup().get();
        // As the one-to-one chat window opens it: the opponent's flow state and the window's callback.
        BlockUserBottomSheet sheet = new BlockUserBottomSheet(callback);
        sheet.setFlowState(new BlockUserBottomSheetFlowState(101, "guid-ravi", "Ravi XI", "chat"));
        sheet.show(activity.getSupportFragmentManager(), "popup_block_user");
        shadowOf(Looper.getMainLooper()).idle();
        bindings.BottomsheetBlockUserBinding binding = (bindings.BottomsheetBlockUserBinding) DataBindingUtil.getBinding(sheet.requireView());
        assertEquals("Block Ravi XI?", binding.titleView.getText().toString());

        binding.confirmView.performClick();
        idleUntil(() -> !sheet.isAdded());
        assertEquals(List.of(MyConnectionStatus.BLOCK, "Blocked guid-ravi"), told);
        // The backend is shared by the tests: the user is unblocked again.
        ServiceFactory.getInstance().getSocialManager().unblockUser(101, "guid-ravi").timeout(20, TimeUnit.SECONDS).blockingFirst();
    }

    @Test
    public void aRefusedBlockReachesTheCallerAsAnErrorAndCancelOnlyCloses() throws InterruptedException {
        BlockUserViewModel vm = open(999);
        vm.onConfirmClicked();
        idleUntil(() -> !events.isEmpty());
        assertEquals(1, told.size());
        assertTrue(told.get(0) instanceof ErrorFeatureResponse);

        vm.onCancelClicked();
        idleUntil(() -> events.size() == 2);
        assertEquals(1, told.size());
    }

    private BlockUserViewModel open(int userId) {
        BlockUserPresenter presenter = IntegerRes.getInstance().getBlockUserPresenter(callback);
        presenter.onResume(f -> { }, vm -> { }, e -> { }, s -> { }, w -> { }, progress::add, events::add);
        presenter.onStart(new BlockUserBottomSheetFlowState(userId, "guid-ravi", "Ravi XI", "chat"));
        shadowOf(Looper.getMainLooper()).idle();
        progress.clear();
        return presenter.pageVM;
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
