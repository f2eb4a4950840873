/*
 * On a tap of the send button, calls the message view's send listener and then hides the soft
 * keyboard using the input field's window token. With no listener set, the tap does nothing, and
 * the keyboard stays open.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.component.MySendMessage;

public final class SendClickListener implements View.OnClickListener {
	
	private MySendMessage messageView;
	
	public SendClickListener(final MySendMessage message) {
		this.messageView = message;
	}
	
	@Override
	public final void onClick(final View arg0) {
		// 不等于null才发送
		if (MySendMessage.getOnSendListener(messageView) != null) {
			// The send callback runs before the keyboard is hidden.
			MySendMessage.getOnSendListener(messageView).onSend();
			// 点发送还是要收起键盘
			MySendMessage.getInputManager(messageView)
					.hideSoftInputFromWindow(
							MySendMessage.getInputView(messageView).getWindowToken(), 0);
		}
	}
}
