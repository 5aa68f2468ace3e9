/*
 * Names the two scaling modes an image can use: cropping or fitting.
 */
package me.besti.bestiapp.utils

enum class ScalingLogic { CROP, FIT }
