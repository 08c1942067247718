package com.brarelin.beauty.ui.categories

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brarelin.beauty.R

class CategoriesActivity : AppCompatActivity() {


    companion object {
        val FIRST_SELECTION_TAG = "FIRST_SELECTION_TAG"

        /**
         * The flag is read back in onCreate and passed to CategoriesFragment.
         */
        fun newIntent(context: Context, isFirstSelection: Boolean): Intent {
            val intent = Intent(
                context,
                CategoriesActivity::class.java
            )
            intent.putExtra(FIRST_SELECTION_TAG, isFirstSelection)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_categories)
        // A missing extra defaults to false, so a launch without newIntent is treated as not the
        // first selection. After a recreation the restored fragment is kept.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(
                R.id.fragment_container,
                CategoriesFragment.newInstance(intent.getBooleanExtra(FIRST_SELECTION_TAG,false)),
                CategoriesFragment.TAG
            )
            .commit()
    }
}
