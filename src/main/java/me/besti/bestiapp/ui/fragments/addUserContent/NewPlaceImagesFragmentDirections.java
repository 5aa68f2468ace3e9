/*
 * Provides navigation directions out of the images step. Its one local action goes to the landing
 * destination, and the other four are shared actions forwarded to MainGraphXmlDirections. Every
 * member is static, and the class cannot be instantiated.
 */
package me.besti.bestiapp.ui.fragments.addUserContent;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import me.besti.bestiapp.MainGraphXmlDirections;
import me.besti.bestiapp.MainGraphXmlDirections.ActionFromUriToDetails;
import me.besti.bestiapp.R;

public class NewPlaceImagesFragmentDirections {
  private NewPlaceImagesFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNewPlaceToLanding() {
    // Carries only the action id, so the landing destination receives no arguments from this step.
    return new ActionOnlyNavDirections(R.id.action_newPlace_to_landing);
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
    // Forwards placeId unchanged to the shared action, and it must not be null.
    return MainGraphXmlDirections.actionFromUriToDetails(placeId);
  }

  @NonNull
  public static NavDirections actionShowAuthDialog() {
    return MainGraphXmlDirections.actionShowAuthDialog();
  }
}
