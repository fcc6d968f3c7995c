/*
 * Holds one animal species entry: its names in three languages, tag, comment, deprecation flag and
 * older denotations.
 */
package de.brasara.devicestorageservice.httpapi.dto;

import lombok.Data;

@Data
public class AnimalSpeciesDto {

  private String id;
  private String english;
  private String latin;
  private String german;
  private String tag;
  private String comment;
  private boolean isDeprecated;
  private String oldDenotations;

  /**
   * Gives the flag getIsDeprecated/setIsDeprecated accessors.
   */
  public boolean getIsDeprecated() {
    return isDeprecated;
  }

  public void setIsDeprecated(final boolean isDeprecated) {
    this.isDeprecated = isDeprecated;
  }

}
