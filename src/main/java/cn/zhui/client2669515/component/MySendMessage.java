/*
 * A horizontal compound view that inflates its input-and-button layout into itself and gives the
 * Send button a SendClickListener built on this view. The owner registers one OnSendListener and
 * reads the typed text with getText. The fields are private, so the static getters are the only
 * way for code holding the view to reach the input field, the keyboard service and the registered
 * listener.
 */
package cn.zhui.client2669515.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.client2669515.R;
import unnamed.SendClickListener;

/** Input box with a Send button; Send tells the owner, who reads the text, and closes the keyboard. */
public class MySendMessage extends LinearLayout {
	/** Hears the Send button. */
	public interface OnSendListener {
		void onSend();
	}

	private EditText input;
	private InputMethodManager inputManager;
	private OnSendListener onSendListener;

	public MySendMessage(Context context) {
		// Passes null attributes so that both constructors share one setup path.
		this(context, null);
	}

	public MySendMessage(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		LayoutInflater.from(context).inflate(R.layout.send_message_layout, this);
		input = findViewById(R.id.send_message_input);
		// The keyboard service is looked up once, from the context the view is built with.
		inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		findViewById(R.id.send_message_button).setOnClickListener(new SendClickListener(this));
	}

	public void setOnSendListener(OnSendListener listener) {
		// Only one listener is kept; a later call replaces it, and passing null clears it.
		onSendListener = listener;
	}

	public String getText() {
		// Returns the text exactly as typed, without trimming.
		return input.getText().toString();
	}

	public static InputMethodManager getInputManager(MySendMessage view) {
		return view.inputManager;
	}

	public static EditText getInputView(MySendMessage view) {
		return view.input;
	}

	public static OnSendListener getOnSendListener(MySendMessage view) {
		return view.onSendListener;
	}
}
