/*
 * Hosts a UserHomeFragment for a user given by id or by nickname. It provides an AccountComponent
 * built from five modules, each of which receives the user id. The modules are kept in fields so
 * updateUserId can later push a different id into all of them. The three newIntent methods differ
 * only in which extras they set, and onCreate reads the id and nickname extras back.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.netease.meixue.R;
import com.netease.meixue.di.ComponentProvider;
import com.netease.meixue.di.component.AccountComponent;
import com.netease.meixue.di.component.DaggerMeixueComponent;
import com.netease.meixue.di.data.ApiModule;
import com.netease.meixue.di.data.DataModule2;
import com.netease.meixue.di.data.ProductRepositoryModule;
import com.netease.meixue.di.data.RepositoryModule3;
import com.netease.meixue.di.data.UseCaseModule2;
import com.netease.meixue.utils.StatusBarUtils;
import com.netease.meixue.view.fragment.UserHomeFragment;

public class UserHomeActivity extends BaseActivity implements ComponentProvider {
    /**
     * Returned by getComponent. It is assigned in initComponent before super.onCreate runs.
     */
    private AccountComponent userComponent;

    private RepositoryModule3 userDetailModule;
    private DataModule2 userIdModule;
    private UseCaseModule2 userFeedModule;
    private ProductRepositoryModule userInfoModule;
    private ApiModule userFollowModule;

    @Override
    public Object getComponent() {
        return getUserComponent();
    }

    public static Intent newIntentById(Context c, String usrId) {
        Intent i = new Intent(c, UserHomeActivity.class);
        i.putExtra("userIdExtraKey", usrId);
        return i;
    }

    public static Intent newIntentByNickName(Context c, String nickName) {
        Intent i = new Intent(c, UserHomeActivity.class);
        i.putExtra("nickNameExtraKey", nickName);
        return i;
    }

    public static Intent newIntentWithSource(Context c, String userId, String sourceId) {
        Intent i = new Intent(c, UserHomeActivity.class);
        i.putExtra("userIdExtraKey", userId);
        // A null or empty sourceId leaves "srcIdExtraKey" out of the intent.
        if (!TextUtils.isEmpty(sourceId)) i.putExtra("srcIdExtraKey", sourceId);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initComponent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout);

        // The fragment is created only on a fresh start, and after recreation the restored one is
        // kept. It receives both the id and the nickname, either of which may be null depending on
        // which factory built the intent.
        if (savedInstanceState == null) {
            addFragment(R.id.fragmentContainer, UserHomeFragment.newInstance(getIntent().getStringExtra("userIdExtraKey"),
                    getIntent().getStringExtra("nickNameExtraKey")));
        }
        StatusBarUtils.apply(this);
    }

    private void initComponent() {
        // An intent from newIntentByNickName has no id extra. In that case userId is null and
        // every module receives null.
        String userId = getIntent().getStringExtra("userIdExtraKey");

        userInfoModule = new ProductRepositoryModule();
        userInfoModule.setSourceId(userId);

        userDetailModule = new RepositoryModule3();
        userDetailModule.setCacheDir(userId);

        userIdModule = new DataModule2(userId);

        userFeedModule = new UseCaseModule2(userId);

        userFollowModule = new ApiModule(userId);

        userComponent = DaggerMeixueComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .productRepositoryModule(userInfoModule)
                .repositoryModule3(userDetailModule)
                .dataModule2(userIdModule)
                .apiModule(userFollowModule)
                .useCaseModule2(userFeedModule)
                .build();
    }

    /**
     * Each module receives the new id through its own setter, and the component is not rebuilt.
     * The module fields are set only in initComponent, so this must be called after onCreate.
     */
    public void updateUserId(String userId) {
        userDetailModule.setCacheDir(userId);
        userInfoModule.setSourceId(userId);
        userFeedModule.setBaseUrl(userId);
        userIdModule.setName(userId);
        userFollowModule.setToken(userId);
    }

    public AccountComponent getUserComponent() {
        return userComponent;
    }
}
