package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.UserType
import o.Marshaller
import o.Operation
import o.ResponseFieldMapper
import o.ResponseReader

/**
 * The constructor takes no arguments, so this query carries no input variables.
 */
class ProfileQuery() : Query<Data, Data, Operation.Variables> {

  /**
   * The list fields have two levels of nullability. The whole list can be null, and so can any
   * element inside it.
   */
  class User(
    val __typename: String,
    val id: Int,
    val teamName: String?,
    val name: String?,
    val coverPicColorCode: String?,
    val userType: UserType?,
    val coverPic: List<CoverPic?>?,
    val profilePic: List<ProfilePic?>?,
    val officialTick: List<OfficialTick?>?,
    val userTeamPrivacy: UserTeamPrivacy?,
    val referralCode: String?,
    val isMobileVerified: Boolean,
    val mobileNumber: String?,
    val skillScore: SkillScore?,
    val userGuid: String?,
    val userLocation: String?,
    val relationStatus: MyConnectionStatus?,
    val countOfFollowers: CountOfFollowers?,
    val countOfFollowing: CountOfFollowing?,
    val careerStats: List<CareerStat?>?,
    val recentPerformance: RecentPerformance?,
    val recentCommonMatches: RecentCommonMatches?,
    val channelInfo: ChannelInfo?,
    val badges: Badges?
  ) {
    /**
     * Every constructor property is compared. The list fields use List equality, so two lists are
     * equal only if they hold equal elements in the same order, null elements included.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is User) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (teamName != other.teamName) return false
      if (name != other.name) return false
      if (coverPicColorCode != other.coverPicColorCode) return false
      if (userType != other.userType) return false
      if (coverPic != other.coverPic) return false
      if (profilePic != other.profilePic) return false
      if (officialTick != other.officialTick) return false
      if (userTeamPrivacy != other.userTeamPrivacy) return false
      if (referralCode != other.referralCode) return false
      if (isMobileVerified != other.isMobileVerified) return false
      if (mobileNumber != other.mobileNumber) return false
      if (skillScore != other.skillScore) return false
      if (userGuid != other.userGuid) return false
      if (userLocation != other.userLocation) return false
      if (relationStatus != other.relationStatus) return false
      if (countOfFollowers != other.countOfFollowers) return false
      if (countOfFollowing != other.countOfFollowing) return false
      if (careerStats != other.careerStats) return false
      if (recentPerformance != other.recentPerformance) return false
      if (recentCommonMatches != other.recentCommonMatches) return false
      if (channelInfo != other.channelInfo) return false
      if (badges != other.badges) return false
      return true
    }

    /**
     * This must combine exactly the fields that equals compares, or equal users could land in
     * different hash buckets. Each step is result = 31 * result + fieldHash, and a null field adds
     * 0. Int overflow wraps silently, which is harmless here.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // An Int's hash is its own value, so id is added directly. For example, with an earlier
      // result of 10 and id 5, this step gives 315.
      result = 31 * result + id
      result = 31 * result + (teamName?.hashCode() ?: 0)
      result = 31 * result + (name?.hashCode() ?: 0)
      result = 31 * result + (coverPicColorCode?.hashCode() ?: 0)
      result = 31 * result + (userType?.hashCode() ?: 0)
      result = 31 * result + (coverPic?.hashCode() ?: 0)
      result = 31 * result + (profilePic?.hashCode() ?: 0)
      result = 31 * result + (officialTick?.hashCode() ?: 0)
      result = 31 * result + (userTeamPrivacy?.hashCode() ?: 0)
      result = 31 * result + (referralCode?.hashCode() ?: 0)
      // a flag contributes 1 or 0, not Boolean.hashCode()
      result = 31 * result + (if (isMobileVerified) 1 else 0)
      result = 31 * result + (mobileNumber?.hashCode() ?: 0)
      result = 31 * result + (skillScore?.hashCode() ?: 0)
      result = 31 * result + (userGuid?.hashCode() ?: 0)
      result = 31 * result + (userLocation?.hashCode() ?: 0)
      result = 31 * result + (relationStatus?.hashCode() ?: 0)
      result = 31 * result + (countOfFollowers?.hashCode() ?: 0)
      result = 31 * result + (countOfFollowing?.hashCode() ?: 0)
      result = 31 * result + (careerStats?.hashCode() ?: 0)
      result = 31 * result + (recentPerformance?.hashCode() ?: 0)
      result = 31 * result + (recentCommonMatches?.hashCode() ?: 0)
      result = 31 * result + (channelInfo?.hashCode() ?: 0)
      result = 31 * result + (badges?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "User(__typename=$__typename, id=$id, teamName=$teamName, name=$name, coverPicColorCode=$coverPicColorCode, userType=$userType, coverPic=$coverPic, profilePic=$profilePic, officialTick=$officialTick, userTeamPrivacy=$userTeamPrivacy, referralCode=$referralCode, isMobileVerified=$isMobileVerified, mobileNumber=$mobileNumber, skillScore=$skillScore, userGuid=$userGuid, userLocation=$userLocation, relationStatus=$relationStatus, countOfFollowers=$countOfFollowers, countOfFollowing=$countOfFollowing, careerStats=$careerStats, recentPerformance=$recentPerformance, recentCommonMatches=$recentCommonMatches, channelInfo=$channelInfo, badges=$badges)"

    companion object {
      /**
       * The reader looks fields up by position in this array, so indexes 0 to 23 must stay in the
       * same order as the arguments read in invoke. Inserting or reordering an entry without
       * updating every RESPONSE_FIELDS[n] reference would read the wrong field. Only __typename,
       * id and isMobileVerified are declared non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("teamName", "teamName", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("coverPicColorCode", "coverPicColorCode", null, true, null),
        ResponseField.forEnum("userType", "userType", null, true, null),
        ResponseField.forList("coverPic", "coverPic", null, true, null),
        ResponseField.forList("profilePic", "profilePic", null, true, null),
        ResponseField.forList("officialTick", "officialTick", null, true, null),
        ResponseField.forObject("userTeamPrivacy", "userTeamPrivacy", null, true, null),
        ResponseField.forString("referralCode", "referralCode", null, true, null),
        ResponseField.forBoolean("isMobileVerified", "isMobileVerified", null, false, null),
        ResponseField.forString("mobileNumber", "mobileNumber", null, true, null),
        ResponseField.forObject("skillScore", "skillScore", null, true, null),
        ResponseField.forString("userGuid", "userGuid", null, true, null),
        ResponseField.forString("userLocation", "userLocation", null, true, null),
        ResponseField.forEnum("relationStatus", "relationStatus", null, true, null),
        ResponseField.forObject("countOfFollowers", "countOfFollowers", null, true, null),
        ResponseField.forObject("countOfFollowing", "countOfFollowing", null, true, null),
        ResponseField.forList("careerStats", "careerStats", null, true, null),
        ResponseField.forObject("recentPerformance", "recentPerformance", null, true, null),
        ResponseField.forObject("recentCommonMatches", "recentCommonMatches", null, true, null),
        ResponseField.forObject("channelInfo", "channelInfo", null, true, null),
        ResponseField.forObject("badges", "badges", null, true, null)
      )

      /**
       * Each nested lambda names its parameter reader, which shadows the outer one. Inside a
       * lambda, reader means the sub-reader for that list item or object, not the one for the
       * whole User.
       */
      operator fun invoke(reader: ResponseReader): User = reader.run {
        // The !! on __typename, id and isMobileVerified makes parsing throw a NullPointerException
        // when any of them comes back null. The other fields stay null when the response leaves
        // them out.
        User(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readInt(RESPONSE_FIELDS[1])!!,
          teamName = reader.readString(RESPONSE_FIELDS[2]),
          name = reader.readString(RESPONSE_FIELDS[3]),
          coverPicColorCode = reader.readString(RESPONSE_FIELDS[4]),
          userType = reader.readString(RESPONSE_FIELDS[5])?.let{ UserType.safeValueOf(it) },
          coverPic = reader.readList<CoverPic>(RESPONSE_FIELDS[6]) { reader ->
            reader.readObject<CoverPic> { reader ->
              CoverPic(reader)
            }
          },
          profilePic = reader.readList<ProfilePic>(RESPONSE_FIELDS[7]) { reader ->
            reader.readObject<ProfilePic> { reader ->
              ProfilePic(reader)
            }
          },
          officialTick = reader.readList<OfficialTick>(RESPONSE_FIELDS[8]) { reader ->
            reader.readObject<OfficialTick> { reader ->
              OfficialTick(reader)
            }
          },
          userTeamPrivacy = reader.readObject<UserTeamPrivacy>(RESPONSE_FIELDS[9]) { reader ->
            UserTeamPrivacy(reader)
          },
          referralCode = reader.readString(RESPONSE_FIELDS[10]),
          isMobileVerified = reader.readBoolean(RESPONSE_FIELDS[11])!!,
          mobileNumber = reader.readString(RESPONSE_FIELDS[12]),
          skillScore = reader.readObject<SkillScore>(RESPONSE_FIELDS[13]) { reader ->
            SkillScore(reader)
          },
          userGuid = reader.readString(RESPONSE_FIELDS[14]),
          userLocation = reader.readString(RESPONSE_FIELDS[15]),
          relationStatus = reader.readString(RESPONSE_FIELDS[16])?.let{ MyConnectionStatus.safeValueOf(it) },
          countOfFollowers = reader.readObject<CountOfFollowers>(RESPONSE_FIELDS[17]) { reader ->
            CountOfFollowers(reader)
          },
          countOfFollowing = reader.readObject<CountOfFollowing>(RESPONSE_FIELDS[18]) { reader ->
            CountOfFollowing(reader)
          },
          careerStats = reader.readList<CareerStat>(RESPONSE_FIELDS[19]) { reader ->
            reader.readObject<CareerStat> { reader ->
              CareerStat(reader)
            }
          },
          recentPerformance = reader.readObject<RecentPerformance>(RESPONSE_FIELDS[20]) { reader ->
            RecentPerformance(reader)
          },
          recentCommonMatches = reader.readObject<RecentCommonMatches>(RESPONSE_FIELDS[21]) {
              reader ->
            RecentCommonMatches(reader)
          },
          channelInfo = reader.readObject<ChannelInfo>(RESPONSE_FIELDS[22]) { reader ->
            ChannelInfo(reader)
          },
          badges = reader.readObject<Badges>(RESPONSE_FIELDS[23]) { reader ->
            Badges(reader)
          }
        )
      }

      /**
       * Wraps invoke in a ResponseFieldMapper so this type can be handed to code that takes a
       * mapper instead of calling the constructor-style invoke directly.
       */
      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * The default __typename only matters when this object is built directly. invoke always passes
   * the value read from the response, and it fails if that value is null.
   */
  data class UserTeamPrivacy(
    val __typename: String = "UserTeamPrivacy",
    val isPrivacyEnabled: Boolean?,
    val message: String?
  ) {
    /**
     * Writes the same three fields that invoke reads, using the same indexes, so reading back the
     * marshalled output should rebuild an equal object.
     */
    fun marshaller(): Marshaller = Marshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // isPrivacyEnabled is nullable, and a null value is passed to the writer unchanged rather
      // than being turned into false.
      writer.writeBoolean(RESPONSE_FIELDS[1], isPrivacyEnabled)
      writer.writeString(RESPONSE_FIELDS[2], message)
    }

    companion object {
      /**
       * Both invoke and marshaller depend on these positions. Index 0 is __typename, 1 is
       * isPrivacyEnabled and 2 is message, so the two paths must keep the same order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("isPrivacyEnabled", "isPrivacyEnabled", null, true, null),
        ResponseField.forString("message", "message", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): UserTeamPrivacy = reader.run {
        UserTeamPrivacy(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          isPrivacyEnabled = reader.readBoolean(RESPONSE_FIELDS[1]),
          message = reader.readString(RESPONSE_FIELDS[2])
        )
      }

      fun Mapper(): ResponseFieldMapper<UserTeamPrivacy> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }
}
