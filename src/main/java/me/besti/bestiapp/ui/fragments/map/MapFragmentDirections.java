/*
 * Builds the map screen's navigation action to a place's details, carrying the place id as a
 * String. The private constructor always puts "id" into the map, getArguments copies it into a
 * fresh Bundle under the same key, and getActionId returns the graph action that the NavController
 * follows.
 */
package me.besti.bestiapp.ui.fragments.map;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import me.besti.bestiapp.R;

public class MapFragmentDirections {
  private MapFragmentDirections() {
  }

  @NonNull
  public static GetPlaceDetailsViewOnMap getPlaceDetailsViewOnMap(@NonNull String id) {
    return new GetPlaceDetailsViewOnMap(id);
  }

  public static class GetPlaceDetailsViewOnMap implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private GetPlaceDetailsViewOnMap(@NonNull String id) {
      this.arguments.put("id", id);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        __result.putString("id", id);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.getPlaceDetailsViewOnMap;
    }
  }
}
