/*
 * Record with title, content and image strings, each with a plain getter and setter.
 */
package challenge.of.finging.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class XunlianEntity {
  private String title;
  private String content;
  private String image;

  public XunlianEntity() {
    // Mask 7 is binary 111, which covers all three bits, so title, content and image all become
    // empty strings.
    this(null, null, null, 7, null);
  }

  public XunlianEntity(String title, String content, String image) {
    super();
    this.title = title;
    this.content = content;
    this.image = image;
  }

  // Each set bit in mask replaces the matching argument with its default value
  public XunlianEntity(String title, String content, String image, int mask, DefaultConstructorMarker marker) {
    // Bit 1 selects title, bit 2 content and bit 4 image, and a null passed for a field whose bit
    // is clear stays null.
    this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : content, (mask & 4) != 0 ? "" : image);
  }

  public final String getContent() {
    return this.content;
  }

  public final String getImage() {
    return this.image;
  }

  public final String getTitle() {
    return this.title;
  }

  public final void setContent(String content) {
    this.content = content;
  }

  public final void setImage(String image) {
    this.image = image;
  }

  public final void setTitle(String title) {
    this.title = title;
  }
}
