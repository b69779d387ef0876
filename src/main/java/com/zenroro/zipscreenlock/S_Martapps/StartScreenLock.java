/*
 * Has no screen of its own: it reads the saved lock option, starts UpdateServices when it is on
 * and stops it otherwise, then finishes at once.
 */
package com.zenroro.zipscreenlock.S_Martapps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mellefen.iphonescreenlock.security.services.UpdateServices;

public class StartScreenLock extends Activity {
    SharedPreffrences sh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sh = new SharedPreffrences(StartScreenLock.this);

        if (sh.loadLock()) {
            startService(new Intent(StartScreenLock.this,
                    UpdateServices.class));
        } else {
            stopService(new Intent(StartScreenLock.this,
                    UpdateServices.class));
        }

        // Calling finish inside onCreate closes the activity before it is ever shown.
        finish();
    }
}
