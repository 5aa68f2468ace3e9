/*
 * Navigation actions for the profile screen: profileToProfileDelete opens account deletion without
 * arguments, and actionLogout returns the graph-wide logout action from MainGraphXmlDirections.
 */
package me.besti.bestiapp.ui.fragments.profile;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import me.besti.bestiapp.MainGraphXmlDirections;
import me.besti.bestiapp.R;

public class ProfileFragmentDirections {
  private ProfileFragmentDirections() {
  }

  @NonNull
  public static NavDirections profileToProfileDelete() {
    return new ActionOnlyNavDirections(R.id.profileToProfileDelete);
  }

  @NonNull
  public static NavDirections actionLogout() {
    return MainGraphXmlDirections.actionLogout();
  }
}
