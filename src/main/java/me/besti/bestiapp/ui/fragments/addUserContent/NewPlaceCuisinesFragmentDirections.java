/*
 * Provides navigation directions out of the cuisines step. The one local action targets the
 * location step and uses the same action id that the categories step uses. The four shared actions
 * come from MainGraphXmlDirections, and the class is a static holder that cannot be instantiated.
 */
package me.besti.bestiapp.ui.fragments.addUserContent;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import me.besti.bestiapp.MainGraphXmlDirections;
import me.besti.bestiapp.MainGraphXmlDirections.ActionFromUriToDetails;
import me.besti.bestiapp.R;

public class NewPlaceCuisinesFragmentDirections {
  private NewPlaceCuisinesFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNewPlaceToNewPlaceLocation() {
    // Carries no arguments, so nothing chosen in this step reaches the location destination
    // through navigation.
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
    // Of the shown members, only this action takes input, and placeId must not be null.
    return MainGraphXmlDirections.actionFromUriToDetails(placeId);
  }

  @NonNull
  public static NavDirections actionShowAuthDialog() {
    return MainGraphXmlDirections.actionShowAuthDialog();
  }
}
