package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import com.app.dream11.ShadowReactMarker;
import com.app.dream11.ShadowWritableNativeMap;
import com.app.dream11.chat.chatlist.ChatListFragment;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import o.ChatListBinding;
import o.IntRangeTest;
import o.PackageWrapper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * JS's native view (the registered package's NativeView) given the route Chat hosts the chat list fragment on the
 * screen it is shown in, with its page bound and its rows built.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowWritableNativeMap.class, ShadowReactMarker.class})
public class NativeChatListViewTest {

    /** The screen JS shows the native view in (React's screens are fragments). */
    public static class Screen extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }
    }

    private ActivityController<ReactHomeActivity> home;

    @Before
    public void background() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void close() {
        if (home != null) {
            home.close();
        }
        IntRangeTest.signOutChatUser();
        RxJavaPlugins.reset();
    }

    @Test
    public void theRouteChatHostsTheChatListBoundToItsPresenter() throws InterruptedException {
        assertEquals(1, IntRangeTest.connectSignedInChatUser().valueCount());
        ChatListFragment list = showRoute("Chat");
        ChatListBinding binding = (ChatListBinding) list.getRootBinding();
        binding.executePendingBindings();
        // The list's rows (request carousel, banner, the chats) are built once the page comes; it shows loading first.
        assertEquals(2, binding.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, binding.statusGuard.getRoot().getVisibility());
        assertEquals(View.VISIBLE, binding.recyclerView.getVisibility());
    }

    /** The native view from the registered package, given the route, shown on a screen of the home activity. */
    private ChatListFragment showRoute(String route) {
        DreamApplication app = DreamApplication.getInstance();
        home = Robolectric.buildActivity(ReactHomeActivity.class).setup();
        // The native view lays itself out again on every frame, for good: no frame comes once the home screen is up.
        ShadowChoreographer.setPaused(true);
        ReactApplicationContext context = new ReactApplicationContext(app);
        PackageWrapper wrapper = (PackageWrapper) app.getReactNativeHost().getReactInstanceManager().getPackages()
                .stream().filter(p -> p instanceof PackageWrapper).findFirst().get();
        NativeFragmentViewGroupManager manager = (NativeFragmentViewGroupManager) wrapper.createViewManagers(context)
                .stream().filter(m -> m instanceof NativeFragmentViewGroupManager).findFirst().get();
        NativeFrameLayout view = manager.createViewInstance(new ThemedReactContext(context, home.get(), "main", -1));
        view.setId(View.generateViewId());
        manager.setRoute(view, route);
        Screen screen = new Screen();
        home.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        ((ViewGroup) screen.requireView()).addView(view);
        idle();
        return (ChatListFragment) screen.getChildFragmentManager().findFragmentByTag(route);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
