/*
 * Activity that only inflates the activity_chat_video layout and has no further behaviour.
 */
package com.prinoren.app.chat

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.prinoren.app.R

class ChatVideoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_video)
    }
}
