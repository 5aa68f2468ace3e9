package me.besti.bestiapp

import org.junit.Assert.assertEquals
import org.junit.Test

class StartJobTest : AppTest() {
    @Test
    fun firstRunShowsOnboarding() {
        assertEquals(R.id.onBoarding, launch(firstRun = true).nav().currentDestination!!.id)
    }
}
