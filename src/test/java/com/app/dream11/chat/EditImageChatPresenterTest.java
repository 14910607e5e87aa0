package com.app.dream11.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import com.app.dream11.chat.chatflowstates.CropShareImageFlowState;
import common.ViewEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import o.IntegerRes;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The chat's image edit screen as the factory builds its presenter: it shows the picked image and typed message;
 * send closes sending and hands back the image (compressed through the chat feature; the picked one when it can't be read).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditImageChatPresenterTest {
    private final List<ViewEvent> events = new ArrayList<>();

    @Test
    public void sendClosesSendingAndHandsBackTheImage() throws Exception {
        File picked = jpeg(2400, 2400);
        EditChatImageVM vm = open(picked.getPath());
        assertEquals("Well played", vm.getTypedMessage());
        assertTrue(vm.isFileSendingEnabled());

        vm.getHandler().onSendClick();
        compressedPath();
        assertEquals(EditImageChatPresenter.SEND, events.get(0).getType());
        assertFalse(vm.isFileSendingEnabled());
    }

    @Test
    public void anUnreadableImageIsHandedBackAsPicked() throws Exception {
        File missing = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "missing.jpg");
        open(missing.getPath()).getHandler().onSendClick();
        assertEquals(missing.getPath(), compressedPath());
    }

    private EditChatImageVM open(String imagePath) {
        CropShareImageFlowState flowState = new CropShareImageFlowState();
        flowState.putExtra("image_path", imagePath);
        flowState.putExtra("message", "Well played");
        EditImageChatPresenter presenter = IntegerRes.getInstance().getEditImageChatPresenter();
        presenter.onResume(f -> { }, p -> { }, e -> { }, s -> { }, w -> { }, b -> { }, e -> events.add((ViewEvent) e));
        presenter.onStart(flowState);
        return presenter.pageVM;
    }

    /** Waits for the compressed image's event and gives its path. */
    private String compressedPath() throws InterruptedException {
        for (int i = 0; i < 1500 && events.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(EditImageChatPresenter.COMPRESSED_IMAGE, events.get(1).getType());
        return (String) events.get(1).getPayload();
    }

    private static File jpeg(int width, int height) throws IOException {
        File file = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
