/*
 * Reads the merchant-detail screen's arguments from its Bundle. fromBundle sets the Bundle's class
 * loader, then copies the String under "id" into a map only when that key exists; getId returns
 * that value, or null when the key was absent.
 */
package me.besti.bestiapp.ui.fragments.merchantDetail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MerchantDetailFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private MerchantDetailFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MerchantDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MerchantDetailFragmentArgs __result = new MerchantDetailFragmentArgs();
    bundle.setClassLoader(MerchantDetailFragmentArgs.class.getClassLoader());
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
