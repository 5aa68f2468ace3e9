/*
 * Exposes the graph-wide auth-dialog action under the feed screen's own class by delegating to
 * MainGraphXmlDirections.
 */
package me.besti.bestiapp.ui.fragments.feed;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import me.besti.bestiapp.MainGraphXmlDirections;

public class FeedFragmentDirections {
  private FeedFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionShowAuthDialog() {
    return MainGraphXmlDirections.actionShowAuthDialog();
  }
}
