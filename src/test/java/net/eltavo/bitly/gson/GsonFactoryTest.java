/*
 * Checks that GsonFactory's Gson writes a Joda DateTime as an ISO-8601 string in UTC and reads it
 * back equal, and that it round-trips an Instant. It also checks that a MetatagName is read from a
 * two-element JSON array, and that response types print their JSON from toString.
 */
package net.eltavo.bitly.gson;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.Gson;

import net.eltavo.bitly.model.v3.LinkInfoResponse;
import net.eltavo.bitly.model.v3.UserSaveCustomDomainKeywordResponse;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Instant;
import org.junit.jupiter.api.Test;

// Joda DateTime / Instant and the tags to and from JSON
class GsonFactoryTest {

  @Test
  void datesAndTagsGoToJsonAndBack() {
    Gson gson = GsonFactory.getGson();
    DateTime date = new DateTime(2018, 8, 5, 10, 30, DateTimeZone.UTC);
    // The UTC zone keeps the text fixed, with milliseconds shown as .000 and the zone written as
    // Z.
    assertEquals("\"2018-08-05T10:30:00.000Z\"", gson.toJson(date));
    assertEquals(date, gson.fromJson(gson.toJson(date), DateTime.class));
    Instant instant = new Instant(1533465000000L);
    assertEquals(instant, gson.fromJson(gson.toJson(instant), Instant.class));

    // The tag is read from a JSON array rather than an object: the first element becomes key and
    // the second becomes value.
    LinkInfoResponse.MetatagName tag = gson.fromJson("[\"description\",\"fBrake\"]", LinkInfoResponse.MetatagName.class);
    assertEquals("description", tag.key);
    assertEquals("fBrake", tag.value);
    assertEquals("[\"description\",\"fBrake\"]", tag.toString());

    UserSaveCustomDomainKeywordResponse response = new UserSaveCustomDomainKeywordResponse();
    response.keyword_link = "k";
    // Only the field that was set appears in the JSON.
    assertEquals("{\"keyword_link\":\"k\"}", response.toString());
  }
}
