/*
 * Keeps an input row's text to at most 140 characters and shows the live count, followed by a
 * suffix string, in the row's counter.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2669515.view.ActionView;

public final class CharCountWatcher implements TextWatcher {
  private ActionView view;
  private InputRow holder;

  public CharCountWatcher(ActionView view, InputRow holder)
  {
    this.view = view;
    this.holder = holder;
  }

  @Override
  public final void afterTextChanged(Editable s)
  {
    if (holder.input.getText().length() > 140)
      holder.input.getText().subSequence(0, 140);
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count)
  {
    // The count is written before any trimming, so a 141st character first shows 141.
    holder.counter.setText(holder.input.getText().length() + view.getResources().getString(R.string.char_count_limit_suffix));
    if (holder.input.getText().length() > 140)
    {
      // setText re-enters this watcher: the inner call sees 140 characters, writes 140 and sets
      // the normal colour, then this outer call turns it red, so an over-long entry leaves 140
      // shown in red.
      holder.input.setText(holder.input.getText().subSequence(0, 140));
      holder.counter.setTextColor(Color.RED);
      return;
    }
    holder.counter.setTextColor(view.getResources().getColor(R.color.char_counter_normal_text));
  }
}
