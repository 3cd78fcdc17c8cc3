/*
 * Maps the app's channel string resource to an integer id through a fixed table of nine names,
 * built once when the class loads.
 */
package challenge.of.finging.entity;

import challenge.of.finging.App;

import invincible.brainstorming.fault.king.R;

import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ChannelIdConfig {
  public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();
  private static final HashMap<String, Integer> values;

  private ChannelIdConfig() {
  }

  /**
   * Returns null when the channel string resource is not one of the nine keys in the table.
   */
  public static final Integer getValue() {
    return values.get(App.getInstance().getString(R.string.channel));
  }

  static {
    values = MapsKt.hashMapOf(TuplesKt.to("huawei", 8), TuplesKt.to("vivo", 9), TuplesKt.to("xiaomi", 11), TuplesKt.to("oppo", 12), TuplesKt.to("tecent", 13), TuplesKt.to("wandoujia", 14), TuplesKt.to("three", 15), TuplesKt.to("baidu", 16), TuplesKt.to("meizu", 17));
  }
}
