/*
 * A plain pair of string key and value, both public and mutable.
 */
package unnamed;

import cn.zhui.client2669515.view.ActionView;

public final class KeyValue
{
  public String key;
  public String value;

  public KeyValue(ActionView actionview, String key, String value)
  {
    this.key = key;
    this.value = value;
  }
}
