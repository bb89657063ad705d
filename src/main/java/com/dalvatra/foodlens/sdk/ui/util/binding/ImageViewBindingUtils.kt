/*
 * Data-binding adapters that load images into an ImageView through Glide. Overloads of one
 * attribute accept a string, Drawable, Bitmap or resource id, and data binding picks one by the
 * bound expression's type. Variants add cache skipping, a placeholder and error drawable, rounded
 * corners, circle crop or centre crop.
 */
package com.dalvatra.foodlens.sdk.ui.util.binding

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dalvatra.foodlens.sdk.ui.util.extension.dpToPx

@BindingAdapter("setImageUri")
fun ImageView.setImageUri(uri: String?) {
    Glide.with(context).load(uri).into(this)
}

@BindingAdapter("setImageUri")
fun ImageView.setImageUri(uri: Drawable?) {
    Glide.with(context).load(uri).into(this)
}

@BindingAdapter("setImageUri")
fun ImageView.setImageUri(uri: Bitmap?) {
    Glide.with(context).load(uri).into(this)
}

@BindingAdapter("setImageUri")
fun ImageView.setImageUri(@DrawableRes uri: Int?) {
    Glide.with(context).load(uri).into(this)
}

@BindingAdapter("setImageUriSkipMemoryCache")
fun ImageView.setImageUriSkipMemoryCache(uri: Bitmap?) {
    // Skipping both Glide's memory and disk caches makes each bind decode the source again instead
    // of reusing a cached result.
    Glide.with(context)
        .load(uri)
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(this)
}

@BindingAdapter("setImageUriSkipMemoryCache")
fun ImageView.setImageUriSkipMemoryCache(uri: String?) {
    Glide.with(context)
        .load(uri)
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(this)
}

@BindingAdapter("setImageUriSkipMemoryCache", "setDefaultDrawable")
fun ImageView.setImageUriSkipMemoryCache(uri: Bitmap?, defaultDrawable: Drawable?) {
    // Both attributes must be set for this adapter to match, since requireAll defaults to true;
    // the default drawable is shown while loading and on failure.
    Glide.with(context)
        .load(uri)
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .placeholder(defaultDrawable)
        .error(defaultDrawable)
        .into(this)
}

@BindingAdapter("setImageUriSkipMemoryCache", "setDefaultDrawable")
fun ImageView.setImageUriSkipMemoryCache(uri: String?, defaultDrawable: Drawable?) {
    Glide.with(context)
        .load(uri)
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .placeholder(defaultDrawable)
        .error(defaultDrawable)
        .into(this)
}

@BindingAdapter("setRoundCornerImageUri", "setRoundCornerImageRadius")
fun ImageView.setRoundCornerImageUri(uri: String?, radius: Int?) {
    // A null radius gives 0 pixels, so only CenterInside is applied.
    val radiusPx = radius?.dpToPx ?: 0
    Glide.with(context)
        .load(uri)
        .let {
            // Transforms run in the given order, so corners are rounded on the already scaled
            // image.
            if (radiusPx > 0) it.transform(CenterInside(), RoundedCorners(radiusPx))
            else it.transform(CenterInside())
        }
        .into(this)
}

@BindingAdapter("setCircleImageUri")
fun ImageView.setCircleImageUri(uri: String?) {
    Glide.with(context)
        .load(uri)
        .apply(RequestOptions.circleCropTransform())
        .into(this)
}

/**
 * This overload takes a drawable resource id; centerCrop fills the view and crops any overflow.
 */
@BindingAdapter("setImageUri", "setDefaultDrawable")
fun ImageView.setImageUri(uri: String?, @DrawableRes defaultDrawable: Int) {
    Glide.with(context)
        .load(uri)
        .centerCrop()
        .placeholder(defaultDrawable)
        .error(defaultDrawable)
        .into(this)
}

/**
 * Same as the resource-id overload but takes a Drawable; data binding chooses between them by the
 * attribute's type.
 */
@BindingAdapter("setImageUri", "setDefaultDrawable")
fun ImageView.setImageUri(uri: String?, defaultDrawable: Drawable?) {
    Glide.with(context)
        .load(uri)
        .centerCrop()
        .placeholder(defaultDrawable)
        .error(defaultDrawable)
        .into(this)
}
