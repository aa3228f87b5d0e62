package net.eltavo.bitly.model.v3;

import net.eltavo.bitly.model.AbstractTag;

/**
 * The tags of a link's info response.
 */
public class LinkInfoResponse {

  public static class LinktagOther extends AbstractTag {
  }

  public static class MetatagName extends AbstractTag {
  }
}
