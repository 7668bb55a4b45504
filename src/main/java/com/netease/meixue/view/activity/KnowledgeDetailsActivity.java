/*
 * Screen that hosts a KnowledgeDetailsFragment and passes it the tag id and knowledge id that
 * newIntent put in the intent. The fragment receives the whole extras bundle as its arguments, so
 * it reads the ids under the same keys. Each call to getComponent or provideComponent builds a new
 * KnowledgeComponent.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.meixue.R;
import com.netease.meixue.di.core.HasComponent;
import com.netease.meixue.di.core.components.DaggerKnowledgeComponent;
import com.netease.meixue.di.core.components.KnowledgeComponent;
import com.netease.meixue.di.core.modules.KnowledgeModule;
import com.netease.meixue.view.fragment.KnowledgeDetailsFragment;

public class KnowledgeDetailsActivity extends BaseActivity
    implements HasComponent {

  private static final String EXTRA_KNOWLEDGE_ID = "extra_knowledge_id";

  private static final String EXTRA_TAG_ID = "extra_tag_id";

  /**
   * Both ids go into one Bundle under the two EXTRA keys; a null id is stored as null.
   */
  public static Intent newIntent(Context context, String tagId, String knowledgeId) {
    Intent i = new Intent(context, KnowledgeDetailsActivity.class);
    Bundle args = new Bundle();
    args.putString(EXTRA_KNOWLEDGE_ID, knowledgeId);
    args.putString(EXTRA_TAG_ID, tagId);
    i.putExtras(args);
    return i;
  }

  @Override
  public Object provideComponent() {
    return getComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_layout);

    // The fragment is added only on a fresh start; after a recreate the fragment manager has
    // already restored it, and adding again would stack a second copy.
    if (savedInstanceState == null) {
      KnowledgeDetailsFragment fragment = KnowledgeDetailsFragment.newInstance();
      fragment.setArguments(getIntent().getExtras());

      addFragment(R.id.fragmentContainer, fragment);
    }
  }

  public KnowledgeComponent getComponent() {
    return DaggerKnowledgeComponent
        .builder()
        .applicationComponent(getApplicationComponent())
        .knowledgeModule(new KnowledgeModule())
        .build();
  }
}
