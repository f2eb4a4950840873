/*
 * Account info view: shows the saved user name and password from the login preferences and sets up
 * the logout button. When no login string is saved, the button shows the user_info_login_button
 * text instead. LogoutClickListener receives that string to choose its dialog.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2669515.UserInfoActivity;

public final class UserInfoView extends RelativeLayout
{
  final UserInfoActivity activity;

  public UserInfoView(UserInfoActivity paramUserInfoActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramUserInfoActivity;
    inflate(paramContext, R.layout.user_info, this);
    paramUserInfoActivity.setHeader(getResources().getString(R.string.title_account_info), null);
    SharedPreferences localSharedPreferences = paramUserInfoActivity.getSharedPreferences("login", 0);
    String str1 = localSharedPreferences.getString("username", "");
    String str2 = localSharedPreferences.getString("password", "");
    ((TextView)findViewById(R.id.user_info_username_text)).setText(paramUserInfoActivity.getString(R.string.user_info_username_label) + "：" + str1);
    TextView localTextView1 = findViewById(R.id.user_info_password_text);
    // An empty saved password, which RegRequestTask always stores, is shown as the not-set text.
    if ("".equals(str2))
      str2 = paramUserInfoActivity.getString(R.string.user_info_password_not_set);
    // Each line is the label, a full-width colon and the value, e.g. the label followed by ：user1.
    localTextView1.setText(paramUserInfoActivity.getString(R.string.user_info_password_label) + "：" + str2);
    TextView localTextView2 = findViewById(R.id.user_info_logout_button);
    String str3 = paramUserInfoActivity.getSharedPreferences("login", 0).getString("loginstr", "");
    if (str3.equals(""))
      localTextView2.setText(getResources().getString(R.string.user_info_login_button));
    localTextView2.setOnClickListener(new LogoutClickListener(this, paramUserInfoActivity, str3));
  }
}
