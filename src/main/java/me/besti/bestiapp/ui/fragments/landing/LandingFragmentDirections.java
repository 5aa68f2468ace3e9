/*
 * Navigation actions out of the landing screen: opening a place's details with its id, opening the
 * new-place screen and showing the auth dialog through the graph-wide action.
 */
package me.besti.bestiapp.ui.fragments.landing;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import me.besti.bestiapp.MainGraphXmlDirections;
import me.besti.bestiapp.R;

public class LandingFragmentDirections {
  private LandingFragmentDirections() {
  }

  @NonNull
  public static GetPlaceDetailsView getPlaceDetailsView(@NonNull String id) {
    return new GetPlaceDetailsView(id);
  }

  @NonNull
  public static NavDirections newPlaceFragmentOpen() {
    return new ActionOnlyNavDirections(R.id.newPlaceFragmentOpen);
  }

  @NonNull
  public static NavDirections actionShowAuthDialog() {
    return MainGraphXmlDirections.actionShowAuthDialog();
  }

  /**
   * Carries the id in a map and copies it into a fresh Bundle under the key id each time
   * getArguments is called.
   */
  public static class GetPlaceDetailsView implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private GetPlaceDetailsView(@NonNull String id) {
      this.arguments.put("id", id);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always puts id, so this check passes for every instance built by
      // getPlaceDetailsView.
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        __result.putString("id", id);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.getPlaceDetailsView;
    }
  }
}
