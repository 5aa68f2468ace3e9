/*
 * Holds the onboarding slides and two flags that drive the onboarding screen: whether the button
 * is visible and whether to navigate to auth. The five slides are built once in init from
 * drawables and fixed text and published through dataSet. The pager callback turns page selection
 * into button visibility, which is true only on the last slide. navigateToAuth sets the navigation
 * flag and doneNavigation clears it, so whoever acts on the flag must call doneNavigation
 * afterwards.
 */
package me.besti.bestiapp.ui.fragments.onBoarding

import android.app.Application

import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2

import me.besti.bestiapp.R
import me.besti.bestiapp.model.SlideContent

class OnBoardingViewModel(application: Application) : AndroidViewModel(application) {

    private val _dataSet: MutableLiveData<List<SlideContent>> = MutableLiveData()
    private val _buttonVisiability: MutableLiveData<Boolean> = MutableLiveData(false)
    private val _startNavigation: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Kept as a field so the pager callback can compare positions against its size.
     */
    private val list: List<SlideContent>

    init {
        // The application context is used because this view model can outlive an activity; each !!
        // throws during construction if a drawable cannot be loaded.
        list = listOf(
            SlideContent(
                ContextCompat.getDrawable(
                    application.applicationContext,
                    R.drawable.hello
                )!!,
                "WELCOME TO besti",
                "Your best friend in every city"
            ),
            SlideContent(
                ContextCompat.getDrawable(
                    application.applicationContext,
                    R.drawable.comein
                )!!,
                "Sign In",
                "Search and share your favorite places and spaces"
            ),
            SlideContent(
                ContextCompat.getDrawable(
                    application.applicationContext,
                    R.drawable.snappic
                )!!,
                "It's so easy!",
                "Check in, snap a pic, hashtag what you #love"
            ),
            SlideContent(
                ContextCompat.getDrawable(
                    application.applicationContext,
                    R.drawable.shareonsocial
                )!!,
                "Share",
                "to Instagram and Facebook. Know that all reviews are real and only positive"
            ),
            SlideContent(
                ContextCompat.getDrawable(
                    application.applicationContext,
                    R.drawable.tacosvsburritos
                )!!,
                "What will be your first search and why #tacos?",
                ""
            )
        )
        // Set synchronously in init, so an observer receives the slides as soon as it subscribes.
        _dataSet.value = list
    }

    val dataSet: LiveData<List<SlideContent>>
        get() = _dataSet

    val buttonVisiability: LiveData<Boolean>
        get() = _buttonVisiability

    val pagerCallBack = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // With five slides, position 4 sets true and positions 0 to 3 set false, so swiping
            // back from the last page hides the button again.
            if(position == list.size -1)
                _buttonVisiability.value = true
            else
                _buttonVisiability.value = false
            super.onPageSelected(position)
        }
    }

    val startNavigation: LiveData<Boolean>
        get() = _startNavigation

    /**
     * Only sets the flag; the observer performs the navigation and then calls doneNavigation.
     */
    fun navigateToAuth() {
        _startNavigation.value = true
    }

    fun doneNavigation() {
        _startNavigation.value = false
    }
}
