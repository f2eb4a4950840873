/*
 * When an inner page request succeeds, shows the OrgTitle saved by WebPageClient.onPageFinished as
 * the activity title, with null as the second argument.
 */
package unnamed;

import cn.zhui.client2669515.view.InnerWebView;

/**
 * InnerWebView内嵌页面页面请求成功的回调接口，用以触发标题的显示。
 */
public final class TitleCallbackImpl implements ActionCallback {

	private InnerWebView webView;

	public TitleCallbackImpl(InnerWebView view) {
		webView = view;
	}

	@Override
	public void onAction() {
		webView.context.showTitle(webView.OrgTitle, null);
	}

}
