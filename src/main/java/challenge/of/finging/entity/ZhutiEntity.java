/*
 * Record stored through LitePal with a long id, a title, content, an int image, a long sysId and a
 * list of ZhutiContent children. The no-argument form goes through the mask constructor, so every
 * field starts at a default of zero, an empty string or a new empty list.
 */
package challenge.of.finging.entity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.litepal.crud.LitePalSupport;

public final class ZhutiEntity extends LitePalSupport {
  private long id;
  private String title;
  private String content;
  private int image;
  private long sysId;
  /**
   * The six-argument constructor and setContentList store whatever list is passed, null included;
   * only the mask path creates an empty list.
   */
  private List<ZhutiContent> contentList;

  public ZhutiEntity() {
    // Mask 63 is binary 111111, which sets all six bits and gives id 0, empty title and content,
    // image 0, sysId 0 and a new empty list.
    this(0L, null, null, 0, 0L, null, 63, null);
  }

  public ZhutiEntity(long id, String title, String content, int image, long sysId, List<ZhutiContent> contentList) {
    super();
    this.id = id;
    this.title = title;
    this.content = content;
    this.image = image;
    this.sysId = sysId;
    this.contentList = contentList;
  }

  // Each set bit in mask replaces the matching argument with its default value
  public ZhutiEntity(long id, String title, String content, int image, long sysId, List<ZhutiContent> contentList, int mask, DefaultConstructorMarker marker) {
    // Bits 4 and 16 test == 0 with the branches swapped, which behaves the same as the other bits,
    // where a set bit picks the default. For example, mask 20 blanks content and zeroes sysId.
    this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? "" : title, (mask & 4) == 0 ? content : "", (mask & 8) != 0 ? 0 : image,
            (mask & 16) == 0 ? sysId : 0L, (mask & 32) != 0 ? new ArrayList<ZhutiContent>() : contentList);
  }

  public final String getContent() {
    return this.content;
  }

  public final List<ZhutiContent> getContentList() {
    return this.contentList;
  }

  public final long getId() {
    return this.id;
  }

  public final int getImage() {
    return this.image;
  }

  public final long getSysId() {
    return this.sysId;
  }

  public final String getTitle() {
    return this.title;
  }

  public final void setContent(String content) {
    this.content = content;
  }

  public final void setContentList(List<ZhutiContent> contentList) {
    this.contentList = contentList;
  }

  public final void setId(long id) {
    this.id = id;
  }

  public final void setImage(int image) {
    this.image = image;
  }

  public final void setSysId(long sysId) {
    this.sysId = sysId;
  }

  public final void setTitle(String title) {
    this.title = title;
  }
}
