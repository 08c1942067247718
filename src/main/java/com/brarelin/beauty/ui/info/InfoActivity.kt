/*
 * Shows the about screen from a view-binding layout and wires each contact or social view to an
 * outgoing intent. Email goes through a mailto SENDTO intent. Every other view goes through
 * openLink, which builds a VIEW intent from SITE plus a path. Both paths end in open, which
 * absorbs the case where no app can handle the intent.
 */
package com.brarelin.beauty.ui.info

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brarelin.beauty.databinding.ActivityInfoBinding

/**
 * About screen: ways to write to the developer and links to follow.
 */
class InfoActivity : AppCompatActivity() {

    private lateinit var binding: ActivityInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and initViews, which reach every view
        // through it.
        binding = ActivityInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {
        binding.backButton.setOnClickListener { finish() }

        binding.emailConnectView.setOnClickListener {
            // SENDTO with a mailto URI limits the choice to apps that handle email.
            open(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$SUPPORT_EMAIL")))
        }
        // Each contact and social link is SITE joined with a fixed path, so changing SITE moves
        // all six.
        binding.telegramConnectView.setOnClickListener { openLink("$SITE/contact/telegram") }
        binding.viberConnectView.setOnClickListener { openLink("$SITE/contact/viber") }
        binding.whatsappConnectView.setOnClickListener { openLink("$SITE/contact/whatsapp") }

        binding.facebookLink.setOnClickListener { openLink("$SITE/facebook") }
        binding.instaLink.setOnClickListener { openLink("$SITE/instagram") }
        binding.telegramLink.setOnClickListener { openLink("$SITE/telegram") }
    }

    private fun openLink(url: String) = open(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /**
     * With no app to handle the intent, the tap does nothing.
     */
    private fun open(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    companion object {
        const val SUPPORT_EMAIL = "support@mail.example"
        const val SITE = "https://example.com"

        fun newIntent(context: Context?) = Intent(context, InfoActivity::class.java)
    }
}
