/*
 * Mounts the view manager's native view from the app's registered package inside a fragment on a
 * ReactHomeActivity, routes it to Chat, and drives the ChatListFragment that appears against local
 * backends for chat channels, invitations, promotions and suggested users. showRoute does the
 * mounting and pauses the Choreographer so no frame ever arrives; it then returns the route's
 * fragment found by its tag. idle and idleUntil advance the main looper in 100 ms steps and poll a
 * condition up to 500 times, so rows, sheets and pages are waited for rather than assumed.
 * ShadowEmitter captures only FLIP_NAVIGATE payloads, which opened() reads back as the single
 * route name and its params. Setup and teardown reset the chat sign-in, two feature flags, the
 * promotion backend's failure and RxJava's io scheduler between tests.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import com.app.dream11.core.factory.ServiceFactory;
import fonts.EventPublisher;
import io.reactivex.observers.TestObserver;
import androidx.test.platform.app.InstrumentationRegistry;
import com.app.dream11.ShadowReactMarker;
import com.app.dream11.ShadowWritableNativeMap;
import com.app.dream11.chat.chatlist.ChatListFragment;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import com.app.dream11.chat.chatlist.ChatListItemVM;
import com.app.dream11.chat.chatlist.ChatListPresenter;
import com.app.dream11.chat.chatlist.ChatListVM;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import o.ClientSessionManagerTest;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.params.GroupChannelCreateParams;
import common.RNEvent;
import common.ReactEventEmitter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import java.util.function.BooleanSupplier;
import androidx.databinding.DataBindingUtil;
import com.sendbird.android.internal.StubServer;
import com.sendbird.android.user.MemberState;
import com.sendbird.android.params.UserMessageCreateParams;
import o.ChatListBinding;
import o.ChatListBannerBinding;
import com.app.dream11.localbackend.LocalPromotionBackend;
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.core.service.graphql.api.type.RedirectionTypes;
import bindings.AdapterPendingRequestCarousalItemBinding;
import bindings.ComponentChatRequestCarousalBinding;
import app.RequestCenterPresenterTest;
import o.ChatListItemBinding;
import o.EmptyStateBinding;
import shared.PopupMenuBinding;
import com.app.dream11.social.ui.PopupMenuBottomSheet;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import o.AppFeatureHolderTest;
import o.PackageWrapper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import bindings.ChatListSuggestedPeopleBinding;
import o.ChatListSuggestedPeopleLayoutBindingImpl;
import bindings.ComponentFollowButtonBinding;
import com.app.dream11.core.service.graphql.api.fragment.GRecommendedProfile;
import com.app.dream11.core.service.graphql.api.type.ScreenEnum;
import java.util.concurrent.TimeUnit;
import o.AppFeatureHolder;
import o.ProfileRecommendationBinding;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * JS's native view (the registered package's NativeView) given the route Chat hosts the chat list fragment, which lists
 * the chat stand-in's channels, each row with its name, last message and unread count; a tap on a group opens its chat
 * window route.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowWritableNativeMap.class, ShadowReactMarker.class, NativeChatListViewTest.ShadowEmitter.class,
        ClientSessionManagerTest.ShadowArguments.class})
public class NativeChatListViewTest {

    // Replaces the emitter's static emit, so no React instance is needed. Events other than
    // FLIP_NAVIGATE are dropped.
    @Implements(ReactEventEmitter.class)
    public static class ShadowEmitter {
        /**
         * Static so the shadow's static method can reach it. It is cleared in setup so that
         * opened() can require exactly one entry.
         */
        static final List<ReadableMap> navigations = new ArrayList<>();

        @Implementation
        protected static void emit(ReactContext context, String eventName, RNEvent.Params params, boolean catchErrors) {
            if ("FLIP_NAVIGATE".equals(eventName)) {
                // Navigation params arrive as the Data variant, whose payload is the route map.
                navigations.add((ReadableMap) ((RNEvent.Params.Data) params).getData());
            }
        }
    }

    /** The screen JS shows the native view in (React's screens are fragments). */
    public static class Screen extends Fragment {
        /**
         * A bare FrameLayout root: showRoute adds the native view to it once the fragment is
         * committed.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }
    }

    // Assigned by showRoute. It stays null in a test that fails before mounting, which close()
    // checks.
    private ActivityController<ReactHomeActivity> home;
    /** The chat of the request that showRequestFrom shows. */
    private String requestUrl;

    @Before
    public void background() {
        AppFeatureHolderTest.newPresenterFactory();
        // io work runs inline on the calling thread, so backend calls complete during the looper
        // idling.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        ShadowEmitter.navigations.clear();
    }

    @After
    public void close() {
        if (home != null) {
            home.close();
        }
        // Undoes each per-test setting: signs the chat user out, turns both flags off, brings the
        // promotion backend up again, and restores RxJava's default schedulers.
        AppFeatureHolderTest.signOutChatUser();
        app.FeatureFlags.putValue("is_chat_request_enabled", false);
        app.FeatureFlags.putValue("show_chat_banners", false);
        LocalPromotionBackend.setDown(null);
        RxJavaPlugins.reset();
    }

    @Test
    public void theRouteChatListsTheChannelsAndATapOnAGroupOpensIt() throws InterruptedException {
        // One value from the sign-in shows the chat user is connected before any channel is made.
        assertEquals(1, AppFeatureHolderTest.connectSignedInChatUser().valueCount());
        // Two group channels and one DM, each with a different other user, are expected to become
        // three list items.
        String fans = create("GROUP_CHAT", "11");
        Set<String> urls = Set.of(fans, create("GROUP_CHAT", "12"), create("DM", "13"));
        UserMessageCreateParams hello = new UserMessageCreateParams();
        hello.setMessage("Who is playing today?");
        // Two messages from user 11 give the fans group its last message and an unread count of 2.
        StubServer.INSTANCE.sendAs("11", fans, hello);
        StubServer.INSTANCE.sendAs("11", fans, hello);
        ChatListFragment list = showRoute("Chat");
        ChatListVM vm = ((ChatListPresenter) list.getPresenter()).pageVM;
        // The view model's list fills asynchronously, so the test waits for all three channels.
        idleUntil(() -> vm.getChatListLiveVM().getChatList().size() == 3);
        Set<String> listed = new HashSet<>();
        ChatListItemVM group = null;
        for (ChatListItemVM item : vm.getChatListLiveVM().getChatList()) {
            listed.add(item.getGroup().getChannelUrl());
            // Keeps the item whose channel is the fans group; the other items leave group as it
            // was.
            group = item.getGroup().getChannelUrl().equals(fans) ? item : group;
        }
        assertEquals(urls, listed);
        ChatListBinding binding = (ChatListBinding) list.getRootBinding();
        // Binds pending values now, because with the Choreographer paused no frame does it.
        binding.executePendingBindings();
        // The request carousel and banner rows, the three chats, and the suggested people below a short list.
        idleUntil(() -> binding.recyclerView.getAdapter().getItemCount() == 6);
        assertEquals(View.VISIBLE, binding.recyclerView.getVisibility());

        // The list must not navigate by itself, so the route opened later comes only from the tap.
        home.get().startUpdateFlow();
        assertTrue(ShadowEmitter.navigations.isEmpty());
        // Adapter rows 0 and 1 are the request carousel and the banner, so the chat at list index
        // i sits at row 2 + i; index 1, for example, is row 3.
        int row = 2 + vm.getChatListLiveVM().getChatList().indexOf(group);
        idleUntil(() -> binding.recyclerView.findViewHolderForAdapterPosition(row) != null);
        ChatListItemBinding chat = DataBindingUtil.getBinding(binding.recyclerView.findViewHolderForAdapterPosition(row).itemView);
        assertEquals("Fans of 11", chat.groupName.getText().toString());
        assertEquals("Who is playing today?", chat.lastMessage.getText().toString());
        // 2 matches the two messages sent into the fans group.
        assertEquals("2", chat.unreadCount.getText().toString());
        assertEquals(View.VISIBLE, chat.unreadCount.getVisibility());
        // A tap on the row's card (around its picture's row and constraint layout).
        ((View) chat.profileImage.getParent().getParent().getParent()).performClick();
        // The tapped group's URL arrives as groupId on the GroupChatWindow route.
        assertEquals(fans, opened("GroupChatWindow").getString("groupId"));
    }

    @Test
    public void theCreateButtonsMenuSheetOpensThePickerOfTheTappedEntry() throws InterruptedException {
        assertEquals(1, AppFeatureHolderTest.connectSignedInChatUser().valueCount());
        ChatListFragment list = showRoute("Chat");
        ChatListBinding binding = (ChatListBinding) list.getRootBinding();
        home.get().startUpdateFlow();
        binding.executePendingBindings();
        // The FAB opens a bottom sheet, which is looked up by its fragment tag once its
        // transaction runs.
        binding.fab.performClick();
        idleUntil(() -> home.get().getSupportFragmentManager().findFragmentByTag("group_list_fab_action_dialog") != null);
        PopupMenuBottomSheet<?> sheet = (PopupMenuBottomSheet<?>) home.get().getSupportFragmentManager()
                .findFragmentByTag("group_list_fab_action_dialog");
        // The sheet's view exists only after the looper has run its creation.
        idleUntil(() -> sheet.getView() != null);
        RecyclerView entries = ((PopupMenuBinding) DataBindingUtil.getBinding(sheet.requireView())).recyclerView;
        idleUntil(() -> entries.findViewHolderForAdapterPosition(1) != null);
        // Entry 1 is the group entry, and its label is the row's second child.
        assertEquals("Create a group", ((TextView) ((ViewGroup) entries.findViewHolderForAdapterPosition(1).itemView).getChildAt(1)).getText().toString());
        entries.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("createGroup", opened("UserPicker").getString("flow"));
        // After opening the picker the sheet is expected to dismiss itself.
        idleUntil(() -> !sheet.isAdded());
    }

    @Test
    public void withNoChatsTheEmptyStateShowsAndItsStartChatButtonOpensThePicker() throws InterruptedException {
        assertEquals(1, AppFeatureHolderTest.connectSignedInChatUser().valueCount());
        ChatListBinding binding = (ChatListBinding) showRoute("Chat").getRootBinding();
        home.get().startUpdateFlow();
        // After the request carousel and the banner.
        idleUntil(() -> binding.recyclerView.findViewHolderForAdapterPosition(2) != null
                && DataBindingUtil.getBinding(binding.recyclerView.findViewHolderForAdapterPosition(2).itemView) instanceof EmptyStateBinding);
        // Row 2 holds the empty state when there are no chats, since rows 0 and 1 are the carousel
        // and the banner.
        EmptyStateBinding empty = DataBindingUtil.getBinding(binding.recyclerView.findViewHolderForAdapterPosition(2).itemView);
        // isShown needs every ancestor to be visible, so both views are really on screen.
        assertTrue(empty.startDmButton.isShown() && empty.pagerAnimation.isShown());
        empty.startDmButton.performClick();
        assertEquals("startDm", opened("UserPicker").getString("flow"));
    }

    @Test
    public void acceptingARequestInTheCarouselOpensItsChatAndTheCardGoes() throws InterruptedException {
        // User 101's invitation waited: accepting it joins the chat, so the card goes.
        ChatListBinding binding = showRequestFrom("101");
        // Accepting the first card in the carousel is expected to open the DM window for that
        // invitation's channel.
        requestCard(binding).acceptButton.performClick();
        assertEquals(requestUrl, opened("DMChatWindow").getString("groupId"));
        // The carousel's adapter empties once the accepted invitation is gone.
        idleUntil(() -> requestCount(binding) == 0);
    }

    @Test
    public void acceptingARequestOfAUserTheBackendDoesntKnowShowsTheErrorAndOpensNoChat() throws InterruptedException {
        // Here the backend refuses the accept, and its error text names the user.
        ChatListBinding binding = showRequestFrom("109");
        requestCard(binding).acceptButton.performClick();
        // tap searches the whole window for the error text, returning non-null once that text is
        // shown.
        idleUntil(() -> tap(home.get().getWindow().getDecorView(), "No user 109") != null);
        assertTrue(ShadowEmitter.navigations.isEmpty());
        // The card stays, because the invitation is still pending.
        assertEquals(1, requestCount(binding));
    }

    @Test
    public void theSuggestedPeopleShowTheUsersNotFollowedAndACardsButtonFollowsItsUser() throws InterruptedException {
        assertEquals(1, AppFeatureHolderTest.connectSignedInChatUser().valueCount());
        ChatListBinding binding = (ChatListBinding) showRoute("Chat").getRootBinding();
        home.get().startUpdateFlow();
        // Below the empty state of a list with no chats: a card for each user the backend suggests.
        idleUntil(() -> suggestedPeople(binding) != null && suggestedPeople(binding).profileList.getAdapter().getItemCount() > 0
                && suggestedPeople(binding).profileList.findViewHolderForAdapterPosition(0) != null);
        ChatListSuggestedPeopleBinding people = suggestedPeople(binding);
        assertEquals(View.VISIBLE, people.getRoot().getVisibility());
        // The backend's current suggestions; the card count has to match their number.
        List<String> suggested = suggestedGuids();
        assertEquals(suggested.size(), people.profileList.getAdapter().getItemCount());
        ProfileRecommendationBinding card = DataBindingUtil.getBinding(people.profileList.findViewHolderForAdapterPosition(0).itemView);
        String user = card.titleText.getText().toString();
        assertTrue(suggested.contains(user));

        // The follow button's container is child 6 of the picture's parent. Its first child
        // carries the follow button's binding.
        ViewGroup button = (ViewGroup) ((ViewGroup) card.profileImage.getParent()).getChildAt(6);
        ComponentFollowButtonBinding follow = DataBindingUtil.getBinding(button.getChildAt(0));
        // No frame comes (see showRoute): the button is bound here.
        follow.executePendingBindings();
        follow.followButton.performClick();
        try {
            // Following drops the user from the backend's suggestions. The unfollow in finally
            // puts the backend back for other tests.
            idleUntil(() -> !suggestedGuids().contains(user));
        } finally {
            AppFeatureHolder.getInstance().getSocialFeature().unFollow(user).blockingFirst();
        }
    }

    @Test
    public void theBannerRowShowsAPageForEachPromotionTheBackendHasAndATapOpensItsLinkAndIsTracked() throws InterruptedException {
        ChatListFragment list = showBanners();
        ChatListBannerBinding banner = banner(list);
        // Waits until both promotions served by the local backend have become pages.
        idleUntil(() -> banner.promotionView.offersViewPager.pageCount() == 2);
        // The row shows, and stays shown on its next bind (its visibility field is on).
        assertTrue(((ChatListPresenter) list.getPresenter()).pageVM.getPromotionBannerVM().getPromotionVisibility().get());
        banner.executePendingBindings();
        // Once the pages arrive the banner shows, the shimmer placeholder is gone, and there is
        // one indicator tab per page.
        assertEquals(View.VISIBLE, banner.promotionView.getVisibility());
        assertEquals(View.GONE, banner.promotionView.shimmerFrameLayout.getVisibility());
        assertEquals(2, banner.promotionView.pageIndicator.getTabCount());
        // The first page: its banner's picture, read out as the banner's title.
        RecyclerView pages = (RecyclerView) ((ViewGroup) banner.promotionView.offersViewPager.getChildAt(0)).getChildAt(0);
        idleUntil(() -> pages.findViewHolderForAdapterPosition(0) != null);
        common.OfferBannerBinding page = DataBindingUtil.getBinding(pages.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("Chat with your league", page.bannerCard.getChildAt(0).getContentDescription());

        // A tap on the second page opens its banner's outside link and tracks the click at position 2.
        TestObserver<EventPublisher.Published> clicks = ServiceFactory.getInstance().getCoreServices().getEventPublisher()
                .events().filter(p -> "PromotionClick".equals(p.getEvent().getEventName())).test();
        ((ViewPager2) banner.promotionView.offersViewPager.getChildAt(0)).setCurrentItem(1, false);
        // Waits for the second page's holder after the jump to index 1.
        idleUntil(() -> pages.findViewHolderForAdapterPosition(1) != null);
        common.OfferBannerBinding second = DataBindingUtil.getBinding(pages.findViewHolderForAdapterPosition(1).itemView);
        second.bannerCard.performClick();
        // The outside link is expected to start as an ACTION_VIEW intent on the home activity.
        Intent opened = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://promotions.example/invite", opened.getDataString());
        clicks.awaitCount(1);
        // The page at index 1 is tracked at position 2, one past its index.
        assertEquals(2, clicks.values().get(0).getEvent().getPropertiesMap().get("position"));
        // The promotion id is tracked as a string, not a number.
        assertEquals("302", clicks.values().get(0).getEvent().getPropertiesMap().get("promotionId"));
    }

    @Test
    public void aBannerWithoutArtworkIsShownAndATapOpensItsLinkAndIsTracked() throws InterruptedException {
        ChatListBannerBinding banner = banner(showBanners());
        idleUntil(() -> banner.promotionView.offersViewPager.pageCount() == 2);
        RecyclerView pages = (RecyclerView) ((ViewGroup) banner.promotionView.offersViewPager.getChildAt(0)).getChildAt(0);
        idleUntil(() -> pages.findViewHolderForAdapterPosition(0) != null);
        // The first page's binding is reused with a banner whose artwork list is empty.
        common.OfferBannerBindingImpl page = DataBindingUtil.getBinding(pages.findViewHolderForAdapterPosition(0).itemView);
        // The backend's banner may come with an empty artwork list.
        page.setBanner(new MyPromotionsQuery.PromotionFeedBanner("PromotionFeedBanner", 303, "No picture", true,
                RedirectionTypes.EXT_OUTSIDEAPP, "https://promotions.example/plain", List.of()));
        // Rebinds now so the click uses the new banner's link and id.
        page.executePendingBindings();
        TestObserver<EventPublisher.Published> clicks = ServiceFactory.getInstance().getCoreServices().getEventPublisher()
                .events().filter(p -> "PromotionClick".equals(p.getEvent().getEventName())).test();
        page.bannerCard.performClick();
        // Without artwork the tap still opens the banner's link.
        assertEquals("https://promotions.example/plain", shadowOf(home.get()).getNextStartedActivity().getDataString());
        clicks.awaitCount(1);
        assertEquals("303", clicks.values().get(0).getEvent().getPropertiesMap().get("promotionId"));
    }

    @Test
    public void aFailedPromotionsFetchShowsItsErrorAndHidesTheBannerRow() throws InterruptedException {
        // The local promotions backend fails with this message until teardown clears it.
        LocalPromotionBackend.setDown("Promotions are resting");
        ChatListBannerBinding banner = banner(showBanners());
        // The error text is searched for under the whole window, wherever it is shown.
        idleUntil(() -> shows(home.get().getWindow().getDecorView(), "Promotions are resting"));
        banner.executePendingBindings();
        // The failed fetch leaves the banner hidden with no pages.
        assertEquals(View.GONE, banner.promotionView.getVisibility());
        assertEquals(0, banner.promotionView.offersViewPager.pageCount());
    }

    /** The chat list with the chat banners on. */
    private ChatListFragment showBanners() throws InterruptedException {
        // The flag is turned off again in teardown.
        app.FeatureFlags.putValue("show_chat_banners", true);
        // A phone's user is in touch mode, where no button takes the focus: a focused row (the suggested people's) is
        // where the list lays itself out from, and the banner row above it, hidden until its pages come, would stay out.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // The chat user has to be connected before the route is shown, as in the other tests.
        assertEquals(1, AppFeatureHolderTest.connectSignedInChatUser().valueCount());
        ChatListFragment list = showRoute("Chat");
        home.get().startUpdateFlow();
        return list;
    }

    /** The list's banner row (the second), once bound. */
    private static ChatListBannerBinding banner(ChatListFragment list) throws InterruptedException {
        ChatListBinding binding = (ChatListBinding) list.getRootBinding();
        // Row 1 sits under the request carousel at row 0.
        idleUntil(() -> binding.recyclerView.findViewHolderForAdapterPosition(1) != null);
        return DataBindingUtil.getBinding(binding.recyclerView.findViewHolderForAdapterPosition(1).itemView);
    }

    /** The params of the one route opened, once it is; it must be the named route. */
    private static ReadableMap opened(String routeName) throws InterruptedException {
        // Waits until exactly one navigation is recorded. If more arrive, the count never equals
        // one and the wait fails.
        idleUntil(() -> ShadowEmitter.navigations.size() == 1);
        ReadableMap route = ShadowEmitter.navigations.get(0);
        assertEquals(routeName, route.getString("routeName"));
        return route.getMap("routeParams");
    }

    /** Whether a text view under root shows the given text. */
    private static boolean shows(View root, String text) {
        // Matches any TextView whose text contains the given text, searching depth first.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        // The loop runs only for a ViewGroup; any other view stops at the check above.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (shows(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The guids of the users the backend suggests now. */
    private static List<String> suggestedGuids() {
        List<String> guids = new ArrayList<>();
        // blockingFirst waits on this thread for the first response, and the timeout fails the
        // call after 20 seconds.
        for (GRecommendedProfile.Edge edge : AppFeatureHolder.getInstance().getSocialFeature().getRecommendedProfile(10, ScreenEnum.FEED)
                .timeout(20, TimeUnit.SECONDS).blockingFirst().getRecommendedUsers().getFragments().getGRecommendedProfile().getEdges()) {
            guids.add(edge.getUserGuid());
        }
        return guids;
    }

    /** The suggested people's band, once its row is in the list (scrolled to the list's end, where it is). */
    private static ChatListSuggestedPeopleBinding suggestedPeople(ChatListBinding binding) {
        // The band sits at the list's end, so scrolling to the last row gives it a view holder.
        binding.recyclerView.scrollToPosition(binding.recyclerView.getAdapter().getItemCount() - 1);
        for (int row = 0; row < binding.recyclerView.getAdapter().getItemCount(); row++) {
            RecyclerView.ViewHolder holder = binding.recyclerView.findViewHolderForAdapterPosition(row);
            // The row's own binding is the band's layout class, while the band's binding is on its
            // first child.
            if (holder != null && DataBindingUtil.getBinding(holder.itemView) instanceof ChatListSuggestedPeopleLayoutBindingImpl) {
                return DataBindingUtil.getBinding(((ViewGroup) holder.itemView).getChildAt(0));
            }
        }
        // Null until the band is laid out, which the callers' idleUntil keeps polling for.
        return null;
    }

    /** The chat list, with message requests on, after the given user started a one-to-one chat with the signed-in user. */
    private ChatListBinding showRequestFrom(String userId) throws InterruptedException {
        assertEquals(1, AppFeatureHolderTest.connectSignedInChatUser().valueCount());
        app.FeatureFlags.putValue("is_chat_request_enabled", true);
        // Keeps the invitation channel's URL for the accept test to compare with groupId.
        requestUrl = RequestCenterPresenterTest.inviteSignedInUser(userId);
        ChatListBinding binding = (ChatListBinding) showRoute("Chat").getRootBinding();
        home.get().startUpdateFlow();
        return binding;
    }

    /** The request carousel, the chat list's first row. */
    private static ComponentChatRequestCarousalBinding carousel(ChatListBinding binding) {
        RecyclerView.ViewHolder row = binding.recyclerView.findViewHolderForAdapterPosition(0);
        // Null until row 0 is laid out. The carousel's binding is on the row's first child.
        return row == null ? null : DataBindingUtil.getBinding(((ViewGroup) row.itemView).getChildAt(0));
    }

    private static int requestCount(ChatListBinding binding) {
        // Assumes the carousel row is present; both callers first wait through requestCard.
        return carousel(binding).requestList.getAdapter().getItemCount();
    }

    private static AdapterPendingRequestCarousalItemBinding requestCard(ChatListBinding binding) throws InterruptedException {
        // Waits both for the carousel row and for its first card.
        idleUntil(() -> carousel(binding) != null && carousel(binding).requestList.findViewHolderForAdapterPosition(0) != null);
        return DataBindingUtil.getBinding(carousel(binding).requestList.findViewHolderForAdapterPosition(0).itemView);
    }

    /** Taps the view under root that shows the given text and returns it; null when none shows it. */
    public static View tap(View root, String text) {
        // Needs the whole text to match exactly, unlike shows, which accepts a substring.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = tap(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A channel of the given type between the signed-in user and another user, who has joined; returns its URL. */
    private static String create(String type, String userId) throws InterruptedException {
        GroupChannelCreateParams params = new GroupChannelCreateParams();
        params.setCustomType(type);
        params.setUserIds(Collections.singletonList(userId));
        params.setName("Fans of " + userId);
        // A one-slot array lets the callback hand back the URL, because a lambda can capture only
        // effectively final locals.
        String[] url = new String[1];
        GroupChannel.createChannel(params, (channel, e) -> {
            // The other member is set to JOINED inside the callback, before the URL is published.
            channel.getMember(userId).setMemberState(MemberState.JOINED);
            url[0] = channel.getUrl();
        });
        // The create callback arrives through the looper, which idleUntil drives.
        idleUntil(() -> url[0] != null);
        return url[0];
    }

    /** The native view from the registered package, given the route, shown on a screen of the home activity. */
    private ChatListFragment showRoute(String route) {
        DreamApplication app = DreamApplication.getInstance();
        // A new home activity on each call, kept in the field so that close() can close it.
        home = Robolectric.buildActivity(ReactHomeActivity.class).setup();
        // The native view lays itself out again on every frame, for good: no frame comes once the home screen is up.
        ShadowChoreographer.setPaused(true);
        ReactApplicationContext context = new ReactApplicationContext(app);
        // The app host's own package wrapper, found by type among its packages.
        PackageWrapper wrapper = (PackageWrapper) app.getReactNativeHost().getReactInstanceManager().getPackages()
                .stream().filter(p -> p instanceof PackageWrapper).findFirst().get();
        // The native fragment view manager is picked from the wrapper's managers by its type.
        NativeFragmentViewGroupManager manager = (NativeFragmentViewGroupManager) wrapper.createViewManagers(context)
                .stream().filter(m -> m instanceof NativeFragmentViewGroupManager).findFirst().get();
        // The view is created for a themed context that belongs to the home activity.
        NativeFrameLayout view = manager.createViewInstance(new ThemedReactContext(context, home.get(), "main", -1));
        view.setId(View.generateViewId());
        // The route decides which fragment the view will host.
        manager.setRoute(view, route);
        Screen screen = new Screen();
        // commitNow creates the Screen's view at once, so the native view can be added to it
        // straight away.
        home.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        ((ViewGroup) screen.requireView()).addView(view);
        // Lets the native view attach its route's fragment before the lookup below.
        idle();
        // The route's fragment is found in the Screen's child fragment manager under the route
        // name as its tag.
        return (ChatListFragment) screen.getChildFragmentManager().findFragmentByTag(route);
    }

    static void idle() {
        // Advances the main looper's clock by 100 ms and runs whatever falls due, delayed posts
        // included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 100 ms looper time plus a 20 ms real sleep, about 10 seconds of real
        // time, ending early once done holds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        // Checked once more, so a timeout fails the test instead of returning quietly.
        assertTrue(done.getAsBoolean());
    }
}
