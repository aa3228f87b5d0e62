package net.eltavo.bitly.model;

/**
 * Parent class for any custom tag, like "meta tag" and friends.
 */
public abstract class AbstractTag extends ToStringSupport {
  public String key;
  public String value;

}
