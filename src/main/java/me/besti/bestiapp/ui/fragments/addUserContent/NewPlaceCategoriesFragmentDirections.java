/*
 * Provides navigation directions out of the categories step. Two actions are declared on this
 * destination, one toward cuisines and one toward location. Four shared actions simply delegate to
 * MainGraphXmlDirections. Every member is static, and the class cannot be instantiated.
 */
package me.besti.bestiapp.ui.fragments.addUserContent;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import me.besti.bestiapp.MainGraphXmlDirections;
import me.besti.bestiapp.MainGraphXmlDirections.ActionFromUriToDetails;
import me.besti.bestiapp.R;

public class NewPlaceCategoriesFragmentDirections {
  /**
   * Private, so the class acts only as a holder of static factories.
   */
  private NewPlaceCategoriesFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNewPlaceToNewPlaceCuisines() {
    // ActionOnlyNavDirections holds only the action id and carries no arguments.
    return new ActionOnlyNavDirections(R.id.action_newPlace_to_newPlaceCuisines);
  }

  @NonNull
  public static NavDirections actionNewPlaceToNewPlaceLocation() {
    return new ActionOnlyNavDirections(R.id.action_newPlace_to_newPlaceLocation);
  }

  @NonNull
  public static NavDirections actionLogout() {
    return MainGraphXmlDirections.actionLogout();
  }

  @NonNull
  public static NavDirections actionToAuth() {
    return MainGraphXmlDirections.actionToAuth();
  }

  @NonNull
  public static ActionFromUriToDetails actionFromUriToDetails(@NonNull String placeId) {
    // placeId is passed on to the shared action and must not be null.
    return MainGraphXmlDirections.actionFromUriToDetails(placeId);
  }

  @NonNull
  public static NavDirections actionShowAuthDialog() {
    return MainGraphXmlDirections.actionShowAuthDialog();
  }
}
