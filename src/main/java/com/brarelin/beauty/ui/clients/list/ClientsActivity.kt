/*
 * Hosts ClientsFragment in a container and hands it the mode integer that callers place in the
 * launch intent.
 */
package com.brarelin.beauty.ui.clients.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.brarelin.beauty.R
import dagger.android.AndroidInjection

class ClientsActivity : AppCompatActivity(), LifecycleOwner {
    companion object {
        /**
         * The mode is stored under "MODE_TAG" and read back in onCreate with default 0, so an
         * intent without the extra also gives mode 0.
         */
        fun newIntent(context: Context?, mode : Int = 0) = Intent(context, ClientsActivity::class.java).apply {
            putExtra("MODE_TAG",mode)
        }
        fun newIntent(context: Context?) = Intent(context, ClientsActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_clients)
        supportFragmentManager.beginTransaction()
            .add(R.id.container, ClientsFragment.newInstance(intent.getIntExtra("MODE_TAG",0)), ClientsFragment.TAG)
            .commit()
    }
}
