/*
 * Inflates the search bar layout into this LinearLayout and exposes its text input and its button
 * text view as public fields. SearchClickListener reads the typed text from searchInput.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.component.ModulePageLayout;

public final class SearchBarLayout extends LinearLayout{
	public EditText searchInput;
	public TextView searchButton;
	
	public SearchBarLayout(ModulePageLayout layout, Context context) {
		super(context);
		
		LayoutInflater.from(context).inflate(R.layout.search_bar_layout, this);
		searchInput = (EditText)findViewById(R.id.search_input);
		searchButton = (TextView)findViewById(R.id.search_button);
	}
}
