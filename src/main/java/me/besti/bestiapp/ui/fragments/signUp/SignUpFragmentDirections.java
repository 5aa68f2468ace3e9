/*
 * Holds sign-up's single navigation action, to the email-verification screen, as NavDirections
 * carrying only the action id.
 */
package me.besti.bestiapp.ui.fragments.signUp;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import me.besti.bestiapp.R;

public class SignUpFragmentDirections {
  private SignUpFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSignUpToEmailVerify() {
    return new ActionOnlyNavDirections(R.id.actionSignUpToEmailVerify);
  }
}
