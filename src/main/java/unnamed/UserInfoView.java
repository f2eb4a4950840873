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
    inflate(paramContext, 2130903064, this);
    paramUserInfoActivity.setHeader(getResources().getString(2131165349), null);
    SharedPreferences localSharedPreferences = paramUserInfoActivity.getSharedPreferences("login", 0);
    String str1 = localSharedPreferences.getString("username", "");
    String str2 = localSharedPreferences.getString("password", "");
    ((TextView)findViewById(2131296347)).setText(paramUserInfoActivity.getString(2131165350) + "：" + str1);
    TextView localTextView1 = (TextView)findViewById(2131296348);
    // An empty stored password shows a placeholder string instead.
    if ("".equals(str2))
      str2 = paramUserInfoActivity.getString(2131165403);
    localTextView1.setText(paramUserInfoActivity.getString(2131165352) + "：" + str2);
    TextView localTextView2 = (TextView)findViewById(2131296349);
    // An empty login string means logged out: the button text changes and the listener offers
    // login or register.
    String str3 = paramUserInfoActivity.getSharedPreferences("login", 0).getString("loginstr", "");
    if (str3.equals(""))
      localTextView2.setText(getResources().getString(2131165229));
    // The login string is captured now, so a later login or logout isn't seen until this view is
    // rebuilt.
    localTextView2.setOnClickListener(new LogoutClickListener(this, paramUserInfoActivity, str3));
  }
}
