package com.android.system.nexus_isp

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StubBackend
import unnamed.MessageEmitter

/** The app's start: the log in without a stored session, the module chooser with one. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = StubBackend.start()
        runBlocking { MessageEmitter(RuntimeEnvironment.getApplication()).database.edit { it.clear() } }
    }

    @After
    fun tearDown() = backend.stop()

    private fun start(): List<String> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppScreen.settle()
        return AppScreen.texts(activity)
    }

    @Test
    fun withoutSessionOpensOnTheLogIn() {
        val texts = start()
        assertTrue(texts.toString(), texts.containsAll(listOf("Usuario", "Contraseña", "Ingresar")))
    }

    @Test
    fun withStoredSessionOpensOnTheModuleChooser() {
        runBlocking {
            MessageEmitter(RuntimeEnvironment.getApplication()).database.edit {
                it[MessageEmitter.SUBDOMAIN] = "ejemplonet"
                it[MessageEmitter.TOKEN] = "stored-token"
            }
        }
        val texts = start()
        assertTrue(texts.toString(), texts.containsAll(listOf("Instalaciones", "Soporte")))
        assertFalse(texts.contains("Ingresar"))
    }
}
