/*
 * Maps social connection states between the GraphQL MyConnectionStatus and the local
 * ConnectionStatus enum. It turns them into analytics event names, the status that toggling leads
 * to, and the look of a follow button. bindStatus is the UI entry point: it sets visibility, then
 * applies one of two styles that set text color, background and the label from
 * ConnectionStatus.getText. Values with no case fall through to empty strings or UNKNOWN instead
 * of throwing. A second enum gives tab names and positions for the followers, following and
 * friends lists.
 */
package com.app.dream11.social;

import android.content.res.Resources;
import android.view.View;

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;
import com.app.dream11Pro.R;
import com.garmeza.design.textview.D11TextView;

import common.FontHelper;

public class SocialHelper {

    /**
     * Labels returned by getStatusName; the two public ones can also be read, and because they are
     * not final, reassigned, from other classes.
     */
    public static String followStatus = "FOLLOW";
    public static String followingStatus = "FOLLOWING";
    private static String blockStatus = "BLOCK";
    private static String unknownText = "UNKNOWN";
    private static String notConnectedStatus = "NOT_CONNECTED";
    private static String blockedByStatus = "BLOCKED_BY";
    private static String bothStatus = "BOTH";

    /**
     * Both following states map to unfollow, BLOCK to unblock, and the two not-following states to
     * follow; BLOCKED_BY and UNKNOWN give an empty string. A null status throws
     * NullPointerException at the switch, here and in the other switch-based methods.
     */
    public static String getClickEvent(ConnectionStatus connectionStatus) {
        switch (connectionStatus) {
            case BOTH:
            case FOLLOWING:
                return "UnfollowButtonClicked";
            case BLOCK:
                return "UnblockClicked";
            case FOLLOW:
            case NOT_CONNECTED:
                return "FollowButtonClicked";
            default:
                return "";
        }
    }

    /**
     * Same mapping as getClickEvent, except BLOCK has no client event and yields an empty string.
     */
    public static String getClientEvent(ConnectionStatus connectionStatus) {
        switch (connectionStatus) {
            case BOTH:
            case FOLLOWING:
                return "UnfollowButtonClient";
            case FOLLOW:
            case NOT_CONNECTED:
                return "FollowButtonClient";
            default:
                return "";
        }
    }


    /**
     * Maps each constant to the one with the same name; any other value becomes UNKNOWN.
     */
    public static ConnectionStatus toConnectionStatus(MyConnectionStatus myConnectionStatus) {
        switch (myConnectionStatus) {
            case FOLLOW:
                return ConnectionStatus.FOLLOW;
            case FOLLOWING:
                return ConnectionStatus.FOLLOWING;
            case BLOCK:
                return ConnectionStatus.BLOCK;
            case BLOCKED_BY:
                return ConnectionStatus.BLOCKED_BY;
            case BOTH:
                return ConnectionStatus.BOTH;
            case NOT_CONNECTED:
                return ConnectionStatus.NOT_CONNECTED;
            default:
                return ConnectionStatus.UNKNOWN;
        }
    }

    /**
     * FOLLOWING and NOT_CONNECTED swap, FOLLOW and BOTH swap, BLOCK goes to NOT_CONNECTED, and
     * BLOCKED_BY stays as it is.
     */
    public static ConnectionStatus getOppositeStatus(ConnectionStatus status) {
        switch (status) {
            case BLOCK:
            case FOLLOWING:
                return ConnectionStatus.NOT_CONNECTED;
            case FOLLOW:
                return ConnectionStatus.BOTH;
            case NOT_CONNECTED:
                return ConnectionStatus.FOLLOWING;
            case BOTH:
                return ConnectionStatus.FOLLOW;
            case BLOCKED_BY:
                return ConnectionStatus.BLOCKED_BY;
            default:
                return ConnectionStatus.UNKNOWN;

        }
    }

    /**
     * Takes the server enum directly, unlike the methods above; values without a case return
     * "UNKNOWN".
     */
    public static String getStatusName(MyConnectionStatus connectionStatus) {
        switch (connectionStatus) {
            case BLOCK:
                return blockStatus;
            case FOLLOW:
                return followStatus;
            case BLOCKED_BY:
                return blockedByStatus;
            case FOLLOWING:
                return followingStatus;
            case NOT_CONNECTED:
                return notConnectedStatus;
            case BOTH:
                return bothStatus;
            default:
                return unknownText;
        }
    }

    public static void bindStatus(D11TextView textView, ConnectionStatus connectionStatus, boolean isSelf) {

        // A null status leaves the view as it is, keeping its previous visibility and style.
        if (connectionStatus == null) return;

        // Known statuses show the view; UNKNOWN hides it.
        textView.setVisibility(connectionStatus == ConnectionStatus.UNKNOWN ? View.GONE : View.VISIBLE);
        // Example: FOLLOW with isSelf false gets the following style but still shows the label
        // FOLLOW BACK.
        switch (connectionStatus) {
            case BOTH:
            case FOLLOWING:
            case BLOCK:
                applyFollowingStyle(textView, connectionStatus);
                break;

            case BLOCKED_BY:
            case NOT_CONNECTED:
            case FOLLOW:
                // isSelf chooses the style only for these three statuses; the three above always
                // use the following style.
                if(isSelf) {
                    applyFollowStyle(textView, connectionStatus);
                } else {
                    applyFollowingStyle(textView, connectionStatus);
                }
                break;

            case UNKNOWN:
                textView.setVisibility(View.GONE);
                break;
        }

    }

    private static void applyFollowStyle(final D11TextView textView, ConnectionStatus connectionStatus) {

        Resources resources = textView.getResources();
        // The color comes from a resource ID literal; the label is the status's getText passed
        // through FontHelper.
        textView.setTextColor(resources.getColor(2131099878));
        textView.setBackground(resources.getDrawable(R.drawable.social_follow_button));
        textView.setText(FontHelper.applyFont(textView.getContext(), connectionStatus.getText()));

    }

    private static void applyFollowingStyle(final D11TextView textView, ConnectionStatus connectionStatus) {

        Resources resources = textView.getResources();
        // Differs from applyFollowStyle only in the color resource and the background drawable.
        textView.setTextColor(resources.getColor(2131099868));
        textView.setBackground(resources.getDrawable(R.drawable.social_following_button));
        textView.setText(FontHelper.applyFont(textView.getContext(), connectionStatus.getText()));
    }

    /**
     * Each constant overrides getText with its button label. BOTH and FOLLOWING share a label, as
     * do BLOCKED_BY and NOT_CONNECTED, and UNKNOWN's label is empty.
     */
    public enum ConnectionStatus {
        FOLLOW {
            @Override
            public String getText() {
                return "FOLLOW BACK";
            }
        }, FOLLOWING {
            @Override
            public String getText() {
                return "FOLLOWING";
            }
        }, BLOCK {
            @Override
            public String getText() {
                return "UNBLOCK";
            }
        }, BOTH {
            @Override
            public String getText() {
                return "FOLLOWING";
            }
        }, BLOCKED_BY {
            @Override
            public String getText() {
                return "FOLLOW";
            }
        }, NOT_CONNECTED {
            @Override
            public String getText() {
                return "FOLLOW";
            }
        }, UNKNOWN {
            @Override
            public String getText() {
                return "";
            }
        };

        public abstract String getText();
    }

    /**
     * Tab name and position for the social lists; FRIENDS reports position 3, not 2, so the
     * positions are not contiguous.
     */
    public enum FOLLOW_FOLLOWER {

        FOLLOWERS("Followers") {
            @Override
            public int getPos() {
                return 0;
            }
        }, FOLLOWING("Following") {
            @Override
            public int getPos() {
                return 1;
            }
        }, FRIENDS("Friends") {
            @Override
            public int getPos() {
                return 3;
            }
        };

        /**
         * Display label given to each constant through the constructor.
         */
        public final String tabName;

        public abstract int getPos();

        FOLLOW_FOLLOWER(String s) {
            tabName = s;
        }
    }


}
