/*
 * Binds the login layout's views into typed fields, among them the Facebook LoginButton and the
 * Google SignInButton, so callers reach them without findViewById. inflate turns the layout into a
 * view tree and passes its root to bind. bind finds each required child by id and calls the
 * private constructor only once all are found. Every field is final, so a binding stays tied to
 * that one tree.
 */
package me.besti.bestiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;

import me.besti.bestiapp.R;

/**
 * View binding for fragment_login: the email and password fields, the log-in button, the error
 * text, the progress bar and the Google and Facebook sign-in buttons.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoginButton btLoginFacebook;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView loginError;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SignInButton signInButton;

  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull LoginButton btLoginFacebook,
      @NonNull Button btnLogin, @NonNull EditText etEmail, @NonNull EditText etPassword,
      @NonNull TextView loginError, @NonNull ProgressBar progressBar,
      @NonNull SignInButton signInButton) {
    this.rootView = rootView;
    this.btLoginFacebook = btLoginFacebook;
    this.btnLogin = btnLogin;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.loginError = loginError;
    this.progressBar = progressBar;
    this.signInButton = signInButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree unattached; the caller places getRoot itself, for instance as a
    // fragment's returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, and the view is added by hand
    // below. attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // On the first lookup that returns null, break leaves the block with id still set to that
    // view's id, so the error below can name it. The order checked is the Facebook button, log-in
    // button, email, password, error text, progress bar and Google button.
    missingId: {
      id = R.id.btLoginFacebook;
      LoginButton btLoginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btLoginFacebook == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.loginError;
      TextView loginError = ViewBindings.findChildViewById(rootView, id);
      if (loginError == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.signInButton;
      SignInButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a LinearLayout, the type this layout's
      // root must have.
      return new FragmentLoginBinding((LinearLayout) rootView, btLoginFacebook, btnLogin, etEmail,
          etPassword, loginError, progressBar, signInButton);
    }
    // The full resource name, such as me.besti.bestiapp:id/etEmail, goes into the message, so a
    // layout lacking a view fails with its id spelled out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
