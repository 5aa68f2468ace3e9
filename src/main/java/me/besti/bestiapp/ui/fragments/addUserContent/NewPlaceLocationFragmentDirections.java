/*
 * Provides navigation directions out of the location step. Its one local action leads to the
 * images step, using the action id action_newPlaceLocation_to_imgs, and four shared actions are
 * delegated to MainGraphXmlDirections. Every member is static, and the constructor is private.
 */
package me.besti.bestiapp.ui.fragments.addUserContent;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import me.besti.bestiapp.MainGraphXmlDirections;
import me.besti.bestiapp.MainGraphXmlDirections.ActionFromUriToDetails;
import me.besti.bestiapp.R;

public class NewPlaceLocationFragmentDirections {
  private NewPlaceLocationFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNewPlaceLocationToImgs() {
    // ActionOnlyNavDirections carries no arguments, so the images step gets nothing from here
    // through navigation.
    return new ActionOnlyNavDirections(R.id.action_newPlaceLocation_to_imgs);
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
    // placeId is passed on unchanged and must not be null.
    return MainGraphXmlDirections.actionFromUriToDetails(placeId);
  }

  @NonNull
  public static NavDirections actionShowAuthDialog() {
    return MainGraphXmlDirections.actionShowAuthDialog();
  }
}
