/*
 * Builds one Gson instance once, at class initialization, with adapters for Joda date types and
 * two link-info tag types. Every caller of getGson receives that same instance.
 */
package net.eltavo.bitly.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import net.eltavo.bitly.gson.converter.AbstractTagConverter;
import net.eltavo.bitly.gson.converter.DateTimeTypeConverter;
import net.eltavo.bitly.gson.converter.InstantTypeConverter;
import net.eltavo.bitly.model.v3.LinkInfoResponse;

import org.joda.time.DateTime;
import org.joda.time.Instant;

/**
 * Helper/Factory for Gson parsers used by bit.ly
 */
public final class GsonFactory {
  private static final Gson GSON;

  static {
    GsonBuilder builder = new GsonBuilder();

    // custom datetime handler (org.joda.time.DateTime)
    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());

    // custom datetime handler (org.joda.time.Instant)
    builder.registerTypeAdapter(Instant.class, new InstantTypeConverter());

    // Each tag type gets its own converter instance, constructed with the class it is registered
    // for.
    builder.registerTypeAdapter(LinkInfoResponse.LinktagOther.class, new AbstractTagConverter<LinkInfoResponse.LinktagOther>(LinkInfoResponse.LinktagOther.class));
    builder.registerTypeAdapter(LinkInfoResponse.MetatagName.class, new AbstractTagConverter<LinkInfoResponse.MetatagName>(LinkInfoResponse.MetatagName.class));

    // The builder is local, so the adapters cannot change after this point.
    GSON = builder.create();
  }

  private GsonFactory() {
    // disabled
  }

  public static Gson getGson() {
    return GSON;
  }
}
