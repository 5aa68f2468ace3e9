/*
 * Gives onboarding its one navigation action, to the auth screen, as NavDirections that carry only
 * the action id and no arguments.
 */
package me.besti.bestiapp.ui.fragments.onBoarding;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import me.besti.bestiapp.R;

public class OnBoardingDirections {
  private OnBoardingDirections() {
  }

  @NonNull
  public static NavDirections actionOnBoardingToAuthFragment() {
    return new ActionOnlyNavDirections(R.id.action_onBoarding_to_authFragment);
  }
}
