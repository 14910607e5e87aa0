package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.Marshaller
import o.Operation
import o.ResponseFieldMapper
import o.ResponseReader

class OffersQuery : Query<OffersQuery.Data, OffersQuery.Data, Operation.Variables> {

  // Common contract of the offer asset variants (image or video), each able to write itself back.
  interface AssetAsset {
    fun marshaller(): Marshaller
  }

  data class AsImage(
    val __typename: String = "Image",
    val artwork: List<Artwork1>,
    val title: String,
    val subtext: String,
    val ctaText: String
  ) : AssetAsset {
    /**
     * Writes with the same indices that invoke() reads, so an AsImage written here can be read
     * back into an equal one.
     */
    override fun marshaller(): Marshaller = Marshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeList(RESPONSE_FIELDS[1], artwork) { value, listItemWriter ->
        value?.forEach { artworkItem ->
          listItemWriter.writeObject(artworkItem.marshaller())
        }
      }
      it.writeString(RESPONSE_FIELDS[2], title)
      it.writeString(RESPONSE_FIELDS[3], subtext)
      it.writeString(RESPONSE_FIELDS[4], ctaText)
    }

    companion object {
      /**
       * Order matters: marshaller() and invoke() address these fields by index, so reordering or
       * inserting an entry makes both read and write the wrong field without any error.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("artwork", "artwork", null, false, null),
          ResponseField.forString("title", "title", null, false, null),
          ResponseField.forString("subtext", "subtext", null, false, null),
          ResponseField.forString("ctaText", "ctaText", null, false, null)
        )

      /**
       * Every field is required. A missing or null value, or a null item inside artwork, fails a
       * !! with a NullPointerException instead of producing a partial AsImage.
       */
      operator fun invoke(reader: ResponseReader): AsImage = AsImage(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        artwork = reader.readList<Artwork1>(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject<Artwork1> { Artwork1(it) }
        }!!.map {
          // One null element aborts the whole read, not just that item.
          it!!
        },
        title = reader.readString(RESPONSE_FIELDS[2])!!,
        subtext = reader.readString(RESPONSE_FIELDS[3])!!,
        ctaText = reader.readString(RESPONSE_FIELDS[4])!!
      )

      /**
       * Lets the library's mapper API build an AsImage through invoke().
       */
      fun Mapper(): ResponseFieldMapper<AsImage> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class AsVideo(
    val __typename: String = "Video",
    val videoTn: List<VideoTn>,
    val videoURL: String,
    val durationInSec: Int,
    val title: String,
    val subtext: String,
    val ctaText: String
  ) : AssetAsset {
    override fun marshaller(): Marshaller = Marshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeList(RESPONSE_FIELDS[1], videoTn) { value, listItemWriter ->
        value?.forEach { videoTnItem ->
          listItemWriter.writeObject(videoTnItem.marshaller())
        }
      }
      it.writeString(RESPONSE_FIELDS[2], videoURL)
      it.writeInt(RESPONSE_FIELDS[3], durationInSec)
      it.writeString(RESPONSE_FIELDS[4], title)
      it.writeString(RESPONSE_FIELDS[5], subtext)
      it.writeString(RESPONSE_FIELDS[6], ctaText)
    }

    companion object {
      /**
       * Same index contract as AsImage, with seven entries. Index 3 is the integer duration.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("videoTn", "videoTn", null, false, null),
          ResponseField.forString("videoURL", "videoURL", null, false, null),
          ResponseField.forInt("durationInSec", "durationInSec", null, false, null),
          ResponseField.forString("title", "title", null, false, null),
          ResponseField.forString("subtext", "subtext", null, false, null),
          ResponseField.forString("ctaText", "ctaText", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): AsVideo = AsVideo(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        videoTn = reader.readList<VideoTn>(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject<VideoTn> { VideoTn(it) }
        }!!.map {
          it!!
        },
        videoURL = reader.readString(RESPONSE_FIELDS[2])!!,
        durationInSec = reader.readNumber(RESPONSE_FIELDS[3])!!.toInt(),
        title = reader.readString(RESPONSE_FIELDS[4])!!,
        subtext = reader.readString(RESPONSE_FIELDS[5])!!,
        ctaText = reader.readString(RESPONSE_FIELDS[6])!!
      )

      fun Mapper(): ResponseFieldMapper<AsVideo> = ResponseFieldMapper { invoke(it) }
    }
  }
}
