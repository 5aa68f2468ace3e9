/*
 * Reads the edit-place screen's single argument, id, out of a navigation Bundle into a map and
 * returns it as a String.
 */
package me.besti.bestiapp.ui.fragments.editPlace;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EditPlaceFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private EditPlaceFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EditPlaceFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EditPlaceFragmentArgs __result = new EditPlaceFragmentArgs();
    bundle.setClassLoader(EditPlaceFragmentArgs.class.getClassLoader());
    // A bundle without the key leaves the map empty, and getId then returns null despite its
    // @NonNull mark. A key mapped to null is stored as null.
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
