/*
 * Entry screen that sets up app singletons, offers sign-in, join and guest buttons, and checks for
 * a stored token to start authentication. The login and join buttons open RegisterActivity with a
 * different tab_id, and the guest button opens MainActivity. Each of the three also finishes this
 * activity. After the buttons are wired, the fingerprint setup depends on the API level. A saved
 * token then leads either to a dialog or to an immediate user-data request, with AppsFlyer logging
 * automatic or manual authentication.
 */
package ru.vellavio.starbucks.modules.welcome.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import kotlin.jvm.JvmField
import ru.vellavio.starbucks.R
import ru.vellavio.starbucks.databinding.ActivityWelcomeBinding
import ru.vellavio.starbucks.helpers.AppsFlyerHelper
import ru.vellavio.starbucks.helpers.PreferenceHelper
import ru.vellavio.starbucks.modules.keystoreManager.Safer
import ru.vellavio.starbucks.modules.main.ui.activities.MainActivity
import ru.vellavio.starbucks.modules.register.ui.activities.RegisterActivity
import ru.vellavio.starbucks.modules.welcome.ui.viewmodels.WelcomeViewModel
import ru.vellavio.starbucks.singletons.Settings
import ru.vellavio.starbucks.singletons.UserData

class WelcomeActivity: FingerprintActivity() {

    @JvmField
    var vvm: WelcomeViewModel? = null
    @JvmField
    var binding: ActivityWelcomeBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and keeps the window off non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        setContentView(R.layout.activity_welcome)

        Settings.getInstance(this)
        UserData.init()
        UserData.setAnonymousData(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome)
        vvm = WelcomeViewModel()
        binding?.welcome = vvm
        binding?.setSignInClicker(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent(this@WelcomeActivity, RegisterActivity::class.java)
                intent.putExtra("tab_id", "login")
                startActivity(intent)
                // Finishing removes the welcome screen from the back stack, so Back from the next
                // screen does not return here.
                finish()
            }
        })


        binding?.setJoinClicker(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent(this@WelcomeActivity, RegisterActivity::class.java)
                intent.putExtra("tab_id", "register")
                startActivity(intent)
                finish()
            }
        })

        binding?.guestLoginBtn?.setOnClickListener {
            val intent = Intent(this@WelcomeActivity, MainActivity::class.java)
            startActivity(intent)
            finish()
        }

        // Fingerprint APIs need API 23; older devices have fingerprint support and touch id turned
        // off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            initFingerprint()
        else{
            PreferenceHelper.setSupportFp(this, false)
            UserData.getInstance(this)
            UserData.setTouchId(this,false)
        }

        if (Safer.getToken(this) != null) {
            val touchId = PreferenceHelper.getTouchId(this)

            // With touch id enabled, the dialog runs before any request; otherwise user data is
            // requested straight away and counted as automatic auth.
            if (touchId) {
                try {
                    // Any exception from showing the dialog is swallowed, leaving the welcome
                    // buttons as the way forward.
                    showDialogFragment()
                } catch (e: Exception) {
                }

            } else {
                sendUserDataRequest()
                AppsFlyerHelper.trackEvent(this.applicationContext, AppsFlyerHelper.KeyEvent.AuthAuto)
            }
        } else {
            AppsFlyerHelper.trackEvent(this.applicationContext, AppsFlyerHelper.KeyEvent.AuthManual)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only after onCreate.
        UserData.restartIfNotInit(this)
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

}
