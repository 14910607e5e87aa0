/*
 * Exercises the image edit screen in two ways. In the first, it is hosted as a fragment in an
 * activity and clicks on its binding drive the presenter. In the second, the presenter from the
 * factory is started by hand and its view events are collected. Image work finishes
 * asynchronously, so the tests poll the main looper with short sleeps until the activity finishes
 * or the events arrive. Native graphics mode lets the tests write and decode real JPEG bitmaps.
 */
package com.app.dream11.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import com.app.dream11.chat.chatflowstates.CropShareImageFlowState;
import com.app.dream11.crop.CropImageActivity;
import com.app.dream11.dream11.BaseActivity;
import com.theartofdev.edmodo.cropper.CropImageView;
import common.ViewEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import o.ChatImageEditBinding;
import o.AppFeatureHolderTest;
import o.PresenterFactory;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The chat's image edit screen as the chat window opens it: it shows the picked image and typed message; send closes
 * sending and hands the image (compressed through the chat feature; the picked one when it can't be read) and the
 * message back to the chat.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditImageChatPresenterTest {

    @Before
    public void newPresenterFactory() {
        // Replaces the factory singleton so that each test gets new presenters.
        AppFeatureHolderTest.newPresenterFactory();
    }
    /**
     * Events emitted by the presenter built without a screen, in order; the send path is expected
     * to emit the compressed image as the second event.
     */
    private final List<ViewEvent> events = new ArrayList<>();

    @Test
    public void theScreenSendsTheImageAndTypedMessageBackToTheChat() throws Exception {
        // A 2400-pixel square gives the compressor a large image to work on.
        EditChatImageFragment screen = showScreen(jpeg(2400, 2400));
        BaseActivity activity = (BaseActivity) screen.requireActivity();
        ChatImageEditBinding binding = (ChatImageEditBinding) screen.getRootBinding();
        // The typed message arrives through the flow state and is shown in the message field.
        assertEquals("Well played", binding.etMessage.getText().toString());

        // The trailing space checks that the message is trimmed before it is handed back.
        binding.etMessage.setText("Well played, Ravi ");
        binding.ivSend.performClick();
        // Polls up to 1500 times with 20 ms sleeps, about 30 seconds, for the send to finish the
        // activity; if the loop runs out, the result asserts below fail.
        for (int i = 0; i < 1500 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The send button is no longer clickable once sending has started, so a second tap cannot
        // send again.
        assertFalse(binding.ivSend.isClickable());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("Well played, Ravi", result.getStringExtra("message"));
        // image_path must point at a file that was actually written, not just a name.
        assertTrue(new File(result.getStringExtra("image_path")).exists());
    }

    /** Rotate opens the crop screen with the image; the crop it saves replaces the image that the edit screen sends. */
    @Test
    public void theCropScreensCropReplacesTheImage() throws Exception {
        File picked = jpeg(40, 30);
        EditChatImageFragment screen = showScreen(picked);
        BaseActivity activity = (BaseActivity) screen.requireActivity();
        ((ChatImageEditBinding) screen.getRootBinding()).ivRotate.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Robolectric records the intent that rotate started for a result instead of launching it,
        // so the test builds the crop activity from that intent by hand.
        Intent cropping = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), cropping.getComponent().getClassName());
        assertEquals(picked.getPath(), cropping.getStringExtra("image_path"));
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropping).setup().get();
        CropImageView image = crop.findViewById(com.app.dream11.R.id.cropImageView);
        // The crop view loads its bitmap asynchronously, so the crop button is only pressed once
        // an image is showing.
        AppFeatureHolderTest.waitFor(() -> image.getDrawable() != null);
        crop.findViewById(com.app.dream11.R.id.cropBtn).performClick();
        AppFeatureHolderTest.waitFor(crop::isFinishing);
        // Delivers the crop activity's result back to the host activity, as the system would after
        // the crop screen closes.
        shadowOf(activity).receiveResult(cropping, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // The crop is saved as cropImage.png in the cache dir, and the presenter's image path now
        // points there instead of at the picked jpeg.
        assertEquals(new File(crop.getCacheDir(), "cropImage.png").getAbsolutePath(), ((EditImageChatPresenter) screen.getPresenter()).getImagePath());
    }

    @Test
    public void anUnreadableImageIsHandedBackAsPicked() throws Exception {
        // This file is never written, so the compressor cannot read it.
        File missing = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "missing.jpg");
        // Calls the send handler on the view model directly, with no screen involved.
        open(missing.getPath()).getHandler().onSendClick();
        // When the image cannot be read, the picked path is handed back unchanged.
        assertEquals(missing.getPath(), compressedPath());
    }

    /** The edit screen as the chat window opens it: the flow state of the picked image and the typed message. */
    private static EditChatImageFragment showScreen(File picked) {
        // The theme must be set before setup creates the activity, because AppCompat views need an
        // AppCompat theme.
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class);
        controller.get().setTheme(com.app.dream11Pro.R.style.Theme_AppCompat_Light_NoActionBar);
        EditChatImageFragment screen = new EditChatImageFragment();
        // The flow state is set before the fragment is added, so it is already in place when the
        // fragment is first shown.
        screen.setFlowState(flowState(picked.getPath()));
        // commitNow attaches the fragment synchronously, and the idle call then runs whatever its
        // startup posted to the looper.
        controller.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static CropShareImageFlowState flowState(String imagePath) {
        CropShareImageFlowState flowState = new CropShareImageFlowState();
        flowState.putExtra("image_path", imagePath);
        flowState.putExtra("message", "Well played");
        return flowState;
    }

    private EditChatImageVM open(String imagePath) {
        CropShareImageFlowState flowState = flowState(imagePath);
        EditImageChatPresenter presenter = PresenterFactory.getInstance().getEditImageChatPresenter();
        // Only the last callback is used: it records view events, and the other six ignore their
        // input.
        presenter.onResume(f -> { }, p -> { }, e -> { }, s -> { }, w -> { }, b -> { }, e -> events.add((ViewEvent) e));
        presenter.onStart(flowState);
        return presenter.pageVM;
    }

    /** Waits for the compressed image's event and gives its path. */
    private String compressedPath() throws InterruptedException {
        // The same 30-second poll as above, stopping as soon as two events have arrived.
        for (int i = 0; i < 1500 && events.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The event at index 1 is expected to carry the compressed image path; the event at index
        // 0 is whatever the presenter emitted first.
        assertEquals(EditImageChatPresenter.COMPRESSED_IMAGE, events.get(1).getType());
        return (String) events.get(1).getPayload();
    }

    /**
     * Writes a blank bitmap of the given size as a JPEG at quality 90; every call overwrites the
     * same picked.jpg in the cache dir.
     */
    private static File jpeg(int width, int height) throws IOException {
        File file = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
