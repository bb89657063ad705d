/*
 * Checks that runBitmapProcessMulti scales a picture down only when its shorter side is over 3500
 * pixels, and keeps the aspect ratio. It reads the size of the file saved at foodImagePath. The
 * provider is set up first so FoodLensProvider.applicationContext is filled, and a core service is
 * created from the Robolectric application.
 */
package com.dalvatra.foodlens.sdk.ui.activity.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.dalvatra.foodlens.sdk.core.FoodLensCore
import com.dalvatra.foodlens.sdk.core.type.FoodLensType
import com.dalvatra.foodlens.sdk.ui.provider.FoodLensProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FoodLensCameraViewModelTest {

    @Test
    fun onlyPicturesWhoseShorterSideIsOver3500AreScaledDownToIt() {
        Robolectric.setupContentProvider(FoodLensProvider::class.java)
        val core = FoodLensCore.createFoodLensService(RuntimeEnvironment.getApplication(), FoodLensType.FoodLens)
        // Each call uses a fresh view model and reads only the saved file's bounds, without
        // decoding its pixels.
        fun savedSize(width: Int, height: Int): String {
            val model = FoodLensCameraViewModel()
            model.runBitmapProcessMulti(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888), core)
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(model.foodImagePath, bounds)
            return "${bounds.outWidth}x${bounds.outHeight}"
        }

        // A shorter side of exactly 3500 is not over the limit, so the picture stays 3500x3500.
        assertEquals("3500x3500", savedSize(3500, 3500))
        // The shorter side 3501 becomes 3500, and 4002 × 3500 / 3501 ≈ 4000.86, which the saved
        // file shows as 4000.
        assertEquals("3500x4000", savedSize(3501, 4002))
        assertEquals("4000x3500", savedSize(4002, 3501))
    }
}
