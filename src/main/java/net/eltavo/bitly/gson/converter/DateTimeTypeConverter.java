/*
 * Lets Gson write a Joda DateTime as its ISO-8601 string and read such a string back.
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

import org.joda.time.DateTime;

/**
 * Converts org.joda.time.DateTime to and from ISO-8601 text.
 */
public class DateTimeTypeConverter implements JsonSerializer<DateTime>, JsonDeserializer<DateTime> {

  @Override
  public JsonElement serialize(DateTime src, Type typeOfSrc, JsonSerializationContext context) {
    return new JsonPrimitive(src.toString());
  }

  @Override
  public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
    // DateTime.parse keeps the offset written in the text, so reading back what serialize wrote
    // gives the same instant and offset; malformed text throws IllegalArgumentException.
    return DateTime.parse(json.getAsString());
  }
}
