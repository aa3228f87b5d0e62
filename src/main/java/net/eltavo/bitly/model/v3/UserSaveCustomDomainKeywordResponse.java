package net.eltavo.bitly.model.v3;

import net.eltavo.bitly.model.ToStringSupport;

/**
 * The response from saving a custom domain keyword
 */
public class UserSaveCustomDomainKeywordResponse extends ToStringSupport {
  public String keyword_link;
  public String target_link;
  public String aggregate_link;
  public Boolean is_new;
}
