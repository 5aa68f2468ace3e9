/*
 * Lets the delete-account screen navigate with the graph-wide logout action by returning
 * MainGraphXmlDirections.actionLogout().
 */
package me.besti.bestiapp.ui.fragments.profile;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import me.besti.bestiapp.MainGraphXmlDirections;

public class DeleteAccountFragmentDirections {
  private DeleteAccountFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLogout() {
    return MainGraphXmlDirections.actionLogout();
  }
}
