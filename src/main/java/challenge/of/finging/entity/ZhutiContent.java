/*
 * Title and content pair stored through LitePal, each field with a plain getter and setter;
 * ZhutiEntity keeps a list of these.
 */
package challenge.of.finging.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.litepal.crud.LitePalSupport;

public final class ZhutiContent extends LitePalSupport {
  private String title;
  private String content;

  public ZhutiContent() {
    // Mask 3 covers bits 1 and 2, so the no-argument form stores empty strings in both fields.
    this(null, null, 3, null);
  }

  public ZhutiContent(String title, String content) {
    super();
    this.title = title;
    this.content = content;
  }

  // Each set bit in mask replaces the matching argument with its default value
  public ZhutiContent(String title, String content, int mask, DefaultConstructorMarker marker) {
    // The marker argument is never read; only bits 1 and 2 of mask are checked.
    this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : content);
  }

  public final String getContent() {
    return this.content;
  }

  public final String getTitle() {
    return this.title;
  }

  public final void setContent(String content) {
    this.content = content;
  }

  public final void setTitle(String title) {
    this.title = title;
  }
}
