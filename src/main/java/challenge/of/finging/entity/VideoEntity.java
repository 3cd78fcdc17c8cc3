/*
 * Video item with four string fields, title, url, desStr and image, each with a getter and setter;
 * the no-argument form sets all four to empty strings.
 */
package challenge.of.finging.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VideoEntity {
  private String title;
  private String url;
  private String desStr;
  private String image;

  public VideoEntity() {
    // Mask 15 is binary 1111, which sets all four bits, so every field becomes an empty string
    // rather than null.
    this(null, null, null, null, 15, null);
  }

  public VideoEntity(String title, String url, String desStr, String image) {
    super();
    this.title = title;
    this.url = url;
    this.desStr = desStr;
    this.image = image;
  }

  // Each set bit in mask replaces the matching argument with its default value
  public VideoEntity(String title, String url, String desStr, String image, int mask, DefaultConstructorMarker marker) {
    // Bits 1, 2, 4 and 8 select title, url, desStr and image in that order. For example, mask 5
    // blanks title and desStr and keeps url and image as passed, so a null passed for either of
    // those stays null.
    this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : url, (mask & 4) != 0 ? "" : desStr, (mask & 8) != 0 ? "" : image);
  }

  public final String getDesStr() {
    return this.desStr;
  }

  public final String getImage() {
    return this.image;
  }

  public final String getTitle() {
    return this.title;
  }

  public final String getUrl() {
    return this.url;
  }

  public final void setDesStr(String desStr) {
    this.desStr = desStr;
  }

  public final void setImage(String image) {
    this.image = image;
  }

  public final void setTitle(String title) {
    this.title = title;
  }

  public final void setUrl(String url) {
    this.url = url;
  }
}
