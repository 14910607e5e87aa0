package fonts

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads and writes the GraphQL Date scalar as an ISO-8601 UTC timestamp, e.g.
 * 2024-01-31T18:30:00.000Z.
 */
class DateTypeAdapter : CustomTypeAdapter<Date> {
    private fun format() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    override fun decode(value: CustomTypeValue<*>): Date = format().parse(value.value.toString())!!

    override fun encode(value: Date): CustomTypeValue<*> = CustomTypeValue.GraphQLString(format().format(value))
}
