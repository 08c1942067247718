package com.brarelin.beauty.ui.subscriptions

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brarelin.beauty.R
import com.brarelin.beauty.databinding.ActivitySubscriptionsBinding

/**
 * Started by SubsActivityContract. SubscriptionsFragment reads the INPUT extra from this
 * activity's intent and sets its result.
 */
class SubscriptionsActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySubscriptionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubscriptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // After a configuration change the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.fragment_container,
                    SubscriptionsFragment.newInstance(),
                    SubscriptionsFragment.TAG
                )
                .commit()
        }
    }
}
