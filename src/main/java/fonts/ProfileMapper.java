/*
 * Turns a mini-profile GraphQL response into MiniUserData, which map wraps in a MiniProfileResult.
 * toTransition reads each user field in turn and hands the nested parts to helpers. Image helpers
 * take the first tick or picture source. The stat helpers scan career stats by exact name, and
 * award images are cut or padded to four. UserTypeMapper converts the user-type enum. Missing
 * optional parts mostly become null, while image sources default to the empty string.
 */
package fonts;
import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.core.service.graphql.api.profile.MiniProfileQuery;
import com.app.dream11.core.service.graphql.api.type.ChannelCustomType;
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;
import com.app.dream11.myprofile.profilerevamp.profilemapper.UserType;
import com.app.dream11.social.SocialHelper;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import o.Award;
import o.MiniUserData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ProfileMapper {
  /**
   * Shared mapper whose map method is static, so this instance only serves as a handle.
   */
  public static final UserTypeMapper USER_TYPE_MAPPER = new UserTypeMapper((byte) 0);

  public final MiniProfileResult map(MiniProfileQuery.Data miniProfileGqlResponse) {
    Intrinsics.checkNotNullParameter(miniProfileGqlResponse, "miniProfileGqlResponse");
    return new MiniProfileResult(toTransition(miniProfileGqlResponse));
  }

  public static MiniUserData toTransition(MiniProfileQuery.Data miniProfileGqlResponse) {
    Intrinsics.checkNotNullParameter(miniProfileGqlResponse, "miniProfileGqlResponse");
    // getUser() is read many times without a null check, so the response must always carry a user.
    int id = miniProfileGqlResponse.getUser().getId();
    String name = miniProfileGqlResponse.getUser().getName();
    UserType map = ProfileMapper.USER_TYPE_MAPPER.map(miniProfileGqlResponse.getUser().getUserType());
    String teamName = miniProfileGqlResponse.getUser().getTeamName();
    boolean isMobileVerified = miniProfileGqlResponse.getUser().isMobileVerified();
    String userGuid = miniProfileGqlResponse.getUser().getUserGuid();
    // A missing tick list, an empty one or a null source gives "".
    String officialTickSrc = ProfileMapper.officialTickSrc(miniProfileGqlResponse.getUser().getOfficialTick());
    String profilePicSrc = ProfileMapper.profilePicSrc(miniProfileGqlResponse.getUser().getProfilePic());
    MyConnectionStatus relationStatus = miniProfileGqlResponse.getUser().getRelationStatus();
    // Without a relation status, connectionStatus stays null rather than getting a default.
    SocialHelper.ConnectionStatus connectionStatus = relationStatus != null ? SocialHelper.toConnectionStatus(relationStatus) : null;
    MiniProfileQuery.ChannelInfo channelInfo = miniProfileGqlResponse.getUser().getChannelInfo();
    String channelUrl = channelInfo != null ? channelInfo.getChannelUrl() : null;
    MiniProfileQuery.ChannelInfo channelInfo1 = miniProfileGqlResponse.getUser().getChannelInfo();
    ChannelCustomType channelCustomType = channelInfo1 != null ? channelInfo1.getCustomType() : null;
    String userLocation = miniProfileGqlResponse.getUser().getUserLocation();
    // Both lookups scan the same career-stats list on their own; either gives null when its stat
    // is absent.
    Integer findWinRate = ProfileMapper.findWinRate(miniProfileGqlResponse.getUser().getCareerStats());
    String findContestsOpp = ProfileMapper.findContestsOpp(miniProfileGqlResponse.getUser().getCareerStats());
    MiniProfileQuery.Awards awards = miniProfileGqlResponse.getUser().getAwards();
    Integer num = awards != null ? awards.getTotalAwards() : null;
    MiniProfileQuery.Awards awards1 = miniProfileGqlResponse.getUser().getAwards();
    List<MiniProfileQuery.Edge> edges;
    // awardImages is null when awards or edges are missing; otherwise it always holds exactly four
    // entries.
    List<Award> awardImages = (awards1 == null || (edges = awards1.getEdges()) == null) ? null : mapAwardImages(edges);
    MiniProfileQuery.SkillScoreTotal skillScoreTotal = miniProfileGqlResponse.getUser().getSkillScoreTotal();
    // The skill score is null when the total is missing.
    return new MiniUserData(id, name, map, teamName, profilePicSrc, officialTickSrc, isMobileVerified, userGuid, connectionStatus, userLocation, channelUrl, channelCustomType, findWinRate, findContestsOpp, num, awardImages, skillScoreTotal != null ? skillScoreTotal.getTotalScore() : null);
  }

  // Takes at most four award images and pads the result with empty ones up to four.
  private static List<Award> mapAwardImages(List<MiniProfileQuery.Edge> edgesIn) {
    ArrayList arrayList = new ArrayList();
    Iterator<MiniProfileQuery.Edge> it = CollectionsKt.take(edgesIn, 4).iterator();
    while (it.hasNext()) {
      // The first image's source is used, and a missing image or source becomes "".
      MiniProfileQuery.Image image = CollectionsKt.firstOrNull(it.next().getImage());
      String src = image != null ? image.getSrc() : null;
      if (src == null) {
        src = "";
      }
      arrayList.add(new Award(src));
    }
    // For example, one edge gives one award, so size is 3 and three empty awards are added to
    // reach four.
    if (arrayList.size() < 4) {
      int size = 4 - arrayList.size();
      if (1 <= size) {
        int i = 1;
        while (true) {
          arrayList.add(new Award(""));
          if (i == size) {
            break;
          }
          i++;
        }
      }
    }
    return arrayList;
  }

  private static String findContestsOpp(List<MiniProfileQuery.CareerStat> careerStats) {
    String name;
    if (careerStats != null) {
        for (MiniProfileQuery.CareerStat careerStat : careerStats) {
            if (careerStat != null) {
                name = careerStat.getStatName();
            } else {
                name = null;
            }
            // The match is exact and case-sensitive, and the first matching entry wins; null
            // entries give a null name and are passed over.
            if (Intrinsics.areEqual((Object) name, (Object) "Contests")) {
                // careerStat is non-null here because its name matched.
                return NumberFormats.format(careerStat.getOpp());
            }
        }
        return null;
    }
    return null;
  }

  private static Integer findWinRate(List<MiniProfileQuery.CareerStat> careerStats) {
    String name;
    if (careerStats != null) {
        for (MiniProfileQuery.CareerStat careerStat : careerStats) {
            if (careerStat != null) {
                name = careerStat.getStatName();
            } else {
                name = null;
            }
            if (Intrinsics.areEqual((Object) name, (Object) "Win Rate")) {
                if (careerStat != null) {
                    // toIntOrNull returns null for non-integer text, so "45%" gives null while
                    // "45" gives 45.
                    return StringsKt.toIntOrNull(careerStat.getOpp());
                }
                return null;
            }
        }
        return null;
    }
    return null;
  }

  private static String officialTickSrc(List<MiniProfileQuery.OfficialTick> officialTick) {
    String src;
    // A null or empty list gives "".
    MiniProfileQuery.OfficialTick tick = officialTick != null ? CollectionsKt.firstOrNull(officialTick) : null;
    return (tick == null || (src = tick.getSrc()) == null) ? "" : src;
  }

  private static String profilePicSrc(List<MiniProfileQuery.ProfilePic> profilePic) {
    String src;
    MiniProfileQuery.ProfilePic pic = profilePic != null ? CollectionsKt.firstOrNull(profilePic) : null;
    return (pic == null || (src = pic.getSrc()) == null) ? "" : src;
  }

  public static final class UserTypeMapper {
    private UserTypeMapper() {
    }

    /**
     * A null type maps to null, not UNKNOWN.
     */
    public static final UserType map(com.app.dream11.core.service.graphql.api.type.UserType userType) {
        if (userType != null) {
            return convert(userType);
        }
        return null;
    }

    private static UserType convert(com.app.dream11.core.service.graphql.api.type.UserType userType) {
        switch (userType) {
            case NORMAL:
                return UserType.NORMAL;
            case CELEBRITY:
                return UserType.CELEBRITY;
            case PAGE:
                return UserType.PAGE;
            case SPORTAN:
                return UserType.SPORTAN;
            case DELETED:
                return UserType.DELETED;
            // Any constant not listed above maps to UNKNOWN.
            default:
                return UserType.UNKNOWN;
        }
    }

    /**
     * The byte argument is ignored; this only calls the private constructor.
     */
    public UserTypeMapper(byte unused) {
        this();
    }
  }
}
