/*
 * Maps a tag to a two-element JSON array [key, value] and back. It keeps the Class so it can
 * create the tag, since T alone cannot be instantiated after erasure.
 */
package net.eltavo.bitly.gson.converter;

import java.lang.reflect.Type;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import net.eltavo.bitly.model.AbstractTag;

/**
 * Converts a tag to and from its JSON form, a [key, value] array.
 */
public class AbstractTagConverter<T extends AbstractTag> implements JsonSerializer<T>, JsonDeserializer<T> {
  private final Class<T> clazz;

  public AbstractTagConverter(Class<T> clazz) {
    this.clazz = clazz;
  }

  @Override
  public JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context) {
    JsonArray array = new JsonArray();
    // A null field becomes JSON null, which keeps the value in the second slot.
    array.add(src.key == null ? null : new JsonPrimitive(src.key));
    array.add(src.value == null ? null : new JsonPrimitive(src.value));
    return array;
  }

  @Override
  public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
    JsonArray array = json.getAsJsonArray();
    try {
      // T needs an accessible no-argument constructor; any reflective failure is rethrown as
      // JsonParseException.
      T tag = clazz.getDeclaredConstructor().newInstance();
      // Missing or JSON-null entries give null and extra entries are ignored, so ["a"] yields key
      // "a" and value null; input that is not an array makes getAsJsonArray throw.
      tag.key = array.size() > 0 && !array.get(0).isJsonNull() ? array.get(0).getAsString() : null;
      tag.value = array.size() > 1 && !array.get(1).isJsonNull() ? array.get(1).getAsString() : null;
      return tag;
    } catch (ReflectiveOperationException e) {
      throw new JsonParseException(e);
    }
  }
}
