/*
 * Hosts native chat fragments inside a React Native view. The route name and params props pick
 * which fragment to build, and onAttachedToWindow runs syncFragment. That method either returns to
 * a fragment already tagged with the route in the enclosing fragment's child manager or replaces
 * this container with the newly built one. Group-invite data is handed to the chat list on both
 * paths. While attached, a Choreographer callback re-measures and lays out the view every frame;
 * detaching stops it and drops the current fragment.
 */
package com.app.dream11.react;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState;
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState;
import com.app.dream11.chat.chatlist.ChatListFragment;
import com.app.dream11.chat.ui.BaseChatWindowFragment;
import com.app.dream11.chat.ui.GroupChatWindowFragment;
import com.app.dream11.chat.ui.OneToOneChatWindowFragment;
import com.app.dream11.dream11.BaseFragment;
import com.app.dream11.dream11.BaseFragmentMVP;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;
import com.facebook.react.bridge.ReadableMap;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import common.CrashReporter;
import kotlin.text.StringsKt;

public class NativeFrameLayout extends FrameLayout {
    /**
     * Restarts the layout loop, then finds the host fragment with FragmentManager.findFragment,
     * which throws if this view is not inside a fragment.
     */
    private final void syncFragment() {
        startLayoutLoop();
        FragmentManager fragmentManager = FragmentManager.findFragment((View) this).getChildFragmentManager();
        // Unmatched routes keep whatever currentFragment already holds: a bare BaseFragment on
        // first attach, or null after a detach.
        switch (routeName) {
            case "Chat":
                // When a chat list is already tagged by its class name, it is rebuilt without
                // params, so no deeplink or invite data is carried.
                currentFragment = isChatListAttached() ? buildChatListFragment(null) : buildChatListFragment(routeParams);
                break;
            case "DMChatWindow":
                // Without params the chat-window routes build nothing, and the previous
                // currentFragment stays.
                if (routeParams != null) {
                    currentFragment = buildOneToOneChatFragment(routeParams);
                }
                break;
            case "GroupChatWindow":
                if (routeParams != null) {
                    currentFragment = buildGroupChatFragment(routeParams);
                }
                break;
            default:
                break;
        }

        // Fragments are tagged with the route name by addFragment, so a match means this route was
        // shown before.
        Fragment existingFragment = findRouteFragment(fragmentManager);
        if (existingFragment != null) {
            popToRoute(fragmentManager);
            if (existingFragment instanceof ChatListFragment) {
                BaseFragment fragment = currentFragment;
                FlowState currentState = fragment != null ? fragment.getFlowState() : null;
                // Only an invite state, which buildChatListFragment makes when flowStateName
                // matches and a groupId exists, is forwarded to the existing list.
                if (currentState != null && currentState.getFlowState() == FlowStates.GROUP_INVITE) {
                    ((ChatListFragment) existingFragment).onNewGroupInviteFlowState(fragment.getFlowState());
                }
            }
        } else {
            FlowState flowState = currentFragment != null ? currentFragment.getFlowState() : null;
            addFragment(currentFragment, fragmentManager);
            BaseFragment fragment = currentFragment;
            if (fragment instanceof ChatListFragment) {
                FlowState listState = fragment.getFlowState();
                if (listState != null && listState.getFlowState() == FlowStates.GROUP_INVITE) {
                    // org.json drops a key whose value is null, so a missing gameId or groupId
                    // leaves that key out of launchData.
                    JSONObject launchData = new JSONObject();
                    try {
                        launchData.put("gameID", routeParams != null ? routeParams.getString("gameId") : null);
                        launchData.put("groupId", routeParams != null ? routeParams.getString("groupId") : null);
                        launchData.put("pushType", "groups");
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                    // The same invite data is also stored as separate extras on the state captured
                    // before the fragment was added.
                    if (flowState != null) {
                        flowState.putExtra("launchData", launchData.toString());
                        flowState.putExtra("gameID", routeParams != null ? routeParams.getString("gameId") : null);
                        flowState.putExtra("pushType", "groups");
                    }
                    // MVP-based lists receive the state as a deeplink state; other lists get it
                    // through onNewGroupInviteFlowState.
                    if (fragment instanceof BaseFragmentMVP) {
                        ((ChatListFragment) fragment).setDeeplinkflowState(flowState);
                    } else {
                        ((ChatListFragment) fragment).onNewGroupInviteFlowState(flowState);
                    }
                }
            }
        }
    }

    // Pops the back stack until the current route is on top or nothing is left to pop
    private final void popToRoute(FragmentManager fragmentManager) {
        // popBackStackImmediate returns false when nothing is left to pop, which ends the loop
        // even if the route never appears.
        while (!Intrinsics.areEqual(routeName, getTopBackStackName(fragmentManager))
                && fragmentManager.popBackStackImmediate()) {
        }
    }

    private final Fragment findRouteFragment(FragmentManager fragmentManager) {
        return fragmentManager.findFragmentByTag(this.routeName);
    }

    /**
     * An empty stack or an unnamed entry yields "", so the comparison with routeName never sees
     * null.
     */
    private static String getTopBackStackName(FragmentManager fragmentManager) {
        String emptyName = "";
        if (fragmentManager.getBackStackEntryCount() < 1)
            return emptyName;
        String topName = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName();
        return topName != null ? topName : emptyName;
    }

    /**
     * Replaces the content of this view's id in the child manager. commitNow runs synchronously,
     * so the tag is findable on the next sync. Failures are reported and swallowed, and a null
     * fragment is skipped.
     */
    private final void addFragment( BaseFragment fragment,  FragmentManager fragmentManager) {
        if (fragment != null) {
            try {
                fragmentManager.beginTransaction().replace(this.getId(), (Fragment) fragment, this.routeName).commitNow();
            } catch (Exception e) {
                CrashReporter.recordException((Throwable) e);
                e.printStackTrace();
            }
        }
    }

    /**
     * Absent keys fall back to defaults. For example, {groupId:"g1"} gives
     * GroupChatFlowState("g1", "", "", false, false, true, false, "none", "", null): showMenuBar
     * defaults to true, the other flags to false.
     */
    private static GroupChatWindowFragment  buildGroupChatFragment(ReadableMap params) {
        GroupChatWindowFragment  fragment = new GroupChatWindowFragment();
        String groupId = params.getString("groupId");
        if (groupId == null) {
            groupId = "";
        }

        String screen = params.hasKey("screen") ? params.getString("screen") : "";
        if (screen == null) {
            screen = "";
        }
        String contestChatType = "none";
        if (params.hasKey("contestChatType")) {
            contestChatType = params.getString("contestChatType");
        }

        boolean isGroupLeaderboard = params.hasKey("isGroupLeaderboard") && params.getBoolean("isGroupLeaderboard");
        boolean showMenuBar = !params.hasKey("showMenuBar") || params.getBoolean("showMenuBar");
        boolean isMinimizeButtonVisible = params.hasKey("isMinimizeButtonVisible") && params.getBoolean("isMinimizeButtonVisible");
        String entryPoint = "";
        if (params.hasKey("entryPoint")) {
            entryPoint = params.getString("entryPoint");
        }

        String routeName = null;
        if (params.hasKey("routeName")) {
            routeName = params.getString("routeName");
        }

        // A contestId key that is present with a null value passes null on.
        String contestId = params.hasKey("contestId") ? params.getString("contestId") : "";

        boolean showGroupLeaderboard = params.hasKey("showGroupLeaderboard") && params.getBoolean("showGroupLeaderboard");

        fragment.setFlowState((new GroupChatFlowState(
                groupId,
                screen,
                contestId,
                isGroupLeaderboard,
                isMinimizeButtonVisible,
                showMenuBar,
                showGroupLeaderboard,
                contestChatType == null ? "none" : contestChatType,
                entryPoint == null ? "" : entryPoint,
                routeName
        )));
        return fragment;
    }

    /**
     * Unlike the group builder, screen is read without a hasKey check, and a null contestChatType
     * becomes "" rather than "none".
     */
    private static OneToOneChatWindowFragment buildOneToOneChatFragment(ReadableMap map) {
        OneToOneChatWindowFragment fragment = new OneToOneChatWindowFragment();
        String grpId = map.getString("groupId");
        if (grpId == null) {
            grpId = "";
        }

        String screen = map.getString("screen");
        boolean isFromProfile = map.hasKey("isFromProfile") ? map.getBoolean("isFromProfile") : false;
        String contestId = map.hasKey("contestId") ? map.getString("contestId") : "";
        String contestChatType = "none";
        if (map.hasKey("contestChatType")) {
            contestChatType = map.getString("contestChatType");
        }

        boolean showMenuBar = map.hasKey("showMenuBar") ? map.getBoolean("showMenuBar") : true;
        String entryPoint = "";
        if (map.hasKey("entryPoint")) {
            entryPoint = map.getString("entryPoint");
        }

        boolean isMinimizeButtonVisible = map.hasKey("isMinimizeButtonVisible") ? map.getBoolean("isMinimizeButtonVisible") : false;
        String routeName = null;
        if (map.hasKey("routeName")) {
            routeName = map.getString("routeName");
        }

        fragment.setFlowState((FlowState) ((OneToOneChatFlowState) (new OneToOneChatFlowState(grpId, isFromProfile, (String)(screen == null ? "" : screen), contestId, isMinimizeButtonVisible, showMenuBar, (String)(contestChatType == null ? "" : contestChatType), (String)(entryPoint == null ? "" : entryPoint), (String)routeName))));
        return fragment;
    }

    /**
     * Starts with a CHAT_GROUP_LIST state. A case-sensitive GROUP_INVITE flowStateName with a
     * groupId replaces it with an invite state carrying timeStamp. That replacement loses the
     * isFromChatWindowDeeplink extra set on the first state, and a null flowStateName does not
     * match.
     */
    private static ChatListFragment buildChatListFragment(ReadableMap params) {
        ChatListFragment fragment = new ChatListFragment();
        FlowState state = new FlowState(FlowStates.CHAT_GROUP_LIST, null, 2, null);
        state.putExtra("isFromChatWindowDeeplink", params != null && params.hasKey("isFromChatWindowDeeplink") && params.getBoolean("isFromChatWindowDeeplink"));
        if (params != null && StringsKt.equals(params.getString("flowStateName"), FlowStates.GROUP_INVITE.name(), false)) {
            String grpId = params.getString("groupId");
            if (grpId != null) {
                state = new GroupInviteFlowState(grpId);
                state.putExtra("timeStamp", params.getString("timeStamp"));
            }
        }

        fragment.setFlowState(state);
        return fragment;
    }

    /**
     * Looks up the tag equal to ChatListFragment's simple class name in the host fragment's child
     * manager.
     */
    private final boolean isChatListAttached() {
        FragmentManager fManager = FragmentManager.findFragment((View)this).getChildFragmentManager();
        String tag = ChatListFragment.class.getSimpleName();
        Fragment fragment = fManager.findFragmentByTag(tag);
        return fragment instanceof ChatListFragment;
    }

    // Measures and lays out the content again on every frame
    private final void startLayoutLoop() {

        final NativeFrameLayout nativeFrameLayout = this;
        // Removes any earlier callback so repeated syncs do not run several loops at once.
        if (layoutLoopCallback != null) {
            Choreographer.getInstance().removeFrameCallback(layoutLoopCallback);
        }
        // The callback reposts itself every frame until it is removed on detach.
        layoutLoopCallback = new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                nativeFrameLayout.layoutContent();
                // Also fires global-layout listeners on each frame.
                nativeFrameLayout.getViewTreeObserver().dispatchOnGlobalLayout();
                Choreographer.getInstance().postFrameCallback(this);
            }
        };
        Choreographer.getInstance().postFrameCallback(layoutLoopCallback);
    }

    /**
     * 1073741824 is MeasureSpec.EXACTLY, so the view is measured and laid out at its current
     * measured size.
     */
    public final void layoutContent() {
        int measuredWidth = this.getMeasuredWidth();
        int widthSpec = MeasureSpec.makeMeasureSpec(measuredWidth, 1073741824);
        int measuredHeight = this.getMeasuredHeight();
        int heightSpec = MeasureSpec.makeMeasureSpec(measuredHeight, 1073741824);
        this.measure(widthSpec, heightSpec);
        this.layout(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());
    }

    @Override
    public void onViewRemoved( View view) {
        BaseFragment fragment = currentFragment;
        BaseChatWindowFragment chatWindowFragment;
        if (fragment instanceof BaseChatWindowFragment) {
            chatWindowFragment = (BaseChatWindowFragment)fragment;
        } else {
            chatWindowFragment = null;
        }

        if (chatWindowFragment != null) {
            ViewGroup vGroup = chatWindowFragment.getChatMessageRecyclerView();
            if (vGroup != null) {
                vGroup.removeAllViews();
            }
        }

        super.onViewRemoved(view);
    }

    /**
     * Non-null only while the frame loop is posted.
     */
    private Choreographer.FrameCallback layoutLoopCallback;
    private String routeName = "";
    private BaseFragment currentFragment = new BaseFragment();
    private ReadableMap routeParams;

    /**
     * Unlike setRoute, this rejects null instead of mapping it to "".
     */
    public final void setRouteName( String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.routeName = name;
    }

    public final void setRouteParams( ReadableMap routeParam) {
        routeParams = routeParam;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Syncing happens only here, so route and params must be set before attach; later prop
        // changes take effect on the next attach.
        this.syncFragment();
    }

    public final void setParams( ReadableMap params) {
        routeParams = params;
    }

    public final void setRoute( String route) {
        if (route == null) {
            route = "";
        }

        routeName = route;
    }

    @Override
    protected void onDetachedFromWindow() {

        // Removing the callback stops the self-reposting loop, which would otherwise keep running
        // after detach.
        currentFragment = null;
        if (layoutLoopCallback != null) {
            Choreographer.getInstance().removeFrameCallback(layoutLoopCallback);
            layoutLoopCallback = null;
        }
        super.onDetachedFromWindow();
    }

    public NativeFrameLayout( Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * This constructor requires non-null attrs and clears the will-not-draw flag, so the layout's
     * own drawing runs; the one-argument constructor does neither.
     */
    public NativeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attr");
        this.setWillNotDraw(false);
    }
}
