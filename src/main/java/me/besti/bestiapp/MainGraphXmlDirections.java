/*
 * Builds NavDirections objects for the main navigation graph's actions. The three actions without
 * arguments simply wrap their action id in ActionOnlyNavDirections. actionFromUriToDetails takes
 * an id and returns ActionFromUriToDetails, which keeps the id in a map and copies it into a fresh
 * Bundle each time getArguments is called.
 */
package me.besti.bestiapp;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class MainGraphXmlDirections {
  /**
   * Private constructor, so only the static factory methods are used.
   */
  private MainGraphXmlDirections() {
  }

  @NonNull
  public static NavDirections actionLogout() {
    return new ActionOnlyNavDirections(R.id.action_logout);
  }

  @NonNull
  public static NavDirections actionToAuth() {
    return new ActionOnlyNavDirections(R.id.action_toAuth);
  }

  @NonNull
  public static ActionFromUriToDetails actionFromUriToDetails(@NonNull String id) {
    return new ActionFromUriToDetails(id);
  }

  @NonNull
  public static NavDirections actionShowAuthDialog() {
    return new ActionOnlyNavDirections(R.id.action_showAuthDialog);
  }

  public static class ActionFromUriToDetails implements NavDirections {
    /**
     * A raw HashMap keyed by argument name, which is why the unchecked warnings are suppressed.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFromUriToDetails(@NonNull String id) {
      this.arguments.put("id", id);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // The details screen reads the place id under "id", as HostActivity's deep link passes it.
      Bundle __result = new Bundle();
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        __result.putString("id", id);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_from_uri_toDetails;
    }
  }
}
