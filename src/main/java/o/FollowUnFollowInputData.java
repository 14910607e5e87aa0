/*
 * Immutable holder of the data given to a follow/unfollow component: the social connection data,
 * plus an optional team name, source, position, id, user type, primary-button flag and callback.
 * socialConnectionData is the only argument checked for null. equals, hashCode and toString cover
 * all eight fields in the same order, so two instances are equal only when each field matches.
 * Callbacks are compared with their own equals.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.core.service.graphql.api.type.UserType;

public final class FollowUnFollowInputData
{

    private final FollowUnFollowCallback callback;
    private final Integer id;
    private final boolean isPrimaryButton;
    private final Integer position;
    private final String source;
    private final SocialConnectionData socialConnectionData;
    private final String teamName;
    private final UserType userType;

    public FollowUnFollowInputData(SocialConnectionData socialconnectiondata, String s, String s1, Integer integer, Integer integer1, UserType usertype, boolean flag, FollowUnFollowCallback followunfollowcallback)
    {
        // Throws when socialConnectionData is null; hashCode depends on this because it calls
        // socialConnectionData.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(socialconnectiondata, "socialConnectionData");
        socialConnectionData = socialconnectiondata;
        teamName = s;
        source = s1;
        position = integer;
        id = integer1;
        userType = usertype;
        isPrimaryButton = flag;
        callback = followunfollowcallback;
    }

    // bits 0x40 and 0x80 of the mask select the defaults for isPrimaryButton and callback
    public FollowUnFollowInputData(SocialConnectionData socialconnectiondata, String s, String s1, Integer integer, Integer integer1, UserType usertype, boolean flag, FollowUnFollowCallback followunfollowcallback, int i)
    {
        // Example: a mask of 0xC0 yields isPrimaryButton true and a null callback whatever was
        // passed, while a mask of 0 keeps both arguments; other bits have no effect here.
        this(socialconnectiondata, s, s1, integer, integer1, usertype, (i & 0x40) != 0 ? true : flag, (i & 0x80) != 0 ? null : followunfollowcallback);
    }

    public final SocialConnectionData getSocialConnectionData()
    {
        return socialConnectionData;
    }

    public final String getTeamName()
    {
        return teamName;
    }

    public final String getSource()
    {
        return source;
    }

    public final Integer getPosition()
    {
        return position;
    }

    public final Integer getId()
    {
        return id;
    }

    public final UserType getUserType()
    {
        return userType;
    }

    public final boolean isPrimaryButtonEnabled()
    {
        return isPrimaryButton;
    }

    public final FollowUnFollowCallback getCallback()
    {
        return callback;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }
        if(!(obj instanceof FollowUnFollowInputData))
        {
            return false;
        }
        FollowUnFollowInputData other = (FollowUnFollowInputData)obj;
        if(!Intrinsics.areEqual(socialConnectionData, other.socialConnectionData))
        {
            return false;
        }
        if(!Intrinsics.areEqual(teamName, other.teamName))
        {
            return false;
        }
        if(!Intrinsics.areEqual(source, other.source))
        {
            return false;
        }
        if(!Intrinsics.areEqual(position, other.position))
        {
            return false;
        }
        if(!Intrinsics.areEqual(id, other.id))
        {
            return false;
        }
        // Compared by reference rather than with equals.
        if(userType != other.userType)
        {
            return false;
        }
        if(isPrimaryButton != other.isPrimaryButton)
        {
            return false;
        }
        return Intrinsics.areEqual(callback, other.callback);
    }

    @Override
    public int hashCode()
    {
        // Safe to call without a check because the constructor rejects a null
        // socialConnectionData.
        int k = socialConnectionData.hashCode();
        int i;
        int j;
        if(teamName == null)
        {
            i = 0;
        } else
        {
            i = teamName.hashCode();
        }
        if(source == null)
        {
            j = 0;
        } else
        {
            j = source.hashCode();
        }
        int i1;
        int j1;
        if(position == null)
        {
            i1 = 0;
        } else
        {
            i1 = position.hashCode();
        }
        if(id == null)
        {
            j1 = 0;
        } else
        {
            j1 = id.hashCode();
        }
        int k1;
        if(userType == null)
        {
            k1 = 0;
        } else
        {
            k1 = userType.hashCode();
        }
        // The flag contributes 1 when true and 0 when false.
        int l1 = isPrimaryButton ? 1 : 0;
        int i2;
        if(callback == null)
        {
            i2 = 0;
        } else
        {
            i2 = callback.hashCode();
        }
        // Folds each field's hash with multiplier 31, and each null field adds 0. Example: with k
        // = 1 and every other term 0, the result is 31^7 = 27512614111, which wraps in int
        // arithmetic to 1742810335.
        return ((((((k * 31 + i) * 31 + j) * 31 + i1) * 31 + j1) * 31 + k1) * 31 + l1) * 31 + i2;
    }

    @Override
    public String toString()
    {
        SocialConnectionData socialconnectiondata = socialConnectionData;
        String s = teamName;
        String s1 = source;
        Integer integer = position;
        Integer integer1 = id;
        UserType usertype = userType;
        boolean flag = isPrimaryButton;
        FollowUnFollowCallback followunfollowcallback = callback;
        // Yields FollowUnFollowInputData(socialConnectionData=..., teamName=..., ...,
        // callback=...), with StringBuilder printing "null" for absent fields.
        return (new StringBuilder("FollowUnFollowInputData(socialConnectionData=")).append(socialconnectiondata).append(", teamName=").append(s).append(", source=").append(s1).append(", position=").append(integer).append(", id=").append(integer1).append(", userType=").append(usertype).append(", isPrimaryButton=").append(flag).append(", callback=").append(followunfollowcallback).append(")").toString();
    }
}
