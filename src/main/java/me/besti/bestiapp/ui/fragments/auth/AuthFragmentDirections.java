/*
 * Builds the two argument-free navigation actions out of the auth screen, to login and to sign-up,
 * each wrapping only its action id.
 */
package me.besti.bestiapp.ui.fragments.auth;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import me.besti.bestiapp.R;

public class AuthFragmentDirections {
  /**
   * Private, as only the static factories are used.
   */
  private AuthFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAuthFragmentToLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_authFragment_to_loginFragment);
  }

  @NonNull
  public static NavDirections actionAuthFragmentToSignUpFragment() {
    return new ActionOnlyNavDirections(R.id.action_authFragment_to_signUpFragment);
  }
}
