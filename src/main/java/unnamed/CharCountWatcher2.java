/*
 * Keeps the remaining-character counter in step with the review text: after each edit it rewrites
 * the counter label from a string template.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.view.WeShopEvaluationView;

public final class CharCountWatcher2 implements TextWatcher {
	private WeShopEvaluationView evaluationView;
	
	public CharCountWatcher2(WeShopEvaluationView view) {
		evaluationView = view;
	}
	
	public void beforeTextChanged(CharSequence s, int start, int count, int after){

	}
	public void onTextChanged(CharSequence s, int start, int before, int count){

	}
	public void afterTextChanged(Editable s)
		{
			// Counts down from 140. With 30 characters typed, charsLeft is 110, and that number
			// replaces each # in the template.
			int charsLeft = 140 -s.length();
			WeShopEvaluationView.getCounter(evaluationView).setText(WeShopEvaluationView.getActivity(evaluationView).getString(R.string.review_chars_left_template).replace("#", String.valueOf(charsLeft)));
		}
}
