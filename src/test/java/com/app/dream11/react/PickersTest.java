/*
 * Tests of the native pickers run against one React context whose device event emitter is a proxy
 * that records the arguments of each call it gets. Each test calls a bridge method, opens the
 * activity that call started through openStarted, and answers that activity's
 * startActivityForResult with receiveResult, as the system would. event() then reads the single
 * recorded event and its payload. The crop tests drive the real CropImageView: await polls the
 * main looper while decoding and saving run off it, and drag moves the crop window by image
 * pixels. Every screen opened through open is closed after the test.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import androidx.test.core.app.ApplicationProvider;
import com.app.dream11.ShadowReactMarker;
import com.app.dream11.crop.CropImageActivity;
import com.app.dream11.crop.NativeCameraPickerActivity;
import com.app.dream11.crop.NativeCropActivity;
import com.app.dream11.crop.NativeCropImageActivity;
import com.app.dream11.crop.NativeImagePickerActivity;
import com.app.dream11.crop.NativeVideoPickerActivity;
import com.app.dream11Pro.R;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.theartofdev.edmodo.cropper.CropImageView;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;

/**
 * The pickers as JS opens them through the bridge module: each hands the system's chooser or camera over (answered
 * here through Robolectric's started activities and content resolver) and tells JS the outcome as an event.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {D11PaymentManagerTest.ShadowMap.class, ShadowReactMarker.class})
public class PickersTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    // Each entry is the argument array of one call on the emitter proxy, so index 0 is the event
    // name and index 1 its payload.
    private final List<Object[]> events = new ArrayList<>();
    // Every controller made through open, so close() can tear each one down after the test.
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private Dream11ReactBridge bridge;
    private Activity caller;

    @Before
    public void openJs() throws Exception {
        // The crop screens track their event in the background: here it runs before the screen closes, within the test.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // A fresh context per test, since JUnit builds a new instance of this class for each test
        // method.
        ReactApplicationContext context = new ReactApplicationContext(app);
        // Any method called on the proxy adds its arguments to events, so emits from the modules
        // are recorded in the order they happen.
        DeviceEventManagerModule.RCTDeviceEventEmitter emitter = (DeviceEventManagerModule.RCTDeviceEventEmitter) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {DeviceEventManagerModule.RCTDeviceEventEmitter.class},
                (p, m, a) -> events.add(a));
        // Attaches the recording emitter to the context, so the bridge's events land in events.
        ModuleContexts.attachRuntime(context, 0, emitter);
        // The list comes back in the order of the classes passed, so index 0 is the bridge.
        bridge = (Dream11ReactBridge) ModuleContexts.modules(app, context, List.of(Dream11ReactBridge.class)).get(0);
        // A plain activity that stands in as the screen JS runs on: the pickers are started from
        // it.
        caller = open(Activity.class, null).get();
        // Making the caller the resumed host is what lets the bridge start its screens from it, so
        // openStarted(caller, ...) finds their intents on its shadow.
        context.onHostResume(caller);
    }

    @After
    public void close() {
        // Closing every screen keeps one test's activities from outliving it.
        screens.forEach(ActivityController::close);
        // Puts the default io scheduler back after the trampoline set in openJs.
        RxJavaPlugins.reset();
    }

    private <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so the screen is in its
        // resumed state when returned.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        // Runs what the screen posted to the main looper while it was starting, such as starting
        // its chooser.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The screen the activity started last, checked to be of the class, opened from its intent. */
    private <T extends Activity> ActivityController<T> openStarted(Activity from, Class<T> screen) {
        // The shadow hands out each started intent once, so a second call sees the next one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails at once if the bridge or picker started a different screen than the test expects.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** The one event JS heard: its name and payload. */
    private Map<String, Object> event(String name) {
        // Each flow must emit exactly one event; a missing or extra emit fails here.
        assertEquals(1, events.size());
        assertEquals(name, events.get(0)[0]);
        // The payload is read through its shadow, the ShadowMap registered in @Config, which keeps
        // the entries the code put into it.
        D11PaymentManagerTest.ShadowMap map = Shadow.extract(events.get(0)[1]);
        return map.values;
    }

    /** Runs the main looper until what the crop view does off the main thread has come back. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 20 ms, about 4 seconds, before the final assertion fails.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives the background thread time to finish before the next idle delivers
            // its result.
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static byte[] png(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank image of the given size; PNG is lossless, so the quality of 100 has no effect,
        // and decoding it gives back the same width and height.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Drags the crop window over the image from one image pixel to another. */
    private static void drag(CropImageView view, float fromX, float fromY, float toX, float toY) {
        float[] points = {fromX, fromY, toX, toY};
        // Maps image pixels to view coordinates through the view's current matrix, so the points
        // follow any scale or rotation shown.
        view.getImageMatrix().mapPoints(points);
        long now = SystemClock.uptimeMillis();
        // Down at the start point, one move to the end point, then up there: a single drag
        // gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, points[0], points[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, points[2], points[3], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, points[2], points[3], 0));
    }

    @Test
    public void pickedImageIsCroppedAndItsFileSentToJs() throws Exception {
        // Asks the bridge to start the image picker screen from the caller.
        bridge.openImagePicker(false);
        ActivityController<NativeImagePickerActivity> picker = openStarted(caller, NativeImagePickerActivity.class);
        // The picker starts a chooser for result, with the actual GET_CONTENT request wrapped
        // inside it under EXTRA_INTENT.
        ShadowActivity.IntentForResult chooser = shadowOf(picker.get()).getNextStartedActivityForResult();
        Intent getContent = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, getContent.getAction());
        assertEquals("image/*", getContent.getType());

        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Registering a stream for the uri lets the picker open it through the content resolver as
        // if a gallery had shared it.
        shadowOf(app.getContentResolver()).registerInputStream(picked, new java.io.ByteArrayInputStream(png(200, 100)));
        // Answers the chooser as the system would, with OK and the picked uri as data.
        shadowOf(picker.get()).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));

        // Once it has the image, the picker starts the crop screen for result and passes the uri
        // as a string under image_path.
        ShadowActivity.IntentForResult cropping = shadowOf(picker.get()).getNextStartedActivityForResult();
        assertEquals(picked.toString(), cropping.intent.getStringExtra("image_path"));
        ActivityController<NativeCropImageActivity> crop = open(NativeCropImageActivity.class, cropping.intent);
        CropImageView image = crop.get().findViewById(R.id.image);
        // The crop view decodes the image off the main thread; until its drawable is set, rotate
        // and drag would act on nothing.
        await(() -> image.getDrawable() != null);
        crop.get().findViewById(R.id.rotate).performClick(); // now 100 x 200
        // The assertions below expect an 80 by 120 crop, that is 90 − 10 by 140 − 20 in pixels of
        // the rotated 100 by 200 image.
        drag(image, 10, 20, 90, 140);
        crop.get().findViewById(R.id.done).performClick();
        // Saving the crop also runs off the main thread; the screen finishes only once it has its
        // result.
        await(() -> crop.get().isFinishing());

        // Hands the crop screen's own result back to the picker, which is what the system does
        // when the crop screen closes.
        shadowOf(picker.get()).receiveResult(cropping.intent, shadowOf(crop.get()).getResultCode(), shadowOf(crop.get()).getResultIntent());
        Map<String, Object> sent = event("NATIVE_PICKER_EVENT");
        assertEquals("NATIVE_PICKER_EVENT_SUCCESS", sent.get("event"));
        File file = new File((String) sent.get("filePath"));
        // The cropped file is saved in the d11ImageDir folder of the app cache.
        assertEquals(new File(app.getCacheDir(), "d11ImageDir"), file.getParentFile());
        assertEquals(file.getName(), sent.get("fileName"));
        Bitmap cropped = BitmapFactory.decodeFile(file.getPath());
        assertEquals(80, cropped.getWidth());
        assertEquals(120, cropped.getHeight());
        // fileSize is the byte count divided by 1,000,000 as a float, sent as its string: 2500
        // bytes would be "0.0025".
        assertEquals(String.valueOf(file.length() / 1000000f), sent.get("fileSize"));
        // The picker closes itself after telling JS.
        assertTrue(picker.get().isFinishing());
    }

    @Test
    public void cancelledPickTellsJs() {
        // Same chooser path with the true argument; only the cancel answer matters here.
        bridge.openImagePicker(true);
        ActivityController<NativeImagePickerActivity> picker = openStarted(caller, NativeImagePickerActivity.class);
        ShadowActivity.IntentForResult chooser = shadowOf(picker.get()).getNextStartedActivityForResult();
        // A cancelled chooser with no data intent gives the CANCEL event.
        shadowOf(picker.get()).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        assertEquals("NATIVE_PICKER_EVENT_CANCEL", event("NATIVE_PICKER_EVENT").get("event"));
        assertTrue(picker.get().isFinishing());
    }

    /** A chooser that answers OK without data: JS hears an error and the picker closes. */
    @Test
    public void pickWithoutDataTellsJsOfAnError() {
        bridge.openVideoPicker();
        ActivityController<NativeVideoPickerActivity> video = openStarted(caller, NativeVideoPickerActivity.class);
        // OK with a null data intent: there is no uri to read.
        shadowOf(video.get()).receiveResult(shadowOf(video.get()).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals("NATIVE_PICKER_EVENT_ERROR", event("NATIVE_PICKER_EVENT").get("event"));
        assertTrue(video.get().isFinishing());
        // Closed here and taken off the list, so close() does not close it a second time.
        screens.remove(video);
        video.close();

        // event() expects exactly one event, so the video picker's error is dropped before the
        // image picker runs.
        events.clear();
        bridge.openImagePicker(false);
        ActivityController<NativeImagePickerActivity> image = openStarted(caller, NativeImagePickerActivity.class);
        shadowOf(image.get()).receiveResult(shadowOf(image.get()).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals("NATIVE_PICKER_EVENT_ERROR", event("NATIVE_PICKER_EVENT").get("event"));
        assertTrue(image.get().isFinishing());
    }

    @Test
    public void pickedVideoIsCopiedAndSentToJs() throws Exception {
        bridge.openVideoPicker();
        ActivityController<NativeVideoPickerActivity> picker = openStarted(caller, NativeVideoPickerActivity.class);
        ShadowActivity.IntentForResult chooser = shadowOf(picker.get()).getNextStartedActivityForResult();
        // The video picker asks the chooser for any video type.
        assertEquals("video/*", ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        Uri picked = Uri.parse("content://media/external/video/media/clip.mp4");
        // The copy must match these bytes exactly.
        byte[] video = {0, 0, 0, 24, 'f', 't', 'y', 'p'};
        shadowOf(app.getContentResolver()).registerInputStream(picked, new java.io.ByteArrayInputStream(video));
        shadowOf(picker.get()).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));

        Map<String, Object> sent = event("NATIVE_PICKER_EVENT");
        assertEquals("NATIVE_PICKER_EVENT_SUCCESS", sent.get("event"));
        File copy = new File((String) sent.get("filePath"));
        // The file name is the uri's last segment.
        assertEquals("clip.mp4", sent.get("fileName"));
        assertEquals("video/mp4", sent.get("mime"));
        // 8 bytes / 1,000,000 as a float prints as "8.0E-6", the string JS receives.
        assertEquals(String.valueOf(video.length / 1000000f), sent.get("fileSize"));
        // The copy in filePath holds the same bytes the resolver served.
        assertTrue(java.util.Arrays.equals(video, Files.readAllBytes(copy.toPath())));
        assertTrue(picker.get().isFinishing());
    }

    /** A documents provider names the file by its folder path too: the copy goes into the cache under the file's name. */
    @Test
    public void videoFromDocumentsIsCopiedIntoTheCache() throws Exception {
        bridge.openVideoPicker();
        ActivityController<NativeVideoPickerActivity> picker = openStarted(caller, NativeVideoPickerActivity.class);
        ShadowActivity.IntentForResult chooser = shadowOf(picker.get()).getNextStartedActivityForResult();
        // The document id holds the folder as well as the name, both percent-encoded.
        Uri picked = Uri.parse("content://com.android.externalstorage.documents/document/primary%3AMovies%2Fclip.mp4");
        shadowOf(app.getContentResolver()).registerInputStream(picked, new java.io.ByteArrayInputStream(new byte[] {1, 2, 3}));
        shadowOf(picker.get()).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));

        Map<String, Object> sent = event("NATIVE_PICKER_EVENT");
        assertEquals("NATIVE_PICKER_EVENT_SUCCESS", sent.get("event"));
        // The copy sits directly in the cache folder under the bare file name, with no folder from
        // the document id.
        assertEquals(new File(app.getCacheDir(), "clip.mp4").getAbsolutePath(), sent.get("filePath"));
    }

    @Test
    public void cameraCaptureIsSentToJs() throws Exception {
        // With the permission granted, the screen goes straight to the capture intent without
        // asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        bridge.openCamera(false);
        ActivityController<NativeCameraPickerActivity> camera = openStarted(caller, NativeCameraPickerActivity.class);
        ShadowActivity.IntentForResult capture = shadowOf(camera.get()).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The camera writes to this content uri, whose authority is checked below.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.app.sampleapp.provider", output.getAuthority());

        // Writes the photo where the uri points, under the external cache and the uri's last
        // segment, as a camera app would.
        File captured = new File(app.getExternalCacheDir(), output.getLastPathSegment());
        byte[] photo = png(40, 30);
        try (FileOutputStream out = new FileOutputStream(captured)) {
            out.write(photo);
        }
        // A capture result carries no data; the screen reads the file it asked the camera to
        // write.
        shadowOf(camera.get()).receiveResult(capture.intent, Activity.RESULT_OK, null);

        Map<String, Object> sent = event("NATIVE_CAMERA_EVENT");
        assertEquals("NATIVE_CAMERA_EVENT_SUCCESS", sent.get("event"));
        // JS gets the absolute path of that file, not the content uri.
        assertEquals(captured.getAbsolutePath(), sent.get("filePath"));
        assertEquals(String.valueOf(photo.length / 1000000f), sent.get("fileSize"));
        assertTrue(camera.get().isFinishing());
    }

    @Test
    public void deniedCameraTellsJsAndOpensNoCamera() {
        // No permission granted here, so the screen must ask for it.
        bridge.openCamera(true);
        ActivityController<NativeCameraPickerActivity> camera = openStarted(caller, NativeCameraPickerActivity.class);
        assertEquals(Manifest.permission.CAMERA, shadowOf(camera.get()).getLastRequestedPermission().requestedPermissions[0]);
        // Answers the permission request with a denial, under the request code the screen used.
        camera.get().onRequestPermissionsResult(shadowOf(camera.get()).getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_DENIED});
        camera.pause().resume(); // the system's dialog leaves the screen and comes back
        shadowOf(Looper.getMainLooper()).idle();

        // A denial gives the NO_CAMERA_PERMISSION event.
        assertEquals("NATIVE_CAMERA_EVENT_NO_CAMERA_PERMISSION", event("NATIVE_CAMERA_EVENT").get("event"));
        assertTrue(camera.get().isFinishing());
        // Robolectric records the permission request as a started ACTION_REQUEST_PERMISSIONS
        // intent; it is the first thing the screen started.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(camera.get()).getNextStartedActivityForResult().intent.getAction());
        // Drains every other started intent: none of them may be a capture.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(camera.get()).getNextStartedActivityForResult()) != null; ) {
            assertFalse(MediaStore.ACTION_IMAGE_CAPTURE.equals(started.intent.getAction()));
        }
    }

    /** No camera app to take the capture: JS hears it and the screen closes. */
    @Test
    public void cameraWithoutCameraAppTellsJs() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // With activity checking on, starting an intent no installed activity resolves throws
        // ActivityNotFoundException, as on a device without a camera app.
        shadowOf(app).checkActivities(true);
        bridge.openCamera(false);
        ActivityController<NativeCameraPickerActivity> camera = openStarted(caller, NativeCameraPickerActivity.class);
        // The missing camera app is reported with the same NO_CAMERA_PERMISSION event as a denial.
        assertEquals("NATIVE_CAMERA_EVENT_NO_CAMERA_PERMISSION", event("NATIVE_CAMERA_EVENT").get("event"));
        assertTrue(camera.get().isFinishing());
        // FileProvider keeps the roots it read first, here this test's cache folder; the capture test has its own.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, so it is opened by reflection and read with a null
        // target.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** JS's crop of an image file: the crop screen's file goes to JS, its size in kilobytes. */
    @Test
    public void cropOfAnImageSendsTheCroppedFileToJs() throws Exception {
        File source = new File(app.getCacheDir(), "team.png");
        // A 60 by 50 image to crop.
        Files.write(source.toPath(), png(60, 50));
        bridge.cropImage(source.getPath());
        ActivityController<NativeCropActivity> crop = openStarted(caller, NativeCropActivity.class);
        // The crop screen of this flow starts the same NativeCropImageActivity for result as the
        // image picker does.
        ShadowActivity.IntentForResult cropping = shadowOf(crop.get()).getNextStartedActivityForResult();
        ActivityController<NativeCropImageActivity> screen = open(NativeCropImageActivity.class, cropping.intent);
        CropImageView image = screen.get().findViewById(R.id.image);
        await(() -> image.getDrawable() != null);
        // Done without dragging keeps the crop window the view started with.
        screen.get().findViewById(R.id.done).performClick();
        await(() -> screen.get().isFinishing());

        shadowOf(crop.get()).receiveResult(cropping.intent, shadowOf(screen.get()).getResultCode(), shadowOf(screen.get()).getResultIntent());
        Map<String, Object> sent = event("NATIVE_CROP_EVENT");
        assertEquals("NATIVE_CROP_EVENT_SUCCESS", sent.get("event"));
        File file = new File((String) sent.get("filePath"));
        assertEquals(file.getName(), sent.get("fileName"));
        // The saved crop keeps the full width of 60.
        assertEquals(60, BitmapFactory.decodeFile(file.getPath()).getWidth());
        // Here fileSize is whole kilobytes by integer division, sent as a string: 3000 bytes would
        // be "2", unlike the picker's float megabytes.
        assertEquals(String.valueOf(file.length() / 1024), sent.get("fileSize"));
        assertTrue(crop.get().isFinishing());
    }

    /** A path that is no image: the crop screen says so, and leaving it tells JS the crop was cancelled. */
    @Test
    public void cropOfUnreadablePathIsCancelled() throws Exception {
        // No file exists at this path, so there is nothing to decode.
        bridge.cropImage(new File(app.getCacheDir(), "missing.png").getPath());
        ActivityController<NativeCropActivity> crop = openStarted(caller, NativeCropActivity.class);
        ShadowActivity.IntentForResult cropping = shadowOf(crop.get()).getNextStartedActivityForResult();
        ActivityController<NativeCropImageActivity> screen = open(NativeCropImageActivity.class, cropping.intent);
        // Waits until PdfViewerScreenTest.shows reports the failed_image_pick string under the
        // content view.
        await(() -> PdfViewerScreenTest.shows(screen.get().findViewById(android.R.id.content), app.getString(R.string.failed_image_pick)));

        screen.get().findViewById(R.id.cancel).performClick();
        // Cancel finishes the screen at once, with no background step to await.
        assertTrue(screen.get().isFinishing());
        shadowOf(crop.get()).receiveResult(cropping.intent, shadowOf(screen.get()).getResultCode(), shadowOf(screen.get()).getResultIntent());
        Map<String, Object> sent = event("NATIVE_CROP_EVENT");
        assertEquals("NATIVE_CROP_EVENT_CANCEL", sent.get("event"));
        // The cancel event carries this fixed message.
        assertEquals("Something went wrong", sent.get("message"));
        assertTrue(crop.get().isFinishing());
    }

    /** The crop screen of flow state CROP_IMAGE, opened from JS, gives its opener the cropped file's path. */
    @Test
    public void flowStateCropReturnsTheCroppedFile() throws Exception {
        File source = new File(app.getCacheDir(), "photo.png");
        Files.write(source.toPath(), png(60, 50));
        // The flow's arguments: the source path under image_path and shouldCallReactNavigator set
        // to false.
        bridge.startFlow("CROP_IMAGE", JavaOnlyMap.of("image_path", source.getPath(), "shouldCallReactNavigator", false));
        // Runs what startFlow posted to the main looper, so the crop screen has been started
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<CropImageActivity> crop = openStarted(caller, CropImageActivity.class);
        CropImageView image = crop.get().findViewById(R.id.cropImageView);
        await(() -> image.getDrawable() != null);
        crop.get().findViewById(R.id.cropBtn).performClick();
        await(() -> crop.get().isFinishing());

        assertEquals(Activity.RESULT_OK, shadowOf(crop.get()).getResultCode());
        File cropped = new File(shadowOf(crop.get()).getResultIntent().getStringExtra("image_path"));
        // The crop always goes to cropImage.png in the cache folder.
        assertEquals(new File(app.getCacheDir(), "cropImage.png").getAbsoluteFile(), cropped);
        // No drag was made, so the saved crop keeps the full width of 60.
        assertEquals(60, BitmapFactory.decodeFile(cropped.getPath()).getWidth());
        assertTrue(events.isEmpty()); // its result goes to its opener, not to JS
    }
}
