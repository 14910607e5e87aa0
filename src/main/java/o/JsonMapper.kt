/*
 * objectVariableFactory returns the CreateObjectFactory singleton. toHashMap turns a JSONObject
 * into its JSON text and has Gson parse that text into a HashMap.
 */
package o

import com.google.gson.Gson
import org.json.JSONObject
import java.util.HashMap

class JsonMapper {

    companion object {
        fun objectVariableFactory(): () -> createObjectVariable {
            return CreateObjectFactory
        }

        /**
         * The raw HashMap target lets Gson choose value types: nested objects and arrays become
         * its default map and list types, and numbers become Double.
         */
        @Suppress("UNCHECKED_CAST")
        fun toHashMap(gson: Gson, jsonObject: JSONObject): HashMap<String, Any?> =
            gson.fromJson(jsonObject.toString(), HashMap::class.java) as HashMap<String, Any?>
    }
}
