/*
 * Reads the post-detail screen's arguments: fromBundle sets the Bundle's class loader and, when an
 * "id" key is present, keeps its String in a map. getId gives that String back, or null when the
 * Bundle carried no id.
 */
package me.besti.bestiapp.ui.fragments.postDetail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PostDetailFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PostDetailFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PostDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PostDetailFragmentArgs __result = new PostDetailFragmentArgs();
    bundle.setClassLoader(PostDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("id")) {
      String id;
      id = bundle.getString("id");
      __result.arguments.put("id", id);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getId() {
    return (String) arguments.get("id");
  }
}
