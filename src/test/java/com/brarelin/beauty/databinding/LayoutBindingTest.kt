/*
 * Checks that every layout with a generated view binding can be inflated through that binding,
 * using a themed inflater under Robolectric. It finds binding classes by reflection from the
 * layout resource names, calls each class's static inflate method, and collects one message per
 * failure. The final assertion compares that list with an empty one, so a failure reports every
 * broken layout at once.
 */
package com.brarelin.beauty.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import com.brarelin.beauty.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {

    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme))
        val bindings = R.layout::class.java.fields.mapNotNull { field ->
            val name = field.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
            runCatching { Class.forName("com.brarelin.beauty.databinding.$name") }.getOrNull()
        }
        val failed = bindings.mapNotNull { type ->
            runCatching {
                // Calls the three-argument inflate with no parent and attach false; reflection
                // wraps errors thrown inside it, so the message uses the cause when there is one.
                val binding = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, inflater, null, false) as ViewBinding
                checkNotNull(binding.root)
            }.exceptionOrNull()?.let { "${type.simpleName}: ${(it.cause ?: it)}" }
        }

        // Guards against the name mapping matching almost nothing, which would let the empty
        // failure list pass trivially.
        assertTrue(bindings.size > 50)
        assertEquals(emptyList<String>(), failed)
    }
}
