package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import o.`ComponentActivity$2$1`
import o.`ComponentActivity$3`
import o.onLaunch
import o.onRequestPermissionsResult
import o.onRetainNonConfigurationInstance
import o.onStateChanged

class OffersQuery : Query<OffersQuery.Data, OffersQuery.Data, onRequestPermissionsResult.valueOf> {

  companion object {
    /**
     * Every field selected here must match a RESPONSE_FIELDS entry of the class that reads it, or
     * that part of the response is never read.
     */
    val QUERY_DOCUMENT: String = "query Offers {\n" +
        "  offers {\n" +
        "    __typename\n" +
        "    banners {\n" +
        "      __typename\n" +
        "      type\n" +
        "      data {\n" +
        "        __typename\n" +
        "        template {\n" +
        "          __typename\n" +
        "          company {\n" +
        "            __typename\n" +
        "            name\n" +
        "            logo {\n" +
        "              __typename\n" +
        "              url\n" +
        "            }\n" +
        "            hexCode\n" +
        "          }\n" +
        "          buttontext\n" +
        "          backgroundImage\n" +
        "          asset {\n" +
        "            __typename\n" +
        "            ... on Image {\n" +
        "              height\n" +
        "              width\n" +
        "              src\n" +
        "            }\n" +
        "            ... on GIF {\n" +
        "              height\n" +
        "              width\n" +
        "              src\n" +
        "            }\n" +
        "            ... on Video {\n" +
        "              height\n" +
        "              width\n" +
        "              src\n" +
        "              placeholder\n" +
        "            }\n" +
        "          }\n" +
        "          termUrl\n" +
        "          termText\n" +
        "        }\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}"

    /**
     * This must stay equal to the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: onRetainNonConfigurationInstance = object : onRetainNonConfigurationInstance {
      override fun name(): String = "Offers"
    }
  }

  data class Asset(
    val __typename: String = "Asset",
    val asImage: AsImage?,
    val asGIF: AsGIF?,
    val asVideo: AsVideo?
  ) {
    fun marshaller(): `ComponentActivity$3` = `ComponentActivity$3` { writer ->
      writer.valueOf(RESPONSE_FIELDS[0], __typename)
      // Fragments are written without a field of their own, and a null fragment is passed through
      // as null.
      writer.valueOf(asImage?.marshaller())
      writer.valueOf(asGIF?.marshaller())
      writer.valueOf(asVideo?.marshaller())
    }

    companion object {
      // The last three fields are inline fragments on the Image, GIF and Video types.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forInlineFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition("Image"))),
            ResponseField.forInlineFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition("GIF"))),
            ResponseField.forInlineFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition("Video")))
          )

      /**
       * Each fragment is read only when the response's __typename matches its type condition, so
       * usually at most one of the three is non-null.
       */
      operator fun invoke(reader: `ComponentActivity$2$1`): Asset = Asset(
            reader.`$values`(RESPONSE_FIELDS[0])!!,
            reader.values<AsImage>(RESPONSE_FIELDS[1]) { reader ->
              AsImage(reader)
            },
            reader.values<AsGIF>(RESPONSE_FIELDS[2]) { reader ->
              AsGIF(reader)
            },
            reader.values<AsVideo>(RESPONSE_FIELDS[3]) { reader ->
              AsVideo(reader)
            }
          )

      fun Mapper(): onLaunch<Asset> = onLaunch { reader ->
            Asset(reader)
          }
    }
  }

  interface AssetAsset {
    fun marshaller(): `ComponentActivity$3`
  }

  data class Banner(
    val __typename: String = "Banner",
    val type: FeedBannerType,
    val `data`: List<Data1>
  ) {
    /**
     * Write order follows RESPONSE_FIELDS indices, so reorder both together.
     */
    fun marshaller(): `ComponentActivity$3` = `ComponentActivity$3` { writer ->
      writer.valueOf(RESPONSE_FIELDS[0], __typename)
      writer.valueOf(RESPONSE_FIELDS[1], type.rawValue)
      // A null list writes no items, although the field is declared non-optional.
      writer.InstrumentAction(RESPONSE_FIELDS[2], `data`) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forEnum("type", "type", null, false,
            null),
            ResponseField.forList("data", "data", null, false, null)
          )

      /**
       * Each !! throws on a missing value because every field here is declared non-optional (the
       * false argument).
       */
      operator fun invoke(reader: `ComponentActivity$2$1`): Banner = Banner(
            reader.`$values`(RESPONSE_FIELDS[0])!!,
            FeedBannerType.Companion.safeValueOf(reader.`$values`(RESPONSE_FIELDS[1])!!),
            reader.InstrumentAction<Data1>(RESPONSE_FIELDS[2]) { reader ->
              reader.readObject<Data1> { reader ->
                Data1(reader)
              }
            }!!.map { it!! }
          )

      fun Mapper(): onLaunch<Banner> = onLaunch { reader ->
            Banner(reader)
          }
    }
  }

  /**
   * The default __typename is the server type name, not the class name; invoke always takes it
   * from the response.
   */
  data class Company(
    val __typename: String = "CompanyDetails",
    val name: String,
    val logo: List<Logo>,
    val hexCode: String
  ) {
    fun marshaller(): `ComponentActivity$3` = `ComponentActivity$3` { writer ->
      writer.valueOf(RESPONSE_FIELDS[0], __typename)
      writer.valueOf(RESPONSE_FIELDS[1], name)
      writer.InstrumentAction(RESPONSE_FIELDS[2], logo) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      writer.valueOf(RESPONSE_FIELDS[3], hexCode)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forList("logo", "logo", null, false, null),
            ResponseField.forString("hexCode", "hexCode", null, false, null)
          )

      /**
       * The argument order must match the constructor: name, logo list, then hexCode.
       */
      operator fun invoke(reader: `ComponentActivity$2$1`): Company = Company(
            reader.`$values`(RESPONSE_FIELDS[0])!!,
            reader.`$values`(RESPONSE_FIELDS[1])!!,
            reader.InstrumentAction<Logo>(RESPONSE_FIELDS[2]) { reader ->
              reader.readObject<Logo> { reader ->
                Logo(reader)
              }
            }!!.map { it!! },
            reader.`$values`(RESPONSE_FIELDS[3])!!
          )

      fun Mapper(): onLaunch<Company> = onLaunch { reader ->
            Company(reader)
          }
    }
  }
}
