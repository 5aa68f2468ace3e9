/*
 * Declares an empty class that has no members, constructor or behaviour.
 */
package me.besti.bestiapp.ui.fragments.merchantDetail

class MerchantDetailBinding
