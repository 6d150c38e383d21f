/*
 * Builds an Option from a JSON object by reading each known key through findMember, so absent keys
 * fall back to 0 for numbers and null for the rest instead of throwing. The optional
 * localizedDescription array is read by position into a LocalizedDescription attached to the
 * option.
 */
package json

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.privatix.taxiritm.network.models.options.objects.LocalizedDescription
import com.privatix.taxiritm.network.models.options.objects.Option
import java.lang.reflect.Type
import java.util.ArrayList

/**
 * A custom JSON deserializer for Option entities
 */
class OptionDeserializer : JsonDeserializer<Option> {
    override fun deserialize(json: JsonElement, type: Type, contex: JsonDeserializationContext): Option {
        val option = Option()
        val jsonObject = json.asJsonObject

        option.id = findMember(jsonObject, "id")?.asInt ?: 0
        option.identifier = findMember(jsonObject, "identifier")?.asString
        option.localizedName = findMember(jsonObject, "localizedName")?.asString

        // variations becomes a list of the array's strings; if the mapped list is not an ArrayList
        // the safe cast leaves it null.
        option.variations = findMember(jsonObject, "variations")?.asJsonArray?.map { it.asString } as? ArrayList
        option.price = findMember(jsonObject, "price")?.asInt ?: 0

        // Element 0 is ignored; element 1 must be an object giving type and text, and element 2,
        // read only when the array has exactly three entries, is the description string. A
        // one-entry array yields an empty LocalizedDescription; four or more entries give type and
        // text but no description. A non-array value makes the cast throw.
        if(jsonObject.has("localizedDescription")) {
            val localizedDescription = jsonObject.get("localizedDescription") as JsonArray;
            val objectDescription = LocalizedDescription()

            if(localizedDescription.size() >= 2) {
                val dataJson = localizedDescription[1].asJsonObject;

                objectDescription.type = findMember(dataJson, "type")?.asString
                objectDescription.text = findMember(dataJson, "text")?.asString
            }
            if(localizedDescription.size() == 3) {
                val description = localizedDescription[2]
                objectDescription.description = description.asString
            }

            option.localizedDescription = objectDescription
        }

        return option
    }

    companion object {
        /**
         * Returns the element as stored, so a key present with JSON null gives JsonNull rather
         * than null.
         */
        @JvmStatic
        fun findMember(jsonObject: JsonObject, string: String): JsonElement? =
            if (jsonObject.has(string)) jsonObject[string] else null
    }
}
