/*
 * Inflates every generated binding class found beside FoodlensViewMyFoodBinding and every layout
 * named foodlens_ or nutrition_, checking that each view and nested binding field is filled. It
 * then checks two-way data binding between a LiveData variable and the EditText of the My Food
 * input view.
 */
package com.dalvatra.foodlens.sdk.ui.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.activity.myfood.type.FoodLensMyFoodNutritionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    /**
     * Layouts are inflated with this activity's context, themed with Theme_FoodLens so that theme
     * attributes in them resolve.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        .apply { setTheme(R.style.Theme_FoodLens) }

    @Test
    fun everyLayoutInflatesAndEveryBindingFindsItsViews() {
        val inflater = LayoutInflater.from(activity)
        // Binding classes are listed from the folder of one known class file. This works only
        // while classes load from a directory, because a resource inside a jar has no file URI.
        val dir = File(FoodlensViewMyFoodBinding::class.java.getResource("FoodlensViewMyFoodBinding.class")!!.toURI()).parentFile
        val bindings = dir.list()!!
            .filter { it.endsWith("Binding.class") }
            .map { Class.forName("com.dalvatra.foodlens.sdk.ui.databinding." + it.removeSuffix(".class")) }
        for (type in bindings) {
            // Each generated binding has a static inflate(LayoutInflater), called here by
            // reflection with a null receiver.
            val binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
            assertNotNull(type.simpleName, binding.root)
            // Nested bindings from included layouts count as well as plain views.
            for (field in type.fields.filter { View::class.java.isAssignableFrom(it.type) || ViewBinding::class.java.isAssignableFrom(it.type) }) {
                assertNotNull("${type.simpleName}.${field.name}", field.get(binding))
            }
        }
        // Reads each layout id from the R.layout fields by reflection. getInt(null) reads the
        // static value.
        for (layout in R.layout::class.java.fields.filter { it.name.startsWith("foodlens_") || it.name.startsWith("nutrition_") }) {
            assertNotNull(layout.name, inflater.inflate(layout.getInt(null), null))
        }
    }

    @Test
    fun liveDataVariableUpdatesItsViewAndTheViewWritesBack() {
        val binding = FoodlensViewMyFoodBinding.inflate(LayoutInflater.from(activity))
        val input = MutableLiveData<CharSequence>("120")
        binding.nutritionType = FoodLensMyFoodNutritionType.CALORIES
        binding.input = input
        // Without a lifecycle owner the binding doesn't observe the LiveData, so later changes
        // wouldn't reach the view.
        binding.lifecycleOwner = activity
        // Bindings are applied on a later pass of the main looper, so it is idled before the text
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("120", binding.etInput.text.toString())

        input.value = "250"
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("250", binding.etInput.text.toString())

        // The view writes typed text back to the LiveData at once, without idling the looper.
        binding.etInput.setText("300")
        assertEquals("300", input.value.toString())
    }
}
