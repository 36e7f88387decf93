package www.wantu.cn.hitour.library.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens: an AppCompatActivity, so subclasses get the support fragment manager
 * and the AppCompat theme the design widgets need.
 */
public class BaseActivity extends AppCompatActivity {
}
