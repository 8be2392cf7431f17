/*
 * Shows the history screen by inflating its layout and placing a new HistoryFragment in
 * container_history.
 */
package ru.vellavio.starbucks.modules.history.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ru.vellavio.starbucks.R
import ru.vellavio.starbucks.modules.history.ui.fragments.HistoryFragment

class HistoryActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history)
        // Must follow setContentView so the container exists; since savedInstanceState is ignored,
        // recreation replaces any restored fragment.
        initFragment()
    }

    private fun initFragment() {
        val fragment = HistoryFragment()
        supportFragmentManager.beginTransaction().replace(R.id.container_history, fragment).commit()
    }
}
