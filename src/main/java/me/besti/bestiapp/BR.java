/*
 * Gives each bindable variable name a fixed integer id. The bindings' setVariable methods compare
 * incoming ids against these, and InnerBrLookup in DataBinderMapperImpl maps the same numbers back
 * to names.
 */
package me.besti.bestiapp;

public class BR {
  public static final int _all = 0;

  public static final int appModel = 1;

  public static final int authViewModel = 2;

  public static final int content = 3;

  public static final int emailVerifyViewModel = 4;

  public static final int item = 5;

  public static final int merchantDetailViewModel = 8;

  public static final int mvm = 9;

  public static final int newMerchantViewModel = 10;

  public static final int onBoardingViewModel = 11;

  public static final int postDetailViewModel = 12;

  public static final int pvm = 13;

  public static final int signUpViewModel = 14;
}
