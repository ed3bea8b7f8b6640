/*
 * A Moshi adapter that reads and writes UpdateReminder.Config as a JSON object with the keys
 * enabled, versionCode and force_update. fromJson walks the object once, matches each name against
 * options by index and stores the value in a nullable local. After endObject it builds the Config
 * and throws if any key was missing. A key whose value is an explicit null throws as soon as it is
 * read. Unknown keys are skipped, and when a key repeats the last value wins. toJson always writes
 * all three keys in a fixed order and rejects a null Config.
 */
package fr.melteza.actionouverite.ui.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import fr.melteza.actionouverite.ui.widget.UpdateReminder.Config

class UpdateReminder_ConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Config>() {
  /**
   * The order of these names defines the indices 0, 1 and 2 used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "versionCode",
      "force_update")

  /**
   * The same boolean adapter serves both enabled and force_update.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "enabled")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "versionCode")

  override fun fromJson(reader: JsonReader): Config {
    var enabled: Boolean? = null
    var versionCode: Int? = null
    var forceUpdate: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name that is not in options.
      when (reader.selectName(options)) {
        0 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
            "enabled", reader)
        1 -> versionCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("versionCode",
            "versionCode", reader)
        2 -> forceUpdate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("forceUpdate",
            "force_update", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"enabled":true,"versionCode":42} reaches here with forceUpdate null and throws
    // missingProperty naming the JSON key force_update.
    return Config(
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
        versionCode = versionCode ?: throw Util.missingProperty("versionCode", "versionCode", reader),
        forceUpdate = forceUpdate ?: throw Util.missingProperty("forceUpdate", "force_update",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Config?) {
    if (value == null) {
      // Callers that need to write null have to wrap the adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value.enabled)
    writer.name("versionCode")
    intAdapter.toJson(writer, value.versionCode)
    writer.name("force_update")
    booleanAdapter.toJson(writer, value.forceUpdate)
    writer.endObject()
  }

  /**
   * 43 is only the starting capacity of the builder. The result is
   * "GeneratedJsonAdapter(UpdateReminder.Config)".
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("UpdateReminder.Config").append(')')
  }
}
