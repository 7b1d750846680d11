/*
 * Keeps the one application instance and a login flag that depends on whether a member record can
 * be read back from shared preferences, where it is stored as JSON. onCreate publishes the
 * instance before initLogin sets the flag. saveMember writes the Member through Gson under the
 * MEMBER key, and getMember reads it back the same way.
 */
package com.synevia.app.wukong;

import android.app.Application;

import com.synevia.app.wukong.constants.MemberConstant;
import com.synevia.app.wukong.entity.Member;
import com.google.gson.Gson;
import com.tencent.bugly.Bugly;
import com.zq.app.lib.util.SPUtil;
import com.zq.app.lib.util.StringUtil;

public class AndroidApplication extends Application {

    /**
     * Set in onCreate, so getInstance returns null until the application has been created.
     */
    private static AndroidApplication instance;

    private boolean isLogin = false;

    public boolean isLogin() {
        return isLogin;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initLogin();
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false);
    }

    public static AndroidApplication getInstance() {
        return instance;
    }

    public void initLogin() {
        if (getMember() != null) {
            isLogin = true;
        } else {
            isLogin = false;
        }
    }

    /**
     * isLogin is not reset here; call initLogin or setIsLogin afterwards so the flag matches the
     * cleared data.
     */
    public void clearData() {
        SPUtil.clear(this);
    }

    public Member getMember() {
        // If getString returns null, String.valueOf gives the text "null". That text passes the
        // emptiness check, and Gson parses it to null, so getMember still returns null.
        String memberStr = String.valueOf(SPUtil.getString(this, MemberConstant.MEMBER));
        Member member = null;
        if (StringUtil.isNotEmpty(memberStr, true)) {
            Gson gson = new Gson();
            member = gson.fromJson(memberStr, Member.class);
        }
        return member;
    }

    public void saveMember(Member member) {
        Gson gson = new Gson();
        SPUtil.saveString(this, MemberConstant.MEMBER, gson.toJson(member));
    }

}
