/*
 * Data binding adapters that load images into ImageViews with Glide, fade views in or out, and
 * write dates and times onto chips. Every image load uses a cross-fade transition. The two asset
 * adapters first turn the string into a URI with toImageUri, then play a fade-in animation that
 * makes the view visible when it starts. The gradient adapter shows or hides a view depending on
 * whether a string is present.
 */
package com.brarelin.beauty.base

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.google.android.material.chip.Chip
import com.brarelin.beauty.R
import com.brarelin.beauty.utils.toImageUri
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The companion exposes the adapters as static methods, so the generated binding code can call
 * them without an instance.
 */
class ImageAdapters {

    companion object {
        @JvmStatic
        @BindingAdapter("app:glideCircleImageUrl")
        fun loadImageUrl(view: ImageView, url: String?) {
            // A null url leaves the view untouched, so any image loaded earlier stays. Otherwise
            // the image is cropped to a circle, with a white placeholder shown while it loads.
            url?.let {
                // With cross-fade enabled, the previous drawable fades out while the new one fades
                // in.
                val factory = DrawableCrossFadeFactory.Builder()
                    .setCrossFadeEnabled(true)
                    .build()

                Glide.with(view)
                    .load(it)
                    .apply(RequestOptions().circleCrop())
                    .transition(DrawableTransitionOptions.withCrossFade(factory))
                    .placeholder(android.R.color.white)
                    .into(view)
            }
        }

        @JvmStatic
        @BindingAdapter("app:loadImageFromAssetsItem")
        fun loadImageFromAssetsItem(view: ImageView, url: String?) {
            val factory = DrawableCrossFadeFactory.Builder()
                .setCrossFadeEnabled(true)
                .build()

            // Unlike the circle adapter, a null url is not skipped here but passed on to
            // toImageUri.
            Glide.with(view)
                .load(url.toImageUri(view.context))
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .into(view)
            // The fade-in starts at once, alongside the Glide load, not after it finishes.
            // Visibility is switched on when the animation starts, which matters if the layout
            // starts the view hidden.
            val anim = AnimationUtils.loadAnimation(view.context, R.anim.fade_in)
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation?) { }

                override fun onAnimationRepeat(animation: Animation?) { }

                override fun onAnimationStart(animation: Animation?) {view.visibility = View.VISIBLE}

            })
            view.startAnimation(anim)
        }

        /**
         * The body matches loadImageFromAssetsItem; only the bound attribute name differs.
         */
        @JvmStatic
        @BindingAdapter("app:loadImageFromAssets")
        fun loadAssetsImage(view: ImageView, url: String?) {
            val factory = DrawableCrossFadeFactory.Builder()
                .setCrossFadeEnabled(true)
                .build()

            Glide.with(view)
                .load(url.toImageUri(view.context))
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .into(view)
            val anim = AnimationUtils.loadAnimation(view.context, R.anim.fade_in)
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation?) { }

                override fun onAnimationRepeat(animation: Animation?) { }

                override fun onAnimationStart(animation: Animation?) {view.visibility = View.VISIBLE}

            })
            view.startAnimation(anim)
        }

        @JvmStatic
        @BindingAdapter("app:gradientVisibility")
        fun loadGradientVisibility(view: View, url: String?) {
            // Only whether the string is null decides the direction, not its content. Non-null
            // fades the view in and shows it; null fades it out.
            if (url != null) {
                val anim = AnimationUtils.loadAnimation(view.context, R.anim.fade_in)
                anim.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationEnd(animation: Animation?) {  }
                    override fun onAnimationRepeat(animation: Animation?) {  }
                    override fun onAnimationStart(animation: Animation?) {view.visibility = View.VISIBLE}
                })
                view.startAnimation(anim)
            } else {
                val anim = AnimationUtils.loadAnimation(view.context, R.anim.fade_out)
                anim.setAnimationListener(object : Animation.AnimationListener {
                    // GONE is set only at the end, so the fade-out stays visible while it plays.
                    // Hiding the view first would cut the animation short.
                    override fun onAnimationEnd(animation: Animation?) { view.visibility = View.GONE }
                    override fun onAnimationRepeat(animation: Animation?) {  }
                    override fun onAnimationStart(animation: Animation?) { }
                })
                view.startAnimation(anim)
            }
        }

        @JvmStatic
        @BindingAdapter("app:dateAdapter")
        fun showDate(view: Chip, date: Date?) {
            // A null date leaves the chip's text as it was. The pattern gives weekday, day, full
            // month name and year in the device locale.
            date?.let {
                val sdf = SimpleDateFormat("E, dd MMMM yyyy", Locale.getDefault())
                view.text = sdf.format(it)
            }
        }

        @JvmStatic
        @BindingAdapter("app:timeAdapter")
        fun showTime(view: Chip, date: Date?) {
            date?.let {
                // HH is the 24-hour clock, so 2:05 pm shows as 14:05.
                val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
                view.text = sdf.format(it)
            }
        }
    }

}
