/*
 * Lets Gson write a Joda Instant as its ISO-8601 UTC string and read such a string back.
 */
package net.eltavo.bitly.gson.converter;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import org.joda.time.Instant;

/**
 * Converts org.joda.time.Instant to and from ISO-8601 text.
 */
public class InstantTypeConverter implements JsonSerializer<Instant>, JsonDeserializer<Instant> {

  @Override
  public JsonElement serialize(Instant src, Type typeOfSrc, JsonSerializationContext context) {
    return new JsonPrimitive(src.toString());
  }

  @Override
  public Instant deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
    // Instant.parse accepts text with any offset and converts it to the instant it names, dropping
    // the offset; malformed text throws IllegalArgumentException.
    return Instant.parse(json.getAsString());
  }
}
