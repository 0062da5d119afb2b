/*
 * Builds the app's container from the application context, then starts two startup coroutines and
 * sets the Compose content. The container comes first because both the coroutines and the UI read
 * it.
 */
package com.android.system.nexus_isp

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.AppContainer
import unnamed.NexusNavHost
import unnamed.NexusTheme
import unnamed.StartupCollector

/**
 * The app's start: makes its objects ([dependencies]), starts the two startup coroutines of
 * [StartupCollector] (the settings, and the session events that recreate this activity on an
 * expired session or the end of a demo) and shows the navigation host in the app's theme. A
 * FragmentActivity, so the biometric log in can show its prompt.
 */
class MainActivity : FragmentActivity() {
    lateinit var dependencies: AppContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before anything else in onCreate, because reading the lateinit field before it is
        // assigned throws.
        dependencies = AppContainer.of(applicationContext)
        // Both jobs run in lifecycleScope, so they are cancelled when this activity is destroyed
        // and start again with a recreated one.
        lifecycleScope.launch { StartupCollector(this@MainActivity, 0).invoke() }
        lifecycleScope.launch { StartupCollector(this@MainActivity, 1).invoke() }
        setContent { NexusTheme(dependencies.sessionStore) { NexusNavHost(dependencies) } }
    }

    companion object {
        /** Read by the biometric log in (ActionTask case 7) before it asks for the prompt. */
        @JvmField
        var STATE = 0
    }
}
