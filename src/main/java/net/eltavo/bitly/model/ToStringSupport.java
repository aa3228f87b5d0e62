package net.eltavo.bitly.model;

import net.eltavo.bitly.gson.GsonFactory;

/**
 * Parent class for the models: toString() gives the model as JSON.
 */
public abstract class ToStringSupport {

  @Override
  public String toString() {
    return GsonFactory.getGson().toJson(this);
  }
}
