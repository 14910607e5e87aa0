package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.UserType
import o.GraphqlOperation
import o.Marshaller

@Suppress("NAME_SHADOWING", "NestedLambdaShadowedImplicitParameter", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RemoveRedundantQualifierName")
/**
 * Query keyed by slug. The nullable sites and showSkillScore share their names with the variables
 * that the field arguments in User.RESPONSE_FIELDS refer to.
 */
data class ProfileQuery(
        val slug : String,
        val sites : List<String>?,
        val showSkillScore : Boolean?
) : Query<ProfileQuery.Data, ProfileQuery.Data, GraphqlOperation.Variables> {
  /**
   * data model for User
   */
  data class User(
          val __typename: String = "Opponent",
          val id : Int,
          val teamName : String?,
          val name : String?,
          val coverPicColorCode : String?,
          val userType : UserType?,
          val coverPic : List<CoverPic?>?,
          val profilePic : List<ProfilePic?>?,
          val officialTick : List<OfficialTick?>?,
          val userTeamPrivacy : UserTeamPrivacy?,
          val referralCode : String?,
          val isMobileVerified : Boolean,
          val mobileNumber : String?,
          val skillScore : SkillScore?,
          val userGuid : String?,
          val userLocation : String?,
          val relationStatus : MyConnectionStatus?,
          val countOfFollowers : CountOfFollowers?,
          val countOfFollowing : CountOfFollowing?,
          val careerStats : List<CareerStat?>?,
          val recentPerformance : RecentPerformance?,
          val recentCommonMatches : RecentCommonMatches?,
          val channelInfo : ChannelInfo?,
          val badges : Badges?
  ) {
    /**
     * Writes every field in RESPONSE_FIELDS order. Each index must name the entry for the same
     * property, so adding or moving an entry means renumbering every later call;
     * RESPONSE_FIELDS[23] is the last entry.
     */
    fun marshaller(): Marshaller {
      return Marshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], teamName)
        writer.writeString(RESPONSE_FIELDS[3], name)
        writer.writeString(RESPONSE_FIELDS[4], coverPicColorCode)
        // Enums are written as their rawValue; a null enum writes null.
        writer.writeString(RESPONSE_FIELDS[5], userType?.rawValue)
        // A null list skips the forEach and writes no items. A null item is still written, as a
        // null object, so item positions are kept.
        writer.writeList(RESPONSE_FIELDS[6], coverPic) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
        writer.writeList(RESPONSE_FIELDS[7], profilePic) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
        writer.writeList(RESPONSE_FIELDS[8], officialTick) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
        // Nested objects delegate to their own marshaller; a null object writes null.
        writer.writeObject(RESPONSE_FIELDS[9], userTeamPrivacy?.marshaller())
        writer.writeString(RESPONSE_FIELDS[10], referralCode)
        writer.writeBoolean(RESPONSE_FIELDS[11], isMobileVerified)
        writer.writeString(RESPONSE_FIELDS[12], mobileNumber)
        writer.writeObject(RESPONSE_FIELDS[13], skillScore?.marshaller())
        writer.writeString(RESPONSE_FIELDS[14], userGuid)
        writer.writeString(RESPONSE_FIELDS[15], userLocation)
        writer.writeString(RESPONSE_FIELDS[16], relationStatus?.rawValue)
        writer.writeObject(RESPONSE_FIELDS[17], countOfFollowers?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[18], countOfFollowing?.marshaller())
        // careerStats is requested with the showSkillScore variable as its argument;
        // recentPerformance and recentCommonMatches take the sites variable.
        writer.writeList(RESPONSE_FIELDS[19], careerStats) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
        writer.writeObject(RESPONSE_FIELDS[20], recentPerformance?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[21], recentCommonMatches?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[22], channelInfo?.marshaller())
        // badges is stored under the response name "Badges" but requested as schema field "awards"
        // with status UNLOCKED, and only when the isAwardsEnabled variable is true.
        writer.writeObject(RESPONSE_FIELDS[23], badges?.marshaller())
      }
    }

    companion object {
      /**
       * Entries with false as the fourth argument (__typename, id, isMobileVerified) are non-null,
       * matching the only non-nullable properties of User.
       */
      private val RESPONSE_FIELDS = arrayOf(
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
        ResponseField.forList("careerStats", "careerStats", mapOf<String, Any>("showSkillScore" to mapOf<String, Any>("kind" to "Variable", "variableName" to "showSkillScore")), true, null),
        ResponseField.forObject("recentPerformance", "recentPerformance", mapOf<String, Any>("sites" to mapOf<String, Any>("kind" to "Variable", "variableName" to "sites")), true, null),
        ResponseField.forObject("recentCommonMatches", "recentCommonMatches", mapOf<String, Any>("sites" to mapOf<String, Any>("kind" to "Variable", "variableName" to "sites")), true, null),
        ResponseField.forObject("channelInfo", "channelInfo", null, true, null),
        ResponseField.forObject("Badges", "awards", mapOf<String, Any>("status" to "UNLOCKED"), true, listOf(
                  ResponseField.Condition.booleanCondition("isAwardsEnabled", false)
                ))
      )
    }
  }
}
